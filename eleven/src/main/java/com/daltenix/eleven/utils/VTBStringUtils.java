package com.daltenix.eleven.utils;

import android.Manifest;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Texts the screens hand to the permission popup, and the app's package name. */
public class VTBStringUtils {

    /** What each permission is used for, by permission name. */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> prompts = new HashMap<>();
        prompts.put(Manifest.permission.CAMERA, "相机权限：用于放大镜、水平仪的取景和拍照");
        prompts.put(Manifest.permission.RECORD_AUDIO, "麦克风权限：用于分贝仪测量周围的声音大小");
        String storage = "存储权限：用于从相册选择图片和保存拍摄的照片";
        prompts.put(Manifest.permission.READ_EXTERNAL_STORAGE, storage);
        prompts.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage);
        String location = "位置权限：用于指南针显示所在的经纬度和地址";
        prompts.put(Manifest.permission.ACCESS_FINE_LOCATION, location);
        prompts.put(Manifest.permission.ACCESS_COARSE_LOCATION, location);
        return prompts;
    }

    public static String getCurrentPkgName(Context context) {
        return context.getPackageName();
    }
}
