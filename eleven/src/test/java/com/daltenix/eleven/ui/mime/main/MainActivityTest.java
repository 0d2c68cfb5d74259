/*
 * Drives MainActivity in Robolectric through its tab radio buttons, its camera button, the decibel
 * page with the Microphone shadow and the magnifier page with the Lens shadow. start, idle and
 * page are public so the fragment tests can reuse them. page clicks a tab, idles, then checks the
 * pager's current item, the checked states and that the page's fragment is on screen. Lens stands
 * in for ProcessCameraProvider: binding hands back proxies, and its static zoom field records the
 * last setLinearZoom call for the magnifier test.
 */
package com.daltenix.eleven.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.daltenix.eleven.databinding.ActivityMainBinding;
import com.daltenix.eleven.databinding.FragmentDecibelBinding;
import com.daltenix.eleven.databinding.VbstFragmentMagnifierBinding;
import com.daltenix.eleven.ui.mime.main.fra.MyMainFragment;
import com.daltenix.eleven.ui.mime.main.fra.ThreeMainFragment;
import com.daltenix.eleven.ui.mime.tools.CameraPreviewActivity;
import com.daltenix.eleven.ui.mime.tools.DecibelActivitiesTest.Microphone;
import com.daltenix.eleven.ui.mime.tools.DecibelFragment;
import com.daltenix.eleven.ui.mime.tools.MagnifierFragment;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The device's camera: a bound camera's control keeps the last linear zoom asked. */
    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class Lens {
        /**
         * Null until the first setLinearZoom on a bound camera's control.
         */
        static Float zoom;

        @Implementation
        protected static ListenableFuture<ProcessCameraProvider> getInstance(Context c) throws Exception {
            // Builds a real ProcessCameraProvider through its constructor, passing a null
            // LifecycleCameraProviderImpl that is looked up by name, so getInstance completes at
            // once without camera hardware.
            return Futures.immediateFuture(ReflectionHelpers.callConstructor(ProcessCameraProvider.class, ReflectionHelpers.ClassParameter
                    .from(Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl"), null)));
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            ClassLoader l = getClass().getClassLoader();
            // Every CameraControl method returns null; only setLinearZoom has an effect, which is
            // to save its boxed float argument.
            Object control = Proxy.newProxyInstance(l, new Class<?>[]{CameraControl.class}, (p, m, a) -> {
                if (m.getName().equals("setLinearZoom")) zoom = (Float) a[0];
                return null;
            });
            // Every Camera method returns the control proxy, so only getCameraControl gives a
            // usable result.
            return (Camera) Proxy.newProxyInstance(l, new Class<?>[]{Camera.class}, (p, m, a) -> control);
        }

        @Implementation
        protected void unbindAll() {
        }
    }

    public static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    public static void idle() {
        // Runs the tasks posted to the paused main looper that fall due within one second of
        // simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void grant(String permission) {
        // Grants the permission for the whole application, so later checks in the same test see it
        // as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /** Selects the page through its radio button, checks that it alone is shown and returns its fragment. */
    public static Fragment page(MainActivity a, int page) {
        ActivityMainBinding b = (ActivityMainBinding) a.binding;
        RadioButton[] tabs = {b.rbOne, b.rbTwo, b.rbThree, b.rbMy};
        tabs[page].performClick();
        idle();
        assertEquals(page, b.mainPage.getCurrentItem());
        for (int i = 0; i < tabs.length; i++) assertEquals(i == page, tabs[i].isChecked());
        // Looks the fragment up by the tag its pager adapter gives it, "f" plus the item id, e.g.
        // "f2" for the third tab.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + page);
        // Fails on a fragment with no view; getGlobalVisibleRect is false when no part of the view
        // is on screen.
        assertTrue(f.getView().getGlobalVisibleRect(new Rect()));
        return f;
    }

    @Test
    public void eachRadioButtonShowsItsPage() {
        MainActivity a = start();
        Class<?>[] pages = {DecibelFragment.class, ThreeMainFragment.class, MagnifierFragment.class, MyMainFragment.class};
        // Goes from the last page down, so the check of page 0 follows a switch away from page 1.
        for (int i = pages.length - 1; i >= 0; i--) assertEquals(pages[i], page(a, i).getClass());
    }

    @Test
    public void rbFourOpensTheCameraOnlyWithThePermission() {
        MainActivity a = start();
        View rbFour = ((ActivityMainBinding) a.binding).rbFour;
        rbFour.performClick();
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        grant(Manifest.permission.CAMERA);
        rbFour.performClick();
        // There is no idle before this, so the start must be recorded during the click itself.
        assertEquals(CameraPreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = Microphone.class)
    public void decibelPageAsksForTheMicrophoneThenShowsReadingAndHint() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        FragmentDecibelBinding b = ((DecibelFragment) page(c.get(), 0)).binding;
        assertEquals(View.VISIBLE, b.tvRequest.getVisibility());
        assertEquals(View.INVISIBLE, b.llDecibel.getVisibility());
        grant(Manifest.permission.RECORD_AUDIO);
        // An amplitude of 2000 must read "66", matching 20·log10(2000) ≈ 66.0; the 1000 → 60 and
        // 100 → 40 in DecibelActivitiesTest fit the same rule.
        Microphone.amplitude = 2000;
        b.tvRequest.performClick();
        idle();
        assertEquals(View.INVISIBLE, b.tvRequest.getVisibility());
        assertEquals(View.VISIBLE, b.llDecibel.getVisibility());
        assertEquals("66", b.tvDecibelValue.getText().toString());
        assertEquals(b.tvTxt04.getText().toString(), b.tvHint.getText().toString());

        // stop() now throws, and releases is zeroed just before pausing so that the count below
        // covers this pause alone.
        Microphone.stopFails = true;
        Microphone.releases = 0;
        c.pause();
        assertEquals(1, Microphone.releases);
        Microphone.stopFails = false;
        c.resume();
        Microphone.reads = 0;
        // reads is zeroed after resume, so only polls made after it count, and exactly two are
        // expected in 1250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        assertEquals(2, Microphone.reads);
    }

    @Test
    @Config(shadows = Lens.class, instrumentedPackages = "androidx.camera.lifecycle")
    public void magnifierPageAsksForTheCameraThenTheZoomBarDrivesTheZoom() {
        VbstFragmentMagnifierBinding b = ((MagnifierFragment) page(start(), 2)).binding;
        assertEquals(View.VISIBLE, b.tvRequest.getVisibility());
        assertEquals(View.GONE, b.ll01.getVisibility());
        grant(Manifest.permission.CAMERA);
        b.tvRequest.performClick();
        idle();
        assertEquals(View.GONE, b.tvRequest.getVisibility());
        assertEquals(View.VISIBLE, b.ll01.getVisibility());
        // Binding sets a linear zoom of 0.5 before the bar is touched.
        assertEquals(0.5f, Lens.zoom, 0f);
        // setProgress from code still calls the bar's change listener synchronously; 80 must give
        // 0.8, as progress/100 on a bar with a maximum of 100 would.
        b.seekBar.setProgress(80);
        assertEquals(0.8f, Lens.zoom, 0.001f);
    }
}
