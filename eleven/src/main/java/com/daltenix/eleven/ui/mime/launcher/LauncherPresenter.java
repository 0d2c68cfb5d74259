/*
 * Called by LauncherActivity once the user's privacy consent is confirmed.
 */
package com.daltenix.eleven.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    /**
     * 进入首页
     */
    void proceed();
}
