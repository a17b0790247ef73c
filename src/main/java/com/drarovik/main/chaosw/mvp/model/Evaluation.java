/*
 * The two star ratings given to one lesson, as floats.
 */
package com.drarovik.main.chaosw.mvp.model;

/**
 * 一节课的评价：两项星级
 */
public class Evaluation {

    public float star1;
    public float star2;
}
