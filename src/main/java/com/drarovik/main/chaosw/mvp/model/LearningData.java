/*
 * Bundles the learning tab's course records, question records and logo URL, each defaulting to
 * empty.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.ArrayList;
import java.util.List;

/** The learning tab's data. */
public class LearningData {

    public List<ClassRecord> course_record = new ArrayList<>();
    public List<QuestionRecord> question_record = new ArrayList<>();
    public String logo = "";
}
