// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): only the members this app
// calls. A titled list of items; a tap reports (position, text) and closes the list.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Shows the title and the string items as an AlertDialog list. It tries the AppCompat builder
 * first and falls back to the platform builder when createOrNull returns null.
 */
public class CenterListPopupView extends BasePopupView {

    public CharSequence title;
    public String[] data;
    protected OnSelectListener selectListener;

    public CenterListPopupView(Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data) {
        this.title = title;
        this.data = data == null ? new String[0] : data;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected Dialog createDialog() {
        DialogInterface.OnClickListener onItem = (d, which) -> {
            d.dismiss();
            if (selectListener != null) {
                selectListener.onSelect(which, data[which]);
            }
        };
        {
            androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) b.setTitle(title);
            b.setItems(data, onItem);
            androidx.appcompat.app.AlertDialog d = createOrNull(b);
            if (d != null) return d;
        }
        android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) b.setTitle(title);
        b.setItems(data, onItem);
        return b.create();
    }
}
