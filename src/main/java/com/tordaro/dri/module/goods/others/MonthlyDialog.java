/*
 * Shows a fixed notice that back and outside taps cannot close, in a centred, wrap-sized window
 * with no title bar and a bare background. Either button dismisses the dialog first. Only the
 * confirm button then reports, through confirmListener when it is set or otherwise through
 * EventBus.
 */
package com.tordaro.dri.module.goods.others;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.R;

import event.ConfirmGoodsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Notice shown before taking a monthly-settled (月结) source. Confirming calls confirmListener when
 * one is set, else posts a ConfirmGoodsEvent (WaitLinkGoodsDetailAct takes the order on it). Both
 * buttons close the dialog.
 */
public class MonthlyDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set by the caller before the user taps confirm; left null, confirming falls back to posting
     * a ConfirmGoodsEvent.
     */
    public ConfirmListener confirmListener;

    public MonthlyDialog() {
    }

    /**
     * The int argument is ignored.
     */
    public MonthlyDialog(int i) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it happens here and not after inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps no longer close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // An empty ColorDrawable is transparent, so only the inflated layout shows around the
        // window.
        window.setBackgroundDrawable(new ColorDrawable());
        View v = inflater.inflate(R.layout.monthly_dialog, null);
        v.findViewById(R.id.tv_sure).setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first; cancel does nothing else.
        dismiss();
        if (R.id.tv_sure == v.getId()) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            } else {
                EventBus.getDefault().post(new ConfirmGoodsEvent());
            }
        }
    }

    /**
     * Callback for the confirm button; when set, it replaces the event post.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
