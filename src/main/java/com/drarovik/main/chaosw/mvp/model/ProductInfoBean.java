package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A product (a package, or one of its subjects): name, price, the detail page's tabs and its share text.
 */
public class ProductInfoBean implements Serializable {

    private String id;
    private String name;
    private String price;
    private List<TabBean> tabs;
    private ShareBean share;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public Share getShare() {
        return share;
    }

    /**
     * Share is not Serializable: its text is not kept when the bean travels in an Intent.
     */
    public static class ShareBean extends Share implements Serializable {
    }

    public static class TabBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
