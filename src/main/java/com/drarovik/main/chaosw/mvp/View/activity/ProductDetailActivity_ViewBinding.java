/*
 * Wires the views of a ProductDetailActivity's window into its fields and sends clicks on four of
 * them to its single onViewClicked method, then undoes all of it in unbind. The constructor finds
 * each view by resource id under a root view and assigns it to the activity's field. For each
 * clickable view it also keeps a private reference, so unbind can later detach the listener.
 * unbind may run only once: it clears the target first, so a second call throws, then nulls every
 * bound field and removes each listener.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.MyActionBar;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ProductDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the activity's own field
   * is nulled separately.
   */
  private View ivBackLeftView;

  private View tvBackRightView;

  private View llServerView;

  private View tvBuyNowView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window and its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", MyActionBar.class);
    // findRequiredView throws an IllegalStateException naming the quoted field and method if the
    // id is missing, so a layout without iv_back_left fails here at bind time rather than later on
    // a null field.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_left, "field 'ivBack'", ImageView.class);
    ivBackLeftView = view;
    // All four clickable views share onViewClicked, so that handler must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.tv_back_right, "field 'btnRight'", Button.class);
    tvBackRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // ll_server is stored as a plain View, so no cast is made and any view type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'll_server' and method 'onViewClicked'");
    target.ll_server = view;
    llServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // vsHead is bound as the ViewStub itself, not as whatever view it may later inflate into.
    target.vsHead = Utils.findRequiredViewAsType(source, R.id.vs_head, "field 'vsHead'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Copying the target to a local and nulling the field before anything else makes a second
    // unbind throw rather than touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivBack = null;
    target.btnRight = null;
    target.tabs = null;
    target.viewPager = null;
    target.ll_server = null;
    target.tvBuyNow = null;
    target.llBottom = null;
    target.vsHead = null;

    // Listeners are removed through the references kept here, because the activity's fields were
    // nulled just above.
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
    tvBackRightView.setOnClickListener(null);
    tvBackRightView = null;
    llServerView.setOnClickListener(null);
    llServerView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
  }
}
