package com.daltenix.eleven.ui.mime.launcher;

/** The launcher's presenter: once the agreement stands, it hands over to the view's way to the main screen. */
public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceed() {
        view.toMain();
    }
}
