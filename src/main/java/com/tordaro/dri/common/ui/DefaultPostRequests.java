/*
 * Attaches the signer's base parameters to a given POST builder and builds the call; the caller
 * supplies the URL.
 */
package com.tordaro.dri.common.ui;

import com.tordaro.dri.common.utils.RequestSigner;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.net.okhttp.request.RequestCall;

public final class DefaultPostRequests {
    public static RequestCall buildWithDefaultParams(PostFormBuilder builder) {
        return builder.params(RequestSigner.getBaseParams()).build();
    }
}
