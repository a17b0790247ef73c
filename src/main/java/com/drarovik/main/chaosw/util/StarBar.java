package com.drarovik.main.chaosw.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of 5 stars showing a mark from 0 to 5 (filled part in orange, the rest outlined).
 * When clickable, touching a star sets the mark to that star's number.
 */
public class StarBar extends View {

    private static final int COUNT = 5;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int starSize, gap;
    private float starMark;
    private boolean clickable = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        starSize = (int) (24 * dp);
        gap = (int) (8 * dp);
        fill.setColor(Color.rgb(0xFF, 0x98, 0x00));
        line.setColor(Color.rgb(0xFF, 0x98, 0x00));
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(dp);
    }

    public float getstarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public void setIsClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(COUNT * starSize + (COUNT - 1) * gap, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            float left = i * (starSize + gap);
            buildStar(left);
            canvas.drawPath(star, line);
            float part = Math.max(0, Math.min(1, starMark - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + starSize * part, starSize);
                canvas.drawPath(star, fill);
                canvas.restore();
            }
        }
    }

    // a five-pointed star in the square starting at x = left
    private void buildStar(float left) {
        star.reset();
        float r = starSize / 2f, cx = left + r, cy = r;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle)), y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) return super.onTouchEvent(event);
        // the star under the finger (1..5) becomes the mark
        setStarMark((int) (event.getX() / (starSize + gap)) + 1);
        return true;
    }
}
