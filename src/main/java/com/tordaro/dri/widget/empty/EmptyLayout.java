/*
 * A centered spinner above a gray message, with setErrorType switching among the loading, error,
 * no-data and hidden states. Each state sets the spinner's visibility, the message and
 * clickEnable; onClick forwards a tap to the listener only while clickEnable is true. The
 * constructor starts in the loading state without changing the view's own visibility.
 */
package com.tordaro.dri.widget.empty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state shown in place of a list: loading, network error, no data, or nothing (hidden). In
 * the error and no-data states a tap on it goes to the listener set by setOnLayoutClickListener
 * (usually to load again).
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    /**
     * The values below are the states accepted by setErrorType; any other value hides the layout.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    public final ProgressBar progressBar;
    public final TextView messageView;
    public OnClickListener layoutClickListener;
    /**
     * Matches the spinner and "加载中..." shown right after construction.
     */
    public int errorType = NETWORK_LOADING;
    public boolean clickEnable = false;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setTextColor(Color.GRAY);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        messageView.setPadding(padding, padding, padding, padding);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The view listens to its own taps; onClick decides whether to pass them on.
        setOnClickListener(this);
        // The loading look without setErrorType's setVisibility, so a layout's android:visibility="gone" holds.
        messageView.setText("加载中...");
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Passes taps on only in the error and both no-data states, and only when a listener is
        // set.
        if (clickEnable && layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int type) {
        // The type is stored as given, even an unknown one that falls to the default branch.
        errorType = type;
        // Made visible first, so the GONE in the hide branch is the last word for that state.
        setVisibility(VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                progressBar.setVisibility(GONE);
                messageView.setText("网络错误，点击重新加载");
                clickEnable = true;
                break;
            case NETWORK_LOADING:
                progressBar.setVisibility(VISIBLE);
                messageView.setText("加载中...");
                clickEnable = false;
                break;
            case NODATA:
                progressBar.setVisibility(GONE);
                messageView.setText("暂无数据");
                clickEnable = true;
                break;
            case NODATA_ENABLE_CLICK:
                progressBar.setVisibility(GONE);
                messageView.setText("暂无数据，点击重新加载");
                clickEnable = true;
                break;
            case HIDE_LAYOUT:
            default:
                // The spinner's visibility is left as it was; the next state to be shown sets it
                // again.
                setVisibility(GONE);
                clickEnable = false;
                break;
        }
    }
}
