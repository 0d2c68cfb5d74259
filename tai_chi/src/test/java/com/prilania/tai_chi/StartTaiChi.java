/*
 * The stub server stays open across the whole run and closes after the last tab or on any failure.
 * Each activity is built through start(), which waits on the main looper before returning. Every
 * tab waits until the pager has settled on its page, then gets extra looper time before the screen
 * is drawn into a PNG and its visible texts are printed.
 */
package com.prilania.tai_chi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stub.resource.ResourceServer;

/**
 * The start command's runner (README "Start tai_chi"): plays the host's part only. It starts the stub resource
 * server with the sample data, launches the manifest's launcher, answers the consent dialog "agree", starts
 * what the launcher starts, selects each bottom tab and writes target/screens/tabN.png, printing visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTaiChi {
    @Test
    public void start() throws Exception {
        File screens = new File("target/screens");
        screens.mkdirs();
        // Every launch, click and screenshot happens inside this block, so none of them runs after
        // the server closes.
        try (ResourceServer server = new ResourceServer(new File("../stubs/sample-data")).useAsHttpProxy()) {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity launcher = start(launch);
            Dialog consent = ShadowDialog.getLatestDialog();
            // When no consent dialog is showing, the click is skipped and the run goes straight on
            // to the next started activity.
            if (consent != null && consent.isShowing()) {
                visible("consent dialog", consent.getWindow().getDecorView());
                TestViews.byText(consent.getWindow().getDecorView(), "同意").performClick();
            }
            // The activity the launcher started after consent becomes the host of the bottom tabs.
            Activity main = start(shadowOf(launcher).getNextStartedActivity());
            System.out.println("launcher finished: " + launcher.isFinishing());
            ViewPager2 pager = main.findViewById(R.id.main_page);
            // The order of these ids is the order of the pager pages, so tab i is expected to show
            // page i.
            int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
            for (int i = 0; i < tabs.length; i++) {
                TextView tab = main.findViewById(tabs[i]);
                tab.performClick();
                // The lambda below needs an effectively final copy of the loop index.
                int page = i;
                // idleUntil's false result after ten seconds is ignored, so a tab that never
                // settles is still drawn and printed.
                TestViews.idleUntil(() -> pager.getCurrentItem() == page && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
                // Only the first tab also waits for two given texts to appear anywhere in the
                // pager before it is drawn.
                if (i == 0) TestViews.idleUntil(() -> TestViews.allText(pager).contains("起势与收势") && TestViews.allText(pager).contains("站桩"));
                // This gives a real-time pause and then 300 ms of looper time, so posted work and
                // frames can finish before drawing.
                Thread.sleep(300);
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
                View root = main.getWindow().getDecorView();
                // With the configured w360dp-h640dp-xhdpi qualifiers, xhdpi is 2x, so the screen
                // is 720x1280 pixels.
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                File png = new File(screens, "tab" + (i + 1) + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                visible("tab " + (i + 1) + " " + tab.getText() + " -> " + png.getPath(), root);
            }
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws if the intent names a class that is not an Activity. A null intent or
        // component fails here as well.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible. The idleUntil below
        // then runs one 50 ms slice of the main looper.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        TestViews.idleUntil(() -> true);
        System.out.println("started " + cls.getName());
        return a;
    }

    private static void visible(String title, View root) {
        System.out.println("== " + title);
        visible(root);
    }

    private static void visible(View v) {
        // A hidden or fully clipped view is skipped together with all of its children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Newlines are replaced so each text prints on a single line.
            System.out.println("  " + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) visible(((ViewGroup) v).getChildAt(i));
        }
    }
}
