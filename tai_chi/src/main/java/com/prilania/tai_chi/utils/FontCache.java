/*
 * Loads each typeface once and keeps it in a static map keyed by the font path, so later calls
 * reuse the same Typeface instance.
 */
package com.prilania.tai_chi.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.Hashtable;

/**
 * 自定义字体加载缓存类
 */
public class FontCache {
    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();
    public static Typeface getTypeface(String fontname,Context context,int fontType) {
        // The key ignores fontType, so the same path requested as an asset and as a file shares
        // one entry.
        Typeface typeface = fontCache.get(fontname);
        if (typeface == null) {
            try {
                if(fontType==1)
                {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontname);
                }else
                {
                    typeface = Typeface.createFromFile(new File(fontname));
                }
            } catch (Exception e) {
                // A failed load returns null and is not cached, so the next call tries again.
                return null;
            }
            fontCache.put(fontname, typeface);
        }
        return typeface;
    }
}
