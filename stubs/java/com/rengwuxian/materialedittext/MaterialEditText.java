// Stand-in for MaterialEditText (com.rengwuxian.materialedittext:library; the served 2.1.4 needs
// the unserved com.android.support:appcompat-v7): only what this app uses, i.e. a plain
// androidx AppCompatEditText under the library's class name (text, listeners, error, hint).
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the floating label; here the hint shows it. */
    public void setFloatingLabelText(CharSequence text) {
        setHint(text);
    }

    public void setHelperText(CharSequence text) {
        setError(text);
    }
}
