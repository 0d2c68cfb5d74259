package com.prilania.tai_chi.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.prilania.tai_chi.TestViews;
import com.prilania.tai_chi.common.App;
import com.prilania.tai_chi.ui.mime.infolist.PersonalInformationListActivity;
import com.prilania.tai_chi.ui.mime.infolist.PersonalInformationListShareActivity;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    @Test
    public void everyLinkOpensItsScreenAndSwitchIsKept() {
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            FragmentActivity host = c.get();
            MyMainFragment f = MyMainFragment.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            assertTrue(f.binding.stGxh.isChecked());
            f.binding.stGxh.performClick();
            assertFalse(BaseCoreManager.getInstance().isPersonalizedEnabled(host));
            assertEquals(View.GONE, f.binding.llYinsiSetting.getVisibility());

            assertEquals(FeedbackActivity.class.getName(), open(host, R.id.ll_mine_message).getComponent().getClassName());
            assertEquals(AboutActivity.class.getName(), open(host, R.id.ll_mine_about_us).getComponent().getClassName());
            assertEquals(PersonalInformationListActivity.class.getName(),
                    open(host, R.id.ll_personal_information_list).getComponent().getClassName());
            assertEquals(PersonalInformationListShareActivity.class.getName(),
                    open(host, R.id.ll_personal_information_list_share).getComponent().getClassName());
            Intent privacy = open(host, R.id.ll_mine_yinsi);
            assertEquals("privacy", privacy.getStringExtra("type"));
            assertEquals(App.appPrivacy, privacy.getStringExtra("app_privacy"));
            assertEquals(App.channelType, privacy.getStringExtra("channelType"));
            Intent terms = open(host, R.id.ll_mine_tiaokuan);
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), terms.getComponent().getClassName());
            assertEquals("agreement", terms.getStringExtra("type"));
            assertEquals(App.appTerms, terms.getStringExtra("app_terms"));
            Intent settings = open(host, R.id.ll_yinsi_setting);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals(host.getPackageName(), settings.getData().getSchemeSpecificPart());
        }
    }

    @Test
    public void feedbackRefusesEmptyContentAndKeepsTheRest() {
        try (ActivityController<FeedbackActivity> c = Robolectric.buildActivity(FeedbackActivity.class).setup()) {
            FeedbackActivity a = c.get();
            View root = a.findViewById(android.R.id.content);
            TestViews.byText(root, "提交").performClick();
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            ViewGroup body = (ViewGroup) ((ViewGroup) ((ViewGroup) root).getChildAt(0)).getChildAt(1);
            ((EditText) body.getChildAt(0)).setText("动作说明再详细些");
            TestViews.byText(root, "提交").performClick();
            assertTrue(a.isFinishing());
            assertTrue(a.getSharedPreferences("vtb_feedback", Context.MODE_PRIVATE).getAll().toString()
                    .contains("动作说明再详细些"));
        }
    }

    private static Intent open(FragmentActivity host, int id) {
        host.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }
}
