// Stand-in for XUtil (com.github.xuexiangjys.XUtil:xutil-core, not served here): only the members
// this app calls. Written from the app's callers.
package com.xuexiang.xutil.app;

import android.content.Context;
import android.os.Environment;

import com.xuexiang.xupdate.XUpdate;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    /**
     * The app-specific external downloads folder (Android/data/&lt;pkg&gt;/files/Download), or the
     * internal cache "Download" folder when no external storage is mounted. Created if missing.
     */
    public static String getExtDownloadsPath() {
        Context context = appContext();
        if (context == null) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getCacheDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    private static Context appContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (Throwable ignored) {
        }
        return XUpdate.getContext();
    }
}
