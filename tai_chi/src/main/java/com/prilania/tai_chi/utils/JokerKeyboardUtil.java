/*
 * Controls whether the soft keyboard appears for an EditText. showSoftInput asks
 * InputMethodManager to show it, and hideSoftInput stops it from opening when the field gains
 * focus.
 */
package com.prilania.tai_chi.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * 控制EditText的软键盘显示问题
 */
public class JokerKeyboardUtil {

    /**
     * 禁止EditText获取焦点时弹出软键盘
     * @param editText
     */
    public static void hideSoftInput(EditText editText) {
        String methodName = null;
        // From API 16 the method named setShowSoftInputOnFocus is used, and on API 14–15
        // setSoftInputShownOnFocus. Either one is looked up by reflection and called with false.
        // Below API 14 no name is set and TYPE_NULL is applied directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                // If the method is missing or the call fails, the code falls back to TYPE_NULL,
                // which also keeps the keyboard closed but clears the field's input type.
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示键盘
     *
     * @param editText
     */
    public static void showSoftInput(EditText editText){
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0); //显示键盘
    }
}
