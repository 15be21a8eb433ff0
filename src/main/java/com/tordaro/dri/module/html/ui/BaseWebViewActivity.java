/*
 * Sets up a shared WebView screen. initViews finds the CustomWebView with id wv_content and passes
 * it to configureWebView, which fixes its settings, removes three named JavaScript interfaces and
 * hands downloads to another app. Back key presses and clickLeftView both go through
 * goBackOrFinish, which steps back in history or closes the screen. The lifecycle overrides pause,
 * resume and finally destroy contentWebView, then set it to null. CustomWebViewClient, which
 * subclasses attach, sends tel: links to an ACTION_VIEW intent, keeps http and https links in the
 * same view, posts a TitleEvent when a page finishes and cancels loads with SSL errors.
 */
package com.tordaro.dri.module.html.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.WebViewBaseActivity;
import com.tordaro.dri.module.html.entity.TitleEvent;
import com.tordaro.dri.module.html.widget.CustomWebView;

import org.greenrobot.eventbus.EventBus;

/**
 * WebView Base Activity
 *
 */

public abstract class BaseWebViewActivity extends WebViewBaseActivity {

    /**
     * Name under which a JavaScript object would be exposed to pages; nothing in this class adds
     * an interface under it.
     */
    public final static String JAVASCRIPT_INTERFACE_NAME = "Android";
    /**
     * Set in initViews. It is null before that and again after onDestroy, which is why onPause,
     * onResume and onDestroy check it.
     */
    public CustomWebView contentWebView;
    /**
     * Settings of contentWebView, kept so goBackOrFinish can reset the cache mode before going
     * back.
     */
    public WebSettings webSettings;

    @Override
    public void initViews() {
        super.initViews();
        contentWebView = (CustomWebView) findView(R.id.wv_content);
        // configureWebView must run before any page loads; WebViewPageActivity loads its page
        // right after calling super.initViews, so it gets these settings.
        configureWebView(contentWebView);
    }

    public void clickLeftView(View v) {
        // Gives the left title view the same behaviour as the back key.
        goBackOrFinish();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void removeWebViewJavascriptInterfaces(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final String getDefaultUserAgent() {
        return WebSettings.getDefaultUserAgent(this);
    }

    /**
     * 配置WebView
     *
     * @param webView webView
     */
    public void configureWebView(WebView webView) {
        // If getSettings returns null, every setting is skipped, but the interface removal and the
        // download listener still apply.
        webSettings = webView.getSettings();
        if (webSettings != null) {
            //去掉缓存
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //设置支持js
            webSettings.setJavaScriptEnabled(true);
            //是否显示缩放控件
            webSettings.setBuiltInZoomControls(false);

            // File access stays on, while the two file URL settings at the end limit what such
            // pages can reach.
            webSettings.setAllowFileAccess(true);
            webSettings.setDefaultTextEncodingName("utf-8");

            // DOM storage lets pages use localStorage and sessionStorage.
            webSettings.setDomStorageEnabled(true);

            webSettings.setSupportZoom(false);
            // With wide viewport on, a page's viewport meta tag sets its layout width, while
            // zooming stays off through setSupportZoom(false).
            webSettings.setUseWideViewPort(true);

            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // while blocking others.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            // Remote debugging follows the app's debuggable flag: true when FLAG_DEBUGGABLE is
            // set, false otherwise. The call is static, so it applies to every WebView in the
            // process.
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

            // keep file URLs from reading other files
            webSettings.setAllowFileAccessFromFileURLs(false);

            // disable cross-origin access from file URLs
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        removeWebViewJavascriptInterfaces(webView);

        // Downloads started by a page go to ExternalDownloadListener, which opens the URL with an
        // ACTION_VIEW intent instead of downloading inside the app.
        webView.setDownloadListener(new ExternalDownloadListener());
    }

    public void goBackOrFinish() {
        // Going back needs a view, a history entry and the settings. LOAD_NO_CACHE is set again so
        // the previous page is fetched fresh rather than taken from cache.
        if (contentWebView != null && contentWebView.canGoBack() && webSettings != null) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            contentWebView.goBack();
        } else {
            // With no history left, loading stops before finish so the page does no further work
            // while the activity closes.
            contentWebView.stopLoading();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs first, and then the view is cleared and destroyed. The catch
        // keeps a failing WebView call from escaping onDestroy.
        super.onDestroy();
        if (contentWebView != null) {
            try {
                contentWebView.stopLoading();
                contentWebView.clearHistory();
                contentWebView.clearFormData();

                contentWebView.clearView();
                // CustomWebView.destroy also drops its clients and detaches the view from its
                // parent before the native destroy.
                contentWebView.destroy();
                // Once the field is null, later calls to onPause, onResume or this method skip the
                // view.
                contentWebView = null;
            } catch (Exception e) {
                //ignore exception
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press is consumed here, so the system never handles back itself;
        // goBackOrFinish chooses between history and closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (contentWebView != null) {
            // Loading stops before the pause so a half-loaded page does not keep running while the
            // screen is hidden.
            contentWebView.stopLoading();
            contentWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentWebView != null) {
            // Resumes what onPause paused; the page is not reloaded.
            contentWebView.onResume();
        }
    }

    /**
     * Static, so it holds no hidden reference to an activity; the context passed in is used only
     * to start the tel: intent.
     */
    public static class CustomWebViewClient extends WebViewClient {

        public Context context;
        public WebView webView;
        /**
         * Set to true the first time any URL is handled here and never reset, so onPageStarted
         * reloads a non-http URL at most once for the life of this client.
         */
        public boolean urlHandled = false;

        public CustomWebViewClient(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        /**
         * Both error callbacks are empty, so HTTP errors and load errors are reported nowhere and
         * the page stays as WebView shows it.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // String form of the callback. A tel: link starts an ACTION_VIEW activity and returns
            // true, an http or https link is loaded in this view and returns true, and anything
            // else returns false so WebView loads it itself.
            if (url.startsWith("tel:")) {
                urlHandled = true;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                urlHandled = true;
                // Loading the URL here and returning true keeps the navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same rules as the string form, matched on the parsed scheme; any scheme other than
            // tel, http or https falls through to the default handling.
            Uri webResUrl = request.getUrl();

            if (webResUrl.getScheme().equals("tel")) {
                urlHandled = true;
                Intent intent = new Intent(Intent.ACTION_VIEW, webResUrl);
                context.startActivity(intent);
                return true;
            } else if (webResUrl.getScheme().equals("http") || webResUrl.getScheme().equals("https")) {
                urlHandled = true;
                view.loadUrl(webResUrl.toString());
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Posts the view's current URL and title on the default EventBus; WebViewPageActivity
            // uses that title only when no title was passed to it.
            EventBus.getDefault().post(new TitleEvent(view.getUrl(), view.getTitle()));
        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            // A page whose URL is not http or https is loaded once more through loadUrl, but only
            // while urlHandled is still false; after that it only reaches the default handling.
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                if (!urlHandled) {
                    urlHandled = true;
                    view.loadUrl(url);
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load, whatever its type, so such a page is never shown.
            handler.cancel();
        }

    }

    /**
     * An inner class, so it can call the activity's startActivity.
     */
    public class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // Only the URL is used; the user agent, content disposition, MIME type and length are
            // ignored, and the app that receives the intent decides what to do.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
