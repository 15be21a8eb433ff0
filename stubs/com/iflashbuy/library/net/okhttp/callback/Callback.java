/* Stand-in for the iflashbuy library's Callback (com.iflashbuy.library.net.okhttp.callback): the hooks OkHttpUtils calls for one request. */
package com.iflashbuy.library.net.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * Main thread, before the request goes out.
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * Main thread, after onResponse or onError.
     */
    public void onAfter(int id) {
    }

    /**
     * Global error prompt (network failure, HTTP error status); subclasses show it.
     */
    public void Toast(String errorInfo) {
    }

    /**
     * Worker thread; turns a successful response into T.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
