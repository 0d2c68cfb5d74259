/*
 * One article as Gson maps it from JSON: a title, a titleUrl and an ordered list of ArticleContent
 * blocks. ArticleAdapter reads the title and scans the content list for its first image and first
 * text block.
 */
package com.prilania.tai_chi.entitys;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArticleEntity implements Serializable {

    /**
     * This is null when the JSON lacks the key; ArticleAdapter's helpers handle both a null and an
     * empty list.
     */
    @SerializedName("content")
    private List<ArticleContent> content;
    @SerializedName("title")
    private String title;
    @SerializedName("titleUrl")
    private String titleUrl;

    public List<ArticleContent> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setContent(List<ArticleContent> content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }
}
