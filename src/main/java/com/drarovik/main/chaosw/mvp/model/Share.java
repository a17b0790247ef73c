package com.drarovik.main.chaosw.mvp.model;

/**
 * 课程的分享内容
 */
public class Share {

    private String title = "";
    private String content = "";
    private String url = "";

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
