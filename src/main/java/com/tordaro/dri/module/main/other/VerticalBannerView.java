/*
 * Scrolls a banner of adapter items upward on a timer. setAdapter builds the two child views, and
 * start() posts a repeating task that calls performSwitch every gap ms. Each switch animates both
 * views up, then recycles the shown one as the next item below. onDataChanged rebuilds the views
 * and keeps the running state, while stop() and detachment remove the pending task.
 */
package com.tordaro.dri.module.main.other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tordaro.dri.R;

/**
 * One-line banner that scrolls its items upwards, one every {@code gap} ms, each move taking
 * {@code animDuration} ms (attributes of R.styleable.VerticalBannerView). Two item views are
 * kept: the shown one and the next one below it, swapped after each move.
 */
public class VerticalBannerView extends LinearLayout implements VerticalBannerAdapter.OnDataChangedListener {

    /**
     * Defaults, used when the XML attributes are absent or when gap would not exceed the animation
     * time.
     */
    public int mGap = 4000;
    public int mAnimDuration = 1000;
    public VerticalBannerAdapter mAdapter;
    public View mFirstView;
    public View mSecondView;
    /**
     * Index of the item in the shown view.
     */
    public int mPosition;
    /**
     * Keeps start() from posting the task twice; stop() clears it.
     */
    public boolean isStarted;

    /**
     * Re-posts itself after every switch, so the single post from start() keeps the cycle going
     * until removeCallbacks.
     */
    public final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            performSwitch();
            postDelayed(this, mGap);
        }
    };

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerticalBannerView);
        mGap = array.getInteger(R.styleable.VerticalBannerView_gap, mGap);
        mAnimDuration = array.getInteger(R.styleable.VerticalBannerView_animDuration, mAnimDuration);
        array.recycle();
        // A gap no longer than the animation would start a new switch before the last one ends.
        // For example, gap 800 with duration 1000 is reset to 4000 and 1000.
        if (mGap <= mAnimDuration) {
            mGap = 4000;
            mAnimDuration = 1000;
        }
    }

    public void setAdapter(VerticalBannerAdapter adapter) {
        if (isStarted) {
            stop();
        }
        mAdapter = adapter;
        // Needs a non-null adapter; the banner registers as its listener so data changes rebuild
        // the views. A running cycle is stopped and not restarted, so start() must be called
        // again.
        mAdapter.setListener(this);
        setupViews();
    }

    public void start() {
        if (mAdapter == null) {
            throw new RuntimeException("you must call setAdapter() before start()");
        }
        // With zero or one item there is nothing to scroll, so start() does nothing and isStarted
        // stays false.
        if (!isStarted && mAdapter.getItemCount() > 1) {
            isStarted = true;
            postDelayed(mSwitchTask, mGap);
        }
    }

    public void stop() {
        removeCallbacks(mSwitchTask);
        isStarted = false;
    }

    public int getmPosition() {
        return mPosition;
    }

    @Override
    public void onDataChanged() {
        // Read before stop() clears it; if the new data has one item or fewer, start() will not
        // resume.
        boolean wasStarted = isStarted;
        stop();
        setupViews();
        if (wasStarted) {
            start();
        }
    }

    public void setupViews() {
        // Drops the old children and resets to item 0, so a rebuilt banner always starts from the
        // first item.
        removeAllViews();
        mPosition = 0;
        mFirstView = null;
        mSecondView = null;
        if (mAdapter.getItemCount() == 0) {
            return;
        }
        mFirstView = mAdapter.createView(this);
        mAdapter.bindView(mFirstView, mAdapter.getItem(0));
        addView(mFirstView);
        if (mAdapter.getItemCount() > 1) {
            mSecondView = mAdapter.createView(this);
            mAdapter.bindView(mSecondView, mAdapter.getItem(1));
            addView(mSecondView);
        }
    }

    /**
     * Each item view takes the banner's whole height, so only one shows at a time.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the exact height when one is given. Otherwise it takes the first item's height from
        // the first measure pass, or 0 when there are no items.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (mFirstView == null ? 0 : mFirstView.getMeasuredHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.height = height;
            params.width = LayoutParams.MATCH_PARENT;
        }
        // The second pass forces the chosen height, so both children are measured at it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Moves both views up by one height. Then the shown view goes below, gets the item after the
     * next one, and the two swap roles.
     */
    public void performSwitch() {
        // With one item only the first view exists, so there is nothing to move.
        if (mFirstView == null || mSecondView == null) {
            return;
        }
        // The distance is one view height, so the second view ends where the first began.
        float height = mFirstView.getHeight();
        final View first = mFirstView;
        final View second = mSecondView;
        ObjectAnimator firstUp = ObjectAnimator.ofFloat(mFirstView, "translationY", 0, -height);
        ObjectAnimator secondUp = ObjectAnimator.ofFloat(mSecondView, "translationY", 0, -height);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(firstUp, secondUp);
        set.setDuration(mAnimDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If setupViews replaced the views mid-animation, this stale end must not touch
                // the new ones.
                if (mFirstView != first || mSecondView != second) {
                    return;
                }
                // Translation is reset before reordering, so the layout position alone now places
                // each view.
                mFirstView.setTranslationY(0);
                mSecondView.setTranslationY(0);
                View shown = mFirstView;
                // Removing and re-adding puts the shown view last, that is below the other one.
                removeView(shown);
                addView(shown);
                // With 3 items, mPosition goes from 0 to 1 and the moved view binds item 2; on the
                // next switch it goes from 1 to 2 and the moved view binds item 0.
                mPosition = (mPosition + 1) % mAdapter.getItemCount();
                mAdapter.bindView(shown, mAdapter.getItem((mPosition + 1) % mAdapter.getItemCount()));
                mFirstView = mSecondView;
                mSecondView = shown;
            }
        });
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the posted task on detach; isStarted becomes false, so start() has to be called
        // again after reattaching.
        stop();
    }
}
