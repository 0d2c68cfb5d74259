package com.prilania.tai_chi.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

/** The launcher screen as its presenter sees it. */
public interface LauncherView extends BaseView {
    /** Runs the ad service's init, the splash, then MainActivity. */
    void toMain();
}
