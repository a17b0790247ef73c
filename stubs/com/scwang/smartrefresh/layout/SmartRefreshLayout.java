// Stand-in for SmartRefreshLayout 1.x (not served): a pull down at the top of its child starts a refresh, a
// pull up at the end a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.c;
import com.scwang.smartrefresh.layout.c.d;

public class SmartRefreshLayout extends FrameLayout implements j {

    private c listener;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing, loading;
    private float downY;
    private final int slop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // setOnRefreshListener (a d also gets load-more)
    public void a(c listener) {
        this.listener = listener;
    }

    // setEnableLoadMore
    public void a(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    // setEnableRefresh
    public void b(boolean enabled) {
        refreshEnabled = enabled;
    }

    // autoRefresh
    public void k() {
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    // finishRefresh
    public void h() {
        refreshing = false;
    }

    // finishLoadMore
    public void i() {
        loading = false;
    }

    // 1: a pull down to refresh, -1: a pull up to load more, 0: neither
    private int pull(float dy) {
        View child = getChildAt(0);
        if (dy > slop && refreshEnabled && !refreshing && (child == null || !child.canScrollVertically(-1))) return 1;
        if (dy < -slop && loadMoreEnabled && !loading && listener instanceof d
                && (child == null || !child.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int p = pull(ev.getY() - downY);
            if (p == 1) {
                k();
            } else if (p == -1) {
                loading = true;
                ((d) listener).onLoadMore(this);
            }
        }
        return true;
    }
}
