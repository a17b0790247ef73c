/*
 * Pages through the notes, or with questions set the questions, of one class. The class id comes
 * from the activity's intent under MyCoursePlayPresenter.ID. The view's adapter reads the public
 * data list.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 本课程的笔记或问题，分页读取
 */
public class NotesPresenter<T> extends BasePresenter<BaseView> {

    public List<T> data = new ArrayList<>();
    private int page = 1;
    private final String classId;
    private final boolean questions;

    public NotesPresenter(BaseView mvpView) {
        this(mvpView, false);
    }

    public NotesPresenter(BaseView mvpView, boolean questions) {
        super(mvpView);
        this.questions = questions;
        // The id is read once, at construction, so the view's activity must already be attached
        // when the presenter is created.
        classId = mvpView.getActivity().getIntent().getStringExtra(MyCoursePlayPresenter.ID);
    }

    public void getMyNote(boolean refresh) {
        int next = refresh ? 1 : page + 1;
        addSubscribe(questions ? api.getCourseQuestions(classId, next + "") : api.getCourseNotes(classId, next + ""), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                List<T> list = (List<T>) t;
                if (refresh) {
                    data.clear();
                }
                // An empty load-more shows a toast and leaves page and data unchanged; for
                // example, page 3 stays 3. An empty refresh clears data and sets page to 1.
                if (!refresh && list.isEmpty()) {
                    mvpView.Toast("没有更多了");
                    return;
                }
                page = next;
                data.addAll(list);
            }

            @Override
            protected void onFinish() {
                mvpView.refreshAdapter();
            }
        });
    }
}
