/*
 * Title, text and URL used when sharing a course, each blank by default.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

/**
 * 课程的分享内容
 */
public class Share implements Serializable {

    public String title = "";
    public String content = "";
    public String url = "";
}
