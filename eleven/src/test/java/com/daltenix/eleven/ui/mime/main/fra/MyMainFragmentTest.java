/*
 * Checks the mine page, tab index 3 of MainActivity: the cache size label before and after
 * clearing, and that each link row starts its screen with the expected "type" extra. Both tests
 * build the activity through the start and page helpers of MainActivityTest.
 */
package com.daltenix.eleven.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.daltenix.eleven.ui.mime.main.MainActivity;
import com.daltenix.eleven.ui.mime.main.MainActivityTest;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    @Test
    public void clearingTheCacheEmptiesItAndShows0KB() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file is written before the activity starts, so the size shown when the page is built
        // includes it.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "a.bin"))) {
            // 3072 bytes are 3 × 1024, which the label must show as "3KB".
            out.write(new byte[3072]);
        }
        MyMainFragment my = (MyMainFragment) MainActivityTest.page(MainActivityTest.start(), 3);
        assertEquals("3KB", my.binding.tvCache.getText().toString());
        // Opens a confirmation AlertDialog, and clicking its positive button confirms the clear.
        my.binding.llMineClear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainActivityTest.idle();
        // The cache directory itself stays; only its contents are removed.
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals("0KB", my.binding.tvCache.getText().toString());
    }

    @Test
    public void eachMineLinkOpensItsScreen() {
        MainActivity a = MainActivityTest.start();
        MyMainFragment my = (MyMainFragment) MainActivityTest.page(a, 3);
        View[] links = {my.binding.llMineMessage, my.binding.llMineAboutUs, my.binding.llMineTiaokuan, my.binding.llMineYinsi};
        Class<?>[] screens = {FeedbackActivity.class, AboutActivity.class,
                UserPrivacyOrAgreementActivity.class, UserPrivacyOrAgreementActivity.class};
        // Null where no "type" extra is expected, since getStringExtra returns null for a missing
        // key.
        String[] types = {null, null, "agreement", "privacy"};
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }
    }
}
