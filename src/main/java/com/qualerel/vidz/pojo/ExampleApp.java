/*
 * Holds a status and the app list. MoreAppActivity uses the list only when the status prints as
 * "true", and assigns this list object itself to its appList.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The moreApp reply.
 */
public class ExampleApp {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("content")
    @Expose
    private List<App> content;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<App> getContent() {
        return content;
    }

    public void setContent(List<App> content) {
        this.content = content;
    }

}
