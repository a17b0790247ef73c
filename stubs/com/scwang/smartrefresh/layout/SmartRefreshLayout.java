// Stand-in for com.scwang.smartrefresh SmartRefreshLayout 1.x (not served): a container around one scrolling
// child; a pull down at the top starts a refresh, a pull up at the end starts a load-more (when enabled).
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
    private boolean refreshEnabled = true, loadMoreEnabled = true;
    private boolean refreshing, loading;
    private float downY;
    private final int slop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** setOnRefreshListener (a d also gets load-more). */
    public SmartRefreshLayout a(c listener) {
        this.listener = listener;
        return this;
    }

    /** setEnableLoadMore. */
    public SmartRefreshLayout a(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /** setEnableRefresh. */
    public SmartRefreshLayout b(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    /** autoRefresh: starts a refresh now. */
    public boolean k() {
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    /** finishRefresh. */
    public SmartRefreshLayout h() {
        refreshing = false;
        return this;
    }

    /** finishLoadMore. */
    public SmartRefreshLayout i() {
        loading = false;
        return this;
    }

    // direction of a pull that may start something: 1 = down (refresh), -1 = up (load-more), 0 = none
    private int pull(float dy) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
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
