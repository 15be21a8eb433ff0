/*
 * Attaches the stored session id as a JSESSIONID header to each request and checks the Location
 * header of the reply for session problems. A force-offline location posts a ReLoginEvent and
 * returns the reply. An unlogin location runs backLogin, which logs in again synchronously with
 * stored credentials and saves the new session data in AppPrefs, and then the request is sent once
 * more with the refreshed session id. Because the first reply's body is read to a string, that
 * reply is rebuilt with a fresh body wherever it is returned.
 */
package com.tordaro.dri.common.data.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.common.encrypt.AESManager;
import com.tordaro.dri.common.encrypt.MD5;
import com.tordaro.dri.common.encrypt.RSAManager;
import com.tordaro.dri.module.user.entity.User;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

public class TokenInterceptor implements Interceptor {
    public final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        // header replaces any JSESSIONID already set on the request.
        Response response = chain.proceed(chain.request().newBuilder()
                .header("JSESSIONID", AppPrefs.getSessionId())
                .build());
        MediaType mediaType = response.body().contentType();
        String location = response.headers().get("Location");//判断是否过期
        // Consumes the body, which is why the replies returned below carry a new body made from
        // this string and the original media type.
        String resultStr = response.body().string();
        Log.e("redirectmsg", "location:" + location);
        // Compared case-insensitively against the full force-offline address; the event is posted,
        // and the original reply is still returned to the caller.
        if ("https://api.example/appuserlogin/forceoffline".equalsIgnoreCase(location)) {//重定向
            Log.e("redirectmsg", "relogin event");

            EventBus.getDefault().post(new ReLoginEvent());

            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, resultStr))
                    .build();
        } else if ("https://api.example/appuserlogin/unlogin".equalsIgnoreCase(location)) {

            Log.e("redirectmsg", "backlogin event");

            // Blocks this call until the login request finishes; its errors are caught inside, so
            // on failure the retry below uses whatever session id AppPrefs still holds.
            backLogin();

            // The retried reply is returned as it is, without a Location check, so an unlogin
            // reply leads to at most one retry per call.
            return chain.proceed(chain.request().newBuilder()
                    .header("JSESSIONID", AppPrefs.getSessionId())
                    .build().newBuilder()
                    .build());

        } else {



            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, resultStr))
                    .build();
        }
    }

    private String resultStr;

    /**
     * 判断登录是否过期
     */
    private String isTokenExpired(Response response) {
        Gson gson;
        try {
            resultStr = response.body().string();
            Log.e("OkHttpManager", resultStr + "----resultStr");
            gson = new Gson();
            TokenResponse loginResponse = gson.fromJson(resultStr, TokenResponse.class);
            Log.e("OkHttpManager", loginResponse.getStatus() + "----requestCode");
            Log.e("OkHttpManager", resultStr + "----requestCode");
            if ("unlogin".equalsIgnoreCase(loginResponse.getStatus())) {
                Log.e("OkHttpManager", "----requestCode,Token登录过期了");
                return "1";
            } else if ("forceoffline".equalsIgnoreCase(loginResponse.getStatus())) {
                Log.e("OkHttpManager", "----requestCode,Token登录过期了");
                return "2";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 重新登录
     *
     * @throws IOException
     * @throws JsonSyntaxException
     */

    public void backLogin() throws IOException, JsonSyntaxException {

        String userName = AppPrefs.getUserName();
        String password = AppPrefs.getPassword();
        Map<String, Object> params = new HashMap<>();
        String auth = "a=%1$s&b=%2$s&c=%3$s";
        // A fresh random AES key is made for each attempt; it is sent inside auth and later used
        // to decrypt the returned user data, so both must come from the same call.
        String aeski = AESManager.randomKey();

        try {
            // Fills a, b and c with the user name plus a fixed suffix, the MD5 of the password and
            // the AES key, then encrypts the whole string with RSA.
            auth = String.format(auth, userName + "_20102011", MD5.md5(password), aeski);
            RSAManager rsaManager = new RSAManager(MvpApp.getInstance());
            auth = rsaManager.encrypt(auth.getBytes());


        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("auth", auth);

        String url = ApiEndpoints.LOGIN;
        Log.e(TAG, "重新请求---" + url);
        // Uses the application's shared OkHttpClient and executes synchronously on the calling
        // thread.
        OkHttpClient mOkHttpClient = ((MvpApp) MvpApp.getInstance()).mOkHttpClient;
        FormBody formBody = new FormBody.Builder()
                .add("auth", auth)
                .build();

        final Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        try {

            Response response = call.execute();
            String result = response.body().string();
            Type type;
            Gson gson = new Gson();
            type = new TypeToken<TokenResponse>() {
            }.getType();
            TokenResponse loginResponse = gson.fromJson(result, type);

            // An "error" status sends the user to the login screen through startLogin, and the
            // session data is left as it was.
            if ("error".equals(loginResponse.status)) {
                ((MvpApp) MvpApp.getInstance()).startLogin();


            } else {
                Type loginType = new TypeToken<CommonResponse<String>>() {
                }.getType();
                CommonResponse<String> data = gson.fromJson(result, loginType);

                // Only a reply flagged by isScecret is decrypted and stored; other non-error
                // replies change nothing.
                if (data.isScecret()) {
                    String info = data.getData();
                    info = AESManager.decrypt(info, aeski);
                    User user = new Gson().fromJson(info, User.class);
                    if (user != null) {
                        // Saves the new session id, which the retry in intercept reads for its
                        // JSESSIONID header.
                        AppPrefs.setSessionId(user.getJsessionId());
                        AppPrefs.setAesSecret(user.getSecretKey());
                        AppPrefs.setRole(user.getRoleNum());
                        AppPrefs.setAuthState(user.getAuthState());
                    }
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
