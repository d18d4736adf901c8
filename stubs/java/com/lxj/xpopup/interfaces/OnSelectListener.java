// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): only the members this app
// calls. Written from the app's callers.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
