/* Stand-in for the freight-monitoring location SDK (com.hdgq.locationlib, a local AAR): told how auth, start or stop ended. */
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errorCode, String errorMsg);
}
