// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served here): only the
// members this app calls: with(ctx).permission(..).request(cb) and isGranted(..).
// Already granted -> onGranted(all, true) at once. Otherwise the missing ones are asked through the
// platform (Activity.requestPermissions from a headless android.app.Fragment, which works for
// plain Activities and AppCompat ones alike) and the answer is reported: onGranted(granted, all)
// for the granted part, onDenied(denied, doNotAskAgain) for the rest. "Special" permissions that
// the runtime dialog cannot grant (MANAGE_EXTERNAL_STORAGE, REQUEST_INSTALL_PACKAGES,
// SYSTEM_ALERT_WINDOW) are checked through their platform calls and, if missing, reported denied.
// Written from the app's callers.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(androidx.fragment.app.Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            addAll(Arrays.asList(permissions));
        }
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        if (groups != null) {
            for (String[] g : groups) {
                if (g != null) addAll(Arrays.asList(g));
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) {
            addAll(permissions);
        }
        return this;
    }

    private void addAll(List<String> list) {
        for (String p : list) {
            if (p != null && !permissions.contains(p)) {
                permissions.add(p);
            }
        }
    }

    public void request(OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>(new LinkedHashSet<>(permissions));
        if (asked.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        List<String> denied = getDenied(context, asked);
        if (denied.isEmpty()) {
            if (callback != null) callback.onGranted(asked, true);
            return;
        }
        Activity activity = findActivity(context);
        List<String> runtime = new ArrayList<>();
        for (String p : denied) {
            if (!isSpecial(p)) runtime.add(p);
        }
        // When only special permissions are missing, this stub reports them denied at once, unlike
        // XXPermissions, which opens the system settings page for each and reports after the user
        // comes back.
        if (activity == null || activity.isFinishing() || runtime.isEmpty()
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            report(activity, asked, callback);
            return;
        }
        RequestFragment.launch(activity, asked, runtime, callback);
    }

    /** Reports the current grant state of {@code asked} to the callback. */
    static void report(Activity activity, List<String> asked, OnPermissionCallback callback) {
        if (callback == null) return;
        Context ctx = activity;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : asked) {
            if (ctx != null && isGranted(ctx, p)) granted.add(p);
            else denied.add(p);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean never = false;
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String p : denied) {
                if (!isSpecial(p) && !activity.shouldShowRequestPermissionRationale(p)) {
                    never = true;
                    break;
                }
            }
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, permissions == null ? Collections.<String>emptyList() : Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, String[]... groups) {
        List<String> all = new ArrayList<>();
        for (String[] g : groups) all.addAll(Arrays.asList(g));
        return isGranted(context, all);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static List<String> getDenied(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) denied.add(p);
        }
        return denied;
    }

    /** True when the permission is granted for good (asked ones that are "special" through their own checks). */
    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return check(context, Permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    || context.getPackageManager().canRequestPackageInstalls();
        }
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        return check(context, permission);
    }

    private static boolean check(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    static boolean isSpecial(String permission) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                || Permission.SYSTEM_ALERT_WINDOW.equals(permission);
    }

    static Activity findActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) return (Activity) c;
            if (c instanceof ContextWrapper) {
                Context base = ((ContextWrapper) c).getBaseContext();
                if (base == c) break;
                c = base;
            } else {
                break;
            }
        }
        return null;
    }

    /** Headless platform fragment that asks for the permissions and hands the answer back. */
    public static final class RequestFragment extends Fragment {
        private static final String TAG = "com.hjq.permissions.RequestFragment";
        private static int nextCode = 1;

        private List<String> asked;
        private List<String> runtime;
        private OnPermissionCallback callback;
        private int requestCode;
        private boolean requested;

        public RequestFragment() {
        }

        @SuppressWarnings("deprecation")
        static void launch(Activity activity, List<String> asked, List<String> runtime, OnPermissionCallback callback) {
            RequestFragment f = new RequestFragment();
            f.asked = asked;
            f.runtime = runtime;
            f.callback = callback;
            f.requestCode = nextCode++ & 0xff;
            FragmentManager fm = activity.getFragmentManager();
            fm.beginTransaction().add(f, TAG + f.requestCode).commitAllowingStateLoss();
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (runtime == null) {
                // re-created by the system without its request: nothing to do
                remove();
                return;
            }
            if (!requested) {
                requested = true;
                requestPermissions(runtime.toArray(new String[0]), requestCode);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            if (code != requestCode) return;
            Activity activity = getActivity();
            OnPermissionCallback cb = callback;
            callback = null;
            remove();
            report(activity, asked, cb);
        }

        @SuppressWarnings("deprecation")
        private void remove() {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
