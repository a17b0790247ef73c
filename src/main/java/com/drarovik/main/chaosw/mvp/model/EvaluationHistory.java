/*
 * One evaluation category with its name, and the papers taken in it, each with a name, score and
 * time as text.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一类测评的历史记录
 */
public class EvaluationHistory {

    public String name = "";
    public List<ItemBean> list = new ArrayList<>();

    public static class ItemBean {
        public String paper_name = "";
        public String score = "";
        public String time = "";
    }
}
