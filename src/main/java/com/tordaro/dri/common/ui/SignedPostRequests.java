/*
 * Passes signParams to RequestSigner.sign, then attaches postParams to the builder and builds the
 * call. Signing runs first, so a map used for both is sent after signing.
 */
package com.tordaro.dri.common.ui;

import com.tordaro.dri.common.utils.RequestSigner;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.net.okhttp.request.RequestCall;

import java.util.Map;

public final class SignedPostRequests {
    public static RequestCall signAndBuild(Map signParams,
                                           PostFormBuilder builder,
                                           Map postParams) {
        RequestSigner.sign(signParams);
        return builder.params(postParams).build();
    }
}
