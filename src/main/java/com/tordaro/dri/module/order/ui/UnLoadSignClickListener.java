/*
 * Forwards each dialog button click, with its dialog and button index, to the static
 * UnLoadSignAct.ignoreDialogClick; the int constructor ignores its argument.
 */
package com.tordaro.dri.module.order.ui;

import android.content.DialogInterface;

public final class UnLoadSignClickListener implements DialogInterface.OnClickListener{
    public UnLoadSignClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UnLoadSignAct.ignoreDialogClick(dialog, which);
    }

    public UnLoadSignClickListener(int i) {}
}
