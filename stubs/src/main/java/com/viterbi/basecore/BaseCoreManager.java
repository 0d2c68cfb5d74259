package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/** Plain stand-in for the ad service (not rebuilt):  containers stay empty; the personalised switch is kept in preferences. */
public class BaseCoreManager {
    private static final BaseCoreManager INSTANCE = new BaseCoreManager();

    public static BaseCoreManager getInstance() {
        return INSTANCE;
    }

    public void initMainActivity(Activity activity) {
    }

    public void loadIntoContainer(Activity activity, ViewGroup container) {
    }

    public void loadIntoListContainer(Activity activity, ViewGroup container) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void onPageResumed(Activity activity, PageKeys key) {
    }

    public boolean isPersonalizedEnabled(Activity activity) {
        return PersonalPrefs.get(activity);
    }

    public void setPersonalizedEnabled(Activity activity, boolean on) {
        PersonalPrefs.set(activity, on);
    }
}
