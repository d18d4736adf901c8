/*
 * Static helper that edits a window's layout parameters and reapplies them.
 */
package utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers for dialogs.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Sets the window's width and height (ViewGroup.LayoutParams values or pixels); 0 keeps the
     * current value.
     */
    public static void setWindowLayout(Window window, int width, int height) {
        // A null window is ignored silently.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT and WRAP_CONTENT are non-zero, so they apply: (MATCH_PARENT, 0) widens the
        // window and keeps its height.
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        // Edited attributes only take effect once passed back here.
        window.setAttributes(params);
    }
}
