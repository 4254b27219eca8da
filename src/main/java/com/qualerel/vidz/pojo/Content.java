/*
 * Gson fills one entry of the content list, mapping snake_case keys such as content_url and
 * content_type onto these fields. id and the like counts are Integer, not int. An entry that omits
 * vlike or vunlike, as the home test's image entries do, therefore leaves them null rather than 0.
 * NewMovieActivity keeps an entry only when contentType is exactly youtubeurl.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video or header image from content_list.
 */
public class Content {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content_url")
    @Expose
    private String contentUrl;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("vlike")
    @Expose
    private Integer vlike;
    @SerializedName("vunlike")
    @Expose
    private Integer vunlike;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getVlike() {
        return vlike;
    }

    public void setVlike(Integer vlike) {
        this.vlike = vlike;
    }

    public Integer getVunlike() {
        return vunlike;
    }

    public void setVunlike(Integer vunlike) {
        this.vunlike = vunlike;
    }

}
