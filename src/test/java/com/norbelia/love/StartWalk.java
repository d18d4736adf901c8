package com.norbelia.love;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start command (not a test: surefire's default patterns skip it; the README runs it with
 * -Dtest=StartWalk). Starts the app as Android does: the manifest's application, then its LAUNCHER
 * activity, against the backend stand-in; follows every activity started, prints each screen's
 * name and texts and writes its PNG to target/screens/. -Dclicks=id1,id2,... clicks, in order, the
 * views with those id names (or tags) as they appear on the screens walked, or in a dialog over them
 * ("back" presses Back; "id=text" types the text into that field).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalk {
    @Test
    public void walk() throws Exception {
        Deque<String> clicks = new ArrayDeque<>();
        for (String c : System.getProperty("clicks", "").split(",")) {
            if (!c.isBlank()) clicks.add(c.trim());
        }
        System.out.println("== backend stand-in at " + System.getProperty("norbelia.backend.url"));
        Activity a = Screens.start(Screens.launcherIntent());
        for (int step = 1; a != null && step <= 60; step++) {
            Screens.settle();
            Intent next = Screens.nextStarted();
            if (next != null && a.isFinishing()) {
                report(step, a, "(finished, passes on)");
                a = Screens.start(next);
                continue;
            }
            report(step, a, "");
            if (next == null && !clicks.isEmpty()) {
                String c = clicks.poll();
                if (c.equals("back")) {
                    System.out.println("   -> Back");
                    a.onBackPressed();
                } else {
                    String[] idAndText = c.split("=", 2);
                    View v = Screens.byId(a, idAndText[0]);
                    if (v == null) {
                        System.out.println("   -> no view '" + idAndText[0] + "' here; stop");
                        break;
                    }
                    if (idAndText.length == 2) {
                        System.out.println("   -> type '" + idAndText[1] + "' into " + idAndText[0]);
                        ((android.widget.TextView) v).setText(idAndText[1]);
                    } else {
                        System.out.println("   -> click " + c);
                        v.performClick();
                    }
                }
                Screens.settle();
                next = Screens.nextStarted();
                if (next == null) continue; // the click changed this screen only: walk on here
            }
            if (next == null) break;
            a = Screens.start(next);
        }
    }

    private static void report(int step, Activity a, String note) throws Exception {
        String name = a.getClass().getSimpleName();
        System.out.println("== screen " + step + ": " + a.getClass().getName() + " " + note);
        for (String t : Screens.texts(a.getWindow().getDecorView())) {
            System.out.println("   | " + t.replace("\n", "\n   | "));
        }
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("   dialog over it:");
            for (String t : Screens.texts(d.getWindow().getDecorView())) {
                System.out.println("   || " + t.replace("\n", "\n   || "));
            }
        }
        File png = Screens.png(a.getWindow().getDecorView(),
                new File("target/screens/" + String.format("%02d", step) + "-" + name + ".png"));
        System.out.println("   png: " + png.getPath());
    }
}
