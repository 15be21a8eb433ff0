/* Stand-in for TimelineView (com.github.vipulasri:timelineview): a timeline row marker, a vertical line through the view with the marker drawable centred on it. */
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    private Drawable mMarker;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int markerSize;

    public TimelineView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are ignored here; the library's view reads marker and line settings from
     * them.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = (int) (20 * density);
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    public Drawable getMarker() {
        return mMarker;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = markerSize + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        // The library instead draws separate lines above and below the marker.
        canvas.drawLine(centerX, 0, centerX, getHeight(), linePaint);
        if (mMarker != null) {
            int left = (getWidth() - markerSize) / 2;
            int top = (getHeight() - markerSize) / 2;
            mMarker.setBounds(left, top, left + markerSize, top + markerSize);
            mMarker.draw(canvas);
        }
    }
}
