package com.drarovik.main.chaosw.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一类测评的历史记录
 */
public class EvaluationHistory {

    private String name = "";
    private List<ItemBean> list = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public static class ItemBean {
        private String paper_name = "";
        private String score = "";
        private String time = "";

        public String getPaper_name() {
            return paper_name;
        }

        public String getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }
    }
}
