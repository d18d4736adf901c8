// Stand-in for Toaster (com.github.getActivity:Toaster, not served here): only the members this
// app calls. Shows a plain android.widget.Toast on the main thread. Written from the app's callers.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application application;
    private static Toast current;
    private static CharSequence lastText;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    /** Shows the string resource {@code id}. */
    public static void show(int id) {
        Context context = context();
        if (context == null) {
            return;
        }
        CharSequence text;
        try {
            text = context.getResources().getText(id);
        } catch (Exception e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        final Context context = context();
        if (context == null) {
            return;
        }
        lastText = text;
        Runnable r = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** Shows {@code String.valueOf(object)}; null shows nothing. */
    public static void show(Object object) {
        if (object == null) {
            return;
        }
        if (object instanceof Integer) {
            show(((Integer) object).intValue());
        } else if (object instanceof CharSequence) {
            show((CharSequence) object);
        } else {
            show((CharSequence) String.valueOf(object));
        }
    }

    /** The running application (falls back to the one given to init). */
    private static Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (Throwable ignored) {
        }
        return application;
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showLong(CharSequence text) {
        // In this stub showLong shows a toast with Toast.LENGTH_SHORT, the same as showShort,
        // unlike Toaster, which shows it for the long duration.
        show(text);
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    /** The text of the last toast asked for (null before any). */
    public static CharSequence getLastText() {
        return lastText;
    }
}
