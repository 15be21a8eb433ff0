/* Stand-in for the iflashbuy library's DialogUtil (com.iflashbuy.library.utils.view): a confirm dialog whose confirm click comes out of an RxJava 3 Observable. */
package com.iflashbuy.library.utils.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;

public class DialogUtil {

    /**
     * Shows the dialog on subscribe; confirming emits DialogInterface.BUTTON_POSITIVE and
     * completes, cancelling completes with no item. An empty title shows none.
     */
    public static Observable<Integer> handleRxJavaConfirmDialog(final Context context, final String title, final String message, final String confirmText) {
        return Observable.create(emitter -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            builder.setPositiveButton(confirmText, (dialog, which) -> {
                dialog.dismiss();
                emitter.onNext(which);
                emitter.onComplete();
            });
            builder.setOnCancelListener(dialog -> emitter.onComplete());
            builder.create().show();
        });
    }
}
