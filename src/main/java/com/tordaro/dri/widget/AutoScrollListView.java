/*
 * Fixes a ListView's height to a whole number of rows taken from its AutoScrollAdapter and moves
 * it forward one row per scrollNext call. onMeasure and scrollNext both read the row height from
 * the adapter, so each step lines up with the window. setAdapter requests a new layout because the
 * height depends on the adapter.
 */
package com.tordaro.dri.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list that shows getVisibleCount rows of its AutoScrollAdapter and moves on one row each time
 * scrollNext is called (from any thread), starting over at the end.
 */
public class AutoScrollListView extends ListView {
    /**
     * Length of one row's smooth scroll, in milliseconds.
     */
    public static final int SCROLL_DURATION = 500;

    /**
     * An adapter whose rows have a fixed height.
     */
    public interface AutoScrollAdapter extends ListAdapter {
        int getItemHeight(Context context);

        int getVisibleCount();
    }

    public AutoScrollListView(Context context) {
        super(context);
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof AutoScrollAdapter) {
            AutoScrollAdapter scrollAdapter = (AutoScrollAdapter) adapter;
            int height = scrollAdapter.getItemHeight(getContext()) * scrollAdapter.getVisibleCount()
                    + getPaddingTop() + getPaddingBottom();
            // EXACTLY overrides the parent's offer. For example, rows of 60 px, 3 visible and 10
            // px padding top and bottom give 200 px. Other adapters keep the normal ListView
            // measure.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        requestLayout();
    }

    public void scrollNext() {
        // post runs the step on the UI thread, which is why any thread may call scrollNext.
        post(new Runnable() {
            @Override
            public void run() {
                ListAdapter adapter = getAdapter();
                if (!(adapter instanceof AutoScrollAdapter) || adapter.getCount() == 0) {
                    return;
                }
                // Once the last row is on screen, for example position 9 of 10, the list jumps
                // back to row 0 without animation.
                if (getLastVisiblePosition() >= adapter.getCount() - 1) {
                    setSelection(0);
                } else {
                    smoothScrollBy(((AutoScrollAdapter) adapter).getItemHeight(getContext()), SCROLL_DURATION);
                }
            }
        });
    }
}
