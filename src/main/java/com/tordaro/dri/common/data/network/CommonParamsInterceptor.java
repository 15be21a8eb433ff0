/*
 * Adds a fixed set of common parameters (interface version, app version code, platform, the value
 * of AppUtil.getImei, vendor and app ids) to outgoing requests before passing them down the OkHttp
 * chain. GET requests get them as query parameters, and POST form bodies are rebuilt with the
 * original fields followed by the common ones. Other POST bodies, multipart bodies and other
 * methods go on without the extra parameters.
 */
package com.tordaro.dri.common.data.network;

import com.google.gson.JsonSyntaxException;
import com.tordaro.dri.app.MvpApp;
import com.iflashbuy.library.utils.system.AppUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * @desc 基础参数拦截器
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request newRequest = oldRequest;
        String method = oldRequest.method();
        try {
            // Existing query parameters stay and the common ones are appended, so a name already
            // present appears twice.
            if (method.equals("GET")) {
                HttpUrl newHttpUrl = oldRequest.url()
                        .newBuilder()
                        .addEncodedQueryParameter("interfaceVer", "2")
                        .addEncodedQueryParameter("appver", AppUtil.getVersionCode(MvpApp.getInstance()) + "")
                        .addEncodedQueryParameter("splant", "Android")
                        .addEncodedQueryParameter("device", AppUtil.getImei(MvpApp.getInstance()))
                        .addEncodedQueryParameter("venderId", "2020")
                        .addEncodedQueryParameter("appId", "20202021")
                        .build();
                // 生成新请求
                newRequest = oldRequest.newBuilder()
                        .url(newHttpUrl)
                        .build();
            } else if (method.equals("POST")) {
                // 不改变原来的参数
                RequestBody oldbody = oldRequest.body();
                Map<String, String> params = new HashMap<>();
                if (oldbody instanceof FormBody) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) oldRequest.body();
                    //把原来的参数添加到新的构造器，（因为没找到直接添加，所以就new新的）
                    for (int i = 0; i < formBody.size(); i++) {
                        // Original fields are copied with addEncoded so their existing encoding is
                        // kept rather than applied twice.
                        bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                    // 在构造器添加公共参数
                    bodyBuilder.add("interfaceVer", "2");
                    // The common fields use add, so the builder encodes them, and they come after
                    // the original fields.
                    bodyBuilder.add("appver", AppUtil.getVersionCode(MvpApp.getInstance()) + "");
                    bodyBuilder.add("splant", "Android");
                    bodyBuilder.add("device", AppUtil.getImei(MvpApp.getInstance()));
                    bodyBuilder.add("venderId", "2020");
                    bodyBuilder.add("appId", "20202021");

                    // 生成新请求
                    newRequest = oldRequest.newBuilder()
                            .post(bodyBuilder.build())
                            .build();
                } else if (!(oldbody instanceof okhttp3.MultipartBody)) {
                    // Any other POST body is read into memory as UTF-8 and rebuilt with the same
                    // text and content type, with no parameters added.
                    Buffer buffer = new Buffer();
                    oldbody.writeTo(buffer);
                    String oldParamsJson = buffer.readUtf8();


                    RequestBody newBody = RequestBody.create(oldbody.contentType(), oldParamsJson);
                    newRequest = oldRequest.newBuilder().post(newBody).build();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // A request that matched no branch goes on unchanged.
        return chain.proceed(newRequest);
    }
}
