// Stand-in for com.allen.library SuperButton: a plain AppCompatButton.
package com.allen.library;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Reads none of the corner and color attributes the real SuperButton takes from XML.
 */
public class SuperButton extends AppCompatButton {

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
