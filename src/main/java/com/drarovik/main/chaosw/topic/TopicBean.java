/*
 * Paper row filled by Gson from topic/list, with getters only. Its strings start as empty rather
 * than null, so a missing JSON field reads as "".
 */
package com.drarovik.main.chaosw.topic;

/**
 * 试卷
 */
public class TopicBean {

    private int paper_id;
    private String paper_name = "";
    private String subject_Id = "";
    private int num;

    public int getPaper_id() {
        return paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public String getSubject_Id() {
        return subject_Id;
    }

    public int getNum() {
        return num;
    }
}
