/* Stand-in for the iflashbuy library's OkHttpUtils (com.iflashbuy.library.net.okhttp): requests go out through okhttp3, callbacks come back on the main thread. */
package com.iflashbuy.library.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.iflashbuy.library.net.okhttp.builder.GetBuilder;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.net.okhttp.callback.Callback;
import com.iflashbuy.library.net.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;

    public OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /**
     * Hands in the client every request goes out on (the app's client with its interceptors).
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(okHttpClient);
        }
        return instance;
    }

    /**
     * Until initClient is called, a plain OkHttpClient is used.
     */
    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * onBefore on the main thread, the request on okhttp's threads, parseNetworkResponse on that
     * worker thread, then onResponse or onError and last onAfter on the main thread.
     */
    public void execute(final RequestCall requestCall, final Callback callback) {
        final int id = requestCall.getId();
        final Request request = requestCall.getRequest();
        Call call = requestCall.buildCall(okHttpClient);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, callback, id, true);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), callback, id, false);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call, new IOException("request failed, response's code is : " + response.code()), callback, id, true);
                        return;
                    }
                    Object result = callback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(result, callback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, callback, id, false);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * Transport failures also go to the callback's Toast hook, the library's one place for
     * global error prompts.
     */
    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id, final boolean global) {
        post(new Runnable() {
            @Override
            public void run() {
                if (global) {
                    callback.Toast("网络异常，请稍后再试");
                }
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    private void sendSuccessResultCallback(final Object result, final Callback callback, final int id) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
                callback.onAfter(id);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
