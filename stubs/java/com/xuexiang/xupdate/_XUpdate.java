// Stand-in for XUpdate (com.github.xuexiangjys:XUpdate, not served here): only the members this
// app calls: startInstallApk(Context, File) opens the system installer for the apk.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;

public final class _XUpdate {
    private _XUpdate() {
    }

    /**
     * Starts the package installer for {@code apkFile}. The file is shared through the app's
     * FileProvider ("&lt;package&gt;.updateFileProvider" or "&lt;package&gt;.fileprovider", whichever
     * the manifest declares), else as a file:// Uri. Returns false (and reports an INSTALL_FAILED
     * error) when nothing could be started.
     */
    public static boolean startInstallApk(Context context, File apkFile) {
        if (context == null || apkFile == null || !apkFile.exists()) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.INSTALL_FAILED, "apk file missing"));
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uriFor(context, apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e("XUpdate", "startInstallApk", e);
            XUpdate.onUpdateError(new UpdateError(UpdateError.ERROR.INSTALL_FAILED, e.getMessage()));
            return false;
        }
    }

    static Uri uriFor(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (String suffix : new String[]{".updateFileProvider", ".fileprovider", ".fileProvider"}) {
                try {
                    return FileProvider.getUriForFile(context, context.getPackageName() + suffix, file);
                } catch (Exception ignored) {
                    // that authority is not declared
                }
            }
        }
        return Uri.fromFile(file);
    }
}
