package com.prilania.tai_chi.ui.mime.launcher;

/** Nothing to prepare before the main screen: initApp goes straight on to it. */
public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void initApp() {
        view.toMain();
    }
}
