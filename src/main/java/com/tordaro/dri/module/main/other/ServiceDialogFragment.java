/*
 * Shows a centred contact dialog with a phone number and a messaging handle, both read from the
 * text already in its layout. The call button asks for the call permission. Only when every
 * requested permission is granted does it close the dialog and dial the number, and a refusal
 * shows a toast. The copy button puts the handle on the clipboard, shows a toast and closes the
 * dialog. onCreateView fills the phone and handle fields that the click handler reads, so it must
 * run before either button acts.
 */
package com.tordaro.dri.module.main.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ToastUtils;

import java.util.List;

import permission.PermissionCallback;

/**
 * 联系客服弹出框
 */
public class ServiceDialogFragment extends DialogFragment implements View.OnClickListener {

    public View rootView;
    public TextView phoneView;
    public TextView wechatView;
    /**
     * These start empty and are filled in onCreateView from the layout's text.
     */
    public String phone = "";
    public String wechat = "";

    public Button copyButton;
    public Button callButton;

    @Override
    public void onClick(View view) {

        // Both buttons share this handler, which tells them apart by view id.
        if (view.getId() == R.id.btn_call) {
            PermissionUtils.requestCallPermission(getActivity(), new PermissionCallback() {
                @Override
                public void onDenied(@NonNull List<String> permissions, boolean all) {
                    // The toast text is built by the permission helper from the current activity.
                    ToastUtils.show(PermissionUtils.buildDeniedMessage(getActivity()));
                }

                @Override
                public void onGranted(@NonNull List<String> permissions, boolean all) {
                    // A partial grant does nothing: no call, and no message.
                    if (!all) {
                        return;
                    }
                    ServiceDialogFragment.this.dismiss();
                    // ACTION_CALL dials at once instead of opening the dialer, and that is why the
                    // call permission has to be granted first.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    ServiceDialogFragment.this.startActivity(intent);
                }
            });
        } else if (view.getId() == R.id.btn_copy) {
            ClipboardManager copyTextManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Label is only the clip's description; the copied text is the handle alone.
            ClipData copyText = ClipData.newPlainText("Label", wechat);
            copyTextManager.setPrimaryClip(copyText);
            ToastUtils.show("已复制");
            dismiss();
        }
    }

    /**
     * Sets up the dialog window before returning the content. requestWindowFeature must be called
     * before any content is added, so it comes first.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置对话框显示的view
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除对话框标题

        setCancelable(true);

        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0); // dialog 占满可用空间
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = -2;// 设置宽度(WRAP_CONTENT)
        layoutParams.height = -2;// 设置高度(WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // A ColorDrawable with no colour is transparent, so it replaces the default dialog
        // background and only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.dialog_kefu, null);

        phoneView = view.findViewById(R.id.tv_phone);
        wechatView = view.findViewById(R.id.tv_wexin);
        callButton = view.findViewById(R.id.btn_call);
        copyButton = view.findViewById(R.id.btn_copy);

        // The contact values come from the layout's text, so changing them means editing the
        // layout, not this class.
        phone = phoneView.getText().toString();
        wechat = wechatView.getText().toString();

        view.findViewById(R.id.btn_call).setOnClickListener(this);
        view.findViewById(R.id.btn_copy).setOnClickListener(this);

        return view;
    }
}
