/*
 * Lists VideoEntity items in item_video rows. Each bind shows the name without its last extension
 * and asks Glide for the frame at time 0 of the video URL as a rounded cover. The Glide request is
 * posted to the row view, so it starts on a later turn of the main thread's message queue rather
 * than inside onBindViewHolder. Taps go to OnVideoClickListener with the bound video. dp2px and
 * removeVideoSuffix are public static helpers.
 */
package com.prilania.tai_chi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.taijinbv.ctvlbg.R;
import com.prilania.tai_chi.entitys.VideoEntity;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private List<VideoEntity> mData;
    private Context context;
    private OnVideoClickListener mListener; // 点击事件监听器

    /**
     * 点击事件回调接口
     */
    public interface OnVideoClickListener {
        void onVideoClick(VideoEntity video);
    }

    /**
     * getItemCount and the click handler use mData and listener without null checks, so callers
     * pass non-null values.
     */
    public VideoAdapter(Context context, List<VideoEntity> mData, OnVideoClickListener listener) {
        this.context = context;
        this.mData = mData;
        this.mListener = listener;
    }

    /**
     * 更新数据
     * @param data 新的视频数据列表
     */
    public void setData(List<VideoEntity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoEntity video = mData.get(position);

        // 去掉名字后缀
        String videoName = removeVideoSuffix(video.getName());
        // removeVideoSuffix never returns null, so a null or empty name shows as blank.
        holder.tvTitle.setText(videoName);

        // 提前计算圆角大小（传入Glide）
        final int cornerSize = dp2px(context, 10);

        // 保存视频路径为final变量（lambda要求）
        final String videoPath = video.getUrl();

        // Posted runnables run in order. If a row is rebound before they fire, the later request
        // runs last, and Glide's into() on the same ImageView replaces the earlier one.
        holder.itemView.post(() -> {
            // The radius is 10 dp converted to pixels, because RoundedCorners takes pixels; for
            // example, at density 3.0 the radius is 30. frame(0L) asks for the frame at 0
            // microseconds, which asBitmap decodes as the cover.
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(videoPath)
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error)
                    .transform(new RoundedCorners(cornerSize))
                    .frame(0L)
                    .into(holder.ivCover);
        });

        // 绑定点击事件
        holder.itemView.setOnClickListener(v -> {
            // The video is captured per bind, so a recycled row reports the item it currently
            // shows.
            mListener.onVideoClick(video);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which casts to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 去掉视频名称的后缀（例如 ".mp4"）
     * @param title 原始视频名称
     * @return 去掉后缀后的名称
     */
    public static String removeVideoSuffix(String title) {
        // Null and empty names both return "".
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        // lastIndexOf keeps any earlier dots, so "form.part2.mp4" becomes "form.part2".
        int lastDotIndex = title.lastIndexOf(".");
        // 确保点不在开头
        if (lastDotIndex > 0) {
            return title.substring(0, lastDotIndex);
        }
        // Reached when there is no dot (-1) or the dot is at index 0, so ".mp4" comes back
        // unchanged.
        return title;
    }
}
