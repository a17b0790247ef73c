/*
 * Holds one record's display strings, all empty by default, which QuestionRecordAdapter shows
 * exactly as they are.
 */
package com.drarovik.main.chaosw.mvp.model;

/** A question-bank record (a paper done). */
public class QuestionRecord {

    public String name = "";
    public String time = "";
    public String result = "";
}
