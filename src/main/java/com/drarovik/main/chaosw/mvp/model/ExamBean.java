/*
 * An id and name pair for an exam, subject or paper type.
 */
package com.drarovik.main.chaosw.mvp.model;

/**
 * 考试、科目或试卷类型（id 为模式）
 */
public class ExamBean {

    public String id = "";
    public String name = "";
}
