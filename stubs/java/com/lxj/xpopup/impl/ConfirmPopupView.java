// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): only the members this app
// calls. A title/content dialog with a cancel and a confirm button. Written from the app's callers.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds an AlertDialog from its stored texts, with a confirm button, an optional cancel button
 * and any extra view a subclass returns. It tries AppCompat first and falls back to the platform
 * dialog.
 */
public class ConfirmPopupView extends BasePopupView {

    public CharSequence title;
    public CharSequence content;
    public CharSequence hint;
    public CharSequence cancelText;
    public CharSequence confirmText;
    /** When true only the confirm button is shown. */
    public boolean isHideCancel = false;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * Null or empty text falls back to the platform's OK string.
     */
    protected CharSequence confirmLabel() {
        return TextUtils.isEmpty(confirmText) ? context.getString(android.R.string.ok) : confirmText;
    }

    protected CharSequence cancelLabel() {
        return TextUtils.isEmpty(cancelText) ? context.getString(android.R.string.cancel) : cancelText;
    }

    protected void onConfirmClicked() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /** A view shown under the content (none here; the input popup adds its field). */
    protected View onCreateExtraView() {
        return null;
    }

    @Override
    protected Dialog createDialog() {
        // The button argument is ignored, so subclasses change what confirm does by overriding
        // onConfirmClicked.
        DialogInterface.OnClickListener onConfirm = (d, w) -> onConfirmClicked();
        DialogInterface.OnClickListener onCancel = (d, w) -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        };
        {
            androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) b.setTitle(title);
            if (!TextUtils.isEmpty(content)) b.setMessage(content);
            b.setPositiveButton(confirmLabel(), onConfirm);
            if (!isHideCancel) b.setNegativeButton(cancelLabel(), onCancel);
            View extra = onCreateExtraView();
            if (extra != null) b.setView(extra);
            androidx.appcompat.app.AlertDialog d = createOrNull(b);
            if (d != null) return d;
        }
        android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) b.setTitle(title);
        if (!TextUtils.isEmpty(content)) b.setMessage(content);
        b.setPositiveButton(confirmLabel(), onConfirm);
        if (!isHideCancel) b.setNegativeButton(cancelLabel(), onCancel);
        View extra = onCreateExtraView();
        if (extra != null) b.setView(extra);
        return b.create();
    }
}
