package com.drarovik.main.chaosw.mvp.model;

/**
 * 一条笔记：课节、位置（秒）、内容
 */
public class Notes {

    private String id = "";
    private String lesson_id = "";
    private String lesson_name = "";
    private String class_name = "";
    private int pos;
    private String content = "";
    private String create_time = "";

    public String getId() {
        return id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getPos() {
        return pos;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
