package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

/**
 * Lets the offline course presenter select or invert all items, delete, set the checkbox and
 * panel, and set or read the check text.
 */
public interface IOfflineCoureView extends BaseView {

    void allCheck();

    void allInvertCheck();

    void delete(boolean b);

    void setCheckBox(boolean b);

    void setLinearLayout(int i);

    void setCheckTextView(String content);

    String getCheckTextView();
}
