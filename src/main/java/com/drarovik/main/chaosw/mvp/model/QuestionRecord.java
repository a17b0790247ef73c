package com.drarovik.main.chaosw.mvp.model;

/**
 * A question-bank record (a paper done): name, when, and how it went.
 */
public class QuestionRecord {

    private String name = "";
    private String time = "";
    private String result = "";

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getResult() {
        return result;
    }
}
