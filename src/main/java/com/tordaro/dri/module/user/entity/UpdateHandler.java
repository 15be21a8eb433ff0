/*
 * Handles messages posted to the handler that CheckAppUpdate gives its update dialog. Message 8192
 * records today's date as the last time the dialog was shown. Message 12288 carries the package
 * link in obj and makes sure storage access is held before downloading. Below API 30 it requests
 * runtime permission through PermissionCallback. From API 30 it either prompts and opens the
 * all-files access settings, or downloads at once.
 */
package com.tordaro.dri.module.user.entity;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.tordaro.dri.common.utils.DateFormatUtils;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.iflashbuy.library.utils.view.DialogUtil;
import com.tencent.mmkv.MMKV;

import java.util.Date;

public class UpdateHandler extends Handler {

    public final CheckAppUpdate owner;
    public final String version;
    public final CheckAppUpdate.UpdateListener listener;

    public UpdateHandler(final CheckAppUpdate owner, final String version, final CheckAppUpdate.UpdateListener listener) {
        this.owner = owner;
        this.version = version;
        this.listener = listener;
    }

    /**
     * The Integer from the confirm dialog is ignored, so any emission opens the settings page.
     */
    public final void openStorageSettings(Integer integer) throws Throwable {
        Intent intent1 = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        owner.context.startActivity(intent1);
    }


    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 8192:
                MMKV.defaultMMKV().encode("UpdateDialogShowLastDate", DateFormatUtils.format(new Date(), "yyyy-MM-dd"));
                break;
            case 12288:
                // obj must be non-null here, or toString throws.
                String apkUrl = msg.obj.toString();
                if (Build.VERSION.SDK_INT < 30) {
                    // android 11之前
                    PermissionUtils.requestStoragePermission(owner.context, new PermissionCallback(this,apkUrl));
                } else {
                    if (!Environment.isExternalStorageManager()) {
                        DialogUtil.handleRxJavaConfirmDialog(
                                owner.context,
                                "",
                                "APP需要您同意允许访问文件权限",
                                "确定"
                        ).subscribe(this::openStorageSettings);
                        // Written right after subscribing, whatever the user chooses.
                        // CheckAppUpdate reads it to decide whether to store the show date itself.
                        MMKV.defaultMMKV().encode("OPEN_FILE_PERSSION_SETTING", true);
                    } else {
                        // All-files access is already held, so the download starts without another
                        // prompt.
                        owner.startDownloadService(version,apkUrl);
                    }
                }
                break;
        }
    }

}
