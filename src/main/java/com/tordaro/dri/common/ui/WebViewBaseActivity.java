package com.tordaro.dri.common.ui;

import android.widget.TextView;

import com.tordaro.dri.R;

/**
 * Base of the in-app browser screens: reads the intent extras before the views are bound
 * (parseIntentExtras), then sets the views up (initViews). titleView (R.id.toolbar_title) shows the
 * page title.
 */
public abstract class WebViewBaseActivity extends BaseActivity {
    public TextView titleView;

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    /**
     * The page layout; it holds the WebView.
     */
    public abstract int getLayoutId();

    @Override
    public void initParams() {
        parseIntentExtras();
    }

    @Override
    public void initComponents() {
        super.initComponents();
        initViews();
    }

    public void parseIntentExtras() {
    }

    /**
     * The page title shown by the toolbar; the activity's title unless a subclass says otherwise.
     */
    public CharSequence getTitleText() {
        return getTitle();
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getTitleText();
    }

    public void initViews() {
        titleView = findView(R.id.toolbar_title);
    }
}
