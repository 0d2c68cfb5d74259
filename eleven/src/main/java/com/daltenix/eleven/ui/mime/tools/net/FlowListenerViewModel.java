/*
 * Reads today's network usage through NetworkStatsManager, from local midnight up to now.
 * initAppFlows first queries device-wide mobile and Wi-Fi totals synchronously on the caller's
 * thread and publishes them as formatted text in two ObservableFields. It then builds one
 * AppFlowInfo per installed app on an RxJava io thread, with per-uid mobile and Wi-Fi bytes from
 * getFlowByUid, and delivers the finished list once to the caller's Observer on the main thread.
 * summaryMobile and summaryWifi are written before subscribing and copied into every item.
 */
package com.daltenix.eleven.ui.mime.tools.net;

import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.daltenix.eleven.model.AppFlowInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 流量监控
 */
public class FlowListenerViewModel extends AndroidViewModel {


    /**
     * Initial text until initAppFlows formats the real totals; it stays if the summary query
     * throws RemoteException.
     */
    public ObservableField<String> networkBytesMobile = new ObservableField<>("0.0B");
    public ObservableField<String> networkBytesWifi = new ObservableField<>("0.0B");

    /**
     * Written in the synchronous summary step and read by the background loop, which starts only
     * after both are set.
     */
    private long summaryMobile = 0;
    private long summaryWifi = 0;

    private NetworkStatsManager networkStatsManager;


    public FlowListenerViewModel(@NonNull Application application) {
        super(application);

        networkStatsManager = (NetworkStatsManager) getApplication().getSystemService(Context.NETWORK_STATS_SERVICE);

    }


    /**
     * Adds received and sent bytes over all buckets for one uid and network type since midnight.
     * The Bucket object is reused, each getNextBucket overwriting its fields. Any exception is
     * printed and the bytes counted so far are returned, often 0.
     */
    private long getFlowByUid(int uid, int networkType) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        long rxByte = 0L;
        long txByte = 0L;

        try {
            NetworkStats networkStats = networkStatsManager.queryDetailsForUid(networkType, "", getZeroClockTimestamp(), System.currentTimeMillis(), uid);
            do {
                networkStats.getNextBucket(bucket);
                rxByte += bucket.getRxBytes();
                txByte += bucket.getTxBytes();
            } while (networkStats.hasNextBucket());
            networkStats.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rxByte + txByte;
    }


    /**
     * Cuts the current epoch time down to the last 00:00 in the device's time zone.
     */
    public static long getZeroClockTimestamp() {
        Date currentDate = new Date();
        // Adding the zone offset gives local time, the remainder by one day is the time since
        // local midnight, and subtracting it from now gives midnight. Example: 20:00 UTC with a
        // +8h offset is 04:00 local, 4h past midnight, so the result is 16:00 UTC, which is 00:00
        // local.
        return currentDate.getTime() - (currentDate.getTime() + java.util.TimeZone.getDefault().getOffset(currentDate.getTime())) % (24 * 60 * 60 * 1000);
    }

    public void initAppFlows(Observer<List<AppFlowInfo>> observer) {


        try {
            // 今日设备移动网络与WiFi总流量
            NetworkStats.Bucket bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, "", getZeroClockTimestamp(), System.currentTimeMillis());

            // Device totals count both directions, received plus sent.
            summaryMobile = bucket.getRxBytes() + bucket.getTxBytes();
            LogUtils.d("summaryMobile Total: " + summaryMobile);

            bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "", getZeroClockTimestamp(), System.currentTimeMillis());
            summaryWifi = bucket.getRxBytes() + bucket.getTxBytes();
            LogUtils.d("summaryWifi Total: " + summaryWifi);

            // Precision 1 gives one decimal place with a unit, e.g. 1536 bytes becomes "1.5KB".
            networkBytesMobile.set(ConvertUtils.byte2FitMemorySize(summaryMobile, 1));
            networkBytesWifi.set(ConvertUtils.byte2FitMemorySize(summaryWifi, 1));

        } catch (RemoteException e) {
            e.printStackTrace();
        }


        // The body runs when subscribe(observer) is called: subscribeOn moves it to an io thread,
        // while observeOn delivers onNext, onComplete and onError on the main thread.
        Observable.create(new ObservableOnSubscribe<List<AppFlowInfo>>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<List<AppFlowInfo>> emitter) throws Throwable {
                List<AppFlowInfo> mlist = new ArrayList<>();

                // Each app costs two stats queries, so the time spent here grows with the number
                // of installed apps.
                List<AppUtils.AppInfo> systemAppsInfo = AppUtils.getAppsInfo();
                for (int i = 0; i < systemAppsInfo.size(); i++) {
                    AppFlowInfo appFlowInfo = new AppFlowInfo(systemAppsInfo.get(i));
                    int appUid = AppUtils.getAppUid(appFlowInfo.getPackageName());
                    long flowMobile = getFlowByUid(appUid, ConnectivityManager.TYPE_MOBILE);
                    long flowWifi = getFlowByUid(appUid, ConnectivityManager.TYPE_WIFI);

                    appFlowInfo.setFlowMobile(flowMobile);
                    appFlowInfo.setFlowWifi(flowWifi);

                    // The same device totals are copied into every item.
                    appFlowInfo.setSummaryMobile(summaryMobile);
                    appFlowInfo.setSummaryWifi(summaryWifi);
                    mlist.add(appFlowInfo);
                }
                // The full list is emitted once and then completed; if the loop throws,
                // Observable.create routes the throwable to the observer's onError.
                emitter.onNext(mlist);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


}
