/*
 * Hosts a WebView that runs a two-step electronic flow, real-name verification and then contract
 * signing, and reacts to the callback URLs those pages navigate to. handleIntentUrl picks the
 * first page from the launching intent, either a "realnameUrl" query parameter in the intent data
 * or a "url" extra, and SignWebViewClient intercepts the non-web schemes. A confirmed real-name
 * callback goes through affirmRealAuth, which refreshes the stored merchant and calls
 * requestSignUrl to launch this activity again on the signing URL. A signing callback calls
 * affirmSign, then navigateByFlag and finish. The flowId, flag and viewFile fields come from the
 * intent and are read later by these callbacks, and uploads fall back to a video capture that
 * onActivityResult hands back to the pending ValueCallback.
 */
package com.tordaro.dri.module.user.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tordaro.dri.common.utils.MapUtils;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.common.utils.WebViewHelper;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipSignData;
import com.tordaro.dri.module.shipcaptainmain.ui.user.UserManageAct;
import com.tordaro.dri.module.user.entity.AffirmFlowResult;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

import callback.ResponseCallback;

/**
 * 这是一个电子签证的功能,实现了1.实名认证 2.签署合同 的流程
 */
@SuppressWarnings("ALL")
public class MyEsignActivity extends BaseActivity {
    /**
     * Request code shared by openCamera and onActivityResult so the capture result can be told
     * apart from WebViewHelper's own requests.
     */
    public static final int REQUEST_CODE_CAPTURE = 10000;
    /**
     * Only ever matched by prefix in shouldOverrideUrlLoading, so any query string after it is
     * still accepted.
     */
    public static final String REAL_NAME_BACK_URL = "carowneresign://carowner/realBack"; //实名认证回调地址
    /**
     * Sent by requestSignUrl as both redirectUrl and appScheme, so the signing page comes back
     * through the SIGN_BACK_URL branch of shouldOverrideUrlLoading.
     */
    public static final String SIGN_BACK_URL = "carowneresign://carowner/signBack"; //签署合同回调地址
    public static final String TAG = MyEsignActivity.class.getSimpleName();
    /**
     * Assigned in bindViews; onPause, onResume, onStop and onKeyDown dereference it directly, so
     * they rely on bindViews having run.
     */
    public WebView webView;
    /**
     * Single-Uri chooser callback kept when WebViewHelper declines the request; onActivityResult
     * completes it once and sets it back to null.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * The first "url" extra loaded; it is set only while still null, so later intents delivered
     * through onNewIntent never replace it.
     */
    public String originalUrl = null;
    /**
     * Read from the "view_file" extra; when true, a signCallback link only reloads originalUrl and
     * skips confirmation and navigation.
     */
    public boolean viewFile = false;
    /**
     * Milliseconds timestamp of the latest page start, first set at construction and reset in
     * onPageStarted.
     */
    public long pageStartTime;
    /**
     * Multi-Uri chooser callback from onShowFileChooser; it is completed either in
     * onActivityResult or with null when the camera permission is missing.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Copied from the stored merchant in initParams and sent by requestSignUrl only for user types
     * other than "1" and "2".
     */
    public String identityId; //司机标识id
    public String userType; //用户类型
    public MerchantInfo merchantInfo;
    /**
     * Taken from the "flowId" extra on every handleIntentUrl call; it is null when the extra is
     * absent, and both confirm calls send it as is.
     */
    public String flowId; //签署流程id
    /**
     * Replaced by the "flage" extra in the url branch of handleIntentUrl, so an intent without
     * that extra leaves it null and navigateByFlag then opens nothing.
     */
    public String flag = "1"; //默认为1，表示实名认证

    public MyEsignActivity() {
        pageStartTime = System.currentTimeMillis();
    }

