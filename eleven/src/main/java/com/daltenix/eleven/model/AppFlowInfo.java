package com.daltenix.eleven.model;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * One installed app with its bytes on mobile data and Wi-Fi today, beside the device's totals.
 */
public class AppFlowInfo {
    private final Drawable icon;
    private final String name;
    private final String packageName;
    public long flowMobile;
    public long flowWifi;
    private long summaryMobile;
    private long summaryWifi;

    public AppFlowInfo(AppUtils.AppInfo info) {
        icon = info.getIcon();
        name = info.getName();
        packageName = info.getPackageName();
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setFlowMobile(long flowMobile) {
        this.flowMobile = flowMobile;
    }

    public void setFlowWifi(long flowWifi) {
        this.flowWifi = flowWifi;
    }

    public void setSummaryMobile(long summaryMobile) {
        this.summaryMobile = summaryMobile;
    }

    public void setSummaryWifi(long summaryWifi) {
        this.summaryWifi = summaryWifi;
    }

    /** The bytes used on the chosen network, e.g. "1.5MB". */
    public String getFlowText(boolean mobile) {
        return ConvertUtils.byte2FitMemorySize(mobile ? flowMobile : flowWifi, 1);
    }

    /** This app's share of the device total on the chosen network, in percent (0 when the total is 0). */
    public int getShare(boolean mobile) {
        long total = mobile ? summaryMobile : summaryWifi;
        return total <= 0 ? 0 : (int) ((mobile ? flowMobile : flowWifi) * 100 / total);
    }
}
