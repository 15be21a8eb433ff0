/*
 * Turns raw HTTP replies into the caller's typed result T and drives a view's loading indicator
 * around each request. parseNetworkResponse reads the body once and checks its status with a
 * RootResponse parse. It then either decodes the raw text straight into T or, for failure statuses
 * and unusable bodies, builds a synthetic CommonResponse whose data is a Commonbase carrying info
 * and state, and round-trips it through JSON into T. The target type comes from the generic
 * superclass, so each concrete callback must be a subclass with a fixed type argument.
 */
package com.tordaro.dri.common.data.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tordaro.dri.common.ui.BaseView;
import com.tordaro.dri.common.utils.ToastUtils;
import com.iflashbuy.library.net.okhttp.callback.Callback;
import com.iflashbuy.library.utils.gson.GSONUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

public abstract class CommonCallback<T> extends Callback<T> {

    /**
     * Optional; when null the loading hooks do nothing. Set by the one-argument constructor.
     */
    public BaseView view;

    /**
     * Matches "info" followed by a quoted string; the captured text stops at the first quote
     * character, so a value holding an escaped quote is cut short.
     */
    private static final Pattern INFO_PATTERN = Pattern.compile("\"info\"\\s*:\\s*\"([^\"]*)\"");
    /**
     * Group 1 captures a quoted state and group 2 an optionally negative integer; findValue
     * returns whichever matched, e.g. "state":-1 gives "-1" and "state":"2" gives "2".
     */
    private static final Pattern STATE_PATTERN = Pattern.compile("\"state\"\\s*:\\s*(?:\"([^\"]*)\"|(-?\\d+))");

    public CommonCallback() {
    }

    public CommonCallback(BaseView view) {
        this.view = view;
    }

    @Override
    public void onBefore(Request request, int id) {
        if (view != null) {
            view.showLoading();
            view.dismissDialog();
        }
        super.onBefore(request, id);
    }

