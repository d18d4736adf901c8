// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): only the members this app
// calls. The popups are shown as androidx.appcompat AlertDialogs (platform AlertDialog when the
// context has no AppCompat theme). Written from the app's callers.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BasePopupView {

    protected final Context context;
    /** Back key closes the popup (XPopup default: true). */
    public boolean dismissOnBackPressed = true;
    /** A touch outside closes the popup (XPopup default: true). */
    public boolean dismissOnTouchOutside = true;
    protected Dialog dialog;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Builds the dialog that shows this popup. */
    protected abstract Dialog createDialog();

    public BasePopupView show() {
        Runnable r = () -> {
            if (dialog == null) {
                dialog = createDialog();
                dialog.setCancelable(dismissOnBackPressed);
                dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }

    /** The dialog that shows this popup (null before show()). */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Creates (without showing) the androidx dialog; null when the context's theme is no
     * AppCompat theme (androidx's AlertDialog refuses it), so the caller uses the platform one.
     */
    protected static androidx.appcompat.app.AlertDialog createOrNull(androidx.appcompat.app.AlertDialog.Builder builder) {
        try {
            androidx.appcompat.app.AlertDialog d = builder.create();
            d.create();
            return d;
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
