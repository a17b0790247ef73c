/*
 * One note with its lesson name, its position in seconds and its text.
 */
package com.drarovik.main.chaosw.mvp.model;

/**
 * 一条笔记（pos 为秒）
 */
public class Notes {

    public String lesson_name = "";
    public int pos;
    public String content = "";
}
