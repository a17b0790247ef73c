/*
 * Describes a package or one of its subjects: id, name, price, tab pages of title and content, and
 * share content. Everything it holds is Serializable, so the whole object, tabs and share
 * included, can be passed between screens.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A package, or one of its subjects.
 */
public class ProductInfoBean implements Serializable {

    private String id;
    public String name;
    public String price;
    public List<TabBean> tabs;
    public Share share;

    public String getId() {
        return id;
    }

    public static class TabBean implements Serializable {
        public String title;
        public String content;
    }
}
