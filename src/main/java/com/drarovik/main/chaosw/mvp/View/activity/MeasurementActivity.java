/*
 * Lets the user choose an exam and one of its subjects, then opens TopicListActivity in one of
 * three evaluation modes. The exam lives in UserDaoHelper. The chosen subject's id and name are
 * kept in SharedPrefUtil under keys suffixed with the exam id, so each exam keeps its own subject.
 * RecordListPresenter loads the exam's subjects into data, and refreshAdapter turns them into a
 * pick dialog. evaluate copies the saved subject id into TopicClient before starting the list.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.RecordListPresenter;
import com.drarovik.main.chaosw.mvp.model.ExamBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.SharedPrefUtil;
import com.drarovik.main.chaosw.widget.MyActionBar;

import java.util.List;

/**
 * 学习测评：选考试和科目，打开测评的试卷
 */
public class MeasurementActivity extends MvpActivity<RecordListPresenter<ExamBean>> {
    // TopicListActivity modes of the evaluations
    public static final int MODE_FIRST = 7;
    public static final int MODE_QZ = 8;
    public static final int MODE_JD = 9;
    // the chosen subject, kept per exam
    private static final String SUBJECT_ID = "MEASURE_SUBJECT_ID";
    /**
     * Example: for exam id 12, the subject name is stored under MEASURE_SUBJECT_NAME12 and its id
     * under MEASURE_SUBJECT_ID12.
     */
    private static final String SUBJECT_NAME = "MEASURE_SUBJECT_NAME";

    SuperTextView tvExam;
    SuperTextView tvSubject;
    MyActionBar actionBar;
    Button tvActionRight;
    TextView tvTitle;
    TextView tvDesc;
    Button btnFirst;
    Button btnPractice;
    Button btnExam;
    LinearLayout llOther;

    /**
     * This mode only chooses which buttons initView shows; it is not one of the MODE_ values
     * passed to TopicListActivity.
     */
    public static void startAction(Context context, int mode) {
        Intent intent = new Intent(context, MeasurementActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_measurement;
    }

    @Override
    protected RecordListPresenter<ExamBean> createPresenter() {
        // The exam id is read when the lambda runs, not when the presenter is built.
        return new RecordListPresenter<>(this, api -> api.getSubjects(UserDaoHelper.getExamId()));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only mode 2 shows the first-evaluation button. Any other value, including the default 1
        // when the extra is missing, shows the full and stage buttons instead.
        boolean first = getIntent().getIntExtra("mode", 1) == 2;
        btnFirst.setVisibility(first ? View.VISIBLE : View.GONE);
        llOther.setVisibility(first ? View.GONE : View.VISIBLE);
        tvDesc.setText(first ? "首次测评，了解自己的基础" : "全真测评检验整体水平，阶段测评检验阶段学习");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // back from SelectEaxmActivity: show the (new) exam and its subject
        tvExam.setRightString(UserDaoHelper.hasExam() ? UserDaoHelper.getExamName() : "请选择");
        // With no subject saved for the current exam, the row shows the default prompt. After
        // changing exams it shows that exam's own saved choice.
        tvSubject.setRightString(SharedPrefUtil.getInstance().getString(SUBJECT_NAME + UserDaoHelper.getExamId(), "请选择"));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exam:
                startActivity(mContext, SelectEaxmActivity.class);
                break;
            case R.id.tv_subject:
                if (UserDaoHelper.hasExam()) {
                    // The subject list is looked up by exam id, so it is requested only once an
                    // exam is chosen.
                    mvpPresenter.request();
                } else {
                    Toast("请先选择考试");
                }
                break;
            case R.id.btn_first:
                evaluate(MODE_FIRST);
                break;
            case R.id.btn_qz_evaluation:
                evaluate(MODE_QZ);
                break;
            case R.id.btn_jd_evaluation:
                evaluate(MODE_JD);
                break;
            case R.id.tv_back_right:
                startActivity(mContext, ReviewHistoryActivity.class);
                break;
            case R.id.iv_back_left:
                finish();
                break;
        }
    }

    private void evaluate(int mode) {
        // The empty default means no subject has been picked for this exam yet.
        String subjectId = SharedPrefUtil.getInstance().getString(SUBJECT_ID + UserDaoHelper.getExamId(), "");
        if (subjectId.isEmpty()) {
            Toast("请先选择科目");
            return;
        }
        // TopicListPresenter builds its request from TopicClient's subject id, so the id is set
        // before the list opens.
        TopicClient.getInstance().setSubjectId(subjectId);
        TopicListActivity.startAction(mContext, mode);
    }

    /**
     * The exam's subjects arrived: choose one.
     */
    @Override
    public void refreshAdapter() {
        List<ExamBean> subjects = mvpPresenter.data;
        // An exam with no subjects opens no dialog.
        if (subjects.isEmpty()) {
            return;
        }
        String[] names = new String[subjects.size()];
        for (int i = 0; i < names.length; i++) {
            // names keeps the same indexes as subjects, so the dialog's which picks both the id
            // and the name.
            names[i] = subjects.get(i).name;
        }
        new AlertDialog.Builder(mContext).setTitle("选择科目").setItems(names, (dialog, which) -> {
            // Both keys use the exam id at tap time, which matches what onStart and evaluate read
            // back.
            SharedPrefUtil.getInstance().putString(SUBJECT_ID + UserDaoHelper.getExamId(), subjects.get(which).id);
            SharedPrefUtil.getInstance().putString(SUBJECT_NAME + UserDaoHelper.getExamId(), names[which]);
            tvSubject.setRightString(names[which]);
        }).show();
    }
}
