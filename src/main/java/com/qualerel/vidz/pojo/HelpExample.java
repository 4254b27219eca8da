/*
 * Holds the help reply. Its JSON key is content, but @SerializedName binds it to helpContentList,
 * so renaming the Java field leaves parsing unchanged while changing the annotation's string would
 * break it.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The faqs reply.
 */
public class HelpExample {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("content")
    @Expose
    private List<HelpContent> helpContentList;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<HelpContent> getHelpContentList() {
        return helpContentList;
    }

    public void setHelpContentList(List<HelpContent> helpContentList) {
        this.helpContentList = helpContentList;
    }

}
