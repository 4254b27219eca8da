/*
 * Maps a like or unlike reply in which status and message are plain strings and content is a
 * single Like_Content object, not a list. A status sent as a JSON boolean is read by Gson into
 * this String field as its text.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The like_unlike reply with the video's new totals.
 */
public class Example_Like {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("content")
    @Expose
    private Like_Content content;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Like_Content getContent() {
        return content;
    }

    public void setContent(Like_Content content) {
        this.content = content;
    }

}
