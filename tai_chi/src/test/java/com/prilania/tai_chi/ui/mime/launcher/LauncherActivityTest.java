/*
 * Drives the launcher's first-run consent dialog. Setup shows a PermissionsDialog and starts
 * nothing, and the test then presses its buttons or links by label and checks which activity
 * starts and what is stored. Agreeing stores the privacy flag through SharedPreferencesUtil, and a
 * second launch in the same test reads that flag to skip the dialog; declining stores nothing.
 */
package com.prilania.tai_chi.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.prilania.tai_chi.TestViews;
import com.prilania.tai_chi.common.App;
import com.prilania.tai_chi.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void agreeOpensMainAndNextLaunchSkipsTheDialog() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PermissionsDialog && d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(d, "同意");
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity can be checked once and in order.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing() && SharedPreferencesUtil.getArgeePrivacy(a));
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The latest dialog is still the same object as before, which shows the second launch
        // opened no new dialog and went straight to the main screen.
        assertSame(d, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineEndsTheApp() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog(), "不同意");
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(a));
    }

    @Test
    public void agreementAndPrivacyLinksOpenThePageWithTheExtras() {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        click(d, "《用户协议》");
        Intent terms = shadowOf(a).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("agreement", terms.getStringExtra("type"));
        assertEquals(App.appTerms, terms.getStringExtra("app_terms"));
        click(d, "《隐私政策》");
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.channelType, privacy.getStringExtra("channelType"));
        // Opening either document page leaves the consent dialog showing, still waiting for an
        // answer.
        assertTrue(d.isShowing());
        // The privacy intent is fed to a real UserPrivacyOrAgreementActivity, and all text under
        // its content root is gathered to check that the page shows the privacy title and
        // App.appPrivacy.
        String doc = TestViews.allText(Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, privacy)
                .setup().get().findViewById(android.R.id.content));
        assertTrue(doc.contains("隐私政策") && doc.contains("Example Corp") && doc.contains(App.appPrivacy));
    }

    /**
     * Looks the view up in the dialog's decor view through TestViews.byText and clicks it, so
     * dialog controls are reached by their visible label rather than by id.
     */
    private static void click(Dialog d, String text) {
        TestViews.byText(d.getWindow().getDecorView(), text).performClick();
    }
}
