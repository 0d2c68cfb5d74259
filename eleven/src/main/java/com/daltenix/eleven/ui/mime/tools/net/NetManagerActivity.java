/*
 * Keeps a list of named website addresses stored through the NetInfo DAO of DatabaseManager.
 * initData reloads the full list into the adapter, both on start and after each save, while a
 * delete removes the row from the database and from the adapter without reloading. Tapping a row
 * opens its address with ACTION_VIEW; tapping its delete icon removes it.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daltenix.eleven.model.NetInfo;
import com.daltenix.eleven.dao.DatabaseManager;
import com.daltenix.eleven.databinding.ActivityNetManagerBinding;
import com.daltenix.eleven.ui.adapter.BaseRecyclerAdapter;
import com.daltenix.eleven.ui.adapter.RecyclerModelAdapter;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.List;

/**
 * 网址管理
 */
public class NetManagerActivity extends BaseActivity<ActivityNetManagerBinding, BasePresenter> implements BaseRecyclerAdapter.OnItemClickListener<NetInfo>, BaseRecyclerAdapter.OnItemLongClickListener<NetInfo> {

    private RecyclerModelAdapter<NetInfo> recyclerModelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_net_manager);
    }


    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.network_title_zh_3));

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only the last row gets 60dp of extra space below it, e.g. position 4 of 5 items.
                // The adapter is assigned later in initView, but offsets are asked for only at
                // layout time, after that.
                if (parent.getChildAdapterPosition(view) == recyclerModelAdapter.getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(60);
                }
            }
        });

        recyclerModelAdapter = new RecyclerModelAdapter<>(mContext);
        // Long presses are wired to onItemLongClick, which does nothing.
        recyclerModelAdapter.setOnItemLongClickLitener(this);
        recyclerModelAdapter.setOnItemClickListener(this);
        binding.recyclerview.setAdapter(recyclerModelAdapter);
        initData();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                onBackPressed();
                break;
            case R.id.btn_save:
                saveNet();
                break;
        }
    }


    private void initData() {
        // The DAO is read synchronously on the calling thread; the result replaces what the
        // adapter shows.
        List<NetInfo> netInfos = DatabaseManager.getInstance(mContext).getNetInfoDao().getAll();
        recyclerModelAdapter.addAllAndClear(netInfos);
    }

    private void saveNet() {

        Editable editName = binding.editName.getText();
        Editable editHttp = binding.editHttp.getText();

        // Both the name and the address must be filled; the address format is checked only when a
        // row is opened.
        if (ObjectUtils.isEmpty(editName) || ObjectUtils.isEmpty(editHttp)) {
            ToastUtils.showShort(R.string.net_save_not_null);
            return;
        }

        NetInfo netInfo = new NetInfo();
        netInfo.setUrl(editHttp.toString());
        netInfo.setName(editName.toString());
        DatabaseManager.getInstance(mContext).getNetInfoDao().insert(netInfo);

        ToastUtils.showShort(getString(R.string.net_save_success));
        // The list is reloaded from the database so the newly inserted row appears.
        initData();
    }


    @Override
    public void onItemClick(View view, int position, NetInfo to) {
        // The delete icon reports through the same item callback, told apart from a row tap by its
        // view id.
        if (view.getId() == R.id.iv_delete) {
            DatabaseManager.getInstance(mContext).getNetInfoDao().delete(to);
            // The entry is removed from the database first, then from the adapter at the clicked
            // position.
            recyclerModelAdapter.reMoveItem(position);
            ToastUtils.showShort(getString(R.string.net_delete_success));
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(to.getUrl());
        intent.setData(uri);
        // resolveActivity returns null when no installed app handles the URI; then a toast is
        // shown instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {//验证是否有响应activity
            startActivity(intent);
        } else {
            ToastUtils.showShort(getString(R.string.net_url_format_exception));
        }
    }

    /**
     * Long presses have no effect.
     */
    @Override
    public void onItemLongClick(View view, int position, NetInfo to) {

    }
}
