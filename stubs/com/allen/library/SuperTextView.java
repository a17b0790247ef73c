// Stand-in for com.allen.library SuperTextView: a TextView showing the right string after its label.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The real SuperTextView is a RelativeLayout of separate text views.
 */
public class SuperTextView extends TextView {

    private final CharSequence label;
    private String rightString = "";

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public void setRightString(String s) {
        rightString = s == null ? "" : s;
        setText(label.length() == 0 ? rightString : label + "  " + rightString);
    }

    public String getRightString() {
        return rightString;
    }
}
