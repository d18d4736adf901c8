/*
 * A screen with no layout of its own that opens a bottom dialog for choosing a picture source.
 * Choice 1 asks for camera permission, 2 asks for image-read permission, and 0 closes the screen.
 * Once a permission is granted, a PictureSelector starts capture or album picking. Results come
 * back in onActivityResult, which hands them to the picker and returns its intent with RESULT_OK.
 * A cancel from the album, camera or crop request closes the screen with no result.
 */
package com.norbelia.love.photocommon.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import app.component.StyleIds;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.norbelia.love.photocommon.PictureSelector;

public class PictureSelectActivity extends Activity {
    /**
     * Stays null until a permission is granted; onActivityResult uses null to mean no selection
     * was started from here.
     */
    private PictureSelector picker;
    private boolean ready = true;
    private PictureSourceDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window draw behind a transparent status bar while keeping a translucent
        // navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        showSourceDialog();
    }

    public void showSourceDialog() {
        // The dialog shows itself from its constructor, so the listener is set just after it
        // appears.
        dialog = new PictureSourceDialog(this, StyleIds.bottomDialog);
        dialog.setListener(new PictureSourceDialog.SourceListener() {
            @Override
            public void onSourceSelected(int type) {
                if (type == 1) {
                    XXPermissions.with(PictureSelectActivity.this)
                            .permission(Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                    // Nothing can be picked without the permission, so the empty
                                    // screen closes.
                                    finish();
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // all is true only when every requested permission was
                                    // granted. A partial grant starts nothing and leaves the
                                    // screen open.
                                    if (all) {
                                        picker = new PictureSelector(PictureSelectActivity.this);
                                        picker.getByCamera();
                                    }

                                }
                            });


                } else if (type == 2) {

                    XXPermissions.with(PictureSelectActivity.this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                                    // Nothing can be picked without the permission, so the empty
                                    // screen closes.
                                    finish();
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        picker = new PictureSelector(PictureSelectActivity.this);
                                        picker.getByAlbum();
                                    }

                                }
                            });


                } else if (type == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled request for any of the three picker request codes ends the flow at once,
        // without asking the picker.
        if (resultCode == Activity.RESULT_CANCELED
                && (requestCode == PictureSelector.GET_BY_ALBUM ||
                requestCode == PictureSelector.GET_BY_CAMERA ||
                requestCode == PictureSelector.CROP)) {
            finish();
            return;
        }


        // Without a picker there is nothing to hand the result to, so the screen just closes.
        if (picker == null) {
            this.finish();
            return;
        }
        // The picker turns the raw result into an intent, or into null when it has nothing to
        // return yet.
        Intent intent = picker.onActivityResult(this, requestCode, resultCode, data);
        // Only a non-null intent from the picker is returned to the caller. A null one leaves
        // the activity open.
        if (intent != null) {
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }
}
