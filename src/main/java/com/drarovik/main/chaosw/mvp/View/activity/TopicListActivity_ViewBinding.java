/*
 * Binds the action bar, list and refresh layout of a TopicListActivity's window to its BindView
 * fields and sends clicks on iv_back_left to onViewClicked. The back view is kept only here, so
 * unbind can detach its listener after nulling the three activity fields. A second unbind throws
 * because the target has already been cleared.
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

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  private View ivBackLeftView;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    // Searching from the decor view requires the activity's layout to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // findRequiredView throws, naming onViewClicked, if the layout has no iv_back_left view.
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
    TopicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rvContent = null;
    target.refresh = null;

    // The listener is removed through this reference, because the activity has no field for the
    // back view.
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
