/*
 * Starts camera capture or album picking for a host activity and turns what comes back into one
 * Intent carrying a uri list and a path list. The host must pass its own onActivityResult calls
 * here with the same request codes. When the shared crop flag is on, a single picked or captured
 * image is first sent to the system crop action, and that result returns through the same method
 * as CROP. The crop output uri is kept in a field between launching the crop and handling its
 * result, so both steps must use the same instance. The camera branch likewise reads the photo uri
 * and path that MediaStoreCompat kept from getByCamera.
 */
package com.norbelia.love.photocommon;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.os.EnvironmentCompat;

import com.norbelia.love.photocommon.ui.KKBMatisseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PictureSelector {

    /**
     * onActivityResult switches on these three codes, so they must differ from each other and from
     * any other request code the host uses.
     */
    public final static int GET_BY_ALBUM = 17;
    public final static int GET_BY_CAMERA = 18;
    public static final int CROP = 19;

    private Activity mActivity;
    private SelectionSpec mSpec;
    private MediaStoreCompat mMediaStoreCompat;
    /**
     * Set by crop and read when the CROP result arrives; it is null when no output file could be
     * created, and then the CROP result yields null.
     */
    private Uri cropPictureTempUri;

    public PictureSelector(Activity activity) {
        mActivity = activity;
        // This is Matisse's shared spec, so a capture strategy set here is seen by every other
        // user of it.
        mSpec = SelectionSpec.getInstance();

        mMediaStoreCompat = new MediaStoreCompat(activity);
        // Without a capture strategy on the shared SelectionSpec, photos go to the app's own
        // Pictures folder through the package's FileProvider; createImageFile also reads it.
        if (mSpec.captureStrategy == null)
            mSpec.captureStrategy = new CaptureStrategy(false, activity.getPackageName() + ".fileprovider");
        mMediaStoreCompat.setCaptureStrategy(mSpec.captureStrategy);
    }

    /**
     * 通过相机拍照获取
     */
    public void getByCamera() {
        // MediaStoreCompat creates the target file and keeps its uri and path, which the
        // GET_BY_CAMERA branch reads back.
        mMediaStoreCompat.dispatchCaptureIntent(mActivity, GET_BY_CAMERA);
    }

    /**
     * 从相册选择
     */
    public void getByAlbum() {
        Intent intent = new Intent(mActivity, KKBMatisseActivity.class);
        mActivity.startActivityForResult(intent, GET_BY_ALBUM);
    }

    /**
     * Inserts an empty image row into external storage when it is mounted, otherwise into internal
     * storage, and returns the new row's uri.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return mActivity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Returns null when the result is not OK, when a crop screen was just started (its result
     * comes back later as CROP), or when the crop had no output file.
     */
    public Intent onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
        Intent intent = null;
        KKBSelectionSpec kkbSelectionSpec = KKBSelectionSpec.getInstance();
        boolean enableCrop = kkbSelectionSpec.enableCrop;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case GET_BY_ALBUM:
                    if (enableCrop) {
                        List<Uri> uris = Matisse.obtainResult(data);
                        // Cropping needs exactly one image; a null list, no picks or several picks
                        // fall through and return the picker's data unchanged.
                        if (uris != null && uris.size() == 1) {
                            activity.startActivityForResult(crop(uris.get(0), 0, 0, 0, 0), CROP);
                            break;
                        }
                    }
                    intent = data;
                    break;
                case GET_BY_CAMERA:

                    Uri contentUri = mMediaStoreCompat.getCurrentPhotoUri();
                    String path = mMediaStoreCompat.getCurrentPhotoPath();
                    // Before API 21 the read and write grants on the photo uri are revoked once
                    // the capture has finished.
                    if (Build.VERSION.SDK_INT < 21) {
                        mActivity.revokeUriPermission(contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    if (enableCrop) {
                        activity.startActivityForResult(crop(contentUri, 0, 0, 0, 0), CROP);
                    }else {
                        intent = createResultData(contentUri, path);
                    }
                break;
                case CROP:
                    if (cropPictureTempUri != null) {
                        if (Build.VERSION.SDK_INT < 21) {
                            mActivity.revokeUriPermission(cropPictureTempUri,Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION );
                        }
                        dealCrop(activity);
                        // The file uri's path is turned into an absolute filesystem path for the
                        // path list.
                        File file = new File(cropPictureTempUri.getPath());
                        String cropPath = file.getAbsolutePath();
                        intent = createResultData(cropPictureTempUri, cropPath);
                    }
                    break;
            }
        }
        return intent;
    }


    /**
     * Wraps one uri and one path in single-item lists under the list extra keys, so camera and
     * crop results can be read the same way as an album selection.
     */
    private Intent createResultData(Uri uri, String filePath){
        List<Uri> selected = new ArrayList<>();
        selected.add(uri);
        List<String> selectedPaths = new ArrayList<>();
        selectedPaths.add(filePath);
        Intent result = new Intent();
        result.putParcelableArrayListExtra("extra_result_selection", (ArrayList<? extends Parcelable>) selected);
        result.putStringArrayListExtra("extra_result_selection_path", (ArrayList<String>) selectedPaths);
        return result;
    }

    /**
     * A zero width or height sets both to 480, and a zero aspect part sets the ratio to 1:1; the
     * calls here pass all zeros, giving a square 480 by 480 output.
     */
    private Intent crop(Uri uri, int width, int height, int aspectX, int aspectY) {
        if (width == 0 || height == 0) {
            width = 480;
            height = 480;
        }
        if (aspectX == 0 || aspectY == 0) {
            aspectX = 1;
            aspectY = 1;
        }
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no file the output extra is left out, the field is cleared and a toast asks the
        // user to check storage.
        File outFile = createImageFile();
        if (outFile != null) {
            cropPictureTempUri = Uri.parse("file:///" + outFile.getAbsolutePath());
            intent.putExtra("output", cropPictureTempUri);
        } else {
            cropPictureTempUri = null;
            Toast.makeText(mActivity, "请检查存储设备", Toast.LENGTH_LONG).show();
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//返回格式
        intent.putExtra("noFaceDetection", true);
        // The cropped image is not returned inside the result intent; it is read from the output
        // file instead.
        intent.putExtra("return-data", false);
        return intent;
    }


    /**
     * 处理剪裁后的图像
     *
     * @param context
     */
    private Bitmap dealCrop(Context context) {
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(cropPictureTempUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The name is JPEG_ plus the current time to the second, so two calls within the same second
     * give the same file.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
        File storageDir;
        // A public strategy writes to the shared Pictures folder, creating it if needed; otherwise
        // the app's own external Pictures folder is used.
        if (mSpec.captureStrategy.isPublic) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!storageDir.exists()) storageDir.mkdirs();
        } else {
            storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (mSpec.captureStrategy.directory != null) {
            storageDir = new File(storageDir, mSpec.captureStrategy.directory);
            if (!storageDir.exists()) storageDir.mkdirs();
        }
        File file = new File(storageDir, imageFileName);
        String state = EnvironmentCompat.getStorageState(file);
        // Returns null unless the storage holding the file is mounted.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return file;
    }

}
