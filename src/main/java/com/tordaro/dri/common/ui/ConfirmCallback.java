/*
 * Receives the outcome of a confirmation step, with one method for confirm and one for cancel.
 */
package com.tordaro.dri.common.ui;

public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
