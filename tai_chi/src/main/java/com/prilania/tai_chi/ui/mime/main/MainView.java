package com.prilania.tai_chi.ui.mime.main;

import com.viterbi.common.base.BaseView;

/** A screen that asks {@link MainPresenter} for remote JSON. */
public interface MainView extends BaseView {
    /** Called on the main thread with the parsed JSON (a Gson JsonElement) and the URL it came from. */
    void queryJsonSuccess(Object json, String url);
}
