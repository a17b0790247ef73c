package com.drarovik.main.chaosw.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The learning tab's data: the user's course records, question records and the agency logo.
 */
public class LearningData {

    private List<ClassRecord> course_record = new ArrayList<>();
    private List<QuestionRecord> question_record = new ArrayList<>();
    private String logo = "";

    public List<ClassRecord> getCourse_record() {
        return course_record;
    }

    public List<QuestionRecord> getQuestion_record() {
        return question_record;
    }

    public String getLogo() {
        return logo;
    }
}
