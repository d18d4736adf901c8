// Stand-in for XUtil (com.github.xuexiangjys.XUtil:xutil-core, not served here): only the members
// this app calls: one horizontal progress dialog at a time (android.app.ProgressDialog).
package com.xuexiang.xutil.display;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

@SuppressWarnings("deprecation")
public final class HProgressDialogUtils {
    private static ProgressDialog dialog;

    private HProgressDialogUtils() {
    }

    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        cancel();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMax(100);
        dialog.setProgressNumberFormat(isShowSize ? "%1d/%2d" : null);
        if (msg != null) dialog.setMessage(msg);
        dialog.show();
    }

    /** @param current 0..100 */
    public static void setProgress(int current) {
        if (dialog != null) {
            dialog.setProgress(current);
        }
    }

    public static void setMax(long max) {
        if (dialog != null) {
            dialog.setMax((int) max);
        }
    }

    public static ProgressDialog getProgressDialog() {
        return dialog;
    }

    public static void cancel() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            dialog = null;
        }
    }
}
