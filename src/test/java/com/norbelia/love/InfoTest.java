/*
 * Covers the shared screens of the total module as the love app uses them: about pages, contact,
 * feedback, debug, web pages, weather, other apps, the market download, themes, crash reporting,
 * dialogs and the permission sheet. Tests seed the stub's admin params, contacts and routes. Where
 * a screen reads AnGuoParams directly, appHasParams copies the params in. Each screen is opened
 * with Screens.start, and Screens.waitFor polls for answers that arrive over the network. Dialogs
 * are found by their visible texts, and Compose content through its semantics tree. After each
 * test, the debug flag and the stub are reset.
 */
package com.norbelia.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelia.stub.InfoRoutes;
import com.norbelia.total.AGBase;
import com.norbelia.total.AnGuo;
import com.norbelia.total.R;
import com.norbelia.total.activity.AGAboutActivity;
import com.norbelia.total.activity.AGContactActivity;
import com.norbelia.total.activity.AGDebugActivity;
import com.norbelia.total.activity.AGFeedBackActivity;
import com.norbelia.total.activity.AGThemeComposeActivity;
import com.norbelia.total.activity.AGWeatherActivity;
import com.norbelia.total.activity.AboutActivity;
import com.norbelia.total.activity.FeedBackActivity;
import com.norbelia.total.activity.OtherAppActivity;
import com.norbelia.total.activity.PolicyAgreementActivity;
import com.norbelia.total.activity.WebViewAcitivity;
import com.norbelia.total.activity.WebViewX5Acitivity;
import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.bean.PermissionBean;
import com.norbelia.total.dialog.AGDialogUtils;
import com.norbelia.total.interfacee.CloseAdTipsDialogListener;
import com.norbelia.total.interfacee.OpenVipTipsDialogListener;
import com.norbelia.total.utils.AGBottomDialogUtils;
import com.norbelia.total.utils.AnGuoParams;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import theme.ColorTheme;
import theme.ThemeManager;

/** About, contact, feedback, debug, web pages, weather, other apps, themes, crash log, permission sheet. */
@RunWith(AppTestRunner.class)
public class InfoTest {
    /**
     * The key under which the stub holds this app's records, and the package name the feedback and
     * download checks expect.
     */
    private static final String PKG = "com.norbelia.love";

    @After
    public void resetBackend() {
        // The debug flag is a static on AGBase. If it were not cleared here, one test turning it
        // on would change every later test in the sandbox.
        AGBase.INSTANCE.setMDebug(false);
        AppTestRunner.STUB.reset();
    }

    private static Map<String, Object> backendParams() {
        // Returns the stub's live map, so a put here changes what the server answers from then on.
        return AppTestRunner.STUB.adminParams.get(PKG);
    }

