/*
 * Holds a Boolean status and the comment entries found under the content key. As with the other
 * replies, a missing content key leaves the list null rather than empty.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The content_comment_list reply.
 */
public class ExampleCommentList {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("content")
    @Expose
    private List<CommentLists> content;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<CommentLists> getContent() {
        return content;
    }

    public void setContent(List<CommentLists> content) {
        this.content = content;
    }

}
