package com.prilania.tai_chi.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void agreeOpensMainAndNextLaunchSkipsTheDialog() {
        try (ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup()) {
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d instanceof PermissionsDialog && d.isShowing());
            assertNull(shadowOf(c.get()).getNextStartedActivity());
            click(d, "同意");
            assertEquals(MainActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(c.get().isFinishing());
            assertTrue(SharedPreferencesUtil.getArgeePrivacy(c.get()));
            Dialog first = ShadowDialog.getLatestDialog();
            try (ActivityController<LauncherActivity> again = Robolectric.buildActivity(LauncherActivity.class).setup()) {
                assertSame(first, ShadowDialog.getLatestDialog());
                assertEquals(MainActivity.class.getName(),
                        shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void declineEndsTheApp() {
        try (ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup()) {
            click(ShadowDialog.getLatestDialog(), "不同意");
            assertTrue(c.get().isFinishing());
            assertNull(shadowOf(c.get()).getNextStartedActivity());
            assertFalse(SharedPreferencesUtil.getArgeePrivacy(c.get()));
        }
    }

    @Test
    public void agreementAndPrivacyLinksOpenThePageWithTheExtras() {
        try (ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup()) {
            Dialog d = ShadowDialog.getLatestDialog();
            click(d, "《用户协议》");
            Intent terms = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), terms.getComponent().getClassName());
            assertEquals("agreement", terms.getStringExtra("type"));
            assertEquals(App.appTerms, terms.getStringExtra("app_terms"));
            click(d, "《隐私政策》");
            Intent privacy = shadowOf(c.get()).getNextStartedActivity();
            assertEquals("privacy", privacy.getStringExtra("type"));
            assertEquals(App.channelType, privacy.getStringExtra("channelType"));
            assertTrue(d.isShowing());
            try (ActivityController<UserPrivacyOrAgreementActivity> page =
                         Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, privacy).setup()) {
                View root = page.get().findViewById(android.R.id.content);
                String doc = TestViews.allText(root);
                assertTrue(doc.contains("隐私政策") && doc.contains("Example Corp") && doc.contains(App.appPrivacy));
            }
        }
    }

    private static void click(Dialog d, String text) {
        TestViews.byText(d.getWindow().getDecorView(), text).performClick();
    }
}
