package com.tordaro.dri.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.common.entity.BaseEvent;
import com.tordaro.dri.common.entity.EventType;
import com.tordaro.dri.common.utils.ToastUtils;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.callback.Callback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Started by CheckAppUpdate with the new version's apk address ("apkurl"), a file name ("name")
 * and a notification id. Downloads the apk into the app's files as name.apk, posting the
 * percentage as DownloadProgress events, stops when isCancelled is set (the user cancelled), and
 * at the end asks Android to install the file through the app's FileProvider.
 */
public class UpdateService extends Service {
    public static boolean isCancelled = false;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        isCancelled = false;
        MvpApp.isDownloading = true;
        final File apk = new File(getFilesDir(), intent.getStringExtra("name") + ".apk");
        // A client of its own: the app's client reads every body as text for its session check.
        new OkHttpUtils(new OkHttpClient()).execute(OkHttpUtils.get().url(intent.getStringExtra("apkurl")).build(), new Callback<File>() {
            @Override
            public File parseNetworkResponse(Response response, int id) throws Exception {
                long total = response.body().contentLength();
                long done = 0;
                int shown = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        if (isCancelled) {
                            throw new IOException("cancelled");
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != shown) {
                            shown = percent;
                            EventBus.getDefault().post(new BaseEvent(EventType.DownloadProgress, 0, String.valueOf(percent)));
                        }
                    }
                }
                return apk;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                apk.delete();
                if (!isCancelled) {
                    ToastUtils.show("安装包下载失败，请稍后重试");
                }
            }

            @Override
            public void onResponse(File file, int id) {
                Uri uri = FileProvider.getUriForFile(UpdateService.this, getPackageName() + ".fileprovider", file);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }

            @Override
            public void onAfter(int id) {
                // The download is over; CancelDownload hides the screens' progress dialog.
                MvpApp.isDownloading = false;
                EventBus.getDefault().post(new BaseEvent(EventType.CancelDownload, 0));
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
