package com.prilania.tai_chi.entitys;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One video as read by Gson: its file name and its URL. */
public class VideoEntity implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
