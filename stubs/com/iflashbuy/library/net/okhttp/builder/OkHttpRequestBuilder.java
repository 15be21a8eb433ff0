/* Stand-in for the iflashbuy library's OkHttpRequestBuilder (com.iflashbuy.library.net.okhttp.builder): the url and params shared by the request builders. */
package com.iflashbuy.library.net.okhttp.builder;

import com.iflashbuy.library.net.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Map<String, String> params = new LinkedHashMap<>();
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /**
     * Replaces the params; values are sent as text, entries with a null key or value are left out.
     */
    @SuppressWarnings("unchecked")
    public T params(Map<String, ?> params) {
        this.params = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.params.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return (T) this;
    }

    public abstract RequestCall build();
}
