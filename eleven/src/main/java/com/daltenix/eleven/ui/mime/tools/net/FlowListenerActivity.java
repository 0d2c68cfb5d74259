/*
 * Shows today's data usage for each installed app in a list, sorted by either mobile or Wi-Fi
 * bytes. initView gets the view model from a provider scoped to this activity, binds it to the
 * layout and passes the activity itself as the Observer to initAppFlows. The view model's stream
 * then calls onSubscribe, onNext once with the whole list, and onComplete or onError, all on the
 * main thread. showType is shared by the two tab clicks and the comparator in sortAppInfo, so a
 * click must set it before the adapter's data is sorted again.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.daltenix.eleven.model.AppFlowInfo;
import com.daltenix.eleven.databinding.ActivityFlowListenerBinding;
import com.daltenix.eleven.ui.adapter.RecyclerModelAdapter;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 联网时的流量监听
 */
public class FlowListenerActivity extends BaseActivity<ActivityFlowListenerBinding, BasePresenter> implements Observer<List<AppFlowInfo>> {


    private FlowListenerViewModel flowListenerViewModel;
    private ViewModelProvider viewModelProvider;
    private RecyclerModelAdapter<AppFlowInfo> myAppInfoRecyclerModelAdapter;
    /**
     * Set in onSubscribe when initView subscribes; onDestroy disposes it so a query still running
     * in the background stops reporting to this activity.
     */
    private Disposable disposable;

    /**
     * Chooses the primary sort key and which column the adapter shows; it starts at mobile, so the
     * first list from onNext is ordered by mobile bytes.
     */
    private int showType = TYPE_FLOW_MOBILE;

    /**
     * The two values are only compared with each other by ==, so they just need to differ.
     */
    private static final int TYPE_FLOW_MOBILE = 111;
    private static final int TYPE_FLOW_WIFI = 222;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_flow_listener);

    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.network_title_zh_1));


        // The provider is created once; with this activity as owner, get returns the same view
        // model across configuration changes.
        if (ObjectUtils.isEmpty(viewModelProvider)) {
            viewModelProvider = new ViewModelProvider(this);
        }
        flowListenerViewModel = viewModelProvider.get(FlowListenerViewModel.class);
        // Hands the view model to the data-bound layout so it can read the formatted device
        // totals.
        binding.setFlowListenerViewModel(flowListenerViewModel);


        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 4dp above and below, so two neighbouring rows end up 8dp apart.
                outRect.top = ConvertUtils.dp2px(4);
                outRect.bottom = ConvertUtils.dp2px(4);
            }
        });

        myAppInfoRecyclerModelAdapter = new RecyclerModelAdapter<>(mContext);
        binding.recyclerview.setAdapter(myAppInfoRecyclerModelAdapter);
        // Runs after setAdapter because onNext writes into myAppInfoRecyclerModelAdapter; this
        // activity becomes the subscriber.
        flowListenerViewModel.initAppFlows(this);
    }

    /**
     * Sorts the list in place, largest first by the key chosen in showType and by the other key on
     * ties; a null or empty list is returned untouched. Example in mobile mode: A(mobile 5, wifi
     * 1), B(mobile 5, wifi 9), C(mobile 7, wifi 0) end up as C, B, A.
     */
    private void sortAppInfo(List<AppFlowInfo> list) {
        if (ObjectUtils.isEmpty(list)) {
            return;
        }

        Collections.sort(list, new Comparator<AppFlowInfo>() {
            @Override
            public int compare(AppFlowInfo o1, AppFlowInfo o2) {

                // Returning 1 when o1 is smaller places larger values earlier, giving descending
                // order.
                if (showType == TYPE_FLOW_MOBILE) {
                    if (o1.flowMobile < o2.flowMobile) {
                        return 1;
                    } else if (o1.flowMobile > o2.flowMobile) {
                        return -1;
                    } else {
                        //Wifi排序
                        if (o1.flowWifi < o2.flowWifi) {
                            return 1;
                        } else if (o1.flowWifi > o2.flowWifi) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                } else if (showType == TYPE_FLOW_WIFI) {
                    //Wifi排序
                    if (o1.flowWifi < o2.flowWifi) {
                        return 1;
                    } else if (o1.flowWifi > o2.flowWifi) {
                        return -1;
                    } else {
                        //流量数据
                        if (o1.flowMobile < o2.flowMobile) {
                            return 1;
                        } else if (o1.flowMobile > o2.flowMobile) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                }

                // Reached only if showType holds neither value; every pair then compares equal and
                // the stable Collections.sort keeps the current order.
                return 0;
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                onBackPressed();
                break;
            case R.id.layout_flow_mobile://流量监控
                // showType is set before sorting because the comparator reads it; the adapter is
                // then told which column to show and the whole list is redrawn.
                showType = TYPE_FLOW_MOBILE;
                sortAppInfo(myAppInfoRecyclerModelAdapter.getAllDatas());
                myAppInfoRecyclerModelAdapter.setShowFlowByMobile(true);
                myAppInfoRecyclerModelAdapter.notifyDataSetChanged();
                break;
            case R.id.layout_flow_wifi://wifi 监控
                showType = TYPE_FLOW_WIFI;
                sortAppInfo(myAppInfoRecyclerModelAdapter.getAllDatas());
                myAppInfoRecyclerModelAdapter.setShowFlowByMobile(false);
                myAppInfoRecyclerModelAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
        // The loading dialog shown here is closed in onError, onComplete and onDestroy, so it
        // cannot stay open after the stream ends. The handle lets onDestroy cancel the query.
        disposable = d;
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels the subscription so onNext cannot reach the adapter after the activity
        // is destroyed.
        disposable.dispose();
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<AppFlowInfo> list) {
        // The list arrives on the main thread and is sorted by the current showType before it goes
        // to the adapter, so a tab chosen before loading finished is still honoured.
        sortAppInfo(list);
        myAppInfoRecyclerModelAdapter.addAllAndClear(list);
    }

    @Override
    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
        // A failure only closes the dialog; no message is shown and the list keeps whatever it
        // already held.
        hideLoadingDialog();
    }

    @Override
    public void onComplete() {
        hideLoadingDialog();
    }
}
