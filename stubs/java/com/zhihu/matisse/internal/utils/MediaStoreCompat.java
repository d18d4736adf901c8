// Stand-in for Matisse (com.zhihu.android:matisse, not served here): only the members this app
// calls. Starts the platform camera (MediaStore.ACTION_IMAGE_CAPTURE) with a new JPEG file as its
// output and remembers that file's Uri and path. The Uri comes from the FileProvider named by the
// capture strategy; when that authority is not declared, a file:// Uri is used instead.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaStoreCompat {

    private final WeakReference<Activity> context;
    private final WeakReference<Fragment> fragment;
    private CaptureStrategy captureStrategy;
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this(activity, null);
    }

    public MediaStoreCompat(Activity activity, Fragment fragment) {
        this.context = new WeakReference<>(activity);
        this.fragment = fragment == null ? null : new WeakReference<>(fragment);
    }

    /** True when some app on the device can take a picture. */
    public static boolean hasCameraFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        this.captureStrategy = strategy;
    }

    /**
     * Makes the output file and starts the camera for result with {@code requestCode}. Does
     * nothing when the file cannot be made or no activity is left.
     */
    public void dispatchCaptureIntent(Context context, int requestCode) {
        Activity activity = this.context.get();
        if (activity == null) return;
        // Unlike Matisse, which builds the file and starts the camera only when resolveActivity
        // finds a handler for this intent, this stub skips that check, so startActivityForResult
        // is reached even with no camera app.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile;
        try {
            photoFile = createImageFile(activity);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (photoFile == null) return;
        currentPhotoPath = photoFile.getAbsolutePath();
        currentPhotoUri = uriFor(context, photoFile);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Fragment f = fragment == null ? null : fragment.get();
        if (f != null) {
            f.startActivityForResult(capture, requestCode);
        } else {
            activity.startActivityForResult(capture, requestCode);
        }
    }

    private Uri uriFor(Context context, File file) {
        if (captureStrategy != null && captureStrategy.authority != null) {
            try {
                return FileProvider.getUriForFile(context, captureStrategy.authority, file);
            } catch (Exception ignored) {
                // the authority is not declared in the manifest
            }
        }
        return Uri.fromFile(file);
    }

    private File createImageFile(Activity activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
        File storageDir;
        if (captureStrategy != null && captureStrategy.isPublic) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (storageDir == null) {
                storageDir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
        }
        if (captureStrategy != null && captureStrategy.directory != null) {
            storageDir = new File(storageDir, captureStrategy.directory);
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }
        File file = new File(storageDir, imageFileName);
        if (!file.exists() && !file.createNewFile()) {
            return null;
        }
        return file;
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
