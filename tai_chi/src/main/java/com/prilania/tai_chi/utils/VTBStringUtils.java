/*
 * Groups static helpers that each take a Context: hiding the soft keyboard, finding a mipmap
 * drawable by its resource name, building a map from permission names to explanation text, and
 * reading the app's version name. The methods are independent of each other and keep no state.
 */
package com.prilania.tai_chi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    /**
     * 关闭软键盘
     * @param context
     */
    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm != null) {
            // The context must be an Activity, because the cast is unchecked and the focused
            // view's window token is needed to hide the keyboard. When no view has focus, nothing
            // happens.
            Activity activity = (Activity) context;
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * 根据图片名称获取图片
     *
     * @param ctx
     * @param imageName
     * @return
     */
    public static Drawable getImageByName(Context ctx, String imageName) {
        // getIdentifier returns 0 when this package has no mipmap of that name, for example a
        // misspelled name, and the method then returns null.
        int imageResId = ctx.getResources().getIdentifier(imageName, "mipmap", ctx.getPackageName());

        if (imageResId != 0) {
            return ContextCompat.getDrawable(ctx, imageResId);
        }

        return null;
    }

    public static Map<String,String> getPersmissionsPrompt(Context context){
        // Keys are full Android permission names and values are the text shown for each. Both
        // storage permissions map to the same text, and every value ends with three newlines.
        Map<String, String> map = new HashMap<>();
        //存储
        map.put("android.permission.MANAGE_EXTERNAL_STORAGE","存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put("android.permission.READ_EXTERNAL_STORAGE","存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        //定位
        map.put("android.permission.ACCESS_FINE_LOCATION","定位权限--\n  用于获取定位\n\n\n");
        //相机
        map.put("android.permission.CAMERA","相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        return map;
    }


    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "unKnow Version";
        }
    }
}
