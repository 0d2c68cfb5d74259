package com.prilania.tai_chi.common;

import com.viterbi.common.base.VTBApplication;

/** The application: the base library's application with the values the screens read. */
public class App extends VTBApplication {
    /** Distribution channel handed to the ad service and to the privacy page. */
    public static String channelType = "official";
    /** Privacy notes added to the privacy page. */
    public static String appPrivacy = "本应用的每日目标保存在本机，视频和文章只按编号从资源服务器读取，不上传您的个人信息。";
    /** Notes added to the user agreement page. */
    public static String appTerms = "视频、文章和口诀仅供太极拳爱好者学习参考，练习时请量力而行。";
}
