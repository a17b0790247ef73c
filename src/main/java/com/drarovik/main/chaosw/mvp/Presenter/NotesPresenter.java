package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Notes;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 本课程的笔记，分页读取
 */
public class NotesPresenter extends BasePresenter<BaseView> {

    public List<Notes> data = new ArrayList<>();
    private int page = 1;
    private final String classId;

    public NotesPresenter(BaseView mvpView) {
        super(mvpView);
        classId = mvpView.getActivity().getIntent().getStringExtra(MyCoursePlayPresenter.ID);
    }

    public void getMyNote(boolean refresh) {
        int next = refresh ? 1 : page + 1;
        addSubscribe(api.getCourseNotes(classId, next + ""), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                List<Notes> list = (List<Notes>) t;
                if (refresh) {
                    data.clear();
                }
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

            @Override
            protected void onFailure(String msg) {
                mvpView.Toast(msg);
            }
        });
    }
}
