/*
 * Gson model of a video's like and unlike counts. Both are boxed Integers, so a missing key leaves
 * null, and unboxing it to int throws NullPointerException.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Like_Content {
    @SerializedName("vlike")
    @Expose
    private Integer vlike;
    @SerializedName("vunlike")
    @Expose
    private Integer vunlike;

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
