package com.tordaro.dri.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tordaro.dri.broadcastReceiver.NetBroadcastReceiver;
import com.tordaro.dri.common.data.db.model.DaoMaster;
import com.tordaro.dri.common.data.db.model.DaoSession;
import com.tordaro.dri.common.data.network.CommonParamsInterceptor;
import com.tordaro.dri.common.data.network.TokenInterceptor;
import com.tordaro.dri.config.GlobalCofig;
import com.tordaro.dri.module.user.ui.LoginActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.tencent.mmkv.MMKV;

import app.prefs.AppPrefs;
import app.api.ApiConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The app's Application: sets up the preference store, the database, and the HTTP client that
 * every request goes out on (common parameters and session header added by its interceptors).
 */
public class MvpApp extends Application {
    private static MvpApp instance;

    /**
     * Helper of the app database (region tables and the saved accounts in "UserInfo").
     */
    public static DaoMaster.DevOpenHelper dbHelper;

    /**
     * Set while an update download runs; cleared when the user cancels it.
     */
    public static boolean isDownloading = false;

    /**
     * Setting: when true, requests to the portal host (ApiEndpoints.USER_COMMENT_GRADE, an absolute
     * address) go to ApiConfig's base instead, where the replacement server answers them too.
     */
    public static boolean portalOnBaseUrl = false;
    public static final String PORTAL_HOST = "api.cargo-portal.example";
    /** The bank-card check's host (validateAndCacheCardInfo.json), sent to the base by the same setting. */
    public static final String CARD_CHECK_HOST = "ccdcapi.alipay.com";

    public OkHttpClient mOkHttpClient;
    private DaoSession daoSession;

    public static Context getInstance() {
        return instance;
    }

    public static Application getApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GlobalCofig.setAppContext(this);
        MMKV.initialize(this);

        dbHelper = new DaoMaster.DevOpenHelper(this, "dri.db");
        daoSession = new DaoMaster(dbHelper.getWritableDb()).newSession();

        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    if (!portalOnBaseUrl || !(PORTAL_HOST.equals(url.host()) || CARD_CHECK_HOST.equals(url.host()))) {
                        return chain.proceed(chain.request());
                    }
                    HttpUrl base = HttpUrl.get(ApiConfig.getBaseUrl());
                    return chain.proceed(chain.request().newBuilder()
                            .url(url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()).build());
                })
                .addInterceptor(new CommonParamsInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();
        OkHttpUtils.initClient(mOkHttpClient);

        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Opens the login screen on top of whatever is shown.
     */
    public void startLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Ends the local session and opens the login screen in a fresh task.
     */
    public void logout() {
        AppPrefs.setLoginStatus(false);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
