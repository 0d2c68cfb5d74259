/*
 * Shows one article that arrives in the intent. It reads an ArticleEntity under "CURRENT_ARTICLE"
 * and closes if none arrives, then sets up the toolbar with the article's title and goes through
 * the content list twice. The first pass picks a cover image for ivDetailCover. The second
 * rebuilds llContentContainer in list order, adding a TextView for each type "0" item and an
 * ImageView for each type "1" item. Both passes compare the type as a string and skip null items
 * and items with empty content.
 */
package com.prilania.tai_chi.ui.mime.article;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.prilania.tai_chi.databinding.ActivityArticleDetailBinding;
import com.prilania.tai_chi.entitys.ArticleContent;
import com.prilania.tai_chi.entitys.ArticleEntity;

import java.util.List;

/**
 * 文章详情页
 */
public class ArticleDetailActivity extends WrapperBaseActivity<ActivityArticleDetailBinding, BasePresenter> {

    /**
     * Set once in initView from the intent extra; the cover and body are both built from its
     * content list.
     */
    private ArticleEntity mCurrentArticle; // 文章数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_article_detail);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // 1. 接收传递的文章数据
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one the article list screen writes when it opens this page.
            mCurrentArticle = (ArticleEntity) intent.getSerializableExtra("CURRENT_ARTICLE");
        }

        // 校验数据
        if (mCurrentArticle == null) {
            // Showing the message, finishing and returning keeps every later step from reading a
            // null article.
            Toast.makeText(mContext, "文章数据加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 2. 初始化标题栏
        initToolBar(mCurrentArticle.getTitle());
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.tm)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBaseBlack));

        // 3. 渲染文章内容（核心：动态拼接）
        loadArticleCover(mCurrentArticle.getContent()); // 加载封面图片
        // Runs after the cover pass. The image chosen as the cover is shown again in the body,
        // because this pass adds every type "1" item.
        renderArticleContent(mCurrentArticle.getContent()); // 渲染文本+图片

        BaseCoreManager.getInstance().loadIntoContainer(this, binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
    }

    /**
     * 加载文章封面（type=1的第一个图片作为封面）
     */
    private void loadArticleCover(List<ArticleContent> contentList) {
        // A null or empty list still puts the error drawable in the cover view instead of leaving
        // it blank.
        if (contentList == null || contentList.isEmpty()) {
            binding.ivDetailCover.setImageResource(R.drawable.ic_base_error);
            return;
        }

        // 找到第一个type=1的内容作为封面
        String coverUrl = "";
        // Stops at the first match: for items [text, image A, image B] the cover is image A. Using
        // "1".equals means a null type fails the test without throwing.
        for (ArticleContent item : contentList) {
            if (item != null && "1".equals(item.getType()) && !item.getCt().isEmpty()) {
                coverUrl = item.getCt();
                break;
            }
        }

        // 加载封面图片
        if (!coverUrl.isEmpty()) {
            // The cover shows ic_base_error while loading and on failure, with corners rounded to
            // a 30-pixel radius.
            Glide.with(mContext)
                    .load(coverUrl)
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error)
                    .transform(new RoundedCorners(30))
                    .into(binding.ivDetailCover);
        } else {
            // 无封面用默认图
            binding.ivDetailCover.setImageResource(R.drawable.ic_base_error);
        }
    }

    /**
     * 核心：动态渲染文本+图片（按type拼接）
     */
    private void renderArticleContent(List<ArticleContent> contentList) {
        if (contentList == null || contentList.isEmpty()) {
            // 无内容时显示提示
            addEmptyContentTip();
            return;
        }

        // 清空容器（防止重复添加）
        LinearLayout container = binding.llContentContainer;
        // Clearing old children first means a second call replaces the body instead of duplicating
        // it.
        container.removeAllViews();

        // 遍历所有内容，按type添加对应视图
        for (ArticleContent item : contentList) {
            if (item == null || item.getCt().isEmpty()) {
                continue;
            }

            // 处理文本段落（type=0）
            if ("0".equals(item.getType())) {
                addTextParagraph(container, item.getCt());
            }
            // 处理图片（type=1）
            else if ("1".equals(item.getType())) {
                // Types other than "0" and "1" match neither branch and add no view.
                addImage(container, item.getCt());
            }
        }
    }

    /**
     * 添加文本段落（type=0）
     */
    private void addTextParagraph(LinearLayout container, String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(18f); // 文本字号
        textView.setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.black)); // 文本颜色
        // Each line's height is scaled by 1.2 and then 8 pixels are added.
        textView.setLineSpacing(8f, 1.2f); // 行间距（1.2倍）
        textView.setGravity(Gravity.START); // 左对齐

        // 文本间距（上下16dp）
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The margins go through dp2px, so the 16dp gap above and below each paragraph is the same
        // physical size at any screen density.
        params.topMargin = dp2px(16);
        params.bottomMargin = dp2px(16);
        textView.setLayoutParams(params);

        // 添加到容器
        container.addView(textView);
    }

    /**
     * 添加图片（type=1）
     */
    private void addImage(LinearLayout container, String imgUrl) {
        ImageView imageView = new ImageView(mContext);
        // 图片宽度占满容器，高度自适应
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.topMargin = dp2px(16);
        params.bottomMargin = dp2px(16);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // With width MATCH_PARENT and height WRAP_CONTENT, adjustViewBounds lets the height follow
        // the drawable's aspect ratio, so the image fills the width.
        imageView.setAdjustViewBounds(true);

        // 加载图片
        Glide.with(mContext)
                .load(imgUrl)
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .transform(new RoundedCorners(30))
                .into(imageView);

        // 添加到容器
        container.addView(imageView);
    }

    /**
     * 无内容时显示空提示
     */
    private void addEmptyContentTip() {
        TextView tipView = new TextView(mContext);
        tipView.setText("暂无文章内容");
        tipView.setTextSize(14f);
        tipView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBaseGrey));
        tipView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.topMargin = dp2px(32);
        tipView.setLayoutParams(params);
        // Only reached when the content list is null or empty; the hint is added to the container
        // without removing existing children.
        binding.llContentContainer.addView(tipView);
    }

    /**
     * dp转px（适配屏幕密度）
     */
    private int dp2px(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 16dp at density 2.75 gives 16
        // × 2.75 + 0.5 = 44.5, which truncates to 44.
        return (int) (dp * scale + 0.5f);
    }
}
