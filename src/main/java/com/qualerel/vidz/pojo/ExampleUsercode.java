/*
 * Holds a Boolean status and the user_code string. UsercodeActivity copies userCode into the
 * static user_code and onto the screen only when the HTTP code is 200 and status is true.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The getAppUserCode reply with this device's code.
 */
public class ExampleUsercode {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("user_code")
    @Expose
    private String userCode;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}
