package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/** Plain stand-in for the ad service (not rebuilt):  init, splash and ad callbacks fire at once; no ad is ever showing. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface InitCallback {
        void onInitComplete();
    }

    public interface AdCallback {
        void onComplete();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitComplete();
    }

    public boolean isAdShowing() {
        return false;
    }

    public void showSplashAd(Activity activity, ViewGroup container, AdCallback callback) {
        callback.onComplete();
    }

    public void loadAd(Activity activity) {
    }

    public void showAd(Activity activity, AdCallback callback) {
        callback.onComplete();
    }
}
