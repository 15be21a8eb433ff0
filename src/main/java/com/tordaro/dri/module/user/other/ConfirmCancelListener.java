/*
 * Declares a two-callback contract for a confirm action and a cancel action.
 */
package com.tordaro.dri.module.user.other;

public interface ConfirmCancelListener {
    void onConfirm();

    void onCancel();
}