    @Override
    public void onAfter(int id) {
        // The base class runs first, then the indicator is hidden; hideLoading is skipped when no
        // view was given.
        super.onAfter(id);
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void Toast(String errorInfo) {
        ToastUtils.showToast(errorInfo);//全局的错误 统一提示就行了
        super.Toast(errorInfo);
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // The body can be read only once, so all later parsing works on this string.
        String respStr = response.body().string();
        Log.e("authreponse", respStr);
        if (!TextUtils.isEmpty(respStr)) {
            Gson gson = new Gson();
            // Parsed only to read the status, code and message fields; the caller's type is
            // decoded separately below.
            RootResponse superRootResponse = gson.fromJson(respStr, RootResponse.class);
            if (superRootResponse != null) {
                // These three statuses are treated as failures: the reply is rewritten into a
                // CommonResponse shape before being turned into T.
                if ("exception".equals(superRootResponse.getStatus()) || "error".equals(superRootResponse.getStatus()) || "unlogin".equals(superRootResponse.getStatus())) {

                    Log.e("commcallback", "exception");

                    CommonResponse data  =  new CommonResponse<>();
                    data.setStatus(superRootResponse.getStatus());
                    data.setErrorCode(superRootResponse.getErrorCode())
                    ;
                    data.setErrorMessage(superRootResponse.getErrorMessage());
                    data.setSecret(superRootResponse.getSecret());
                    data.setSuccessMessage(superRootResponse.getSuccessMessage());
                    Commonbase commonbase = new Commonbase();
                    // Default state, kept when the reply carries no state or an empty one.
                    commonbase.setState("0");

                    // "info" is read from the first "info" key holding a string value; for
                    // {"info":"bad"} this gives "bad".
                    String info = findValue(INFO_PATTERN, respStr);
                    if(info != null) {
                        if (!TextUtils.isEmpty(info)) {
                            commonbase.setInfo(info);
                            data.setErrorMessage(info);
                        } else {
                            commonbase.setInfo(superRootResponse.getErrorMessage());
                        }
                    }else{
                        commonbase.setInfo(superRootResponse.getErrorMessage());
                    }
                    // "state" is read the same way and may also be a number; a non-empty state
                    // also replaces the error code.
                    String state = findValue(STATE_PATTERN, respStr);
                    if(state != null) {
                        if (!TextUtils.isEmpty(state)) {
                            commonbase.setState(state);
                            data.setErrorCode(commonbase.getState());
                        }else{
                            commonbase.setState("0");
                        }

                    }else{
                        commonbase.setState("0");
                    }
                    // Worked case: a failure reply whose raw text holds "state":3 and "info":"x"
                    // yields errorCode "3", errorMessage "x" and data with state "3" and info "x".
                    data.setData(commonbase);
                    // Reads T from the subclass's declaration, e.g. new CommonCallback<Foo>(){}
                    // gives Foo; a direct superclass without a concrete type argument makes this
                    // cast throw.
                    Type realLoginType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        Gson respCommonGson = new Gson();
                        // Serializing and re-parsing lets Gson map the synthetic fields onto
                        // whatever fields T declares.
                        return respCommonGson.fromJson(GSONUtil.toJson(data), realLoginType);
                    } catch (Exception e) {
                        // Second try with the message as data, for a T whose data field cannot
                        // take an object; if this also fails, control falls through to the generic
                        // server-error reply below.
                        data.setData(data.getErrorMessage());
                        try {
                            Gson respCommonGson = new Gson();
                            return respCommonGson.fromJson(GSONUtil.toJson(data), realLoginType);
                        } catch (Exception ex) {

                        }

                    }

                }

                else if ("success".equals(superRootResponse.getStatus())) {
                    Log.e("commcallback", "success");
                    // The success, logined, code-200 and catch-all branches all parse the raw text
                    // straight into T and differ only in logging; a parse failure drops to the
                    // fallback below.
                    Type realType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        Gson respCommonGson = new Gson();
                        return respCommonGson.fromJson(respStr, realType);
                    } catch (Exception e) {
                        Log.e("commcallback", "异常1", e);
                    }

                } else if ("logined".equals(superRootResponse.getStatus())) {
                    Log.e("commcallback", "success");
                    Type realType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        Gson respCommonGson = new Gson();
                        return respCommonGson.fromJson(respStr, realType);
                    } catch (Exception e) {
                        Log.e("commcallback", "异常1", e);
                    }
                } else if ("200".equals(superRootResponse.getCode())) {
                    Log.e("Shortcutcfgresponse", "success:" + respStr);
                    Type realType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        Gson respCommonGson = new Gson();
                        return respCommonGson.fromJson(respStr, realType);
                    } catch (Exception e) {
                        Log.e("commcallback", "异常1", e);
                    }
                } else {
                    Type realType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    try {
                        Gson respCommonGson = new Gson();
                        return respCommonGson.fromJson(respStr, realType);
                    } catch (Exception e) {
                        Log.e("commcallback", "异常1", e);
                    }
                }
            }


        }
        // Reached for an empty body, a null RootResponse, or any branch whose parse threw; builds
        // an "error" reply with a fixed server-error message.
        CommonResponse data  =  new CommonResponse<>();
        data.setStatus("error");
        data.setErrorCode("");
        data.setErrorMessage("服务器异常!请稍后再试");
        data.setSecret("0");
        data.setSuccessMessage("0");
        Commonbase commonbase = new Commonbase();
        commonbase.setState("0");
        // Uses the same info extraction as the failure-status branch above; without a usable
        // info the fixed server-error text is shown.
        String info = findValue(INFO_PATTERN, respStr);
        if(info != null) {
            if (!TextUtils.isEmpty(info)) {
                commonbase.setInfo(info);
                data.setErrorMessage(info);
            } else {
                commonbase.setInfo("服务器异常!请稍后再试");
            }
        }else{
            commonbase.setInfo("服务器异常!请稍后再试");
        }

        data.setData(commonbase);


        Type realLoginType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Gson respCommonGson = new Gson();
            return respCommonGson.fromJson(GSONUtil.toJson(data), realLoginType);
        } catch (Exception e) {
            Log.e("commcallback", "异常1", e);
        }

        // Null only when even the fallback cannot be parsed into T.
        return null;
    }

    private static String findValue(Pattern pattern, String respStr) {
        // Only the first match in the text is used, wherever it sits in the JSON.
        Matcher matcher = pattern.matcher(respStr);
        if (!matcher.find()) {
            return null;
        }
        return matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
    }

}
