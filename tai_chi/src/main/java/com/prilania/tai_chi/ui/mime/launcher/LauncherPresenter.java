package com.prilania.tai_chi.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

/** The launcher's presenter: called once the privacy agreement is accepted, stored or just given. */
public interface LauncherPresenter extends BasePresenter {
    void initApp();
}
