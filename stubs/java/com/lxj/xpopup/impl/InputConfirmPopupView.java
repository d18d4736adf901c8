// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): only the members this app
// calls. A confirm dialog with one text input; confirm hands the typed text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {

    public CharSequence inputContent;
    protected OnInputConfirmListener inputConfirmListener;
    protected EditText editText;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public InputConfirmPopupView setInputListener(OnInputConfirmListener listener) {
        this.inputConfirmListener = listener;
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onConfirmClicked() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText == null ? "" : editText.getText().toString());
        }
        super.onConfirmClicked();
    }

    @Override
    protected View onCreateExtraView() {
        // a fresh field for each dialog built (the platform fallback builds a second one)
        editText = new EditText(context);
        editText.setTag("xpopup_input");
        if (hint != null) editText.setHint(hint);
        if (inputContent != null) editText.setText(inputContent);
        return editText;
    }
}
