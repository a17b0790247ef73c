/*
 * A RatingBar under other names: the mark getter and setter pass straight to the rating.
 * setIsClickable inverts into indicator mode, so true lets touch change the rating and false makes
 * it display-only.
 */
package com.drarovik.main.chaosw.util;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/** A row of 5 stars showing a mark from 0 to 5; when clickable, a touch sets the mark. */
public class StarBar extends AppCompatRatingBar {

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getstarMark() {
        return getRating();
    }

    public void setStarMark(float mark) {
        setRating(mark);
    }

    public void setIsClickable(boolean clickable) {
        setIsIndicator(!clickable);
    }
}
