/*
 * Binds the action bar, list and refresh layout of a SelectProductSubjectActivity's window to the
 * fields it marks with BindView. Clicks on iv_back_left go to its onViewClicked, which finishes
 * the activity. unbind may run once: it nulls those fields and removes the click listener through
 * the reference kept here, and a second call throws.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectProductSubjectActivity_ViewBinding implements Unbinder {
  private SelectProductSubjectActivity target;

  private View ivBackLeftView;

  @UiThread
  public SelectProductSubjectActivity_ViewBinding(SelectProductSubjectActivity target) {
    // Searching from the decor view requires the activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductSubjectActivity_ViewBinding(final SelectProductSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The back view is bound only for its click, so no activity field receives it; the id must
    // still exist in the window or binding throws.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onViewClicked'");
    ivBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind fail at the null check.
    this.target = null;

    target.actionBar = null;
    target.rvContent = null;
    target.refresh = null;

    // The listener is removed through the kept reference, since no activity field holds this view.
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
