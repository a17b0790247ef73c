package com.drarovik.main.chaosw.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.b.a.b.c.a_2;

import java.util.List;

/**
 * Shows emptyView while the inner adapter has no rows; getAll() is the inner adapter's own list.
 */
public class BaseEmptyAdapter extends a_2 {

    /**
     * An inner adapter that hands out its data list.
     */
    public interface DataAdapter {
        List getAll();
    }

    private RecyclerView.Adapter inner;

    public BaseEmptyAdapter(RecyclerView.Adapter inner, View emptyView) {
        super(inner);
        this.inner = inner;
        a(emptyView);
    }

    public List getAll() {
        return ((DataAdapter) inner).getAll();
    }

    public int getSize() {
        return getAll().size();
    }

    public Object get(int position) {
        return getAll().get(position);
    }
}
