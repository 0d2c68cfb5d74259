package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Plain stand-in for the ad service (not rebuilt): init and splash callbacks fire at once, containers
 * stay empty, touches are never blocked, the personalised switch is kept in preferences.
 */
public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface SplashCallback {
        void onFinish();
    }

    public interface InitCallback {
        void onInitialized();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitialized();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    public boolean isTouchBlocked() {
        return false;
    }

    public void onMainReady(Activity activity) {
    }

    public boolean isPersonalized(Activity activity) {
        return PersonalPrefs.get(activity);
    }

    public void setPersonalized(Activity activity, boolean on) {
        PersonalPrefs.set(activity, on);
    }

    public void onPageResume(Activity activity, PageKey key) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void attach(Activity activity, ViewGroup container) {
    }

    public void show(Activity activity, CoreSlot slot) {
    }
}
