/*
 * Shows a centred, untitled confirmation dialog for an agreement string. Confirm proceeds only
 * when the checkbox is ticked: it then posts an AgreementEvent carrying the agreement to the
 * default EventBus and dismisses, while Cancel just dismisses. The agreement travels in the
 * fragment arguments so that a re-created instance can read it back in onCreateView. The view
 * fields are bound when the view is inflated and released in onDestroyView.
 */
package com.tordaro.dri.module.shipcaptainmain.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordaro.dri.R;

import event.AgreementEvent;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class UserConfirmDialog extends DialogFragment {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_xy)
    LinearLayout llXy;
    @BindView(R.id.cb_regist)
    CheckBox cbRegist;

    public Unbinder unbinder;
    public Activity activity;

    public LinearLayout xyLayout;


    public String agreement;


    /**
     * Used when the system re-creates the dialog; the agreement comes back from the arguments.
     */
    public UserConfirmDialog() {
    }

    @SuppressLint("ValidFragment")
    public UserConfirmDialog(Activity activity, String agreement) {
        this.activity = activity;
        this.agreement = agreement;
        Bundle args = new Bundle();
        // Stored under the key that onCreateView reads, because a system re-creation uses the
        // empty constructor and loses these fields.
        args.putString("agreement", agreement);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Requested before the view is returned, while the dialog's window content is not yet set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // A ColorDrawable with no color is transparent, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable());

        // Both fields are refilled here because a re-created dialog has them null;
        // requireArguments throws if no arguments were set.
        activity = getActivity();
        agreement = requireArguments().getString("agreement");
        View view = inflater.inflate(R.layout.user_confirm_dialog, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_confirm)
    public void ontv_1Clicked(View view) {
        // A short toast asks the user to tick the box; nothing is posted and the dialog stays
        // open.
        if (!cbRegist.isChecked()) {
            Toast.makeText(activity, "请勾选补充协议", Toast.LENGTH_SHORT).show();
            return;
        }
        EventBus.getDefault().post(new AgreementEvent(agreement));
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    public void ontv_2Clicked(View view) {
        dismiss();
    }

}
