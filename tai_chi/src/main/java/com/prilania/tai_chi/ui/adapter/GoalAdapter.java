/*
 * Lists GoalEntity plans through ItemGoalBinding rows and lets the user toggle each plan's
 * check-in. A bind shows the name and tip, with fallback text when either is empty, and sets the
 * check button's checked state and label. A tap flips the entity's flag in memory, writes the
 * entity through DatabaseManager's goal DAO, rebinds only that row and shows a toast. The adapter
 * and its caller share the same GoalEntity objects, so a toggle is visible through the caller's
 * list as well.
 */
package com.prilania.tai_chi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.tai_chi.dao.DatabaseManager;
import com.prilania.tai_chi.databinding.ItemGoalBinding;
import com.prilania.tai_chi.entitys.GoalEntity;

import java.util.List;

/**
 * 目标计划列表适配器
 * 功能：加载GoalEntity中的计划名称、备注和打卡状态，支持打卡操作并更新列表状态
 */
public class GoalAdapter extends RecyclerView.Adapter<GoalAdapter.GoalViewHolder> {

    private Context mContext;
    private List<GoalEntity> mGoalList;
    private DatabaseManager mDbManager; // 数据库管理类（用于更新打卡状态）

    /**
     * 构造方法
     * @param context 上下文
     * @param goalList 目标计划数据源
     */
    public GoalAdapter(Context context, List<GoalEntity> goalList) {
        this.mContext = context;
        // The database manager below is obtained with the application context, so the shared
        // instance does not hold an Activity.
        this.mGoalList = goalList;
        // 初始化数据库管理
        this.mDbManager = DatabaseManager.getInstance(context.getApplicationContext());
    }

    /**
     * 更新目标计划数据
     * @param goalList 新的目标计划列表
     */
    public void setGoalList(List<GoalEntity> goalList) {
        this.mGoalList = goalList;
        notifyDataSetChanged(); // 刷新列表
    }

    @NonNull
    @Override
    public GoalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 通过绑定类加载item布局
        ItemGoalBinding binding = ItemGoalBinding.inflate(
                LayoutInflater.from(parent.getContext()), // 确保上下文正确
                parent, // 父容器为RecyclerView
                false   // 不立即添加到父容器，由RecyclerView控制
        );
        return new GoalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GoalViewHolder holder, int position) {
        // 1. 获取当前项的目标计划数据
        GoalEntity goal = mGoalList.get(position);
        // A null entry returns early, before any view or listener is set for this position.
        if (goal == null) {
            return;
        }

        // 2. 绑定计划名称（处理空数据）
        String name = TextUtils.isEmpty(goal.getName()) ? "未命名计划" : goal.getName();
        holder.binding.tvTitle.setText(name);

        // 3. 绑定备注（处理空数据）
        String tip = TextUtils.isEmpty(goal.getTip()) ? "暂无备注" : goal.getTip();
        holder.binding.tvContent.setText(tip);

        // 4. 绑定打卡状态（未打卡显示"去打卡"，已打卡显示"已打卡"）
        boolean isChecked = goal.isChecked();
        holder.binding.ivDk.setChecked(isChecked);
        // The label follows the same flag as the checked state: true shows 已打卡 and false shows
        // 去打卡.
        holder.binding.ivDk.setText(isChecked ? "已打卡" : "去打卡");

        // 5. 打卡按钮点击事件（更新数据库并刷新UI）
        holder.binding.ivDk.setOnClickListener(v -> {
            // 切换打卡状态
            boolean newCheckState = !goal.isChecked();
            // The flag is read from the entity at tap time, not from the isChecked captured at
            // bind, so repeated taps alternate correctly. The DAO update then runs on the click's
            // main thread, and notifyItemChanged rebinds this row so its label and checked state
            // are reread.
            goal.setChecked(newCheckState);

            // 更新数据库中的状态
            mDbManager.getGoalEntityDao().update(goal);

            // 仅刷新当前项
            notifyItemChanged(holder.getAdapterPosition());

            // 提示操作结果
            String toastMsg = newCheckState ? "打卡成功" : "打卡失败";
            // newCheckState true means the plan was just checked in; false means it was just
            // unchecked.
            Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return mGoalList == null ? 0 : mGoalList.size();
    }

    /**
     * ViewHolder：持有绑定类实例，缓存item控件
     */
    public static class GoalViewHolder extends RecyclerView.ViewHolder {
        ItemGoalBinding binding; // 绑定类实例，直接访问控件

        public GoalViewHolder(@NonNull ItemGoalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
