/*
 * A WebView that carries a thin horizontal ProgressBar as a child, placed at its top left and
 * moved with each scroll so it stays in view. Every constructor calls initProgressBar, and destroy
 * tears the view down in an order that drops both clients and detaches the view before the native
 * destroy. Nothing in this class sets the bar's progress.
 */
package com.tordaro.dri.module.html.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with progressbar
 */
public class CustomWebView extends WebView {

    public ProgressBar progressBar;
    /**
     * The context the view was built with, stored by initProgressBar.
     */
    public Context context;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar(context);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProgressBar(context);
    }

    public CustomWebView(Context context) {
        super(context);
        initProgressBar(context);
    }

    public final void initProgressBar(Context context) {
        this.context = context;
        // Each constructor passes its context here after super has built the WebView.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 3 pixels high and full width at x 0, y 0; AbsoluteLayout params are used
        // because WebView places its children by absolute coordinates.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 3, 0, 0));
        addView(progressBar);
        requestFocusFromTouch();
        // Scrollbars are drawn over the content at the outer edge instead of taking space from it.
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * Drops both clients and detaches from the parent before the native destroy. Any exception is
     * swallowed; a view without a parent skips only the detach step.
     */
    @Override
    public void destroy() {
        try {
            freeMemory();
            super.setWebViewClient(null);
            super.setWebChromeClient(null);
            stopLoading();
            clearHistory();
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            // This also removes the progress bar child added in initProgressBar.
            removeAllViews();

            super.destroy();
        } catch (Exception e) {
            // The message is read and dropped, so a failed teardown leaves no trace.
            e.getMessage();
        }
    }

    public ProgressBar getProgressbar() {
        return progressBar;
    }

    public void setProgressbar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Relies on the AbsoluteLayout params set in initProgressBar. Copying the scroll offset
        // into x and y keeps the bar at the visible top: after scrolling to 0, 250, the bar is
        // placed at y 250.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only passes the call through to WebView.
        super.setVisibility(visibility);
    }

}
