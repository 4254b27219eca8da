/*
 * Gson fills one question-and-answer pair from the title and answer keys; either field stays null
 * when its key is missing.
 */
package com.qualerel.vidz.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question and its answer.
 */
public class HelpContent {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
