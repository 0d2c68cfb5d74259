/*
 * Tests the daily-goal tab together with the add-plan screen and the goal table. The fragment is
 * hosted through FragmentHost, its add button starts AddPlanActivity for a result, and rows are
 * read back after the list reloads. The DAO field reads the same table the screens write, and that
 * table is emptied before every test.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilania.tai_chi.dao.DatabaseManager;
import com.prilania.tai_chi.dao.GoalEntityDao;
import com.prilania.tai_chi.entitys.GoalEntity;
import com.prilania.tai_chi.ui.mime.goal.AddPlanActivity;
import com.taijinbv.ctvlbg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyGoalFragmentTest {
    private GoalEntityDao dao;

    @Before
    public void emptyDatabase() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
        dao = db.getGoalEntityDao();
    }

    /**
     * findViewHolderForAdapterPosition only returns a holder once the RecyclerView has been laid
     * out, so each call lays the fragment out again first and then returns the first row's view.
     */
    private static View row(DailyGoalFragment f) {
        FragmentHost.layout(f.requireView());
        return f.binding.recyclerGoal.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void addPlanNeedsATitleThenListsIt() {
        DailyGoalFragment f = FragmentHost.show(DailyGoalFragment.newInstance());
        assertEquals(View.VISIBLE, f.binding.noContent.getVisibility());
        f.binding.add.performClick();
        Activity host = f.requireActivity();
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AddPlanActivity.class.getName(), intent.getComponent().getClassName());

        try (ActivityController<AddPlanActivity> c = Robolectric.buildActivity(AddPlanActivity.class, intent).setup()) {
            AddPlanActivity add = c.get();
            assertEquals("新增计划", add.getTopicTitle().getText().toString());
            add.binding.tipEdit.setText("早晨练习");
            // With only a note and no title, saving is refused with a toast, the screen stays open
            // and nothing is inserted.
            add.binding.addPlan.performClick();
            assertEquals("无法添加，还未输入标题", ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
            assertTrue(dao.getAll().isEmpty());

            // The title is padded with spaces here, and the row later shows it without them, so
            // the saved title is trimmed.
            add.binding.titleEdit.setText(" 二十四式 ");
            add.binding.addPlan.performClick();
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
            assertTrue(add.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        }
        // Robolectric does not deliver the result back by itself, so it is handed to the host
        // here, after which the fragment must show the new row from the table.
        shadowOf(host).receiveResult(intent, Activity.RESULT_OK, null);
        View row = row(f);
        assertEquals(View.GONE, f.binding.noContent.getVisibility());
        assertEquals("二十四式", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("早晨练习", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("去打卡", ((TextView) row.findViewById(R.id.iv_dk)).getText().toString());
    }

    @Test
    public void checkInTogglesAndSurvivesAReload() {
        // A goal inserted with no fields set must show placeholder title and note text on its row.
        dao.insert(new GoalEntity());
        DailyGoalFragment f = FragmentHost.show(DailyGoalFragment.newInstance());
        assertEquals("未命名计划", ((TextView) row(f).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("暂无备注", ((TextView) row(f).findViewById(R.id.tv_content)).getText().toString());
        row(f).findViewById(R.id.iv_dk).performClick();
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已打卡", ((TextView) row(f).findViewById(R.id.iv_dk)).getText().toString());

        // A fresh fragment reads the checked state back from the table, which shows the check-in
        // was stored and not kept only in the view. Clicking again unchecks it, shows a different
        // toast and clears the stored flag.
        DailyGoalFragment reloaded = FragmentHost.show(DailyGoalFragment.newInstance());
        CheckBox dk = row(reloaded).findViewById(R.id.iv_dk);
        assertTrue(dk.isChecked());
        assertEquals("已打卡", dk.getText().toString());
        dk.performClick();
        assertEquals("打卡失败", ShadowToast.getTextOfLatestToast());
        assertEquals("去打卡", ((TextView) row(reloaded).findViewById(R.id.iv_dk)).getText().toString());
        assertFalse(dao.getAll().get(0).isChecked());
    }
}
