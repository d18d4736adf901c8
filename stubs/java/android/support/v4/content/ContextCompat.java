package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the old support library's ContextCompat (not served; its AndroidX successor is):
 * only the member that SmartRefreshLayout's material header (2.1.0, built on the support library)
 * calls, handed on to androidx.core.
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
