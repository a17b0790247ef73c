package com.drarovik.main.chaosw.mvp.model;

/**
 * 考试、科目或试卷类型（id 为模式）：id 和名称
 */
public class ExamBean {

    private String id = "";
    private String name = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
