/*
 * Shows ArticleEntity rows in a RecyclerView using item_article. Each bind takes the title, plus
 * the first image block and the first text block from the article's content list. It fills the
 * read count and publish date with fresh random values, so both change whenever a row is rebound.
 * A row tap hands the bound article to the optional OnArticleClickListener, and setData swaps the
 * whole list and redraws every row.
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
import com.prilania.tai_chi.entitys.ArticleContent;
import com.prilania.tai_chi.entitys.ArticleEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 文章列表适配器
 * 功能：加载ArticleEntity中的文章标题、预览图、内容预览、随机阅读次数和发布时间，支持点击跳转
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    /**
     * mContext is passed to Glide.with, so image loads follow this context's lifecycle.
     */
    private Context mContext;
    /**
     * This may be null, and getItemCount treats null as zero rows. onBindViewHolder therefore runs
     * only when the list is non-null and non-empty.
     */
    private List<ArticleEntity> mArticleList;
    /**
     * A single Random is reused across binds for both the read count and the day offset.
     */
    private Random mRandom = new Random(); // 用于生成随机数
    private OnArticleClickListener mListener; // 点击事件监听器（可选）

    /**
     * 点击事件回调接口（可选，用于监听文章点击）
     */
    public interface OnArticleClickListener {
        void onArticleClick(ArticleEntity article);
    }

    /**
     * 构造方法
     * @param context 上下文
     * @param articleList 文章数据源
     * @param listener 点击事件监听器（可选，不需要可传null）
     */
    public ArticleAdapter(Context context, List<ArticleEntity> articleList, OnArticleClickListener listener) {
        this.mContext = context;
        this.mArticleList = articleList;
        this.mListener = listener;
    }

    /**
     * 更新文章数据
     * @param articleList 新的文章数据
     */
    public void setData(List<ArticleEntity> articleList) {
        // The list is held by reference, so changes the caller makes to it later appear only after
        // another notify call.
        this.mArticleList = articleList;
        notifyDataSetChanged();
    }

    /**
     * 生成随机发布时间（最近30天内）
     * @return 格式化后的发布时间字符串
     */
    private String generateRandomDate() {
        Calendar calendar = Calendar.getInstance();
        // 随机减少0~29天
        int randomDays = mRandom.nextInt(30);
        // Adding a negative amount to DAY_OF_YEAR carries into the month and year, so going back
        // past the first of a month lands in the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, -randomDays);
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // A new SimpleDateFormat is built on every call, so no formatter is shared between binds.
        // It uses the default locale and time zone.
        return sdf.format(calendar.getTime());
    }

    /**
     * 从内容列表中获取第一张预览图（type=1的内容）
     * @param contentList 文章内容列表
     * @return 图片URL（无图片时返回null）
     */
    private String getFirstImageUrl(List<ArticleContent> contentList) {
        if (contentList == null || contentList.isEmpty()) {
            return null;
        }
        for (ArticleContent content : contentList) {
            // Scans in list order, skips null entries and stops at the first block whose type is
            // "1". If that block's ct is null, the method returns null, which the caller treats
            // the same as no image.
            if (content != null && "1".equals(content.getType())) {
                return content.getCt(); // 返回图片URL
            }
        }
        return null;
    }

    /**
     * 从内容列表中获取第一段文本（type=0的内容）
     * @param contentList 文章内容列表
     * @return 第一段文本（无内容时返回"暂无内容"，无文本时返回"暂无文本内容"）
     */
    private String getFirstContentText(List<ArticleContent> contentList) {
        if (contentList == null || contentList.isEmpty()) {
            return "暂无内容";
        }
        for (ArticleContent content : contentList) {
            // Same scan for type "0". The first match wins even when its ct is empty or null, and
            // in that case the TextView shows nothing.
            if (content != null && "0".equals(content.getType())) {
                return content.getCt(); // 返回文本内容
            }
        }
        return "暂无文本内容";
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the layout's params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        // 1. 获取当前文章数据
        ArticleEntity article = mArticleList.get(position);
        if (article == null) {
            // A recycled row keeps no text, picture or click of the previous article.
            holder.tvTitle.setText(null);
            holder.tvContent.setText(null);
            holder.ivCover.setImageResource(R.drawable.ic_base_error);
            holder.itemView.setOnClickListener(null);
            return;
        }

        // 2. 绑定文章标题（直接使用title字段）
        holder.tvTitle.setText(article.getTitle());
        // 确保标题最多显示2行，超出部分用省略号
        holder.tvTitle.setMaxLines(2);
        holder.tvTitle.setEllipsize(TextUtils.TruncateAt.END);

        // 3. 绑定预览图（从content中获取type=1的图片URL）
        String imageUrl = getFirstImageUrl(article.getContent());
        // A null or empty URL goes straight to the fallback drawable. Otherwise Glide shows that
        // drawable while loading and on failure, and rounds the corners with a 30-pixel radius.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(mContext)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_base_error) // 加载中占位图
                    .error(R.drawable.ic_base_error)       // 加载失败图
                    .transform(new RoundedCorners(30))
                    .into(holder.ivCover);
        } else {
            // 无图片时显示错误占位图
            holder.ivCover.setImageResource(R.drawable.ic_base_error);
        }

        // 4. 绑定内容预览（获取第一段文本）
        String contentText = getFirstContentText(article.getContent());
        holder.tvContent.setText(contentText);

        // 5. 生成并绑定随机读取次数（100~9999之间，格式：XX人阅读）
        int randomReadCount = mRandom.nextInt(9900) + 100;
        // nextInt(9900) yields 0 to 9899, and adding 100 gives 100 to 9999. For example, a draw of
        // 0 shows 100人阅读 and a draw of 9899 shows 9999人阅读.
        holder.tvReadCount.setText(String.format("%d人阅读", randomReadCount));

        // 6. 生成并绑定随机发布时间
        String randomDate = generateRandomDate();
        holder.tvPublishTime.setText(randomDate);

        // 7. 绑定点击事件
        holder.itemView.setOnClickListener(v -> {
            // The lambda captures this bind's article, so a recycled row's tap reports the article
            // most recently bound to it. With no listener the tap does nothing.
            if (mListener != null) {
                mListener.onArticleClick(article); // 触发点击回调
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArticleList == null ? 0 : mArticleList.size();
    }

    /**
     * 文章列表ViewHolder（与item_article.xml对应）
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;        // 预览图
        TextView tvTitle;         // 文章标题
        TextView tvContent;       // 内容预览
        TextView tvReadCount;     // 阅读次数
        TextView tvPublishTime;   // 发布时间

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            // 绑定视图控件（与item_article.xml中的id对应）
            ivCover = itemView.findViewById(R.id.iv_cover);
            // These ids must exist in item_article. findViewById returns null for a missing id,
            // and the first setText on that view would then throw.
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvReadCount = itemView.findViewById(R.id.tv_read);
            tvPublishTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
