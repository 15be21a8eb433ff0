/*
 * Shows a bottom sheet with the two contacts of a goods source and dials either one. onCreateView
 * styles the window as a full-width bottom panel, binds the layout and fills the four text views
 * from the arguments. The click methods pass the matching phone number to call, which waits for
 * the call permission before dialing. The binding is released in onDestroyView.
 */
package com.tordaro.dri.module.goods.others;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ToastUtils;

import java.util.List;

import permission.PermissionCallback;

/**
 * Bottom sheet offering to call the loading or the unloading contact of a goods source. The
 * arguments carry loadName, loadPhone, unloadName and unloadPhone.
 */
public class CallDialog extends DialogFragment {

    public Unbinder unbinder;
    TextView tvName;
    TextView tvPhone;
    RelativeLayout rlLoad;
    TextView tvUnload;
    TextView tvUnname;
    TextView tvUnphone;
    RelativeLayout rlUnload;
    TextView tvCancel;

    /**
     * Copied from the arguments in onCreateView so the click methods can dial later without
     * rereading the Bundle.
     */
    public String loadName, loadPhone, unloadName, unloadPhone;

    public CallDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title, zeroing the padding, setting full width with bottom gravity and
        // using an empty ColorDrawable background together make the dialog sit flush along the
        // bottom of the screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.call_dialog, null);
        unbinder = ButterKnife.bind(this, view);

        // The four keys are read without a null check on the Bundle, so the dialog must be created
        // with its arguments set.
        Bundle bundle = getArguments();
        loadName = bundle.getString("loadName");
        loadPhone = bundle.getString("loadPhone");
        unloadName = bundle.getString("unloadName");
        unloadPhone = bundle.getString("unloadPhone");
        tvName.setText(loadName);
        tvPhone.setText(loadPhone);
        tvUnname.setText(unloadName);
        tvUnphone.setText(unloadPhone);
        return view;
    }

    // 装货联系人
    public void ontv_1Clicked(View v) {
        call(loadPhone);
    }

    // 卸货联系人
    public void ontv_2Clicked(View v) {
        call(unloadPhone);
    }

    /**
     * Closes the sheet without dialing.
     */
    public void ontv_3Clicked(View v) {
        dismiss();
    }

    /**
     * Dials the number once the call permission is granted, and closes the sheet.
     */
    public void call(final String phone) {
        // The host Activity is captured once and used by both callbacks, for dialing and for the
        // denial message.
        final Activity activity = getActivity();
        PermissionUtils.requestCallPermission(activity, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // A partial grant leaves the sheet open and dials nothing.
                if (!all) {
                    return;
                }
                dismiss();
                PermissionUtils.callPhone(activity, phone);
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                ToastUtils.show(PermissionUtils.getDeniedMessage(activity));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView: one release per created view.
        unbinder.unbind();
    }
}
