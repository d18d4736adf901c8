/*
 * Helpers that drive app screens under Robolectric the way Android would: they build activities
 * from intents, answer permission requests, and follow chains of started activities. They find
 * views by id name or tag on the screen and then in any dialog over it, and read the texts those
 * views show. They also walk Compose semantics trees to click nodes and type into fields, and draw
 * a window into a PNG. All of it shares Robolectric's main looper and application shadow, so
 * callers run the looper (waitFor, settle or the idle calls here) after acting and before reading.
 */
package com.norbelia.love;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests and the start walk share: start screens as Android does, wait, read and draw them. */
final class Screens {
    /** Android's permission request: its action, and its extras naming the permissions asked for and the answers. */
    static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";
    /**
     * Left package-visible so tests can read the permission names from a captured request; the
     * results extra is only written here, in answerPermissions.
     */
    static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private Screens() {
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        // The deadline is fixed once, and the looper is idled before the first check, so a
        // condition already met returns true even when millis is 0.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Runs every task queued on the main looper, including callbacks that other threads
            // posted, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            // The condition is tested before the deadline, so one last check always happens after
            // time runs out before false is returned.
            if (System.currentTimeMillis() > end) return false;
            try {
                // A short pause lets background threads move forward without a busy spin.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it, and gives up at
                // once.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets pending work and network calls settle for a moment. */
    static void settle() {
        // The condition is never true, so this always idles and sleeps for about 300 ms; the false
        // result is ignored.
        waitFor(() -> false, 300);
    }

    /** The intent Android uses to start the app: the manifest's LAUNCHER activity. */
    static Intent launcherIntent() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry for the app's own package; the call returns null
        // when the package has none.
        return c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
    }

    /** Starts the activity that the intent names, through its whole start-up (create, start, resume). */
    static Activity start(Intent intent) {
        return startController(intent).get();
    }

    /** The same, handing back the controller that drives the activity's later lifecycle. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> startController(Intent intent) {
        try {
            // The intent must name an explicit component, since getComponent() returning null
            // would throw a NullPointerException here. The class is loaded by name, and a missing
            // class comes out as an IllegalStateException.
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() drives create, start, post-create, resume and makes the activity visible.
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the permission request as Android's dialog does: the permissions' state, then the result to who asked. */
    static void answerPermissions(Activity a, Intent request, boolean grant) {
        // Reads the names from the request; if the extra is missing, names.length throws.
        String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        // Every permission named gets the same answer, so a mix of grants and denials cannot be
        // expressed.
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The shadow's permission state is set before the result arrives, so a permission check
        // inside the result callback sees the new state.
        if (grant) shadowOf(a.getApplication()).grantPermissions(names);
        else shadowOf(a.getApplication()).denyPermissions(names);
        // The reply keeps the request's action, with names and results index-aligned, e.g. two
        // names give {GRANTED, GRANTED}.
        Intent data = new Intent(PERMISSION_REQUEST).putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results);
        // RESULT_OK is sent even on denial; the refusal is carried only in the results array.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** The next activity that the app asked Android to start, or null. */
    static Intent nextStarted() {
        // Each call takes one intent off the shadow's queue, so repeated calls walk through the
        // starts in order and then return null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Follows started activities from this one until one starts nothing more; returns the last. */
    static Activity follow(Activity a) {
        // At most 10 hops, so activities that keep starting each other end here, and the tenth
        // activity reached is returned.
        for (int i = 0; i < 10; i++) {
            // Settling first gives asynchronous startActivity calls time to reach the queue.
            settle();
            Intent next = nextStarted();
            if (next == null) return a;
            // Each hop builds a new activity; the earlier one is not finished.
            a = start(next);
        }
        return a;
    }

    /**
     * The view with this id name on the screen (an options-menu item's too), else the one tagged with it
     * (views built in code), else the same in the dialog showing over it; "android:name" names a platform id.
     */
    static View byId(Activity a, String idName) {
        // The screen wins: the dialog is searched only when the screen has no match.
        View v = find(a.getWindow().getDecorView(), idName);
        View dialog = dialogOver();
        if (v == null && dialog != null) v = find(dialog, idName);
        return v;
    }

    /** The window of the dialog showing over the screen, or null. */
    static View dialogOver() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    private static View find(View root, String idName) {
        // An id of 0 means the name is not in the resources, so the lookup skips straight to the
        // tag.
        int id = idOf(root, idName);
        View v = id == 0 ? null : root.findViewById(id);
        // findViewById misses action-bar menu items, whose view id differs from their item id, so
        // the tree is scanned for them instead, hidden views included, and the first is used.
        if (v == null && id != 0) {
            List<View> items = new ArrayList<>();
            collectMatching(root, id, null, false, items);
            v = items.isEmpty() ? null : items.get(0);
        }
        // The tag is compared with the name stripped of any platform prefix.
        return v != null ? v : root.findViewWithTag(nameOf(idName));
    }

    private static String nameOf(String idName) {
        // For example "android:title" becomes "title", and "save" stays "save".
        return idName.startsWith("android:") ? idName.substring("android:".length()) : idName;
    }

    private static int idOf(View root, String idName) {
        // Platform ids are looked up in the "android" package and all others in the app's package;
        // getIdentifier gives 0 when nothing matches.
        return root.getResources().getIdentifier(nameOf(idName), "id",
                idName.startsWith("android:") ? "android" : root.getContext().getPackageName());
    }

    /**
     * The views a person can tap with this id name (an options-menu item's too) or tag, on the screen
     * and then in the dialog over it, in view order: hidden ones (GONE, INVISIBLE, or under such a
     * parent) are left out.
     */
    static List<View> shown(Activity a, String idName) {
        List<View> out = new ArrayList<>();
        View screen = a.getWindow().getDecorView();
        // Screen matches come before dialog matches. A view matching by both id and tag is added
        // once, since one boolean decides it.
        collectMatching(screen, idOf(screen, idName), nameOf(idName), true, out);
        View dialog = dialogOver();
        if (dialog != null) collectMatching(dialog, idOf(dialog, idName), nameOf(idName), true, out);
        return out;
    }

    /** Views with this id (or the options-menu item's view that an action bar or toolbar shows for it) or this tag. */
    private static void collectMatching(View v, int id, String tag, boolean shownOnly, List<View> out) {
        // An action-bar item view matches through its menu item's id rather than its own view id.
        boolean item = v instanceof androidx.appcompat.view.menu.ActionMenuItemView
                && ((androidx.appcompat.view.menu.ActionMenuItemView) v).getItemData().getItemId() == id;
        // && binds tighter than ||: id 0 turns off id matching, and a null tag turns off tag
        // matching.
        boolean matches = id != 0 && (v.getId() == id || item) || tag != null && tag.equals(v.getTag());
        // isShown() requires the view and every ancestor to be VISIBLE, so the tree is walked
        // through non-matching and hidden views alike.
        if (matches && (!shownOnly || v.isShown())) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectMatching(g.getChildAt(i), id, tag, shownOnly, out);
        }
    }

    /** The texts a person sees on the screen, in view order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE or GONE cuts off the whole subtree, children included.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null) t = "";
            // A switch or box shows its state beside its label.
            if (v instanceof CompoundButton) t = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + t;
            // An unchecked box with an empty label still adds "[ ] ", because the prefix makes the
            // text non-empty.
            if (t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The Compose semantics nodes (unmerged) of the first Compose view under root, in tree order. */
    static List<SemanticsNode> composeNodes(View root) {
        List<SemanticsNode> out = new ArrayList<>();
        ViewRootForTest compose = composeRoot(root);
        // With no Compose view under root, the list is empty. Unmerged nodes keep each child's
        // text separate from its clickable parent.
        if (compose != null) collectNodes(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static ViewRootForTest composeRoot(View v) {
        // Depth-first search where the first hit wins; any later Compose views are not searched.
        if (v instanceof ViewRootForTest) return (ViewRootForTest) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewRootForTest f = composeRoot(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void collectNodes(SemanticsNode n, List<SemanticsNode> out) {
        // Pre-order: each node comes before its children.
        out.add(n);
        for (SemanticsNode c : n.getChildren()) collectNodes(c, out);
    }

    /** The text a Compose node shows itself (empty when none). */
    static String composeText(SemanticsNode n) {
        if (!n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return "";
        StringBuilder b = new StringBuilder();
        // The Text property holds a list of strings that are joined with no separator, so "Hello"
        // and "world" give "Helloworld".
        for (Object t : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) b.append(t);
        return b.toString();
    }

    /** The clickable Compose node showing exactly this text, or holding the node that shows it; else null. */
    static SemanticsNode composeButton(View root, String text) {
        // Advances the clock 50 ms so pending recomposition lands before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        for (SemanticsNode n : composeNodes(root)) {
            // Only an exact, whole-text match counts.
            if (!composeText(n).equals(text)) continue;
            // Climbs from the text node itself upward and returns the nearest node that has an
            // OnClick action.
            for (SemanticsNode p = n; p != null; p = p.getParent()) {
                if (p.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return p;
            }
        }
        return null;
    }

    /** The Compose text fields under root, in tree order. */
    static List<SemanticsNode> composeFields(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode n : composeNodes(root)) {
            // Having a SetText action is what marks a node as an editable field.
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) out.add(n);
        }
        return out;
    }

    /** Clicks a Compose node as accessibility does. */
    static void click(SemanticsNode n) {
        if (n == null) throw new AssertionError("no such Compose node");
        AccessibilityAction<Function0<Boolean>> click = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // The Boolean result is ignored; idling afterwards runs the recomposition the click
        // triggered.
        click.getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a Compose text field's text as accessibility does. */
    static void type(SemanticsNode n, String text) {
        AccessibilityAction<Function1<AnnotatedString, Boolean>> set =
                n.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        // Replaces the whole field text with plain text that has no span or paragraph styles.
        set.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window into a PNG (needs native graphics on the test class). */
    static File png(View root, File file) throws IOException {
        // A root that was never laid out is measured at exactly 1080 by 1920 so the bitmap has a
        // size.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
