/*
 * Centered dialog that loads a privacy-policy page into a WebView and reports the user's agree or
 * disagree tap to a PrivacyListener. The WebViewClient keeps http and https navigation inside the
 * same WebView. It hands tel: links to a VIEW intent, started from the activity that
 * AccountManager reports as current. Neither button dismisses the dialog; what happens after a tap
 * is left entirely to the listener.
 */
package com.tordaro.dri.module.user.other;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.R;

import manager.AccountManager;

public class PrivacyPolicyDialog extends DialogFragment {

    public WebView webView;
    public TextView confirmText, cancelText;

    public PrivacyListener listener;

    /**
     * Without a listener, both buttons do nothing when tapped.
     */
    public void setListener(PrivacyListener priceListener) {
        listener = priceListener;
    }

    public interface PrivacyListener {
        /**
         * 同意
         */
        void onConfirm();

        /**
         * 不同意
         */
        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉dialog的title

        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.dialog_peivacy_policy, null);

        webView = view.findViewById(R.id.webView);
        confirmText = view.findViewById(R.id.tv_confirm);
        cancelText = view.findViewById(R.id.tv_cancel);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);//表示支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A cached copy of the page is used whenever one exists, even if expired, and the network
        // only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12); //设置默认字体的大小
        webView.setWebViewClient(new WebViewClient() {
            // The String overload serves older platform versions and the WebResourceRequest
            // overload newer ones, so both carry the same routing. Returning false lets the
            // WebView handle any other scheme itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // H5拨打电话相应的代码
                if (url.startsWith("tel:")) {
                    // The intent is started from the current activity rather than from this
                    // dialog's context.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    AccountManager.Holder.INSTANCE.currentActivity().startActivity(intent);
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Loading the URL here and returning true keeps a tapped https link inside
                    // this WebView instead of opening another app.
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Scheme matching is exact, so only lowercase "tel", "http" and "https" are routed
                // by hand.
                if (uri.getScheme().equals("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    AccountManager.Holder.INSTANCE.currentActivity().startActivity(intent);
                    return true;
                } else if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
                    view.loadUrl(uri.toString());
                    return true;
                }
                // Any other scheme falls through to WebViewClient's default handling.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // The page is requested each time the view is created, subject to the cache mode set
        // above.
        webView.loadUrl("http://privacy.example/index.html#/insurance/privacyPolicy");

        // 设置界面的相关控件
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The disagree button only reports the tap; the dialog stays open unless the
                // listener closes it.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        return view;
    }
}
