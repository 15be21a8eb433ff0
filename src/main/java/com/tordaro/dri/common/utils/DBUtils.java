/*
 * Installs a database shipped as a zipped raw resource by unpacking every archive entry into a
 * target directory. Before extracting, copyRawDBToApkDb checks the database file and its -shm and
 * -wal companions, deleting them when an update is requested. It unpacks the archive only when the
 * main file is absent after that check.
 */
package com.tordaro.dri.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件名：DBUtils
 * 描述：数据库的工具类
 */
public class DBUtils {
    public static boolean copyRawDBToApkDb(Context activity, int d_resId, String d_dbPath, String d_dbName, boolean d_isUpdateDB) throws IOException
    {
        File file = new File(d_dbPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Paths are joined by plain concatenation, so d_dbPath needs a trailing separator, for
        // example "/data/db/" followed by "app.db".
        File sdbFile = new File(d_dbPath + d_dbName);
        File shmFile = new File(d_dbPath + d_dbName + "-shm");
        File walFile = new File(d_dbPath + d_dbName + "-wal");
        // The companion files' results are ignored; only the main file decides whether to extract.
        isDbFileExists(shmFile, d_isUpdateDB);
        isDbFileExists(walFile, d_isUpdateDB);
        boolean sbdIsExist = isDbFileExists(sdbFile, d_isUpdateDB);

        if (!sbdIsExist) {
            InputStream inputStream = activity.getResources().openRawResource(d_resId);

            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(inputStream));
            ZipEntry ze = null;
            while ((ze = zis.getNextEntry()) != null)
            {
                byte data[] = new byte[2048];
                // Each entry is written to d_dbPath plus its archive name, replacing any existing
                // file with that name.
                FileOutputStream fout = new FileOutputStream(d_dbPath + ze.getName());
                BufferedOutputStream dest = new BufferedOutputStream(fout, 2048);
                int count;
                while ((count = zis.read(data, 0, 2048)) != -1) {
                    dest.write(data, 0, count);
                }
                dest.flush();
                dest.close();
            }
            zis.close();
            inputStream.close();
        }
        // True means the archive was extracted; false means an existing database was kept.
        return !sbdIsExist;
    }

    /**
     * Returns true only for a file that exists and is not being updated. When an update is
     * requested, it deletes the file and returns false.
     */
    private static boolean isDbFileExists(File sdbFile, boolean d_isUpdateDB) {
        boolean result = false;
        if (sdbFile.exists()) {
            if (d_isUpdateDB) {
                Log.e("dbmsg", "delete file:" + sdbFile.getAbsolutePath());
                sdbFile.delete();
            } else {
                result = true;
            }
        }
        return result;
    }
}
