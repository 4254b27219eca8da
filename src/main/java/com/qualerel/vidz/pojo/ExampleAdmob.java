/*
 * Maps the ad-settings reply. Gson's Boolean reading also accepts the quoted form, so a status
 * sent as the string 'true' becomes Boolean true. In the home test, the content object carries
 * code_timer, click_count, click_time and an admob array, which ContentAdmob receives.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The generalSetting reply: ad unit ids and the click and timer settings.
 */
public class ExampleAdmob {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("content")
    @Expose
    private ContentAdmob contentAdmob;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ContentAdmob getContentAdmob() {
        return contentAdmob;
    }

    public void setContentAdmob(ContentAdmob contentAdmob) {
        this.contentAdmob = contentAdmob;
    }

}
