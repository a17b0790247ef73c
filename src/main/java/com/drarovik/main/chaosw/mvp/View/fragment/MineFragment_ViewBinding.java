/*
 * Binds the views of MineFragment's layout to its fields and wires seventeen clickable rows and
 * buttons to the fragment's single onClick method. The constructor looks up each view by id in the
 * source view, casts it to the field's widget type and stores it on the fragment. For each
 * clickable view it also keeps a private copy so the listener can be removed later. unbind
 * reverses all of this: it clears every fragment field the constructor set and detaches every
 * listener, and it may run only once per binding.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect that the
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * Each ...View field holds a clickable view only so unbind can detach its listener; ivHead,
   * tvName and tvVersion have no listener and get no such field.
   */
  private View llUrerView;
  private View llOrderView;
  private View llCacheView;
  private View llWdxyView;

  private View rlCouponsView;

  private View rlWdkcView;

  private View rlWdbjView;

  private View rlWdjlView;
  private View rlWdscView;

  private View rlZtjlView;

  private View rlCpbbView;

  private View rlGgwmView;

  private View rlBbzxView;

  private View rlYyfkView;

  private View btOutloginView;

  private View llCheckUpdateView;

  private View rlWdtkView;

  /**
   * Must run on the UI thread, and source must contain every id below. A missing id or a view of
   * the wrong type makes the constructor throw, so the layout and the fragment's field types must
   * stay in step.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call; the quoted description is
    // used only in the exception message when the view is absent or has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Reused for each clickable view: it is looked up as a plain View so one reference can be cast
    // into the fragment field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_urer, "field 'llUrer' and method 'onClick'");
    target.llUrer = Utils.castView(view, R.id.ll_urer, "field 'llUrer'", LinearLayout.class);
    llUrerView = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run, so a fast double tap reaches onClick once. Every listener forwards to the same
    // target.onClick, which must tell the rows apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onClick'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Field names are written exactly as MineFragment declares them, including ll_wdxy with
    // underscores, so renaming the fragment field means renaming it here too.
    view = Utils.findRequiredView(source, R.id.ll_wdxy, "field 'll_wdxy' and method 'onClick'");
    target.ll_wdxy = Utils.castView(view, R.id.ll_wdxy, "field 'll_wdxy'", LinearLayout.class);
    llWdxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupons, "field 'rlCoupons' and method 'onClick'");
    target.rlCoupons = Utils.castView(view, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
    rlCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdkc, "field 'rlWdkc' and method 'onClick'");
    target.rlWdkc = Utils.castView(view, R.id.rl_wdkc, "field 'rlWdkc'", RelativeLayout.class);
    rlWdkcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdbj, "field 'rlWdbj' and method 'onClick'");
    target.rlWdbj = Utils.castView(view, R.id.rl_wdbj, "field 'rlWdbj'", RelativeLayout.class);
    rlWdbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdjl, "field 'rlWdjl' and method 'onClick'");
    target.rlWdjl = Utils.castView(view, R.id.rl_wdjl, "field 'rlWdjl'", RelativeLayout.class);
    rlWdjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdsc, "field 'rlWdsc' and method 'onClick'");
    target.rlWdsc = Utils.castView(view, R.id.rl_wdsc, "field 'rlWdsc'", RelativeLayout.class);
    rlWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ztjl, "field 'rlZtjl' and method 'onClick'");
    target.rlZtjl = Utils.castView(view, R.id.rl_ztjl, "field 'rlZtjl'", RelativeLayout.class);
    rlZtjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cpbb, "field 'rlCpbb' and method 'onClick'");
    target.rlCpbb = Utils.castView(view, R.id.rl_cpbb, "field 'rlCpbb'", RelativeLayout.class);
    rlCpbbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ggwm, "field 'rlGgwm' and method 'onClick'");
    target.rlGgwm = Utils.castView(view, R.id.rl_ggwm, "field 'rlGgwm'", RelativeLayout.class);
    rlGgwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bbzx, "field 'rlBbzx' and method 'onClick'");
    target.rlBbzx = Utils.castView(view, R.id.rl_bbzx, "field 'rlBbzx'", RelativeLayout.class);
    rlBbzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yyfk, "field 'rlYyfk' and method 'onClick'");
    target.rlYyfk = Utils.castView(view, R.id.rl_yyfk, "field 'rlYyfk'", RelativeLayout.class);
    rlYyfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_outlogin, "field 'btOutlogin' and method 'onClick'");
    target.btOutlogin = Utils.castView(view, R.id.bt_outlogin, "field 'btOutlogin'", Button.class);
    btOutloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id ll_check_update goes into the field rlCheckUpdate, and the cast checks against
    // LinearLayout, so the layout element must be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'rlCheckUpdate' and method 'onClick'");
    target.rlCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'rlCheckUpdate'", LinearLayout.class);
    llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener, so there is no saved View for it and unbind only nulls the
    // fragment field.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wdtk, "field 'rl_wdtk' and method 'onClick'");
    target.rl_wdtk = Utils.castView(view, R.id.rl_wdtk, "field 'rl_wdtk'", RelativeLayout.class);
    rlWdtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the binding stops referencing the fragment and a repeat call
    // hits the check above.
    this.target = null;

    // Drops the fragment's references to the old view tree; fragment code that reads these fields
    // after unbind gets null.
    target.ivHead = null;
    target.tvName = null;
    target.llUrer = null;
    target.llOrder = null;
    target.llCache = null;
    target.ll_wdxy = null;
    target.rlCoupons = null;
    target.rlWdkc = null;
    target.rlWdbj = null;
    target.rlWdjl = null;
    target.rlWdsc = null;
    target.rlZtjl = null;
    target.rlCpbb = null;
    target.rlGgwm = null;
    target.rlBbzx = null;
    target.rlYyfk = null;
    target.btOutlogin = null;
    target.rlCheckUpdate = null;
    target.tvVersion = null;
    target.rl_wdtk = null;

    // Each anonymous listener captures target, so a listener left on its view would keep the
    // fragment reachable from that view. The listener is removed before the saved reference is
    // dropped, because the saved reference is the only way to reach the view here.
    llUrerView.setOnClickListener(null);
    llUrerView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llWdxyView.setOnClickListener(null);
    llWdxyView = null;
    rlCouponsView.setOnClickListener(null);
    rlCouponsView = null;
    rlWdkcView.setOnClickListener(null);
    rlWdkcView = null;
    rlWdbjView.setOnClickListener(null);
    rlWdbjView = null;
    rlWdjlView.setOnClickListener(null);
    rlWdjlView = null;
    rlWdscView.setOnClickListener(null);
    rlWdscView = null;
    rlZtjlView.setOnClickListener(null);
    rlZtjlView = null;
    rlCpbbView.setOnClickListener(null);
    rlCpbbView = null;
    rlGgwmView.setOnClickListener(null);
    rlGgwmView = null;
    rlBbzxView.setOnClickListener(null);
    rlBbzxView = null;
    rlYyfkView.setOnClickListener(null);
    rlYyfkView = null;
    btOutloginView.setOnClickListener(null);
    btOutloginView = null;
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;
    rlWdtkView.setOnClickListener(null);
    rlWdtkView = null;
  }
}
