/*
 * Read-only record of a type, a name and a count, all held as text and blank by default.
 */
package com.drarovik.main.chaosw.mvp.model;

/**
 * 错题记录/做题记录
 */
public class WrongRecordBean {

    private String type = "";
    private String name = "";
    private String num = "";

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
