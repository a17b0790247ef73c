/*
 * Lets the paper list presenter hand back each page of TopicBean results.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.topic.TopicBean;

import java.util.List;

public interface TopicListView extends BaseView {

    // refresh: the first page (replaces the list); else the next page (appended)
    void returnTopicList(boolean refresh, List<TopicBean> data);
}
