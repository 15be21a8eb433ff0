/*
 * Single-method callback run when something finishes, with no result passed.
 */
package com.tordaro.dri.common.ui;

public interface FinishListener {
    void onFinish();
}
