package com.norbelia.love;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The start command (not a test: surefire's default patterns skip it; the README runs it with
 * -Dtest=StartWalk). Starts the app as Android does: the manifest's application, then its LAUNCHER
 * activity, against the backend stand-in; follows every activity started, prints each screen's
 * name and texts and writes its PNG to target/screens/. -Dclicks=id1,id2,... clicks, in order, the
 * views with those id names (or tags) as they appear on the screens walked, or in a dialog over them
 * ("back" presses Back; "id=text" types the text into that field, "id=sms:phone" the code the stand-in
 * sent to that phone, "#N=text" into the Nth field of a Compose screen or sheet, and a name that is no
 * view's clicks the Compose button showing that text; "review" has the stand-in's reviewer pass the
 * profiles under review).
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
        // The activities under the current one, as Android keeps them: a screen that finishes
        // without starting another returns to the one beneath, which resumes.
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        ActivityController<? extends Activity> c = Screens.startController(Screens.launcherIntent());
        for (int step = 1; c != null && step <= 80; step++) {
            Screens.settle();
            Activity a = c.get();
            Intent next = Screens.nextStarted();
            if (next == null && a.isFinishing()) {
                report(step, a, "(finished)");
                c = back(stack);
                continue;
            }
            if (next != null && a.isFinishing()) {
                report(step, a, "(finished, passes on)");
                c = Screens.startController(next);
                continue;
            }
            report(step, a, "");
            if (next == null && !clicks.isEmpty()) {
                String click = clicks.poll();
                // A person's taps come more than the app's 500 ms double-tap guard apart.
                Screens.waitFor(() -> false, 600);
                if (!act(a, click)) break;
                Screens.settle();
                next = Screens.nextStarted();
                if (next == null) continue; // the click changed this screen only: walk on here
                if (a.isFinishing()) {
                    c = Screens.startController(next);
                    continue;
                }
            }
            if (next == null) break;
            stack.push(c);
            c.pause().stop();
            c = Screens.startController(next);
        }
    }

    /** Does one step of -Dclicks; false when its view is not on the screen. */
    private static boolean act(Activity a, String click) {
        if (click.equals("back")) {
            System.out.println("   -> Back");
            a.onBackPressed();
            return true;
        }
        if (click.equals("review")) {
            // The stand-in's reviewer passes every profile that waits for review.
            System.out.println("   -> the reviewer passes the profiles under review");
            com.norbelia.stub.AccountRoutes.passReviews(AppTestRunner.STUB);
            return true;
        }
        String[] idAndText = click.split("=", 2);
        String text = idAndText.length == 2 ? idAndText[1] : null;
        if (text != null && text.startsWith("sms:")) {
            // The code that the stand-in sent to this phone, as its owner reads it there.
            text = com.norbelia.stub.VipRoutes.smsCodeSentTo(86, text.substring(4));
        }
        View v = Screens.byId(a, idAndText[0]);
        if (v != null && text != null) {
            ((android.widget.TextView) v).setText(text);
        } else if (v != null) {
            v.performClick();
        } else {
            // Compose (in the dialog over the screen, else the screen): "#N" is its Nth text field,
            // any other name the text of a button.
            View root = top(a);
            SemanticsNode n;
            if (idAndText[0].startsWith("#")) {
                List<SemanticsNode> fields = Screens.composeFields(root);
                int i = Integer.parseInt(idAndText[0].substring(1)) - 1;
                n = i < fields.size() ? fields.get(i) : null;
            } else {
                n = Screens.composeButton(root, idAndText[0]);
            }
            if (n == null) {
                System.out.println("   -> no view '" + idAndText[0] + "' here; stop");
                return false;
            }
            if (text != null) Screens.type(n, text);
            else Screens.click(n);
        }
        System.out.println(text != null ? "   -> type '" + text + "' into " + idAndText[0] : "   -> click " + click);
        return true;
    }

    /** The window on top: the dialog showing over the screen, else the screen. */
    private static View top(Activity a) {
        View dialog = Screens.dialogOver();
        return dialog != null ? dialog : a.getWindow().getDecorView();
    }

    /** The activity beneath, brought back to the front; null when none is left. */
    private static ActivityController<? extends Activity> back(Deque<ActivityController<? extends Activity>> stack) {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            if (!c.get().isFinishing()) return c.restart().resume();
        }
        return null;
    }

    /** The texts of the window, its views' and then its Compose nodes'. */
    private static void print(View root, String prefix) {
        List<String> texts = Screens.texts(root);
        for (SemanticsNode n : Screens.composeNodes(root)) {
            String t = Screens.composeText(n);
            if (!t.isEmpty()) texts.add(t);
        }
        for (String t : texts) System.out.println(prefix + t.replace("\n", "\n" + prefix));
    }

    private static void report(int step, Activity a, String note) throws Exception {
        String name = a.getClass().getSimpleName();
        System.out.println("== screen " + step + ": " + a.getClass().getName() + " " + note);
        print(a.getWindow().getDecorView(), "   | ");
        View top = top(a);
        if (top != a.getWindow().getDecorView()) {
            System.out.println("   dialog over it:");
            print(top, "   || ");
        }
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            org.robolectric.shadows.ShadowToast.reset();
        }
        File png = Screens.png(a.getWindow().getDecorView(),
                new File("target/screens/" + String.format("%02d", step) + "-" + name + ".png"));
        System.out.println("   png: " + png.getPath());
    }
}
