/*
 * LauncherActivity implements toMain by initialising CoreManager, then showing the splash.
 */
package com.daltenix.eleven.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();

}
