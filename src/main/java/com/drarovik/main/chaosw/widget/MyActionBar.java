/*
 * Compound title bar that inflates my_action_bar into itself. The constructor reads the mb_title
 * and mb_right XML attributes. setOnClickListener sends taps on both the back arrow and the right
 * button to one listener, which tells them apart by view id.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;

/** Title bar: back arrow, title and a right button shown when mb_right is given. */
public class MyActionBar extends RelativeLayout {

    /**
     * A separate interface from View.OnClickListener, so passing an instance selects this class's
     * overload that wires the child views.
     */
    public interface OnClickListener {
        void onClick(View v);
    }

    private TextView tvTitle;
    private Button btnRight;

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.my_action_bar, this);
        setBackgroundResource(R.color.colorPrimary);
        tvTitle = findViewById(R.id.tv_title);
        btnRight = findViewById(R.id.tv_back_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyActionBar);
        tvTitle.setText(a.getString(R.styleable.MyActionBar_mb_title));
        String right = a.getString(R.styleable.MyActionBar_mb_right);
        // Without mb_right, the button keeps the visibility set in the layout.
        if (right != null) {
            btnRight.setText(right);
            btnRight.setVisibility(VISIBLE);
        }
        // Returns the TypedArray to the system; this must come after the last attribute read.
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnClickListener(OnClickListener listener) {
        // Only the two child views get the listener, so taps elsewhere on the bar do nothing;
        // calling again replaces both.
        findViewById(R.id.iv_back_left).setOnClickListener(listener::onClick);
        btnRight.setOnClickListener(listener::onClick);
    }
}
