/*
 * Shows the goals stored in the local database as a vertical list, with a no-content view when
 * there are none. initView builds the adapter, registers the add-plan launcher and then loads. The
 * list is read again on every resume and whenever the add-plan screen returns RESULT_OK.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.tai_chi.dao.DatabaseManager;
import com.prilania.tai_chi.databinding.FraDailyGoalBinding;
import com.prilania.tai_chi.entitys.GoalEntity;
import com.prilania.tai_chi.ui.adapter.GoalAdapter;
import com.prilania.tai_chi.ui.mime.goal.AddPlanActivity;

import java.util.List;

public class DailyGoalFragment extends BaseFragment<FraDailyGoalBinding, BasePresenter> {
    private GoalAdapter mGoalAdapter;
    private ActivityResultLauncher<Intent> addPlanLauncher;
    private DatabaseManager mDbManager;
    /**
     * Holds the last result of getAll. It is still null when the adapter is built in initView, and
     * the first load replaces it.
     */
    private List<GoalEntity> mAllGoals;

    @Override
    public int onSetLayoutId() {
        return com.taijinbv.ctvlbg.R.layout.fra_daily_goal;
    }

    private void loadAllGoalsFromDb() {
        mAllGoals = mDbManager.getGoalEntityDao().getAll();
        mGoalAdapter.setGoalList(mAllGoals);
        // A null or empty result both show the placeholder. The adapter still receives that value
        // first.
        if (mAllGoals == null || mAllGoals.isEmpty()) {
            binding.noContent.setVisibility(View.VISIBLE);
        } else {
            binding.noContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // The application context is used so the database manager is not tied to this fragment's
        // lifetime.
        mDbManager = DatabaseManager.getInstance(getContext().getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerGoal.setLayoutManager(linearLayoutManager);
        mGoalAdapter = new GoalAdapter(getContext(), mAllGoals);
        binding.recyclerGoal.addItemDecoration(new ItemDecorationPading(10));
        binding.recyclerGoal.setAdapter(mGoalAdapter);
        // Registration happens during initView, before any click can reach addPlanLauncher.launch.
        registerAddPlanLauncher();
        loadAllGoalsFromDb();
    }

    public static DailyGoalFragment newInstance() {
        return new DailyGoalFragment();
    }

    @Override
    public void bindEvent() {
        // Routes clicks from views wired to the binding's listener variable into onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the add view starts AddPlanActivity, through the launcher, so its result reaches
        // the callback registered below.
        if (v.getId() == R.id.add) {
            Intent intent = new Intent(getContext(), AddPlanActivity.class);
            addPlanLauncher.launch(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page resumes, whatever the add screen returned.
        loadAllGoalsFromDb();
    }

    private void registerAddPlanLauncher() {
        addPlanLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Other result codes, such as a cancel, leave the current list as it is.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        loadAllGoalsFromDb();
                    }
                });
    }

}
