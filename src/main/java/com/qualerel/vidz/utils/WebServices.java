/*
 * Retrofit interface for the backend API. Each method sends a form-encoded POST to its relative
 * endpoint, expanding the caller's map into form fields, and returns a Call whose response body is
 * parsed into the matching pojo type. The base URL and converter come from whichever Retrofit
 * instance builds this interface.
 */
package com.qualerel.vidz.utils;

import com.qualerel.vidz.pojo.DoComment;
import com.qualerel.vidz.pojo.Example;
import com.qualerel.vidz.pojo.ExampleAdmob;
import com.qualerel.vidz.pojo.ExampleApp;
import com.qualerel.vidz.pojo.ExampleCommentList;
import com.qualerel.vidz.pojo.ExampleUsercode;
import com.qualerel.vidz.pojo.Example_Like;
import com.qualerel.vidz.pojo.HelpExample;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebServices {
    /**
     * Nothing is sent until the caller executes or enqueues the returned Call.
     */
    @FormUrlEncoded
    @POST("moreApp")
    Call<ExampleApp> RegistrationMoreApp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("content_list")
    Call<Example> Registration(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("like_unlike")
    Call<Example_Like> GetLikes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("content_comment")
    Call<DoComment> Docomment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("content_comment_list")
    Call<ExampleCommentList> Getcomments(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("generalSetting")
    Call<ExampleAdmob> RegistrationAdmob(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getAppUserCode")
    Call<ExampleUsercode> RegistrationUsercode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("faqs")
    Call<HelpExample> RegistrationHelp(@FieldMap Map<String, String> map);



}
