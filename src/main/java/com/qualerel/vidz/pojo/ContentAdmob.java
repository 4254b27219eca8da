/*
 * Gson model of the ad response: a list of Admob entries plus three settings, code_timer,
 * click_count and click_time, each kept as a raw string.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentAdmob {
    @SerializedName("admob")
    @Expose
    private List<Admob> admob = null;
    @SerializedName("code_timer")
    @Expose
    private String codeTimer;

    /**
     * Read as a string, so a caller needing a number must parse it and handle a malformed value.
     */
    @SerializedName("click_count")
    @Expose
    private String clickCount;

    @SerializedName("click_time")
    @Expose
    private String clickTime;


    public String getCodeTimer() {
        return codeTimer;
    }

    public void setCodeTimer(String codeTimer) {
        this.codeTimer = codeTimer;
    }


    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getClickTime() {
        return clickTime;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    public List<Admob> getAdmob() {
        return admob;
    }

    public void setAdmob(List<Admob> admob) {
        this.admob = admob;
    }

}
