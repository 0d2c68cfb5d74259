/*
 * One content block of an article, mapped by Gson from the JSON keys ct and type. Both fields stay
 * strings, so ArticleAdapter compares type with the string literals "0" and "1", not with numbers.
 */
package com.prilania.tai_chi.entitys;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleContent implements Serializable {
    // "type": "0" 表示 纯文本内容
    // "type": "1" 表示 网络图片地址

    @SerializedName("ct")
    private String ct;
    @SerializedName("type")
    private String type;

    public String getCt() {
        return ct;
    }

    public String getType() {
        return type;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setType(String type) {
        this.type = type;
    }
}
