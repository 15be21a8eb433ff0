/*
 * Forwards each dialog button click, with its dialog and button index, to the static
 * LoadSignAct.onNoOpCancel; the int constructor ignores its argument.
 */
package com.tordaro.dri.module.order.ui;

import android.content.DialogInterface;

public final class LoadSignClickListener implements DialogInterface.OnClickListener{
    public LoadSignClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LoadSignAct.onNoOpCancel(dialog, which);
    }

    public LoadSignClickListener(int i) {}
}
