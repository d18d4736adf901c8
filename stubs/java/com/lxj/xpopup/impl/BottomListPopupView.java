// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): only the members this app
// calls. Same list dialog as CenterListPopupView (no bottom-sheet styling here).
package com.lxj.xpopup.impl;

import android.content.Context;

public class BottomListPopupView extends CenterListPopupView {
    public BottomListPopupView(Context context) {
        super(context);
    }
}
