/*
 * One question the user asked in a course, with the teacher's answer, which stays empty until
 * answered.
 */
package com.drarovik.main.chaosw.mvp.model;

/**
 * 课程问答：问题与老师的回答
 */
public class CourseQuestion {

    public String content = "";
    public String answer = "";
}
