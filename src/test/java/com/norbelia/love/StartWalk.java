/*
 * Runs the app as a scripted walk rather than a check: it starts at the launcher, then in each
 * step settles the current screen, prints its texts and saves a PNG, and either follows an
 * activity the screen started, goes back to the one beneath a finished screen, answers a pending
 * permission request, or performs the next -Dclicks step. The walk keeps its own back stack of
 * ActivityControllers, so finished screens return to the one beneath with their result. It ends
 * when no screen is left, a click finds no view, a permission request has no answer, nothing more
 * happens, or after 80 steps.
 */
package com.norbelia.love;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * The start command (not a test: surefire's default patterns skip it; the README runs it with
 * -Dtest=StartWalk). Starts the app as Android does: the manifest's application, then its LAUNCHER
 * activity, against the backend stand-in; follows every activity started, prints each screen's
 * name and texts and writes its PNG to target/screens/. -Dclicks=id1,id2,... clicks, in order, the
 * views with those id names (or tags) as they appear on the screens walked, or in a dialog over them
 * ("back" presses Back; "id=text" types the text into that field, "id=sms:phone" the code the stand-in
 * sent to that phone, "#N=text" into the Nth field of a Compose screen or sheet, and a name that is no
 * view's clicks the view, else the Compose button, showing that text; "review" has the stand-in's
 * reviewer pass the profiles under review; "id#N" clicks the Nth showing view with that id, e.g. a
 * list row; "grant" or "deny" answers the permission request the screen made, else the walk stops
 * there; "location=LAT,LON" has the device's location provider report that position). Intents for
 * other apps are printed and the screen stays; a screen started for a result hands it to the one
 * beneath when it finishes. -Dsettings=key=value;key=value sets the stand-in's settings for the
 * app before it starts.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalk {
    /** The stand-in's package settings as the app's server gives them, set before the app starts (it reads them at start). */
    @BeforeClass
    public static void settings() {
        // The map is the backend's live settings for this package, so changes here are what the
        // app reads when it starts.
        Map<String, Object> params = AppTestRunner.STUB.adminParams.get("com.norbelia.love");
        // An unset property gives one empty entry, which has no '=' and is skipped, as is any
        // entry without one.
        for (String setting : System.getProperty("settings", "").split(";")) {
            int i = setting.indexOf('=');
            if (i < 0) continue;
            String key = setting.substring(0, i).trim();
            String value = setting.substring(i + 1).trim();
            Object old = params.get(key);
            // The new value keeps the type of the old one: with an Integer setting "n=5" stores
            // Integer 5, with a Double "x=2" stores 2.0, and a setting the map lacks is stored as
            // a String; a non-numeric value for a numeric setting throws NumberFormatException.
            params.put(key, old instanceof Integer ? Integer.valueOf(value) : old instanceof Double ? Double.valueOf(value) : value);
        }
    }

    @Test
    public void walk() throws Exception {
        Deque<String> clicks = new ArrayDeque<>();
        // Splitting on commas cuts "location=31.2,121.4" into "location=31.2" and "121.4"; the
        // second piece is joined back because the last step matches the location pattern, and the
        // joined step no longer matches, so the piece after it stands alone.
        for (String c : System.getProperty("clicks", "").split(",")) {
            if (c.isBlank()) continue;
            // "location=LAT,LON" keeps its comma.
            if (!clicks.isEmpty() && clicks.peekLast().matches("location=[-0-9.]+")) clicks.add(clicks.pollLast() + "," + c.trim());
            else clicks.add(c.trim());
        }
        System.out.println("== backend stand-in at " + System.getProperty("norbelia.backend.url"));
        // The activities under the current one, as Android keeps them: a screen that finishes
        // without starting another returns to the one beneath, which resumes.
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        // The launcher activity starts the walk; every screen after it comes from an intent the
        // app itself started.
        ActivityController<? extends Activity> c = Screens.startController(Screens.launcherIntent());
        // 80 steps at most; c becomes null when back finds no screen left.
        for (int step = 1; c != null && step <= 80; step++) {
            Screens.settle();
            Activity a = c.get();
            // Drains the started intents; along the way it may set asked, which is checked below.
            Intent next = nextOwn();
            // A screen that finished without starting another returns to the one beneath it.
            if (next == null && a.isFinishing()) {
                report(step, a, "(finished)");
                c = back(stack, a);
                continue;
            }
            if (next != null && a.isFinishing()) {
                report(step, a, "(finished, passes on)");
                // The finished screen is not pushed: it will never be returned to, so the new
                // screen takes its place.
                c = Screens.startController(next);
                continue;
            }
            report(step, a, "");
            // Permission requests are answered only when the screen started nothing, and the
            // answer must be the very next step.
            if (next == null && asked != null) {
                // Android's permission dialog: the person answers it with a "grant" or "deny" step.
                String[] names = asked.getStringArrayExtra(Screens.PERMISSION_NAMES);
                String answer = clicks.peek();
                if (!"grant".equals(answer) && !"deny".equals(answer)) {
                    System.out.println("   asks for " + String.join(", ", names) + "; no grant or deny step: stop");
                    break;
                }
                clicks.poll();
                Screens.waitFor(() -> false, 600);
                System.out.println("   -> " + answer + " " + String.join(", ", names));
                Screens.answerPermissions(a, asked, answer.equals("grant"));
                // Cleared so the same request is not answered twice; the screen is walked again in
                // the next step.
                asked = null;
                continue;
            }
            if (next == null && !clicks.isEmpty()) {
                String click = clicks.poll();
                // A person's taps come more than the app's 500 ms double-tap guard apart.
                Screens.waitFor(() -> false, 600);
                // A step whose view is not there ends the walk.
                if (!act(a, click)) break;
                Screens.settle();
                // The click may have started a screen, which is handled as if the screen had
                // started it unprompted.
                next = nextOwn();
                if (next == null) continue; // the click changed this screen only: walk on here
                // The clicked screen closed as it started the next, so it is replaced rather than
                // kept beneath.
                if (a.isFinishing()) {
                    c = Screens.startController(next);
                    continue;
                }
            }
            // Nothing left to click and nothing started: this screen is the last one.
            if (next == null) break;
            // The covered screen goes on the stack and is paused and stopped, as Android does with
            // an activity behind a new one.
            stack.push(c);
            c.pause().stop();
            c = Screens.startController(next);
        }
    }


    /** The permission request the screen has made and the person has not answered yet. */
    private Intent asked;

    /**
     * The next of the app's own activities started; on the way, keeps a permission request for its
     * answer and prints each intent meant for another app (share, dial, browser, market...), which
     * has no such app here: the screen stays.
     */
    private Intent nextOwn() {
        // Intents are taken in the order they were started; only the first one for the app's own
        // activities is returned, and any left are read in the next step.
        for (Intent i = Screens.nextStarted(); i != null; i = Screens.nextStarted()) {
            // An explicit component marks one of the app's activities; everything else is for
            // another app or a permission request.
            if (i.getComponent() != null) return i;
            if (Screens.PERMISSION_REQUEST.equals(i.getAction())) {
                asked = i;
                continue;
            }
            // A chooser wraps the real intent in EXTRA_INTENT, which is the one worth printing.
            Intent shown = Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
            System.out.println("   -> for another app: " + shown.getAction()
                    + (shown.getData() != null ? " " + shown.getData() : "")
                    + (shown.getStringExtra(Intent.EXTRA_TEXT) != null ? " '" + shown.getStringExtra(Intent.EXTRA_TEXT) + "'" : ""));
        }
        return null;
    }

    /** Does one step of -Dclicks; false when its view is not on the screen. */
    private static boolean act(Activity a, String click) {
        // Special steps are matched first, so "location=…", "back" and "review" are never taken
        // for view names.
        if (click.startsWith("location=")) {
            // The device's location provider reports this position.
            String[] latLon = click.substring("location=".length()).split(",");
            // The position is reported through the GPS provider with the current time as its fix
            // time.
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(Double.parseDouble(latLon[0]));
            here.setLongitude(Double.parseDouble(latLon[1]));
            here.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            System.out.println("   -> the device is at " + here.getLatitude() + ", " + here.getLongitude());
            return true;
        }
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
        // Splits at the first '=' only, so "id=a=b" types "a=b".
        String[] idAndText = click.split("=", 2);
        String text = idAndText.length == 2 ? idAndText[1] : null;
        if (text != null && text.startsWith("sms:")) {
            // The code that the stand-in sent to this phone, as its owner reads it there.
            text = com.norbelia.stub.VipRoutes.smsCodeSentTo(86, text.substring(4));
        }
        // "id#N": the Nth of the views with that id that show (list rows share their ids).
        String[] idAndNth = idAndText[0].split("#", 2);
        // For "list#3" the third shown view with id list is used; for "#2=abc" the id part is
        // empty, so nth stays 1 and no view is looked up by id.
        int nth = idAndNth.length == 2 && !idAndNth[0].isEmpty() ? Integer.parseInt(idAndNth[1]) : 1;
        List<View> shown = idAndNth[0].isEmpty() ? List.of() : Screens.shown(a, idAndNth[0]);
        // A number past the views shown gives no view, and the text and Compose lookups follow.
        View v = nth <= shown.size() ? shown.get(nth - 1) : null;
        // By its text: in the dialog over the screen, else on the screen.
        if (v == null && text == null && top(a) != a.getWindow().getDecorView()) v = showing(top(a), idAndText[0]);
        // A name that is no view's id is looked up as exact text, first in a dialog over the
        // screen and then on the screen; with a text to type this lookup is skipped and typing
        // goes to Compose.
        if (v == null && text == null) v = showing(a.getWindow().getDecorView(), idAndText[0]);
        if (v != null && text != null) {
            ((android.widget.TextView) v).setText(text);
        } else if (v != null) {
            // A tap on a view that takes none reaches the row (or other parent) that does.
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            // The climb stops at the first clickable ancestor or at the root, which is clicked
            // even if it takes no clicks.
            v.performClick();
        } else {
            // Compose (in the dialog over the screen, else the screen): "#N" is its Nth text field,
            // any other name the text of a button.
            View root = top(a);
            SemanticsNode n;
            if (idAndText[0].startsWith("#")) {
                List<SemanticsNode> fields = Screens.composeFields(root);
                // "#1" is the first field: the number counts from 1 and a number past the fields
                // found ends the walk.
                int i = Integer.parseInt(idAndText[0].substring(1)) - 1;
                n = i < fields.size() ? fields.get(i) : null;
            } else {
                n = Screens.composeButton(root, idAndText[0]);
            }
            if (n == null) {
                System.out.println("   -> no view '" + idAndText[0] + "' here; stop");
                return false;
            }
            // Typing replaces the field's text through Compose semantics; a button is clicked the
            // same way.
            if (text != null) Screens.type(n, text);
            else Screens.click(n);
        }
        // Text steps print the text typed after sms: is resolved, so the code sent shows in the
        // output.
        System.out.println(text != null ? "   -> type '" + text + "' into " + idAndText[0] : "   -> click " + click);
        return true;
    }

    /** The showing view (not a Compose one) whose text is exactly this, or null. */
    private static View showing(View v, String text) {
        // Views that do not show, and everything under them, are skipped.
        if (!v.isShown()) return null;
        // The match is exact and whole: "OK" does not match "OK!".
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Depth first in child order, so the first match in drawing order wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = showing(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The window on top: the dialog showing over the screen, else the screen. */
    private static View top(Activity a) {
        // Only a dialog Screens reports as showing counts; otherwise the screen's own window is
        // the top one.
        View dialog = Screens.dialogOver();
        return dialog != null ? dialog : a.getWindow().getDecorView();
    }

    /**
     * The activity beneath the finished one, brought back to the front, with the finished one's
     * result when it had started it for one; null when none is left.
     */
    private static ActivityController<? extends Activity> back(Deque<ActivityController<? extends Activity>> stack,
                                                               Activity finished) {
        // Screens on the stack that have finished meanwhile are dropped on the way down.
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            if (c.get().isFinishing()) continue;
            // Restart before the result, as Android restarts a stopped activity before it returns
            // to the front.
            c.restart();
            try {
                // The finished screen's own intent is how Robolectric finds the request it was
                // started with, along with its result code and data.
                shadowOf(c.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            } catch (NullPointerException notStartedForResult) {
                // Robolectric knows no request code for that intent: it was started without one.
            }
            // Resuming hands back the controller that becomes the current screen; an empty stack
            // gives null and ends the walk.
            return c.resume();
        }
        return null;
    }

    /** The texts of the window, its views' and then its Compose nodes'. */
    private static void print(View root, String prefix) {
        // View texts come first, then Compose texts, with empty ones left out.
        List<String> texts = Screens.texts(root);
        for (SemanticsNode n : Screens.composeNodes(root)) {
            String t = Screens.composeText(n);
            if (!t.isEmpty()) texts.add(t);
        }
        // Each line of a multi-line text gets the prefix, so dialog and screen texts stay apart in
        // the output.
        for (String t : texts) System.out.println(prefix + t.replace("\n", "\n" + prefix));
    }

    private static void report(int step, Activity a, String note) throws Exception {
        String name = a.getClass().getSimpleName();
        // The note marks a screen that finished, or finished while starting another.
        System.out.println("== screen " + step + ": " + a.getClass().getName() + " " + note);
        print(a.getWindow().getDecorView(), "   | ");
        View top = top(a);
        // A dialog over the screen is printed under its own marker, with a double-bar prefix.
        if (top != a.getWindow().getDecorView()) {
            System.out.println("   dialog over it:");
            print(top, "   || ");
        }
        // The toast is printed once and then cleared, so the next step reports only toasts it
        // caused.
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            org.robolectric.shadows.ShadowToast.reset();
        }
        // Files are named by two-digit step then class name, for example step 7 of MainActivity
        // gives target/screens/07-MainActivity.png, so they sort in walk order.
        File png = Screens.png(a.getWindow().getDecorView(),
                new File("target/screens/" + String.format("%02d", step) + "-" + name + ".png"));
        System.out.println("   png: " + png.getPath());
    }
}
