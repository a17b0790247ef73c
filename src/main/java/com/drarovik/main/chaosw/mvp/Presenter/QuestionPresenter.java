package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 题库的列表（考试、科目、试卷类型、错题/做题记录、测评历史）：结果放在 data，结束后 refreshAdapter
 */
public class QuestionPresenter extends BasePresenter<BaseView> {

    public List data = new ArrayList<>();

    public QuestionPresenter(BaseView mvpView) {
        super(mvpView);
    }

    public void getExams() {
        load(api.getExams());
    }

    public void getSubjects(String examId) {
        load(api.getSubjects(examId));
    }

    public void getPaperKinds(String examId) {
        load(api.getPaperKinds(examId));
    }

    public void getWrongRecords() {
        load(api.getWrongRecords());
    }

    public void getTopicRecords() {
        load(api.getTopicRecords());
    }

    public void getEvaluationHistory() {
        load(api.getEvaluationHistory());
    }

    private void load(Observable observable) {
        addSubscribe(observable, new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                data.clear();
                data.addAll((List) t);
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
