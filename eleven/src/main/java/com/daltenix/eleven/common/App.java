package com.daltenix.eleven.common;

import com.viterbi.common.base.VTBApplication;

/** The application: the base library's application with the values the screens read. */
public class App extends VTBApplication {
    private static App instance;
    /** Distribution channel handed to the ad service and to the privacy page. */
    public static String channelType = "official";
    /** Privacy notes added to the privacy page. */
    public static String appPrivacy = "本应用的测量、换算和网络工具只在本机处理数据，不上传您的个人信息。";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
