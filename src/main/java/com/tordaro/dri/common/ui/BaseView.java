/*
 * Contract for a screen that shows toasts, messages, loading state and errors and receives HTTP
 * responses; BaseFragment implements it by forwarding to its activity.
 */
package com.tordaro.dri.common.ui;

import androidx.annotation.StringRes;

import com.tordaro.dri.common.data.network.HttpResponse;

public interface BaseView {
    boolean isActivityAlive();

    void showToast(@StringRes int stringRes);

    void showMessage(String message);

    void complete();

    void showLoading();

    void hideLoading();

    void onError(Throwable throwable);

    void dismissDialog();

    void onHttpResponse(HttpResponse response);
}
