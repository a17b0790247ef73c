/*
 * Reports the playback position of a class record to the server. Success and finish do nothing; a
 * failure is only logged.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.LogUtil;

public class FullScreenPresenter extends BasePresenter<BaseView> {

    public FullScreenPresenter(BaseView mvpView) {
        super(mvpView);
    }

    /**
     * Sends where the record's lesson was left (position in ms, sent in seconds).
     */
    public void uploadPlayRecord(ClassRecord record, long position) {
        // The position is converted with integer division, so 95800 ms is sent as "95". The IDs
        // and the position all travel as strings.
        addSubscribe(api.uploadPlayRecord(record.getLesson_id() + "", position / 1000 + "", record.getType(),
                record.getClass_id() + ""), new BaseObserver(mvpView, false) {
            @Override
            protected void onSuccees(Object t) {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onFailure(String msg) {
                LogUtil.d("上传播放记录失败" + msg);
            }
        });
    }
}
