/*
 * Pages through the topic list for the mode, real type and subject held by TopicClient and the
 * exam in UserDaoHelper, and hands each page to the view. page holds the last page that loaded. A
 * refresh asks for page 1 and a load-more for page + 1. page moves only after the request
 * succeeds.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.iview.TopicListView;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.topic.TopicBean;
import com.drarovik.main.chaosw.topic.TopicClient;

import java.util.List;

public class TopicListPresenter extends BasePresenter<TopicListView> {

    /**
     * Last page delivered to the view; it starts at 1, so the first load-more asks for page 2.
     */
    private int page = 1;

    public TopicListPresenter(TopicListView mvpView) {
        super(mvpView);
    }

    public void getTopicList(final boolean refresh) {
        // Example: after pages 1 and 2 have loaded, page is 2, so a load-more requests 3 and a
        // refresh requests 1.
        final int next = refresh ? 1 : page + 1;
        TopicClient client = TopicClient.getInstance();
        addSubscribe(api.getTopicList(client.getMode(), client.getRealType(), UserDaoHelper.getExamId(), client.getSubjectId(), next),
                new BaseObserver(mvpView, false) {
                    @Override
                    protected void onSuccees(Object t) {
                        // Advancing only on success means a failed load-more asks for the same
                        // page again next time.
                        page = next;
                        mvpView.returnTopicList(refresh, (List<TopicBean>) t);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // keeps the list and ends the refresh / load-more
                        mvpView.Toast(msg);
                        // The view receives refresh=false with a null list, so returnTopicList has
                        // to accept a null list.
                        mvpView.returnTopicList(false, null);
                    }
                });
    }
}
