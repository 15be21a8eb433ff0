/*
 * Asks the server for the latest app version and, when it is newer than the installed one, shows
 * an update dialog, throttled by a last-shown date kept in MMKV. checkVersion posts the installed
 * version code to APP_DOWNLOAD, and a reply without an error goes to showUpdateDialog. The dialog
 * gets an UpdateHandler that holds this object, the server version and the listener. That handler
 * later calls startDownloadService, which starts UpdateService with the package link. The
 * "UpdateDialogShowLastDate" and "OPEN_FILE_PERSSION_SETTING" MMKV keys are shared with
 * UpdateHandler.
 */
package com.tordaro.dri.module.user.entity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.utils.AppVersionUtils;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.common.utils.DateFormatUtils;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.module.main.entity.Update;
import com.tordaro.dri.service.UpdateService;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.UpdateAppDialog;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import app.api.ApiEndpoints;

import okhttp3.Call;

import callback.ResponseCallback;

public class CheckAppUpdate {

    /**
     * onUpdateAvailable fires only when the server gives no version. onUpdateCancelled fires from
     * PermissionCallback when storage permission is denied.
     */
    public interface UpdateListener{
        void onUpdateAvailable(String updateInfo);
        void onUpdateCancelled();
    }

    public Context context;
    /**
     * When true, the stored last-shown date is not checked before showing the dialog.
     */
    public boolean forceShow = false;// 强制显示更新

    /**
     * Leaves context null. Version checks, the dialog and the download service all read context,
     * so it must be set before use.
     */
    public CheckAppUpdate() {

    }

    public CheckAppUpdate(Context context) {
        this.context = context;
    }

    public CheckAppUpdate(Context context, boolean forceShow) {
        this.context = context;
        this.forceShow = forceShow;
    }

    public void checkVersion(@Nullable UpdateListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("version", String.valueOf(AppVersionUtils.getVersionCode(context)));

        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.APP_DOWNLOAD);
        // The map is signed before it is attached to the builder, so any entries sign adds are
        // sent too.
        RequestSigner.sign(params);
        builder.params(params).build().execute(new ResponseCallback<CommonResponse<Update>>(0) {

            @Override
            public void onResponse(CommonResponse<Update> response, int id) {
                response.toString();
                // Error replies and network failures (onError is empty) show nothing and call no
                // listener.
                if (!response.isError()) {
                    Update update = response.getData();
                    showUpdateDialog(update, listener);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    public final void showUpdateDialog(Update update, @Nullable UpdateListener listener) {
        if (update == null) {
            return;
        }
        try {
            // 服务器没有返回版本号
            if (TextUtils.isEmpty(update.getVersion())&&listener!=null) {
                listener.onUpdateAvailable(update.getInfo());
                return;
            }
            // 服务器返回了版本号，校验版本，判断是否需要更新
            int code = Integer.valueOf(update.getVersion().trim());

            // 判断有没有新的版本
            if (AppVersionUtils.getVersionCode(context) < code) {

                String lastShowDate = MMKV.defaultMMKV().decodeString("UpdateDialogShowLastDate");
                if (forceShow || lastShowDate == null || DateFormatUtils.compare(lastShowDate, new Date(), 1) <= 0) {

                    String version = update.getVersion();
                    String url = update.getUrl();
                    String updateContent = update.getUpdateContent();
                    // Only the exact string "1" makes the update mandatory.
                    boolean isforce = "1".equals(update.getIsRequiredUpdate());


                    UpdateAppDialog dialog = new UpdateAppDialog(context, updateContent, isforce, url, new UpdateHandler(this, version, listener));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                    // For optional updates, the date is stored here only if storage access is
                    // already settled (below API 30, all-files access held, or the settings page
                    // was opened before). Otherwise it is left to UpdateHandler message 8192.
                    if (!isforce) {
                        boolean permissionSettingOpened = MMKV.defaultMMKV().decodeBool("OPEN_FILE_PERSSION_SETTING", false);
                        // android 11之前或者android 11且已有读写系统存储权限
                        if (Build.VERSION.SDK_INT < 30 || (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) || permissionSettingOpened ) {
                            MMKV.defaultMMKV().encode("UpdateDialogShowLastDate", DateFormatUtils.format(new Date(), "yyyy-MM-dd"));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Version "42" gives the name "hddmer_42". The notification id is always 1.
     */
    public final void startDownloadService(String version, String url) {
        String name = "hddmer_" + version;
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("notificationId", 1);
        intent.putExtra("apkurl", url);//网络下载地址
        intent.putExtra("name", name);
        context.startService(intent);
        ToastUtils.show("开始下载新版本安装包...");
    }
}
