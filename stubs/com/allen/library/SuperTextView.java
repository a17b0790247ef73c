// Stand-in for com.allen.library SuperTextView (a row with left/right texts): here a plain TextView whose
// right string is kept and shown after the label given in the layout (android:text).
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    private CharSequence label;
    private String rightString = "";

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public SuperTextView setRightString(String s) {
        rightString = s == null ? "" : s;
        setText(label.length() == 0 ? rightString : label + "  " + rightString);
        return this;
    }

    public String getRightString() {
        return rightString;
    }
}
