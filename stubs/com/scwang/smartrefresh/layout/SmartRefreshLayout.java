// Stand-in for SmartRefreshLayout 1.x (not served): a pull down at the top of its child starts a refresh, a
// pull up at the end a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener listener;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing, loading;
    private float downY;
    private final int slop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        // One field holds both listeners here, so a later setOnRefreshListener drops load-more;
        // the library keeps its refresh and load-more listeners apart.
        this.listener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void autoRefresh() {
        refreshing = true;
        // Calls the listener at once, with no header shown; the library animates the header open
        // before calling onRefresh.
        if (listener != null) listener.onRefresh(this);
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    // 1: a pull down to refresh, -1: a pull up to load more, 0: neither
    private int pull(float dy) {
        View child = getChildAt(0);
        if (dy > slop && refreshEnabled && !refreshing && (child == null || !child.canScrollVertically(-1))) return 1;
        if (dy < -slop && loadMoreEnabled && !loading && listener instanceof OnRefreshLoadMoreListener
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
                autoRefresh();
            } else if (p == -1) {
                loading = true;
                ((OnRefreshLoadMoreListener) listener).onLoadMore(this);
            }
        }
        return true;
    }
}
