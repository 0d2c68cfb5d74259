/*
 * Builds the home page. It asks MainPresenter for two remote JSON lists, one of videos and one of
 * articles. Each result returns to queryJsonSuccess, which picks the branch by comparing the
 * request URL. The result is parsed with Gson, stored whole in videoList or mArticleList, and only
 * its first five items go to the horizontal video list or the vertical article list. Item taps
 * open the player or the article detail, and the two "more" views pass the stored full lists to
 * the list screens.
 */
package com.prilania.tai_chi.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taijinbv.ctvlbg.R;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.tai_chi.databinding.FraMain01Binding;
import com.prilania.tai_chi.entitys.ArticleEntity;
import com.prilania.tai_chi.entitys.VideoEntity;
import com.prilania.tai_chi.ui.adapter.ArticleAdapter;
import com.prilania.tai_chi.ui.adapter.VideoAdapter;
import com.prilania.tai_chi.ui.mime.article.ArticleDetailActivity;
import com.prilania.tai_chi.ui.mime.article.ArticleListActivity;
import com.prilania.tai_chi.ui.mime.main.MainPresenter;
import com.prilania.tai_chi.ui.mime.main.MainView;
import com.prilania.tai_chi.ui.mime.video.VideoListActivity;
import com.prilania.tai_chi.ui.mime.video.VideoPlayActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment implements MainView {
    private VideoAdapter vAdapter;
    private MainPresenter presenter;
    /**
     * The full parsed video list, while the adapter shows at most five. The instance is never
     * replaced, only cleared and refilled, so the click handlers always see the latest data.
     */
    private List<VideoEntity> videoList = new ArrayList<>();

    private ArticleAdapter mArticleAdapter;
    private List<ArticleEntity> mArticleList = new ArrayList<>();

    /**
     * Registered as a field initializer, so registration happens when the fragment is constructed,
     * before it is created. Both list screens are launched through it.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                    }
                }
            }
    );

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((FraMain01Binding) binding).recyclerVideo.setLayoutManager(linearLayoutManager);

        LinearLayoutManager articleLayoutManager = new LinearLayoutManager(getContext());
        articleLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ((FraMain01Binding) binding).recyclerArticle.setLayoutManager(articleLayoutManager);

        // Both adapters start empty and are filled in queryJsonSuccess once the responses arrive.
        vAdapter = new VideoAdapter(getContext(), new ArrayList<>(), video -> {
            if (video != null) {
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                intent.putExtra("CURRENT_VIDEO", video);
                // The whole stored list is sent along with the tapped video. The cast to
                // Serializable holds because the field is an ArrayList.
                intent.putExtra("ALL_VIDEOS", (Serializable) videoList);
                startActivity(intent);
            }
        });

        mArticleAdapter = new ArticleAdapter(getContext(), new ArrayList<>(), article -> {
            Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
            intent.putExtra("CURRENT_ARTICLE", article);
            startActivity(intent);
        });

        ((FraMain01Binding) binding).recyclerVideo.addItemDecoration(new ItemDecorationPading(10));
        ((FraMain01Binding) binding).recyclerVideo.setAdapter(vAdapter);

        ((FraMain01Binding) binding).recyclerArticle.addItemDecoration(new ItemDecorationPading(10));
        ((FraMain01Binding) binding).recyclerArticle.setAdapter(mArticleAdapter);

        presenter = new MainPresenter(this);
        // The same string is compared in queryJsonSuccess to tell the responses apart, so the two
        // copies must match exactly.
        String url = "http://resource.example/data/getOssUrlByDataId?dataId=UUZOPHTJ1160298183432351744";
        presenter.requestJson(url);

        String articleUrl = "http://resource.example/data/getOssUrlByDataId?dataId=TLWPHUTF1160298158614654976";
        // The two requests are independent and may finish in either order, because each response
        // is routed by its URL.
        presenter.requestJson(articleUrl);

        BaseCoreManager.getInstance().showInContainer(getActivity(), ((FraMain01Binding) binding).container5);
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        ((FraMain01Binding) binding).setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_more1) {
            // videoList stays empty until the video response is parsed, so an early tap shows a
            // toast instead of opening an empty list.
            if (!videoList.isEmpty()) {
                Intent intent = new Intent(getContext(), VideoListActivity.class);
                intent.putExtra("ALL_VIDEOS", (Serializable) videoList);
                launcher.launch(intent);
            } else {
                Toast.makeText(getContext(), "暂无视频数据", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tv_more2) {
            // The same guard applies to articles, with mArticleList filled only by the article
            // response.
            if (!mArticleList.isEmpty()) {
                Intent intent = new Intent(getContext(), ArticleListActivity.class);
                intent.putExtra("ALL_ARTICLES", (Serializable) mArticleList);
                launcher.launch(intent);
            } else {
                Toast.makeText(getContext(), "暂无文章数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryJsonSuccess(Object json, String url) {
        try {
            // The response arrives as an untyped Object. It is turned back into JSON and parsed
            // again with a TypeToken so Gson can build a typed List despite generic erasure.
            String jsonStr = new Gson().toJson(json);
            if (url.equals("http://resource.example/data/getOssUrlByDataId?dataId=UUZOPHTJ1160298183432351744")) {
                Type videoListType = new TypeToken<List<VideoEntity>>(){}.getType();
                List<VideoEntity> jsonList = new Gson().fromJson(jsonStr, videoListType);

                // An empty or null result returns before clear(), so any earlier data stays in
                // both the list and the adapter.
                if (jsonList == null || jsonList.isEmpty()) {
                    Log.d("VideoData", "无视频数据");
                    return;
                }

                // 保存全部视频数据
                videoList.clear();
                videoList.addAll(jsonList);

                // 取前 5 个视频展示
                List<VideoEntity> listToShow = new ArrayList<>();
                // For example, 12 videos give count 5 and indexes 0 to 4 are shown, while 3 videos
                // give count 3 and all of them are shown.
                int count = Math.min(jsonList.size(), 5);
                for (int i = 0; i < count; i++) {
                    listToShow.add(jsonList.get(i));
                }
                vAdapter.setData(listToShow);
            }
            else if (url.equals("http://resource.example/data/getOssUrlByDataId?dataId=TLWPHUTF1160298158614654976")) {
                Type articleListType = new TypeToken<List<ArticleEntity>>(){}.getType();
                List<ArticleEntity> jsonList = new Gson().fromJson(jsonStr, articleListType);

                if (jsonList == null || jsonList.isEmpty()) {
                    Log.d("ArticleData", "无文章数据");
                    return;
                }

                // Follows the same clear-then-refill rule as the video list, so
                // ArticleListActivity receives the full article set.
                mArticleList.clear();
                mArticleList.addAll(jsonList);

                List<ArticleEntity> listToShow = new ArrayList<>();
                // At most five articles appear on the home page. For example, 8 articles show
                // indexes 0 to 4.
                int count = Math.min(jsonList.size(), 5);
                for (int i = 0; i < count; i++) {
                    listToShow.add(jsonList.get(i));
                }
                mArticleAdapter.setData(listToShow);
            }

        } catch (Exception e) {
            // Any parsing or adapter failure is logged and swallowed, so one bad response does not
            // affect the other list.
            Log.e("数据解析失败", "错误：" + e.getMessage(), e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the home page key on every resume, including a return from the list or detail
        // screens.
        BaseCoreManager.getInstance().onPageResumed(getActivity(), PageKeys.HOME_PAGE);
    }
}
