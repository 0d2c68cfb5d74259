/*
 * Plays one video passed in the launching Intent, using a standard controller over the player
 * view. initView binds the views, reads the "CURRENT_VIDEO" extra and closes the screen when it is
 * absent. It then shows the name with its suffix trimmed by VideoListAdapter.removeVideoSuffix,
 * and initVideoPlayer checks the URL and starts playback. The lifecycle overrides share the
 * videoPlayer field set in initView: they pause it in onPause, resume it in onResume and release
 * it in onDestroy.
 */
package com.prilania.tai_chi.ui.mime.video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import com.kwad.sdk.R;
import com.viterbi.basecore.I1I;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.tai_chi.databinding.ActivityVideoPlayBinding;
import com.prilania.tai_chi.entitys.VideoEntity;
import com.prilania.tai_chi.ui.adapter.VideoListAdapter;

public class VideoPlayActivity extends WrapperBaseActivity<ActivityVideoPlayBinding, BasePresenter> {

    private VideoView videoPlayer;
    private TextView tvVideoName;
    private VideoEntity currentVideo;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        videoPlayer = binding.player;
        tvVideoName = binding.videoName;

        currentVideo = (VideoEntity) getIntent().getSerializableExtra("CURRENT_VIDEO");
        if (currentVideo == null) {
            finish();
            // Returning after finish() keeps a null currentVideo from reaching getName and
            // initVideoPlayer.
            return;
        }


        String name = VideoListAdapter.removeVideoSuffix(currentVideo.getName());
        tvVideoName.setText(name);
        tvVideoName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        initVideoPlayer();

        I1I.I丨L().ILL(this);

    }

    private void initVideoPlayer() {
        String videoUrl = currentVideo.getUrl();
        // A null or empty URL closes the page with a toast instead of giving the player nothing to
        // load.
        if (videoUrl == null || videoUrl.isEmpty()) {
            showToast("视频地址无效");
            finish();
            return;
        }


        // The controller is attached before the URL is set and start is called, so its playback
        // controls are in place when playing begins.
        StandardVideoController controller = new StandardVideoController(mContext);
        videoPlayer.setVideoController(controller);

        // 设置视频链接
        videoPlayer.setUrl(videoUrl);

        // 设置是否循环播放（按需设置，false为不循环）
        videoPlayer.setLooping(false);

        // 设置是否静音（false为开启声音，true为静音）
        videoPlayer.setMute(false);
        videoPlayer.start();
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The id comes from the app's own R class, because the R imported at the top of this file
        // belongs to another package.
        if (id == com.taijinbv.ctvlbg.R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(com.taijinbv.ctvlbg.R.layout.activity_video_play);
    }

    // 页面销毁时释放资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // videoPlayer stays null until initView assigns it, so each lifecycle hook checks it
        // first.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    // 跟随页面生命周期暂停/恢复视频
    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }
}