    /** The app holds the backend's settings, as its start-up fetch leaves them. */
    private static void appHasParams() {
        Gson gson = new Gson();
        // A Gson round trip turns the raw map into AdminParams. Map keys must therefore match the
        // bean's field names, or the values are dropped.
        AnGuoParams.INSTANCE.setParams(gson.fromJson(gson.toJson(backendParams()), AdminParams.class));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Activity open(Class<? extends Activity> screen) {
        return Screens.start(new Intent(app(), screen));
    }

    private static String text(Activity a, String id) {
        return ((TextView) Screens.byId(a, id)).getText().toString();
    }

    /** Lets the fake clock run, so frames, layouts and posted work happen. */
    private static void frames() {
        // idleFor moves the paused main looper's clock on by 100 ms and runs everything due by
        // then. Compose frames and delayed posts need the clock to advance, not only the queue to
        // drain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A shown dialog whose texts contain this one, or null. */
    private static Dialog dialogWith(String text) {
        // getShownDialogs also lists dialogs already dismissed, so isShowing is checked. The texts
        // are joined with newlines, so a search without a newline cannot match across two texts.
        // The first dialog that matches is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && String.join("\n", Screens.texts(d.getWindow().getDecorView())).contains(text)) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void aboutShowsTheAppItsRowsAndDownloadsTheBackendsNewerVersion() {
        // Stored before the screen opens, so the row visibility checked below follows the stub's
        // default params.
        appHasParams();
        Activity about = open(AGAboutActivity.class);

        assertEquals(about.getPackageManager().getApplicationLabel(about.getApplicationInfo()).toString(),
                text(about, "tvAppName"));
        // The emulated package's version name and code are shown as 1.0.0 (1).
        assertTrue(text(about, "tvVersionName").contains("1.0.0 (1)"));
        assertEquals(View.VISIBLE, Screens.byId(about, "mLLOpenVip").getVisibility());
        assertEquals(View.VISIBLE, Screens.byId(about, "mSiCContactService").getVisibility());
        assertEquals(View.GONE, Screens.byId(about, "mLLFiveStar").getVisibility());
        assertEquals(View.GONE, Screens.byId(about, "mSiCHelp").getVisibility());

        // Raises the server's version code above the installed 1, and sets the name and text that
        // the update dialog is expected to show.
        backendParams().put("version_code", "2");
        backendParams().put("version_name", "1.1.0");
        backendParams().put("update_str", "新的匹配方式");
        // The media read permissions are granted beforehand, so the download is not held up by a
        // permission request.
        shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Screens.byId(about, "mSiCVCheckUpdate").performClick();

        assertTrue(Screens.waitFor(() -> dialogWith("新的匹配方式") != null, 5000));
        // The dialog shows the new version as the name followed by the code in parentheses, here
        // 1.1.0(2).
        assertNotNull(dialogWith("1.1.0(2)"));

        // button1 is the platform id of an alert's positive button; tapping it starts the
        // download.
        dialogWith("新的匹配方式").findViewById(android.R.id.button1).performClick();
        java.io.File apk = new java.io.File(about.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), PKG + ".apk");
        // The stub's file is 2048 bytes long, so that exact length means the whole file was
        // written. It lands in the app's external downloads directory, named after the package.
        assertTrue(Screens.waitFor(() -> apk.length() == 2048, 5000));
    }

    @Test
    public void theLegacyAboutScreenShowsTheVersionAndOpensFeedback() {
        // The older about screen is opened without stored params and still shows the version name.
        Activity about = open(AboutActivity.class);

        assertTrue(text(about, "tvVersionName").contains("1.0.0"));
        Screens.byId(about, "mSiCFeedBack").performClick();
        // Its feedback row opens the newer feedback screen, not the legacy one.
        assertEquals(AGFeedBackActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void contactShowsTheServicesQqWechatAndMail() {
        // The QQ number comes from a separate contacts record that InfoRoutes holds per package;
        // only that value is changed here.
        InfoRoutes.contacts.get(PKG).put("qq", "20261214");
        backendParams().put("pay_wechat_app_id", "");
        appHasParams();

        Activity contact = open(AGContactActivity.class);

        // The QQ value arrives by a request after the screen opens, hence the poll. The wechat and
        // mail values are then expected to be the stub's defaults.
        assertTrue(Screens.waitFor(() -> "20261214".equals(text(contact, "tvQQContext")), 5000));
        assertEquals("norbelia_service", text(contact, "tvWechatContext"));
        assertEquals("service@norbelia.example", text(contact, "tvEmilaContext"));
        // The copy button puts the shown number on the system clipboard as the first item of the
        // primary clip.
        Screens.byId(contact, "copyQQBtn").performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("20261214", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackRefusesEmptyTooLongTextAndTooLongContact() {
        Activity screen = open(AGFeedBackActivity.class);
        EditText content = (EditText) Screens.byId(screen, "feedback_content_edit");
        EditText contact = (EditText) Screens.byId(screen, "feedback_contact_edit");
        View submit = Screens.byId(screen, "btAfbSubmit");

        // Each refusal shows a toast and sends nothing. settle lets the toast post before its text
        // is read.
        submit.performClick();
        Screens.settle();
        assertEquals(screen.getString(R.string.feed_text_not_allow_empty), ShadowToast.getTextOfLatestToast());

        // Exactly 1000 characters are already refused. Likewise, a 100-character contact is
        // refused below.
        content.setText("好".repeat(1000));
        submit.performClick();
        Screens.settle();
        assertEquals(screen.getString(R.string.feed_word_more_1000), ShadowToast.getTextOfLatestToast());

        content.setText("登录后闪退");
        contact.setText("1".repeat(100));
        submit.performClick();
        Screens.settle();
        assertEquals(screen.getString(R.string.contact_more_100), ShadowToast.getTextOfLatestToast());
        // None of the three attempts reached the server.
        assertTrue(InfoRoutes.feedbacks.isEmpty());
    }

    @Test
    public void feedbackIsSentKeptByTheBackendAndConfirmed() {
        Activity screen = open(AGFeedBackActivity.class);
        ((EditText) Screens.byId(screen, "feedback_content_edit")).setText("登录后闪退");
        ((EditText) Screens.byId(screen, "feedback_contact_edit")).setText("qq 123456");

        Screens.byId(screen, "btAfbSubmit").performClick();

        // Success is confirmed with a dialog here, not a toast. The stub records the sent fields,
        // and the first record is checked.
        assertTrue(Screens.waitFor(() -> dialogWith(screen.getString(R.string.feedback_success)) != null, 5000));
        Map<String, String> sent = InfoRoutes.feedbacks.get(0);
        assertEquals("登录后闪退", sent.get("content"));
        assertEquals("qq 123456", sent.get("contact"));
        assertEquals(PKG, sent.get("package_name"));
        // Confirming the success dialog finishes the screen.
        dialogWith(screen.getString(R.string.feedback_success)).findViewById(android.R.id.button1).performClick();
        Screens.settle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLegacyFeedbackScreenSendsItsTextToTheBackend() {
        Activity screen = open(FeedBackActivity.class);
        ((EditText) Screens.byId(screen, "feedback_content_edit")).setText("  收不到消息  ");

        Screens.byId(screen, "btAfbSubmit").performClick();

        // The legacy screen trims the surrounding spaces before sending. It finishes on success
        // and confirms with a toast instead of a dialog.
        assertTrue(Screens.waitFor(screen::isFinishing, 5000));
        assertEquals("收不到消息", InfoRoutes.feedbacks.get(0).get("content"));
        assertEquals(screen.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingTheVersionInADebugBuildOpensTheDebugScreen() {
        // Debug mode is on for this test only; resetBackend turns it off again.
        AGBase.INSTANCE.setMDebug(true);
        Activity about = open(AGAboutActivity.class);

        // In debug mode, a tap on the version text starts the debug screen.
        Screens.byId(about, "tvVersionName").performClick();

        Intent next = Screens.nextStarted();
        assertEquals(AGDebugActivity.class.getName(), next.getComponent().getClassName());
        Activity debug = Screens.start(next);
        // The debug screen is built with Compose, so its text is read from the semantics tree
        // after some frames have run.
        frames();
        assertTrue(composeTexts(debug.getWindow().getDecorView()).contains("这是一个测试页面。。"));
    }

    @Test
    public void thePrivacyRowLoadsTheBackendsPolicyPage() {
        // The privacy page's address is expected under the stub's URL, so the params are stored
        // first.
        appHasParams();
        Activity about = open(AGAboutActivity.class);

        Screens.byId(about, "mSiCPocicy").performClick();

        Intent page = Screens.nextStarted();
        assertEquals(WebViewAcitivity.class.getName(), page.getComponent().getClassName());
        Activity web = Screens.start(page);
        WebView view = (WebView) Screens.byId(web, "forum_context");
        // The shadow WebView records the last URL passed to it, which is what is compared here.
        assertEquals(AppTestRunner.STUB.url() + "/pages/privacy.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void theConsentsPolicyLinkLoadsThePageInTheX5Screen() {
        appHasParams();
        Activity consent = Screens.follow(Screens.start(Screens.launcherIntent()));
        assertEquals(PolicyAgreementActivity.class, consent.getClass());
        TextView info = (TextView) Screens.byId(consent, "tvAPAInfoStr");
        ClickableSpan[] links = ((Spanned) info.getText()).getSpans(0, info.getText().length(), ClickableSpan.class);

        // links[0] is the first span in the text. From the consent screen it opens the X5 web
        // screen rather than the plain one, but loads the same page.
        links[0].onClick(info);

        Intent page = Screens.nextStarted();
        assertEquals(WebViewX5Acitivity.class.getName(), page.getComponent().getClassName());
        Activity web = Screens.start(page);
        WebView view = (WebView) Screens.byId(web, "forum_context");
        assertEquals(AppTestRunner.STUB.url() + "/pages/privacy.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void weatherShowsTheReportOfTheGrantedPosition() {
        // Both location permissions are granted and a last known GPS position is set, so the
        // screen can locate the device without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity weather = open(AGWeatherActivity.class);

        // The report arrives through the network, so the poll allows 8000 ms. The place name,
        // temperature and description are the stub's answer for this position.
        assertTrue(Screens.waitFor(() -> "上海".equals(text(weather, "locationNameTv")), 8000));
        assertEquals("9", text(weather, "realTimeTemperatureTv"));
        assertEquals("多云", text(weather, "weatherDescTv"));
    }

    @Test
    public void otherAppsListsTheFamilysAppsAndADownloadOpensTheBrowser() {
        Activity screen = open(OtherAppActivity.class);
        RecyclerView list = (RecyclerView) Screens.byId(screen, "rv_other_app");

        // The index request fills the adapter asynchronously; the stub's index holds one app.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        frames();
        // Until it is measured, the list has no size and no child views to click.
        layout(list);
        View item = list.getChildAt(0);
        assertTrue(Screens.texts(item).contains("Norbelia Market"));
        // Tapping the row starts a view intent on the app's download address under the stub's URL.
        item.performClick();
        Intent download = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(AppTestRunner.STUB.url() + "/download/com.norbelia.market.apk", download.getDataString());
    }

    @Test
    public void anEmptyAppIndexSaysTheNetworkFailed() {
        // Swaps in a handler that answers null and keeps the old handler. The finally block
        // restores it, because the stub is shared with later tests.
        var index = AppTestRunner.STUB.route("GET /api/v1/open/app/admin/index", r -> null);
        try {
            Activity screen = open(OtherAppActivity.class);

            // The app reports the empty answer with its network error toast and leaves the list
            // empty.
            assertTrue(Screens.waitFor(() -> "网络出现了点问题，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertEquals(0, ((RecyclerView) Screens.byId(screen, "rv_other_app")).getAdapter().getItemCount());
        } finally {
            AppTestRunner.STUB.route("GET /api/v1/open/app/admin/index", index);
        }
    }

    /** About of a consenting user with the market row shown (setting_show_app_market 2), the media permissions granted, its row tapped. */
    private Activity tapTheMarketRow() {
        AnGuo.INSTANCE.initSdk(app()); // as after the consent: the SDKs, the update service among them, are set up
        backendParams().put("setting_show_app_market", 2);
        appHasParams();
        Activity about = open(AGAboutActivity.class);
        // This row only shows with the param set above; the check fails before the tap if it is
        // hidden.
        assertEquals(View.VISIBLE, Screens.byId(about, "mLLAnGuoMarket").getVisibility());
        shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Screens.byId(about, "mSiCAnGuoMarket").performClick();
        return about;
    }

    @Test
    public void theMarketRowOffersTheMarketAppDownloadsItAndAsksToInstall() {
        Activity about = tapTheMarketRow();

        // The market app's record comes from the stub's admin params for its package. The dialog
        // shows it by name and as version 2.1.0(21).
        assertTrue(Screens.waitFor(() -> dialogWith("Norbelia Market") != null, 5000));
        assertNotNull(dialogWith("2.1.0(21)"));
        dialogWith("Norbelia Market").findViewById(android.R.id.button1).performClick();
        java.io.File apk = new java.io.File(about.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                "com.norbelia.market.apk");
        assertTrue(Screens.waitFor(() -> apk.length() == 2048, 5000));
        // Once the 2048-byte file is complete, the app asks for the install permission, which the
        // emulated device has not granted.
        assertTrue(Screens.waitFor(() -> dialogWith(about.getString(R.string.need_install_permission)) != null, 5000));
    }

    @Test
    public void aPackageTheServerDoesNotHoldIsRefusedWithItsMessage() {
        // With the market package's params removed, the server refuses the lookup, and its message
        // is shown as a toast.
        AppTestRunner.STUB.adminParams.remove("com.norbelia.market");
        tapTheMarketRow();

        // String.valueOf lets the poll run before any toast exists, while the latest text is still
        // null.
        assertTrue(Screens.waitFor(() ->
                "no such app: com.norbelia.market".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
    }

    @Test
    public void pickingAThemeAppliesAndStoresIt() {
        appHasParams();
        // The current theme is state shared through ThemeManager. It is set back to MAIN so that
        // the click is seen to change it.
        ThemeManager.getCurrentTheme().setValue(ColorTheme.MAIN);
        Activity screen = open(AGThemeComposeActivity.class);
        // Frames are run so the Compose content and its semantics exist before the search.
        frames();

        // The theme options are Compose nodes, clicked by the label BLUE.
        assertTrue(clickCompose(screen.getWindow().getDecorView(), "BLUE"));

        assertEquals(ColorTheme.BLUE, ThemeManager.getCurrentTheme().getValue());
        // The choice is persisted as an ordinal under CHANGE_THEME_ORDINAL. The -1 default would
        // show that nothing was written.
        assertEquals(ColorTheme.BLUE.ordinal(), MMKV.defaultMMKV().decodeInt("CHANGE_THEME_ORDINAL", -1));
    }

    @Test
    public void anUncaughtExceptionIsReportedToTheBackendAndHandedOn() throws InterruptedException {
        // The handler installed before the app's (Android's ends the process).
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Synchronized because the crash is handled on another thread while the test thread polls
        // the list.
        List<Throwable> handedOn = Collections.synchronizedList(new ArrayList<>());
        // Installed before init, so the app's handler finds this one as the default handler to
        // hand on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            // Consent is stored so that init runs as it does for a consenting user.
            MMKV.defaultMMKV().encode("agree_privacy", true);
            AnGuo.INSTANCE.init(app(), null);

            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("info-crash-probe");
            });
            // The thread dies of the exception, and the default handler runs on it before join
            // returns.
            crashing.start();
            crashing.join();

            assertTrue(Screens.waitFor(() -> {
                // logs is filled by the stub on its own thread, so it is read under its lock.
                synchronized (AppTestRunner.STUB.logs) {
                    return AppTestRunner.STUB.logs.stream()
                            .anyMatch(l -> String.valueOf(l.get("error_content")).contains("info-crash-probe"));
                }
            }, 5000));
            // Both are required: a report on the server, and exactly one throwable with the probe
            // message reaching the previous handler.
            assertTrue(Screens.waitFor(() -> handedOn.size() == 1 && "info-crash-probe".equals(handedOn.get(0).getMessage()), 5000));
        } finally {
            // Restores the JVM-wide handler, so later tests do not inherit the list.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void dialogsShowingWhenTheScreenIsRecreatedClose() {
        // The controller is kept so the same screen can later be recreated, as on a configuration
        // change.
        ActivityController<? extends Activity> c = Screens.startController(new Intent(app(), AGAboutActivity.class));
        FragmentActivity screen = (FragmentActivity) c.get();
        // Three dialogs of different kinds are shown on one screen. Their listeners do nothing,
        // because only their fate on recreation is checked.
        AGDialogUtils.INSTANCE.showOpenVipTipsDialog(screen, "", new OpenVipTipsDialogListener() {
            @Override
            public void onOpenVipClick() {
            }

            @Override
            public void onLookADClick() {
            }

            @Override
            public void onCancelClick() {
            }
        });
        AGDialogUtils.INSTANCE.showCloseAdTipsDialog(screen, new CloseAdTipsDialogListener() {
            @Override
            public void onOpenVipAndLookAdClick() {
            }

            @Override
            public void onOpenVipClick() {
            }

            @Override
            public void onCancelClick() {
            }
        });
        AGBottomDialogUtils.INSTANCE.requestPermission(screen, "需要相机", "拍照需要相机权限",
                Collections.singletonList(new PermissionBean(Manifest.permission.CAMERA, false, "相机", "拍照", 0)),
                () -> Unit.INSTANCE);
        frames();
        // All three are DialogFragments in the screen's support fragment manager.
        assertEquals(3, dialogFragments(screen).size());

        // recreate destroys the activity and builds a new one, restoring fragments from saved
        // state. None of the dialogs may come back.
        c.recreate();
        frames();

        // After recreate, c.get() returns the new activity instance.
        assertEquals(Collections.emptyList(), dialogFragments((FragmentActivity) c.get()));
    }

    private static List<androidx.fragment.app.Fragment> dialogFragments(FragmentActivity screen) {
        // Pending transactions are run first, so fragments added by posted commits are counted.
        screen.getSupportFragmentManager().executePendingTransactions();
        List<androidx.fragment.app.Fragment> out = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) out.add(f);
        }
        return out;
    }

    @Test
    public void thePermissionSheetGrantsAndReportsBack() {
        FragmentActivity screen = (FragmentActivity) open(AGAboutActivity.class);
        // An array, so that the lambda can set the flag.
        boolean[] allGranted = {false};
        Function0<Unit> onAllOk = () -> {
            allGranted[0] = true;
            return Unit.INSTANCE;
        };
        AGBottomDialogUtils.INSTANCE.requestPermission(screen, "需要相机", "拍照需要相机权限",
                Collections.singletonList(new PermissionBean(Manifest.permission.CAMERA, false, "相机", "拍照", 0)),
                onAllOk);
        frames();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // The user allows it when the system asks.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // With CAMERA already granted, the sheet's Compose authorize button is expected to call
        // onAllOk and then close the sheet.
        assertTrue(clickCompose(sheet.getWindow().getDecorView(), screen.getString(R.string.authorize_now)));

        assertTrue(Screens.waitFor(() -> allGranted[0], 3000));
        frames();
        // Frames are run first so the dismissal has taken effect.
        assertTrue(!sheet.isShowing());
    }

    // ---- Compose screens: read and click through their semantics, as accessibility does ----

    private static void layout(View root) {
        // Only an unsized root is measured, exactly 1080 by 1920 pixels, and laid out at that
        // size. A root the activity has already laid out keeps its size.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
    }

    private static void composeRoots(View v, List<ViewRootForTest> out) {
        // A Compose host shows itself as a view implementing ViewRootForTest. The search still
        // goes on into its children, so every host is collected.
        if (v instanceof ViewRootForTest) out.add((ViewRootForTest) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) composeRoots(g.getChildAt(i), out);
        }
    }

    private static List<SemanticsNode> nodes(View root) {
        // Lays the root out first. Every Compose host then adds its semantics tree, depth first,
        // in view order.
        layout(root);
        List<ViewRootForTest> roots = new ArrayList<>();
        composeRoots(root, roots);
        List<SemanticsNode> out = new ArrayList<>();
        for (ViewRootForTest r : roots) collect(r.getSemanticsOwner().getRootSemanticsNode(), out);
        return out;
    }

    /**
     * Pre-order: a node comes before its children, so searches find outer nodes first.
     */
    private static void collect(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode child : n.getChildren()) collect(child, out);
    }

    private static List<String> labels(SemanticsConfiguration c) {
        List<String> out = new ArrayList<>();
        // A node's text is a list of AnnotatedString and its content description a list of
        // strings; both count as labels.
        if (c.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : c.get(SemanticsProperties.INSTANCE.getText())) out.add(s.getText());
        }
        if (c.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            out.addAll(c.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        return out;
    }

    private static List<String> composeTexts(View root) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(root)) out.addAll(labels(n.getConfig()));
        return out;
    }

    /** Clicks the clickable Compose node whose text or description is this label. */
    private static boolean clickCompose(View root, String label) {
        for (SemanticsNode n : nodes(root)) {
            SemanticsConfiguration c = n.getConfig();
            // A node matches only if it has a click action and a label exactly equal to the one
            // asked for. The first match in depth-first order is clicked.
            if (c.contains(SemanticsActions.INSTANCE.getOnClick()) && labels(c).contains(label)) {
                Function0<Boolean> click = c.get(SemanticsActions.INSTANCE.getOnClick()).getAction();
                click.invoke();
                // Lets the work the click posts run before the caller checks its effect.
                Screens.settle();
                return true;
            }
        }
        // false lets the caller assert that the label was found.
        return false;
    }
}
