/*
 * Binds MeasurementActivity's views by id and connects seven clickable views to its single onClick
 * method; unbind reverses both steps and may be called only once. Ten fields are filled.
 * iv_back_left is clickable but has no field, so the activity reaches it only through the clicked
 * view. Three fields are named differently from their ids: tvActionRight is tv_back_right,
 * btnPractice is btn_qz_evaluation and btnExam is btn_jd_evaluation. Construction runs on the UI
 * thread with the activity's layout already inflated.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class MeasurementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; this null is what makes a second unbind throw.
   */
  private MeasurementActivity target;

  /**
   * Each ViewRef keeps one clickable view so unbind can remove its listener, including
   * iv_back_left, whose only reference is kept here.
   */
  private View tvExamViewRef;
  private View tvSubjectViewRef;
  private View tvActionRightViewRef;
  private View btnFirstViewRef;
  private View btnPracticeViewRef;
  private View btnExamViewRef;
  private View ivBackLeftViewRef;

  @UiThread
  public MeasurementActivity_ViewBinding(MeasurementActivity target) {
    // Searches from the decor view, so ids anywhere in the window qualify.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasurementActivity_ViewBinding(final MeasurementActivity target, View source) {
    this.target = target;

    View view;
    // Each click-bound view is looked up once, cast to its field type, stored, and given a
    // debounced listener; a missing id or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tvExam' and method 'onClick'");
    target.tvExam = Utils.castView(view, R.id.tv_exam, "field 'tvExam'", SuperTextView.class);
    tvExamViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onClick'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", SuperTextView.class);
    tvSubjectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookup: action_bar gets no click handling from this binding.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back_right, "field 'tvActionRight' and method 'onClick'");
    // The field tvActionRight is bound to id tv_back_right and typed as Button.
    target.tvActionRight = Utils.castView(view, R.id.tv_back_right, "field 'tvActionRight'", Button.class);
    tvActionRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_first, "field 'btnFirst' and method 'onClick'");
    target.btnFirst = Utils.castView(view, R.id.btn_first, "field 'btnFirst'", Button.class);
    btnFirstViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnPractice is id btn_qz_evaluation, and btnExam below is btn_jd_evaluation; onClick has to
    // match on these ids, not on the field names.
    view = Utils.findRequiredView(source, R.id.btn_qz_evaluation, "field 'btnPractice' and method 'onClick'");
    target.btnPractice = Utils.castView(view, R.id.btn_qz_evaluation, "field 'btnPractice'", Button.class);
    btnPracticeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jd_evaluation, "field 'btnExam' and method 'onClick'");
    target.btnExam = Utils.castView(view, R.id.btn_jd_evaluation, "field 'btnExam'", Button.class);
    btnExamViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // Bound only for its click; no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClick'");
    ivBackLeftViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasurementActivity target = this.target;
    // Throws if the bindings were already cleared, as on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the ten fields; iv_back_left has no field to clear.
    target.tvExam = null;
    target.tvSubject = null;
    target.actionBar = null;
    target.tvActionRight = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnFirst = null;
    target.btnPractice = null;
    target.btnExam = null;
    target.llOther = null;

    // The seven listeners are detached and each reference dropped, so stray clicks after unbind
    // cannot call into the activity.
    tvExamViewRef.setOnClickListener(null);
    tvExamViewRef = null;
    tvSubjectViewRef.setOnClickListener(null);
    tvSubjectViewRef = null;
    tvActionRightViewRef.setOnClickListener(null);
    tvActionRightViewRef = null;
    btnFirstViewRef.setOnClickListener(null);
    btnFirstViewRef = null;
    btnPracticeViewRef.setOnClickListener(null);
    btnPracticeViewRef = null;
    btnExamViewRef.setOnClickListener(null);
    btnExamViewRef = null;
    ivBackLeftViewRef.setOnClickListener(null);
    ivBackLeftViewRef = null;
  }
}
