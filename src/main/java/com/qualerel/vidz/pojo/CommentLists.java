/*
 * Gson model of one comment record, mapping each snake_case JSON key to a field with a getter and
 * setter. CommentViewAdapter reads only vcomment, which it renders as HTML.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentLists {

    /**
     * Numeric fields are boxed, so a key missing from the JSON leaves null, and unboxing that null
     * into an int would throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("url_id")
    @Expose
    private Integer urlId;
    @SerializedName("imei_no")
    @Expose
    private String imeiNo;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("vcomment")
    @Expose
    private String vcomment;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a time.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUrlId() {
        return urlId;
    }

    public void setUrlId(Integer urlId) {
        this.urlId = urlId;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVcomment() {
        return vcomment;
    }

    public void setVcomment(String vcomment) {
        this.vcomment = vcomment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
