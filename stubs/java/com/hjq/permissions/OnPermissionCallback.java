// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served here): only the
// members this app calls. Written from the app's callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Some or all of the asked permissions are granted.
     *
     * @param permissions the granted ones
     * @param allGranted  true when every asked permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Some of the asked permissions were denied.
     *
     * @param permissions   the denied ones
     * @param doNotAskAgain true when at least one of them is denied for good (no system dialog any more)
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
