/*
 * Wraps an adapter in the library's EmptyWrapper so emptyView shows while there are no rows, and
 * exposes the inner adapter's list for direct reads by position.
 */
package com.drarovik.main.chaosw.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.List;

/**
 * Shows emptyView while the inner adapter has no rows.
 */
public class BaseEmptyAdapter extends EmptyWrapper {

    public interface DataAdapter {
        List getAll();
    }

    private final List all;

    public BaseEmptyAdapter(RecyclerView.Adapter inner, View emptyView) {
        super(inner);
        // The inner adapter must implement DataAdapter or this cast throws ClassCastException; the
        // returned list is held here, not copied.
        all = ((DataAdapter) inner).getAll();
        setEmptyView(emptyView);
    }

    public List getAll() {
        return all;
    }

    public int getSize() {
        return all.size();
    }

    public Object get(int position) {
        return all.get(position);
    }
}