    /**
     * 实名认证回调  更新商户信息
     */
    public final void affirmRealAuth(String flowId) {
        HashMap<String, String> params = MapUtils.of("flowId", flowId);
        RequestSigner.sign(params);
        OkHttpUtils.post()
                .url(ApiEndpoints.CONFIRM_REAL_NAME_STATE)
                .params(params)
                .build().
                execute(new ResponseCallback<CommonResponse<AffirmFlowResult>>(MyEsignActivity.this) {
                    @Override
                    public void onResponse(CommonResponse<AffirmFlowResult> response, int id) {
                        // Any other status, or a payload flag of false, does nothing and shows
                        // nothing to the user.
                        if ("success".equals(response.getStatus()) && response.getData().getSuccess()) {
                            loadMerchantInfo();
                            showToastWithDuration("认证成功", Toast.LENGTH_LONG);
                            requestSignUrl();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString();
                    }
                });
    }

    /**
     * Fetches the current user with the default parameters. Only a merchant whose authFlag is "1"
     * replaces the field and the copy saved through AppPrefs, so an unverified response leaves
     * both unchanged.
     */
    private void loadMerchantInfo() {
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_USER_INFO)).execute(new ResponseCallback<CommonResponse<MerchantInfo>>(MyEsignActivity.this, context) {
            @Override
            public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                if ("success".equals(response.getStatus()) && response.getData() != null) {
                    if ("1".equals(response.getData().getAuthFlag())) {
                        merchantInfo = response.getData();
                        AppPrefs.setMerchant(merchantInfo);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 签署合同回调  更新商户信息
     */
    public final void affirmSign(String flowId) {
        HashMap<String, String> params = MapUtils.of("flowId", flowId);
        RequestSigner.sign(params);
        OkHttpUtils.post()
                .url(ApiEndpoints.CONFIRM_SIGN_FLOW)
                .params(params)
                .build().
                execute(new ResponseCallback<CommonResponse<AffirmFlowResult>>(MyEsignActivity.this) {
                    @Override
                    public void onResponse(CommonResponse<AffirmFlowResult> response, int id) {
                        if ("success".equals(response.getStatus()) && response.getData().getSuccess()) {
                            loadMerchantInfo();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString();
                    }
                });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_h5;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "货运江湖";
    }

    /**
     * Chooses the page to load from the current intent. When the intent carries a data URI, only
     * its "realnameUrl" parameter is used, and only if it decodes to an http or https address.
     * Otherwise the "url", "view_file" and "flage" extras drive the load.
     */
    public final void handleIntentUrl() {
        //处理intent跳转，加载url
        Intent launchIntent = getIntent();
        Uri uri = launchIntent.getData();
        // Read before the branch, so both ways of launching refresh flowId.
        flowId = launchIntent.getStringExtra("flowId");
        Objects.toString(uri);
        if (uri != null) {
            String realnameUrl = uri.getQueryParameter("realnameUrl");
            if (!TextUtils.isEmpty(realnameUrl)) {
                try {
                    // Java guarantees that "utf-8" is supported, so the catch below is not reached
                    // for this charset.
                    String decodedUrl = URLDecoder.decode(realnameUrl, "utf-8");
                    // For example, a value that decodes to a "file:" or "javascript:" scheme is
                    // silently ignored and nothing is loaded.
                    if (isWebUrl(decodedUrl)) {
                        webView.loadUrl(decodedUrl);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        } else {
            String url = launchIntent.getStringExtra("url");
            viewFile = launchIntent.getBooleanExtra("view_file", false);
            // The key "flage" matches the extra that requestSignUrl puts on the intent it
            // launches.
            flag = launchIntent.getStringExtra("flage");
            // URLs with this prefix go to an external app through ACTION_VIEW. If no app can take
            // it, the exception is swallowed and the URL falls through to the WebView load below.
            if (url.startsWith("alipay")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    this.startActivity(intent);
                    return;
                } catch (Exception e) {
                }
            }
            // Keeps the first URL across repeated intents so that a signCallback in view-file mode
            // returns to it.
            if (originalUrl == null) {
                originalUrl = url;
            }
            webView.loadUrl(url);
        }
    }

    /**
     * Compares the scheme case-insensitively; a string without a scheme parses to a null scheme
     * and returns false.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * With the camera permission granted, it starts a video capture whose result returns under
     * REQUEST_CODE_CAPTURE. Without it, it asks for the permission with request code 1 and cancels
     * any pending multi-file callback with null, so the page is not left waiting. The upload then
     * has to be started again.
     */
    public void openCamera(Activity paramActivity) {
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(paramActivity, "android.permission.CAMERA")) {
            try {
                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                intent.putExtra("android.intent.extra.videoQuality", 1);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                paramActivity.startActivityForResult(intent, REQUEST_CODE_CAPTURE);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(paramActivity, "请同意使用相机功能", 1, new String[]{"android.permission.CAMERA"});
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
            return;
        }

    }


    @Override
    public void initParams() {
        merchantInfo = AppPrefs.getMerchant();
        //初始化司机id
        identityId = merchantInfo.getDriverIdentityId();
        //用户类型
        userType = merchantInfo.getRoleNum();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        webView = findViewById(R.id.esignwebview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        // The value 2 is WebSettings.LOAD_NO_CACHE, so pages are always fetched from the network.
        webSettings.setCacheMode(2);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebView.setWebContentsDebuggingEnabled(true);
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.setAcceptCookie(true);
        webView.setWebViewClient(new MyEsignActivity.SignWebViewClient());
        webView.setWebChromeClient(new MyEsignActivity.SignWebChromeClient(this));
        WebViewHelper.getInstance().attachWebView(webView, this.getApplicationContext());
        handleIntentUrl();
    }

    @Override
    public void clickLeftTextView(View view) {
        super.clickLeftTextView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (WebViewHelper.getInstance().handleActivityResult(requestCode, resultCode, intent))
            return;
        if (requestCode == REQUEST_CODE_CAPTURE && (this.uploadMessage != null || this.uploadMessageArray != null)) {
            Uri uri = null;
            if (intent != null) {
                if (resultCode == Activity.RESULT_OK) {
                    uri = intent.getData();
                }
            }
            if (this.uploadMessageArray != null) {
                if (resultCode == Activity.RESULT_OK) {
                    this.uploadMessageArray.onReceiveValue(new Uri[]{uri});
                    this.uploadMessageArray = null;
                } else {
                    this.uploadMessageArray.onReceiveValue(new Uri[]{});
                    this.uploadMessageArray = null;
                }
            } else if (this.uploadMessage != null) {
                if (resultCode == Activity.RESULT_OK) {
                    this.uploadMessage.onReceiveValue(uri);
                    this.uploadMessage = null;
                } else {
                    this.uploadMessage.onReceiveValue(Uri.EMPTY);
                    this.uploadMessage = null;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(KeyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntentUrl();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity and is resumed in onResume.
        webView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed only to WebViewHelper; nothing here calls openCamera again
        // after the camera permission is granted.
        WebViewHelper.getInstance().handlePermissionsResult(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any page still loading once the screen is no longer visible.
        webView.stopLoading();
    }


    /**
     * Decides for each navigation whether it stays in the WebView, goes to an external app, or is
     * a verification or signing callback that triggers server confirmation and navigation.
     */
    public class SignWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView paramWebView, String paramString) {
            super.onLoadResource(paramWebView, paramString);
        }

        @Override
        public void onPageFinished(WebView paramWebView, String paramString) {
            super.onPageFinished(paramWebView, paramString);
        }

        @Override
        public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
            super.onPageStarted(paramWebView, paramString, paramBitmap);
            pageStartTime = System.currentTimeMillis();
        }

        @Override
        public void onReceivedError(WebView paramWebView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(paramWebView, request, error);
        }

        @Override
        public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
            // Any SSL error cancels the request, so such a page never loads.
            paramSslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
            if (paramString == null) {
                return false;
            }
            Uri localUri = Uri.parse(paramString);
            localUri.getScheme();
            if ((localUri.getScheme().equals("http")) || (localUri.getScheme().equals("https"))) {
                paramWebView.loadUrl(paramString);
                return true;
            }
            // Every URL with these schemes returns true even when its authority matches neither
            // callback, so unknown bridge links are swallowed.
            if ((localUri.getScheme().equals("js")) || (localUri.getScheme().equals("jsbridge"))) {
                if (localUri.getAuthority().equals("signCallback")) {
                    // 点击签署合同，只浏览文件或流程结束后返回到H5
                    if (viewFile) {
                        paramWebView.loadUrl(originalUrl);
                        return true;
                    }
                    // The text is searched anywhere in the URL. With the parameter present,
                    // Uri.getBooleanQueryParameter treats "false" or "0" as false and any other
                    // value as true, so "signResult=true" confirms the signing. Without it,
                    // "tsignCode=0" is the only success, and any other code or a missing code is
                    // reported as a failure.
                    if (paramString.contains("signResult")) {
                        boolean signResult = localUri.getBooleanQueryParameter("signResult", false);
                        if (signResult == true) {
                            affirmSign(flowId);
                        }
                        showToastWithDuration("签署结果：  signResult = " + signResult, Toast.LENGTH_LONG);
                    } else {
                        String tsignCode = localUri.getQueryParameter("tsignCode");
                        String result = "签署失败";
                        if ("0".equals(tsignCode)) {
                            affirmSign(flowId);
                            result = "签署成功";
                        }
                        showToastWithDuration("签署结果： " + result, Toast.LENGTH_LONG);
                    }
                    //根据参数flag跳转，1表示前往认证首页，2表示前往用户管理页
                    navigateByFlag();
                    finish();
                }
                // A "status" parameter read as true confirms the real-name step; the page stays
                // open and the flow continues from affirmRealAuth.
                if (localUri.getAuthority().equals("tsignRealBack")) {
                    boolean result = localUri.getBooleanQueryParameter("status", false);
                    if (result == true) {
                        //更新数据
                        affirmRealAuth(flowId);
                    }
                }
                return true;
            }
            // Unlike the signing branch, a real-name callback neither navigates nor finishes,
            // because affirmRealAuth goes on to request the signing URL.
            if (paramString.startsWith(REAL_NAME_BACK_URL)) {
                boolean result = localUri.getBooleanQueryParameter("status", false);
                if (result == true) {
                    //更新数据
                    affirmRealAuth(flowId);

                }
                return true;
            } else if (paramString.startsWith(SIGN_BACK_URL)) {
                String tsignCode = localUri.getQueryParameter("tsignCode");
                if (paramString.contains("signResult")) {
                    boolean signResult = localUri.getBooleanQueryParameter("signResult", false);
                    if (signResult == true) {
                        affirmSign(flowId);
                    }
                    //通过signResult判断签署结果
                    showToastWithDuration("签署结果：  signResult = " + signResult, Toast.LENGTH_LONG);
                } else {
                    //通过tsignCode判断签署结果
                    String result = "签署失败";
                    if ("0".equals(tsignCode)) {
                        affirmSign(flowId);
                        result = "签署成功";
                    }
                    showToastWithDuration("签署结果： " + result, Toast.LENGTH_LONG);
                }
                //根据参数flag跳转，1表示前往认证首页，2表示前往用户管理页
                navigateByFlag();
                finish();
                return true;
            } else if (localUri.getScheme().equals("alipays")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(paramString));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Sends file-chooser requests to WebViewHelper first and otherwise stores the callback for
     * onActivityResult; the activity passed in is what WebViewHelper receives.
     */
    public class SignWebChromeClient extends WebChromeClient {
        public Activity activity;

        public SignWebChromeClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @TargetApi(Build.VERSION_CODES.FROYO)
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * Always returns true, which tells the WebView that this code will invoke the callback,
         * either through WebViewHelper or through openCamera and onActivityResult.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView paramWebView, ValueCallback<Uri[]> paramValueCallback, FileChooserParams paramFileChooserParams) {
            if (WebViewHelper.getInstance().handleShowFileChooser(paramWebView, paramValueCallback, activity, paramFileChooserParams))
                return true;
            uploadMessageArray = paramValueCallback;
            openCamera(MyEsignActivity.this);
            return true;
        }

        /**
         * Unlike onShowFileChooser, no capture is started here, so the stored callback is
         * completed only by a later REQUEST_CODE_CAPTURE result.
         */
        public void openFileChooser(ValueCallback<Uri> paramValueCallback, String paramString) {
            if (WebViewHelper.getInstance().handleFileChooser(paramValueCallback, paramString, activity))
                return;
            uploadMessage = paramValueCallback;
        }

        /**
         * Same handling as openFileChooser; only the first string argument is passed to
         * WebViewHelper.
         */
        public void openFileChooserWithAccept(ValueCallback<Uri> paramValueCallback, String paramString1, String paramString2) {
            if (WebViewHelper.getInstance().handleFileChooser(paramValueCallback, paramString1, activity))
                return;
            uploadMessage = paramValueCallback;
        }
    }

    /**
     * 确定签署合同
     */
    public final void requestSignUrl() {
        HashMap<String, String> params = new HashMap<>();
        // For example, userType "3" or null adds identityId, while "1" or "2" sends the request
        // without it.
        if (!TextUtils.equals("1", userType) && !TextUtils.equals("2", userType)) {
            //只有不为1和2的时候才传这个的值
            params.put("identityId", identityId);
        }
        PostFormBuilder postParams = PostParams.buildPostWithParams(params, "redirectUrl", SIGN_BACK_URL, "appScheme", SIGN_BACK_URL);
        SignedPostRequests.signAndBuild(params, postParams.url(ApiEndpoints.GET_SIGNATURE_LINK), params)
                .execute(new ResponseCallback<CommonResponse<ShipSignData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<ShipSignData> response, int id) {
                        response.toString();
                        if (!response.isFailed()) {
                            ShipSignData data = response.getData();
                            if (data != null) {
                                String url = data.getSingUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    Intent intentSign = new Intent(context, MyEsignActivity.class);
                                    intentSign.putExtra("url", url);
                                    intentSign.putExtra("flage", flag);
                                    intentSign.putExtra("view_file", false);
                                    intentSign.putExtra("flowId", data.getFlowId());
                                    startActivity(intentSign);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString();
                    }
                });

    }

    /**
     * 根据flag跳转页面
     */
    public final void navigateByFlag() {
        if (TextUtils.equals("1", flag)) {//前往认证界面
            ActivityNavigator.open(context, UserAuthenticationActivity.class);
        } else if (TextUtils.equals("2", flag)) {//固定前往用户管理界面
            ActivityNavigator.open(context, UserManageAct.class);
        } else if (TextUtils.equals("4", flag)) {//前往主界面
            ActivityNavigator.open(context, MainActivity.class);
        } else if (TextUtils.equals("3", flag)) {
            finish();
        }
    }
}
