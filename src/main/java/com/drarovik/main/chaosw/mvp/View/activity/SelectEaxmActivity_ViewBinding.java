/*
 * Looks up the list, OK button, empty-tip text and empty-state root of a SelectEaxmActivity's
 * window and assigns them to its fields. Clicks on both the button and the tip are sent to the
 * activity's onViewClicked. The two clicked views are also kept here, so unbind can detach their
 * listeners after nulling the activity's fields. unbind works once and throws on a second call.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.drarovik.main.chaosw.R;

public class SelectEaxmActivity_ViewBinding implements Unbinder {
  private SelectEaxmActivity target;

  private View btnOkView;

  private View tvEmptyTipView;

  @UiThread
  public SelectEaxmActivity_ViewBinding(SelectEaxmActivity target) {
    // Uses the decor view as the search root, so every id below must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEaxmActivity_ViewBinding(final SelectEaxmActivity target, View source) {
    this.target = target;

    View view;
    target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    // castView throws an exception naming btnOk if the view found under btn_ok is not a
    // SuperButton.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", SuperButton.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the empty-state tip go to the same onViewClicked as the OK button, so that handler
    // must branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_empty_tip, "field 'tvEmptyTip' and method 'onViewClicked'");
    target.tvEmptyTip = Utils.castView(view, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    tvEmptyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // emptyRootview is bound as a plain View with no cast and no click listener, so unbind only
    // nulls its field.
    target.emptyRootview = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyRootview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEaxmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTest = null;
    target.btnOk = null;
    target.tvEmptyTip = null;
    target.emptyRootview = null;

    // Listeners are detached through the kept references, since the activity's fields are already
    // null.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvEmptyTipView.setOnClickListener(null);
    tvEmptyTipView = null;
  }
}
