// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): only the members this app
// calls: XPopup.Builder with the back/outside flags, asConfirm (3 forms), asInputConfirm,
// asCenterList / asBottomList. Popups show as AlertDialogs. Written from the app's callers.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A factory whose Builder keeps two dismiss flags and copies them through apply onto each popup it
 * creates. No popup is shown until the caller calls show() on the returned view.
 */
public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            // A null Boolean keeps the default of true.
            this.dismissOnBackPressed = dismiss == null || dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            this.dismissOnTouchOutside = dismiss == null || dismiss;
            return this;
        }

        private <T extends BasePopupView> T apply(T view) {
            view.dismissOnBackPressed = dismissOnBackPressed;
            view.dismissOnTouchOutside = dismissOnTouchOutside;
            return view;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          CharSequence cancelBtnText, CharSequence confirmBtnText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                          boolean isHideCancel) {
            ConfirmPopupView view = new ConfirmPopupView(context);
            view.setTitleContent(title, content, null);
            view.setCancelText(cancelBtnText);
            view.setConfirmText(confirmBtnText);
            view.setListener(confirmListener, cancelListener);
            view.isHideCancel = isHideCancel;
            return apply(view);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener) {
            // Null button texts make ConfirmPopupView fall back to the platform's OK and Cancel
            // labels.
            return asConfirm(title, content, null, null, confirmListener, cancelListener, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener inputConfirmListener,
                                                    OnCancelListener cancelListener) {
            InputConfirmPopupView view = new InputConfirmPopupView(context);
            view.setTitleContent(title, content, hint);
            view.inputContent = inputContent;
            view.setInputListener(inputConfirmListener);
            view.setListener(null, cancelListener);
            return apply(view);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                                    OnInputConfirmListener inputConfirmListener) {
            return asInputConfirm(title, content, null, hint, inputConfirmListener, null);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content,
                                                    OnInputConfirmListener inputConfirmListener) {
            return asInputConfirm(title, content, null, null, inputConfirmListener, null);
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            CenterListPopupView view = new CenterListPopupView(context);
            view.setStringData(title, data);
            view.setOnSelectListener(selectListener);
            return apply(view);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            BottomListPopupView view = new BottomListPopupView(context);
            view.setStringData(title, data);
            view.setOnSelectListener(selectListener);
            return apply(view);
        }
    }
}
