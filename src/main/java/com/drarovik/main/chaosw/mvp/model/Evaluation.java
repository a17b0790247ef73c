package com.drarovik.main.chaosw.mvp.model;

/**
 * 一节课的评价：两项星级与内容
 */
public class Evaluation {

    private float star1;
    private float star2;
    private String content = "";

    public float getStar1() {
        return star1;
    }

    public float getStar2() {
        return star2;
    }

    public String getContent() {
        return content;
    }
}
