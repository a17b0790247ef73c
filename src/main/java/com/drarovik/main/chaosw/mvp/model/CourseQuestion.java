package com.drarovik.main.chaosw.mvp.model;

/**
 * 课程问答：问题与老师的回答
 */
public class CourseQuestion {

    private String lesson_id = "";
    private String content = "";
    private String answer = "";

    public String getLesson_id() {
        return lesson_id;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }
}
