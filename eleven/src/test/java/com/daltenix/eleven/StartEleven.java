/*
 * Drives the whole app in Robolectric with native graphics, so drawing yields real pixels, on a
 * fixed screen size. start builds whichever activity an intent names and then idles the main
 * looper. Robolectric only records the intent that the accepted dialog starts, so that intent is
 * handed to start again. Each tab is then clicked, idled, drawn into a bitmap and saved, and
 * printTexts walks the view tree for the texts that are on screen.
 */
package com.daltenix.eleven;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taijinbv.ctvlbg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts eleven as a device would (README): the manifest's launcher, the consent dialog answered "同意",
 * then each bottom tab of the main screen in turn: target/screens/tabN.png and the visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartEleven {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, and start then fails on the
        // null intent.
        Activity first = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("== consent dialog");
        printTexts(consent.getWindow().getDecorView());
        click(consent.getWindow().getDecorView(), "同意");
        Intent next = shadowOf(first).getNextStartedActivity();
        Activity main = start(next);
        File dir = new File("target/screens");
        dir.mkdirs();
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = main.findViewById(tabs[i]);
            tab.performClick();
            // One second of looper time lets the page switch and posted work finish before the
            // capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View root = main.getWindow().getDecorView();
            // The bitmap matches the decor view as laid out by setup, so it holds the whole
            // window.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File png = new File(dir, "tab" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== tab " + (i + 1) + " " + tab.getText() + " -> " + png.getPath());
            printTexts(root);
        }
    }

    private static Activity start(Intent intent) throws Exception {
        String cls = intent.getComponent().getClassName();
        // Loads the class by name; asSubclass throws ClassCastException if the component is not an
        // Activity, and setup runs create through resume.
        Activity a = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("started " + cls);
        return a;
    }

    private static void printTexts(View v) {
        // A hidden view, or one with no visible area, is skipped together with all its children,
        // so pages outside the screen are not printed.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Clicks the first view under {@code v} whose text is {@code text}. */
    public static boolean click(View v, String text) {
        // contentEquals compares with any CharSequence, including styled text. performClick
        // returns false when the view has no click listener, and the search then goes on to later
        // views.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth first: the search stops at the first match whose click was handled.
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
