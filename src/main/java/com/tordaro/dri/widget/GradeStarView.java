/*
 * Draws STAR_COUNT five-pointed stars side by side, filled with LIGHT_COLOR for the first rating
 * of them and DARK_COLOR for the rest; setRating clamps the count and redraws.
 */
package com.tordaro.dri.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of STAR_COUNT stars; the first rating of them are lit.
 */
public class GradeStarView extends View {
    public static final int STAR_COUNT = 5;
    public static final int LIGHT_COLOR = 0xFFFFB400;
    public static final int DARK_COLOR = 0xFFDDDDDD;

    /**
     * One paint serves all stars; onDraw switches its color per star.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path star = new Path();
    public int rating;

    public GradeStarView(Context context) {
        this(context, null);
    }

    public GradeStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRating(int rating) {
        // Clamped to 0 through STAR_COUNT, so 7 becomes 5 and -1 becomes 0, and onDraw never
        // lights more stars than exist.
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public int getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The 20 dp height and the width of five times that apply only to an unspecified spec;
        // under EXACTLY or AT_MOST, getDefaultSize returns the parent's size.
        int height = getDefaultSize((int) (20 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        int width = getDefaultSize(height * STAR_COUNT, widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell bounded by the height or a fifth of the width. For example,
        // 300 x 40 gives min(40, 60) = 40, so the stars sit left-aligned with 100 px spare.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        float radius = size * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = size * i + size / 2;
            float cy = getHeight() / 2f;
            star.reset();
            // Ten points 36 degrees apart alternate between the outer radius and 0.4 of it,
            // starting at -90 degrees so one tip points straight up.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < rating ? LIGHT_COLOR : DARK_COLOR);
            canvas.drawPath(star, paint);
        }
    }
}
