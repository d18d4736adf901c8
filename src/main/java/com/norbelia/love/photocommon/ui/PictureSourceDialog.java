/*
 * A full-width dialog pinned to the bottom that offers camera, album and cancel, and reports the
 * choice to a SourceListener as 1, 2 or 0. The constructor sets up the window and shows it at
 * once, and onCreate then inflates the layout and binds the clicks. Every way out closes the
 * dialog first and then notifies the listener: a button click, release of the back key, or a touch
 * outside the window. So the listener must be set before the user can interact.
 */
package com.norbelia.love.photocommon.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.component.IdRes;
import app.component.LayoutIds;

public class PictureSourceDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private TextView cameraButton;
    private TextView albumButton;
    private TextView cancelButton;
    /**
     * Called with no null check, so each path below needs setListener to have been called first.
     */
    SourceListener listener;

    public PictureSourceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setupWindow();
    }

    private void closeDialog() {
        this.cancel();
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.pictureSourceDialog);
        findViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release counts, so one back press reports 0 once, not on both down
                // and up. Returning false leaves the event to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dismissSelf(PictureSourceDialog.this);
                    listener.onSourceSelected(0);
                }
                return false;
            }
        });
    }

    private void findViews() {
        cameraButton = findViewById(IdRes.camera);
        albumButton = findViewById(IdRes.album);
        cancelButton = findViewById(IdRes.cancel);
    }

    /**
     * A point is outside when it lies beyond the decor view by more than the touch slop. With slop
     * 8 and width 1080, x = -10 or x = 1090 is outside, while x = -5 is not.
     */
    private boolean isOutsideTouch(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Outside touches land here because built-in outside-cancel is off, so they report 0 like
        // the cancel button.
        if (isOutsideTouch(getContext(), event)) {
            closeDialog();
            listener.onSourceSelected(0);
        }
        return super.onTouchEvent(event);
    }

    public void setupWindow() {
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Anchors the window to the bottom; together with MATCH_PARENT width below, it spans the
        // screen edge to edge.
        window.setGravity(Gravity.BOTTOM | Gravity.RELATIVE_LAYOUT_DIRECTION);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Turns off the dialog's own outside-touch cancel so onTouchEvent can handle it and notify
        // the listener.
        setCanceledOnTouchOutside(false);
        // Showing here, inside the constructor, is what triggers onCreate and the view binding.
        this.show();
    }

    private static void dismissSelf(PictureSourceDialog source) {
        source.closeDialog();
    }

    public interface SourceListener {
        void onSourceSelected(int type);
    }

    public void setListener(SourceListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // Matches the clicked view's id against the three ids bound in findViews; any other view
        // is ignored.
        if (v.getId() == IdRes.camera) {
            this.closeDialog();
            listener.onSourceSelected(1);
        } else if (v.getId() == IdRes.album) {
            this.closeDialog();
            listener.onSourceSelected(2);
        } else if (v.getId() == IdRes.cancel) {
            this.closeDialog();
            listener.onSourceSelected(0);
        }
    }

}
