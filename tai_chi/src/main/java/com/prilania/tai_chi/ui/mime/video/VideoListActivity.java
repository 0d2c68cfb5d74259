/*
 * Shows the videos passed in the launching Intent as a two-column grid and opens the player for
 * the tapped one. initView reads the "ALL_VIDEOS" extra and closes the screen when it is missing
 * or empty. It then sets up the toolbar and the RecyclerView. The adapter's click callback sends
 * both the chosen video and the whole list to VideoPlayActivity, under the extra keys that
 * activity reads.
 */
package com.prilania.tai_chi.ui.mime.video;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.I1I;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.tai_chi.databinding.ActivityVideoListBinding;
import com.prilania.tai_chi.entitys.VideoEntity;
import com.prilania.tai_chi.ui.adapter.VideoListAdapter;

import java.io.Serializable;
import java.util.List;

public class VideoListActivity extends WrapperBaseActivity<ActivityVideoListBinding, BasePresenter> {

    /**
     * Holds the list received from the Intent; it is passed on unchanged as the extra for the
     * player screen.
     */
    private List<VideoEntity> allVideos;
    private VideoListAdapter adapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // 获取传递的视频列表
        allVideos = (List<VideoEntity>) getIntent().getSerializableExtra("ALL_VIDEOS");
        if (allVideos == null || allVideos.isEmpty()) {
            Log.d("VideoList", "无视频数据");
            finish();
            // finish() only schedules the close, so this return keeps the rest of initView from
            // building an adapter over a null or empty list.
            return;
        }

        initToolBar("太极拳入门");
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.tm)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBaseBlack));

        // With two spans, the videos fill rows of two cells each.
        binding.recyclerVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new VideoListAdapter(this, allVideos, video -> {
            // 跳转到播放页面
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("CURRENT_VIDEO", video);
            // The list came out of getSerializableExtra, so it is already Serializable, and the
            // cast only selects the right putExtra overload.
            intent.putExtra("ALL_VIDEOS", (Serializable) allVideos);
            startActivity(intent);
        });
        binding.recyclerVideo.addItemDecoration(new ItemDecorationPading(10));
        binding.recyclerVideo.setAdapter(adapter);

        I1I.I丨L().Ll丨1(this, binding.container);

    }


    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_list);

    }
}
