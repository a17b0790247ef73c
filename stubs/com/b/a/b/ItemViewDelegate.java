// Stand-in for hongyangAndroid baseAdapter's ItemViewDelegate: one row type of a_2.
package com.b.a.b;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
