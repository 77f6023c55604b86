/*
 * Gson-mapped record for one tutorial video, read from JSON keys such as video_url, tag_name and
 * created_at. It is serializable so it can be passed between screens. Its constant item type 2
 * separates it from the type-1 NoviceCategoryItem header when both sit in one multi-type list.
 */
package com.evmedor.seltalio.home.mine.noviceteaching;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NoviceVideo implements Serializable, MultiItemEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("cover")
    private String cover;

    @SerializedName("video_url")
    private String videoUrl;

    /**
     * tag_name maps to a list, so the JSON value must be an array of strings; Gson leaves this
     * null when the key is absent.
     */
    @SerializedName("tag_name")
    private List<String> tagNames;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String createdAt;

    public String getCover() {
        return cover;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
