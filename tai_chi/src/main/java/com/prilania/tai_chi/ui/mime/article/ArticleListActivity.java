/*
 * Shows every article passed in under "ALL_ARTICLES" in a vertical RecyclerView through
 * ArticleAdapter. Tapping an article opens ArticleDetailActivity with that entity under
 * "CURRENT_ARTICLE". The list is read once in initView before the adapter is built, so the adapter
 * gets whichever list the field holds at that moment.
 */
package com.prilania.tai_chi.ui.mime.article;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.tai_chi.databinding.ActivityArticleListBinding;
import com.prilania.tai_chi.entitys.ArticleEntity;
import com.prilania.tai_chi.ui.adapter.ArticleAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表页（展示所有文章）
 */
public class ArticleListActivity extends WrapperBaseActivity<ActivityArticleListBinding, BasePresenter> {

    private ArticleAdapter mArticleAdapter;
    /**
     * Starts as an empty list, so the adapter gets a non-null list even when no articles are
     * passed.
     */
    private List<ArticleEntity> mAllArticles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_article_list);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // 1. 接收传递的文章数据
        Serializable serializableExtra = getIntent().getSerializableExtra("ALL_ARTICLES");
        // A missing extra is null, fails the instanceof test and leaves the empty list. The cast
        // checks only that the extra is a List, not what its elements are.
        if (serializableExtra instanceof List) {
            mAllArticles = (List<ArticleEntity>) serializableExtra;
        }

        // 2. 初始化标题栏
        initToolBar("太极拳42式");
        getImageViewLeft().setImageResource(R.mipmap.iv_back);
        setToolBarBg(new ColorDrawable(ContextCompat.getColor(mContext, R.color.tm)));
        showRightTitle();
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorBaseBlack));

        // 3. 初始化RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerArticle.setLayoutManager(manager);

        // The callback gets the tapped entity and sends it under the key ArticleDetailActivity
        // reads, so the two keys must stay equal.
        mArticleAdapter = new ArticleAdapter(mContext, mAllArticles, entity -> {
            // 跳转到详情页
            Intent detailIntent = new Intent(mContext, ArticleDetailActivity.class);
            detailIntent.putExtra("CURRENT_ARTICLE", entity);
            startActivity(detailIntent);
        });

        binding.recyclerArticle.addItemDecoration(new ItemDecorationPading(10));
        binding.recyclerArticle.setAdapter(mArticleAdapter);

        BaseCoreManager.getInstance().loadIntoListContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
    }
}
