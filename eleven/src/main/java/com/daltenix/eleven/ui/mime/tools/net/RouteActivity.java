/*
 * Runs a traceroute to a host typed by the user and lists each hop result as it arrives. A tap on
 * the start button calls startTrace, which checks the input and the connection and cancels any
 * earlier run. It then builds an Observable whose subscribe hands the emitter to LDNetTraceRoute
 * on the io scheduler, and every TraceRouteResult is appended to the adapter on the main thread.
 * The Disposable kept in mDisposable lets a new trace or onStop cancel the one in progress. The
 * adapter is created in initView, so that must run before startTrace.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daltenix.eleven.model.TraceRouteResult;
import com.daltenix.eleven.databinding.ActivityRouteBinding;
import com.daltenix.eleven.ui.adapter.RecyclerModelAdapter;
import com.daltenix.eleven.utils.LDNetTraceRoute;
import com.taijinbv.ctvlbg.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RouteActivity extends BaseActivity<ActivityRouteBinding, BasePresenter> {

    /**
     * Created in initView and emptied at the start of every new trace subscription.
     */
    private RecyclerModelAdapter<TraceRouteResult> mSimpleRecycleAdapter;
    /**
     * Handle of the latest trace subscription; null until the first trace starts, and disposed by
     * a restart or by onStop.
     */
    private Disposable mDisposable;

    /**
     * Validates input, cancels any running trace, then subscribes a new one whose hop results fill
     * the list.
     */
    private void startTrace() {
        final Editable editable = binding.editHttp.getText();

        // ObjectUtils.isEmpty treats both null and zero-length text as empty, so nothing is
        // started and a short toast is shown instead.
        if (ObjectUtils.isEmpty(editable)){
            ToastUtils.showShort("网址不能为空");
            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("请先连接网络");
            return;
        }

        // Disposing the previous run first keeps two traces from appending hops into the same
        // list.
        if (!ObjectUtils.isEmpty(mDisposable) && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The host is read here on the main thread, when the button was tapped.
        final String host = editable.toString();
        // Trace runs on the io thread; each hop result is delivered on the main thread
        Observable.create(new ObservableOnSubscribe<TraceRouteResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<TraceRouteResult> emitter) {
                LDNetTraceRoute.getInstance().startTraceRoute(host, emitter);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<TraceRouteResult>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // onSubscribe runs on the subscribing (main) thread, not the observeOn thread, so
                // touching views here is allowed.
                mDisposable = d;
                binding.tvNodata.setVisibility(View.GONE);
                // Clears the hops of the previous trace before the first new result arrives.
                mSimpleRecycleAdapter.reMoveAll();
            }

            @Override
            public void onNext(@NonNull TraceRouteResult traceRouteResult) {
                mSimpleRecycleAdapter.addItem(traceRouteResult);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors are only printed; hops already received stay in the list and no message
                // is shown.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                LogUtils.d("onComplete");
            }
        });
    }

    @Override
    public void bindEvent() {
        // Routes the binding's click events to onClickCallback, which dispatches on the view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr(getString(R.string.network_title_zh_4));

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds 6dp above and below every item, so two neighbouring rows end up 12dp apart.
        binding.recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ConvertUtils.dp2px(6f);
                outRect.bottom = ConvertUtils.dp2px(6f);
            }
        });
        mSimpleRecycleAdapter = new RecyclerModelAdapter<>(mContext);
        binding.recyclerview.setAdapter(mSimpleRecycleAdapter);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        // Resource ids are not compile-time constants in library modules, which is what the
        // NonConstantResourceId suppression covers.
        switch (view.getId()) {
            case R.id.btn_start:
                startTrace();
                break;
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_route);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the screen cancels an unfinished trace; it does not resume later, and the user
        // must tap start again.
        if (!ObjectUtils.isEmpty(mDisposable) && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
