/*
 * Covers the personal tab and the shared feedback screen. The first test hosts the fragment
 * through TestViews.host, flips the personalization switch, then clicks each row and checks the
 * started intent through open. The second fills the feedback screen by position in its view tree
 * and checks what it stores.
 */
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    /**
     * Held in a field so that open can reach the hosted fragment.
     */
    private MyMainFragment f;

    @Test
    public void everyLinkOpensItsScreenAndSwitchIsKept() {
        f = TestViews.host(MyMainFragment.newInstance());
        assertTrue(f.binding.stGxh.isChecked());
        // The switch starts checked, and clicking it turns personalization off in BaseCoreManager
        // for this context.
        f.binding.stGxh.performClick();
        assertFalse(BaseCoreManager.getInstance().isPersonalizedEnabled(f.requireActivity()));
        assertEquals(View.GONE, f.binding.llYinsiSetting.getVisibility());
        open(R.id.ll_mine_message, FeedbackActivity.class);
        open(R.id.ll_mine_about_us, AboutActivity.class);
        open(R.id.ll_personal_information_list, PersonalInformationListActivity.class);
        open(R.id.ll_personal_information_list_share, PersonalInformationListShareActivity.class);
        Intent privacy = open(R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(App.appPrivacy, privacy.getStringExtra("app_privacy"));
        Intent terms = open(R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class);
        assertEquals("agreement", terms.getStringExtra("type"));
        assertEquals(App.appTerms, terms.getStringExtra("app_terms"));
        // performClick runs the listener even though this row was found hidden above. The click
        // opens the system app-details settings for this package, whose name is the data URI's
        // scheme-specific part.
        f.binding.llYinsiSetting.performClick();
        Intent settings = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(f.requireActivity().getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void feedbackRefusesEmptyContentAndKeepsTheRest() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ViewGroup root = a.findViewById(android.R.id.content);
        TestViews.byText(root, "提交").performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getChildAt(0)).setText("动作再详细些");
        TestViews.byText(root, "提交").performClick();
        assertTrue(a.isFinishing());
        // The submitted text is looked for anywhere in the vtb_feedback preferences, without
        // relying on which key holds it.
        assertTrue(a.getSharedPreferences("vtb_feedback", Context.MODE_PRIVATE).getAll().toString().contains("动作再详细些"));
    }

    /**
     * Each call takes the next started intent off Robolectric's queue, so rows must be clicked one
     * at a time and checked straight after. The intent is returned for checks on its extras.
     */
    private Intent open(int id, Class<?> screen) {
        f.requireView().findViewById(id).performClick();
        Intent i = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }
}
