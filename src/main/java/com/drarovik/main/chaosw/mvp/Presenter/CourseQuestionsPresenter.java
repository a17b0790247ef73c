package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CourseQuestion;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 本课程我提的问题，分页读取
 */
public class CourseQuestionsPresenter extends BasePresenter<BaseView> {

    public List<CourseQuestion> data = new ArrayList<>();
    private int page = 1;
    private final String classId;

    public CourseQuestionsPresenter(BaseView mvpView) {
        super(mvpView);
        classId = mvpView.getActivity().getIntent().getStringExtra(MyCoursePlayPresenter.ID);
    }

    public void getQuestions(boolean refresh) {
        int next = refresh ? 1 : page + 1;
        addSubscribe(api.getCourseQuestions(classId, next + ""), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                List<CourseQuestion> list = (List<CourseQuestion>) t;
                if (refresh) {
                    data.clear();
                }
                page = list.isEmpty() ? page : next;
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
