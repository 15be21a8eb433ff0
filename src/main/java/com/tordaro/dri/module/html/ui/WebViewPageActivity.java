/*
 * Shows one embedded browser page chosen by Intent extras: parseIntentExtras reads a URL or HTML
 * content, a flag choosing between the two, and a title. initViews then registers on EventBus,
 * shows the passed title or a loading text, and calls setupWebView, which attaches the client,
 * loads the page and installs a file chooser Chrome client. When a page finishes,
 * CustomWebViewClient posts a TitleEvent, and onTitleEvent shows its title only if none was passed
 * in. onActivityResult returns file chooser results to the page, and onDestroy unregisters before
 * the base class destroys the view.
 */
package com.tordaro.dri.module.html.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.module.html.entity.TitleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import webchrome.FileChooserChromeClient;

/**
 * 用于显示一个内嵌浏览器的页面
 */
public class WebViewPageActivity extends BaseWebViewActivity {

    /**
     * 页面标题
     */
    public static final String EXTRA_WEB_TITLE = "web_title";
    /**
     * 页面Url
     */
    public static final String EXTRA_WEB_URL = "web_url";
    /**
     * 页面内容是否是url
     */
    public static final String EXTRA_WEB_IS_URL = "web_is_url";
    /**
     * 页面内容
     */
    public static final String EXTRA_WEB_CONTENT = "web_content";

    /**
     * Mode 1 and request code 100 are both passed to FileChooserChromeClient; onActivityResult
     * matches the same request code.
     */
    public static final int FILE_CHOOSER_MODE = 1;
    public final static int REQUEST_FILE_CHOOSER = 100;
    /**
     * Stays true unless EXTRA_WEB_IS_URL says otherwise; when false, content is loaded as HTML
     * instead of url.
     */
    public boolean loadAsUrl = true;
    public String url;
    public String content;
    /**
     * Shown when the caller passes no title. An extra holding an empty or null title replaces it,
     * and then the page's own title is used.
     */
    public String title = "加载中...";
    public ValueCallback<Uri> uploadMessage;
    /**
     * Not set anywhere in this class; onActivityResult delivers one result to it and then clears
     * it so it is not called a second time.
     */
    public ValueCallback<Uri[]> uploadMessageAboveLollipop;

    @Override
    public void parseIntentExtras() {
        Intent intent = getIntent();
        // Only keys that are present are read, and a missing key keeps the field's default; for
        // example, no EXTRA_WEB_IS_URL keeps loadAsUrl true.
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_WEB_URL)) {
                url = extras.getString(EXTRA_WEB_URL);
            }
            if (extras.containsKey(EXTRA_WEB_IS_URL)) {
                loadAsUrl = extras.getBoolean(EXTRA_WEB_IS_URL);
            }
            if (extras.containsKey(EXTRA_WEB_CONTENT)) {
                content = extras.getString(EXTRA_WEB_CONTENT);
            }
            if (extras.containsKey(EXTRA_WEB_TITLE)) {
                title = extras.getString(EXTRA_WEB_TITLE);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy, so onTitleEvent receives events only
        // while the activity exists.
        EventBus.getDefault().register(WebViewPageActivity.this);
        // An empty title means the page title should be used, so a loading text shows until
        // onTitleEvent replaces it.
        if (TextUtils.isEmpty(title)) {
            titleView.setText(getString(R.string.state_loading));
        } else {
            titleView.setText(title);
        }
        setupWebView();
    }

    @OnClick(R.id.tv_left)
    public void goback() {
        goBackOrFinish();
    }

    public void setupWebView() {
        // The client is set before loading so its URL and title handling also covers the first
        // page.
        contentWebView.setWebViewClient(new CustomWebViewClient(WebViewPageActivity.this, contentWebView));
        if (loadAsUrl) {
            if (!TextUtils.isEmpty(url)) {
                contentWebView.loadUrl(url);
            }
        } else {
            if (!TextUtils.isEmpty(content)) {
                // HTML is loaded with an empty base URL and no history URL; when the chosen source
                // is empty, nothing is loaded at all.
                contentWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
            }
        }

        // The Chrome client is attached after loading begins and is given this activity, mode 1
        // and request code 100.
        contentWebView.setWebChromeClient(new FileChooserChromeClient(WebViewPageActivity.this, FILE_CHOOSER_MODE, REQUEST_FILE_CHOOSER));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. parseResult turns the result code and data into a Uri
        // array, or null on cancel, which tells the page that no file was chosen.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (null == uploadMessageAboveLollipop) return;
            uploadMessageAboveLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            uploadMessageAboveLollipop = null;
        }
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy destroys the web view.
        EventBus.getDefault().unregister(WebViewPageActivity.this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(TitleEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getTitle())) {
                // A title passed by the caller always wins, because title is not changed after
                // parseIntentExtras.
                if (TextUtils.isEmpty(title)) {//页面未设置title
                    titleView.setText(event.getTitle());
                    titleView.invalidate();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_page;
    }

}
