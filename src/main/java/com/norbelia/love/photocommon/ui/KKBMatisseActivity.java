/*
 * Opens the system image picker once, on first creation, and hands the pick back to its caller in
 * Matisse's result extras. onCreate starts an ACTION_PICK intent for images and falls back to
 * ACTION_GET_CONTENT. If neither intent can be handled, it cancels at once. onActivityResult
 * matches the reply by REQUEST_GALLERY, puts the Uri and the path from pathOf into two one-item
 * lists, and finishes. Every route ends in finish with either RESULT_OK or RESULT_CANCELED.
 */
package com.norbelia.love.photocommon.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zhihu.matisse.Matisse;

import java.util.ArrayList;

/**
 * Album picker for PictureSelector: lets the system gallery choose one image and answers in
 * Matisse's result form (extra_result_selection with the Uri, extra_result_selection_path with
 * its file path), so Matisse.obtainResult reads it.
 */
public class KKBMatisseActivity extends Activity {

    /**
     * Request code that ties the picker launch to its reply; both picker intents use it, so
     * onActivityResult treats their replies alike.
     */
    private static final int REQUEST_GALLERY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the picker was already started before re-creation, and its reply
        // still arrives in onActivityResult; starting it again would open a second picker.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType is needed because setData and setType each clear the value the other one
        // set.
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            startActivityForResult(pick, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            // No gallery on the device: the document picker is the fallback.
            Intent content = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(content, REQUEST_GALLERY);
            } catch (ActivityNotFoundException none) {
                // With no handler for either intent, the caller gets RESULT_CANCELED and no
                // extras.
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY) {
            return;
        }
        // data may be null, as after a cancel; with no Uri there is nothing to pass back, so both
        // cases end in RESULT_CANCELED.
        Uri uri = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> selected = new ArrayList<>();
        selected.add(uri);
        ArrayList<String> paths = new ArrayList<>();
        // Index 0 of both lists describes the same pick.
        paths.add(pathOf(uri));
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, selected);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The file behind a media Uri; the Uri text when the provider has no file column. */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            // A null cursor, an empty cursor or a null column value all fall through to the Uri
            // text.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // Providers without the column fall through.
        }
        return uri.toString();
    }
}
