/*
 * Connects LearningFragment's annotated fields to views in an inflated layout and routes their
 * clicks back to it. The constructor looks up each view by id in source, casts it to the field's
 * type and stores it on the fragment. For the twelve clickable ids it also installs a debouncing
 * listener that calls target.onClick, and it keeps each of those views in a field of its own.
 * unbind undoes all of this: it nulls the fragment's twenty-one bound fields, detaches and drops
 * the twelve listeners, and refuses a second call. Construction must happen on the UI thread, once
 * the layout containing every id exists.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearningFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks an instance that has already
   * been unbound.
   */
  private LearningFragment target;

  /**
   * Each of these twelve fields keeps a clickable view only so that unbind can remove its
   * listener, because the fragment's own fields are nulled first.
   */
  private View myCourseView;

  private View offlineCourseView;

  private View learningRecordView;

  private View myNotesView;

  private View classRecordView;

  private View myQuestionView;

  private View myCollectionView;

  private View wrongTopicView;

  private View solveProblemView;

  private View measurementView;

  private View courseButtonView;

  private View questionButtonView;

  @UiThread
  public LearningFragment_ViewBinding(final LearningFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, then cast into the fragment
    // field, saved for unbind and given a listener.
    View view;
    target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", MyActionBar.class);
    view = Utils.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onClick'");
    target.llMyCourse = Utils.castView(view, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    myCourseView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // finished handling the current one, so a double tap does not start two activities; doClick
    // passes the view along so LearningFragment.onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offline_course, "field 'llOfflineCourse' and method 'onClick'");
    target.llOfflineCourse = Utils.castView(view, R.id.ll_offline_course, "field 'llOfflineCourse'", LinearLayout.class);
    offlineCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_learning_record, "field 'llLearningRecord' and method 'onClick'");
    target.llLearningRecord = Utils.castView(view, R.id.ll_learning_record, "field 'llLearningRecord'", LinearLayout.class);
    learningRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_notes, "field 'llMyNotes' and method 'onClick'");
    target.llMyNotes = Utils.castView(view, R.id.ll_my_notes, "field 'llMyNotes'", LinearLayout.class);
    myNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clas_record, "field 'llClasRecord' and method 'onClick'");
    target.llClasRecord = Utils.castView(view, R.id.ll_clas_record, "field 'llClasRecord'", LinearLayout.class);
    classRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_question, "field 'llMyQuestion' and method 'onClick'");
    target.llMyQuestion = Utils.castView(view, R.id.ll_my_question, "field 'llMyQuestion'", LinearLayout.class);
    myQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'llMyCollection' and method 'onClick'");
    target.llMyCollection = Utils.castView(view, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wrong_topic, "field 'llWrongTopic' and method 'onClick'");
    target.llWrongTopic = Utils.castView(view, R.id.ll_wrong_topic, "field 'llWrongTopic'", LinearLayout.class);
    wrongTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_solve_problem, "field 'llSolveProblem' and method 'onClick'");
    target.llSolveProblem = Utils.castView(view, R.id.ll_solve_problem, "field 'llSolveProblem'", LinearLayout.class);
    solveProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_measurement, "field 'llMeasurement' and method 'onClick'");
    target.llMeasurement = Utils.castView(view, R.id.ll_measurement, "field 'llMeasurement'", LinearLayout.class);
    measurementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerViews, refresh layout, placeholders and image get no click handler, so they are
    // only found and cast.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_course, "field 'btCourse' and method 'onClick'");
    target.btCourse = Utils.castView(view, R.id.bt_course, "field 'btCourse'", Button.class);
    courseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_question, "field 'btQuestion' and method 'onClick'");
    target.btQuestion = Utils.castView(view, R.id.bt_question, "field 'btQuestion'", Button.class);
    questionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.ll_empty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'll_empty1'", RelativeLayout.class);
    target.ll_empty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'll_empty2'", RelativeLayout.class);
    // ll_norma1 is looked up under the id ll_normal, unlike ll_norma2, whose field name and id
    // match.
    target.ll_norma1 = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_norma1'", LinearLayout.class);
    target.ll_norma2 = Utils.findRequiredViewAsType(source, R.id.ll_norma2, "field 'll_norma2'", LinearLayout.class);
    target.iv_log = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'iv_log'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared before the fragment's views are
    // released.
    LearningFragment target = this.target;
    // A repeated unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected even while the
    // fragment object stays alive; any later use of these fields then throws NullPointerException.
    target.mb = null;
    target.llMyCourse = null;
    target.llOfflineCourse = null;
    target.llLearningRecord = null;
    target.llMyNotes = null;
    target.llClasRecord = null;
    target.llMyQuestion = null;
    target.llMyCollection = null;
    target.llWrongTopic = null;
    target.llSolveProblem = null;
    target.llMeasurement = null;
    target.rvCourse = null;
    target.btCourse = null;
    target.rvQuestion = null;
    target.btQuestion = null;
    target.mSwipeRefreshLayout = null;
    target.ll_empty1 = null;
    target.ll_empty2 = null;
    target.ll_norma1 = null;
    target.ll_norma2 = null;
    target.iv_log = null;

    // Each anonymous listener captured target, so these views would keep the fragment reachable
    // until their listeners are cleared; the view fields are dropped afterwards for the same
    // reason.
    myCourseView.setOnClickListener(null);
    myCourseView = null;
    offlineCourseView.setOnClickListener(null);
    offlineCourseView = null;
    learningRecordView.setOnClickListener(null);
    learningRecordView = null;
    myNotesView.setOnClickListener(null);
    myNotesView = null;
    classRecordView.setOnClickListener(null);
    classRecordView = null;
    myQuestionView.setOnClickListener(null);
    myQuestionView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    wrongTopicView.setOnClickListener(null);
    wrongTopicView = null;
    solveProblemView.setOnClickListener(null);
    solveProblemView = null;
    measurementView.setOnClickListener(null);
    measurementView = null;
    courseButtonView.setOnClickListener(null);
    courseButtonView = null;
    questionButtonView.setOnClickListener(null);
    questionButtonView = null;
  }
}
