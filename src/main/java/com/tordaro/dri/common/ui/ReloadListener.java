/*
 * Single-method callback asking the listener to reload its content.
 */
package com.tordaro.dri.common.ui;

public interface ReloadListener {
    void onReload();
}
