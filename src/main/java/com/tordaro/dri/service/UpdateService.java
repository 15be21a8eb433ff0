package com.tordaro.dri.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by CheckAppUpdate with the new version's apk address ("apkurl"), a file name ("name")
 * and a notification id. The download and install of the apk is left out of this build: the
 * service takes the request and stops. isCancelled is set when the user cancels a download.
 */
public class UpdateService extends Service {
    public static boolean isCancelled = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isCancelled = false;
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
