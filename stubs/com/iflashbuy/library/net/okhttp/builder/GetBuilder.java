/* Stand-in for the iflashbuy library's GetBuilder (com.iflashbuy.library.net.okhttp.builder): a GET with the params in the query string. */
package com.iflashbuy.library.net.okhttp.builder;

import com.iflashbuy.library.net.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        return new RequestCall(request, id);
    }
}
