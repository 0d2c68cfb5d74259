/*
 * Collects a plan title and description. Tapping the add button shows an ad, and the ad's
 * completion callback validates the input and inserts a GoalEntity through the DAO from the
 * DatabaseManager singleton. A positive insert result sets RESULT_OK and closes the page;
 * otherwise the page stays open and shows a toast.
 */
package com.prilania.tai_chi.ui.mime.goal;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.tai_chi.dao.DatabaseManager;
import com.prilania.tai_chi.databinding.ActivityAddPlanBinding;
import com.prilania.tai_chi.entitys.GoalEntity;

/**
 * 功能：添加计划页面
 * 功能描述：
 * 1. 自定义顶部导航栏
 * 2. 输入计划标题和说明
 * 3. 保存到数据库并返回主页
 */
public class AddPlanActivity extends WrapperBaseActivity<ActivityAddPlanBinding, BasePresenter> {

    private DatabaseManager mDbManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_plan);
    }

    @Override
    public void initView() {
        // 自定义顶部导航栏
        initToolBar("新增计划");
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.tm)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBaseBlack));
        // 获取数据库管理器单例
        mDbManager = DatabaseManager.getInstance(getApplicationContext());

        // One asset font is applied to both input fields; the font file must exist under assets,
        // or createFromAsset throws.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/alimama_fangyuantivf_thin.ttf");
        binding.titleEdit.setTypeface(typeface);
        binding.tipEdit.setTypeface(typeface);
        // Loads the ad here so it is ready to show when the add button is tapped.
        AdManager.getInstance().loadAd(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.add_plan) {
            // savePlanToDb runs only from this onComplete callback, so the title is checked after
            // the ad, not before it.
            AdManager.getInstance().showAd(this, new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    savePlanToDb();
                }
            });
        }
    }

    /**
     * 保存计划到数据库并返回主页
     */
    private void savePlanToDb() {
        // 获取输入的标题和说明
        String title = binding.titleEdit.getText().toString().trim();
        // Trimming makes a title of only spaces count as empty, so it is rejected; the description
        // may be empty.
        String description = binding.tipEdit.getText().toString().trim();
        // 判断是否输入标题（必填）
        if (title.isEmpty()) {
            Toast.makeText(mContext, "无法添加，还未输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // 创建计划实体类
        GoalEntity plan = new GoalEntity();
        plan.setName(title);
        plan.setTip(description);
        // 存入数据库
        long result = mDbManager.getGoalEntityDao().insert(plan);
        // Any positive return counts as success; zero or a negative value reports failure and
        // leaves the page open for another try.
        if (result > 0) {
            Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
            // 存入成功，设置返回结果码
            setResult(RESULT_OK);
            // 结束当前页面，返回主页
            finish();
        } else {
            Toast.makeText(mContext, "添加失败", Toast.LENGTH_SHORT).show();
        }
    }
}
