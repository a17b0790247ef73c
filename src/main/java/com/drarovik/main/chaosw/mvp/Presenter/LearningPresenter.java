/*
 * Backs the learning page. request fills two lists, course records and question records, from one
 * call, then sets each list's empty view and list visibility and passes the logo to the view.
 * getPayUrl fetches a lesson's video URL and then opens the full-screen player with the record.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.View.iview.ILearningView;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.mvp.model.LearningData;
import com.drarovik.main.chaosw.mvp.model.QuestionRecord;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class LearningPresenter extends BasePresenter<ILearningView> {

    /**
     * These lists are public and never replaced; they are cleared and refilled, so adapters that
     * hold them see the new rows after refreshAdapter.
     */
    public List<ClassRecord> couserrecord = new ArrayList<>();
    public List<QuestionRecord> questionRecord = new ArrayList<>();

    public LearningPresenter(ILearningView mvpView) {
        super(mvpView);
    }

    @Override
    public void request() {
        addSubscribe(api.learningIndex(), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
                LearningData data = (LearningData) t;
                couserrecord.clear();
                couserrecord.addAll(data.course_record);
                questionRecord.clear();
                questionRecord.addAll(data.question_record);
                // The order is: courses empty view, questions empty view, courses list, questions
                // list. For example, with no courses and 3 questions the values are VISIBLE, GONE,
                // GONE, VISIBLE.
                mvpView.isEmpty(couserrecord.isEmpty() ? View.VISIBLE : View.GONE,
                        questionRecord.isEmpty() ? View.VISIBLE : View.GONE,
                        couserrecord.isEmpty() ? View.GONE : View.VISIBLE,
                        questionRecord.isEmpty() ? View.GONE : View.VISIBLE);
                mvpView.setIvLog(data.logo);
            }

            @Override
            protected void onFinish() {
                mvpView.refreshAdapter();
            }
        });
    }

    public void getPayUrl(ClassRecord record) {
        addSubscribe(api.getPlayUrl(record.getLesson_id() + ""), new BaseObserver(mvpView, true) {
            @Override
            protected void onSuccees(Object t) {
                // The URL is written into the record itself, and that same record is what
                // FullScreenActivity receives.
                record.setPayAddress(((GetPlayUrl) t).getVideo_url());
                FullScreenActivity.startAction(mvpView.getContext(), record);
            }
        });
    }
}
