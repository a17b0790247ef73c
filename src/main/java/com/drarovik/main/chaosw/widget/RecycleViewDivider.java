/*
 * Adds no behaviour to DividerItemDecoration: orientation is VERTICAL or HORIZONTAL, and the
 * drawable comes from the theme's list divider.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/** A divider after every row of a RecyclerView. */
public class RecycleViewDivider extends DividerItemDecoration {

    public RecycleViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
