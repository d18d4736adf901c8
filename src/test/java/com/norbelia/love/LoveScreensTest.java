/*
 * Tests the dating screens of the love app end to end against the stub backend. Other users are
 * put into the stub's user map. The app's own user is held by the stub under a known token and
 * also saved as the device session. Screens are started and polled until the server's answers
 * appear. Before each test, the consent and guide flags are set, VIP is off and the SDKs are set
 * up as after consent; after each test the stub is reset. Lists are read through the RecyclerView
 * adapter and laid-out rows, Compose screens through Screens' semantics helpers, and the last
 * tests cover the base classes the screens use.
 */
package com.norbelia.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.love.activity.AccountDestoryDescruotuibActivity;
import com.norbelia.love.activity.EditInfoActivity;
import com.norbelia.love.activity.GuideActivity;
import com.norbelia.love.activity.LoginPreActivity;
import com.norbelia.love.activity.MainActivity;
import com.norbelia.love.activity.PleaseNextTipsActivity;
import com.norbelia.love.activity.PreviewUserInfoActivity;
import com.norbelia.love.activity.ServerEnvConfigActivity;
import com.norbelia.love.activity.SetOccupationActivity;
import com.norbelia.love.bean.UserInfo;
import com.norbelia.love.net.constant.ServerEnv;
import com.norbelia.love.photocommon.ui.KKBMatisseActivity;
import com.norbelia.love.photocommon.ui.PictureSelectActivity;
import com.norbelia.total.bean.VIPInfo;
import com.norbelia.total.dialog.OpenVipTipsDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The dating screens: recommend and same-city lists, my profile, edit profile, preview, tips, server choice. */
@RunWith(AppTestRunner.class)
public class LoveScreensTest {
    /**
     * The app user's id, kept apart from the other users' ids 1 to 12 and 50.
     */
    private static final int ME = 100;
    /**
     * Put into the stub's token map by logIn, so requests carrying it are answered for user 100.
     * Clearing the tokens turns the same session into an unknown one.
     */
    private static final String TOKEN = "token-100";

    @Before
    public void consented() {
        MMKV.defaultMMKV().encode("agree_privacy", true);
        MMKV.defaultMMKV().encode("isReadDesc", true);
        // Non-VIP by default; the preview tests that need VIP turn it on themselves.
        vip(false);
        // What start-up does for a user who agreed before (the application was made before this ran).
        com.norbelia.total.AnGuo.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetBackend() {
        AppTestRunner.STUB.reset();
    }

    /** The VIP state the app keeps on the device (as a VIP query stores it). */
    private static void vip(boolean on) {
        // Stored as the JSON of a VIPInfo under vip_info, with both flags set alike and the string
        // field empty.
        MMKV.defaultMMKV().encode("vip_info", new Gson().toJson(new VIPInfo(on, on, "")));
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user held by the stand-in. */
    private static Map<String, Object> user(int id, String nick, int status, String place) {
        // Status 4 is what these tests treat as approved, 5 as in review and 6 as rejected. Other
        // users get sex 2, and logIn gives the app user 1.
        Map<String, Object> u = new HashMap<>();
        u.put("id", id);
        u.put("nick_name", nick);
        u.put("status", status);
        u.put("sex", 2);
        u.put("work_address", place);
        // Derived from the id: id 1 gives 13800001001, so every user has a different number, and
        // the call test can predict it.
        u.put("phone", "1380000" + (1000 + id));
        u.put("we_chat", "");
        u.put("avatar", "");
        u.put("birthday", "1995-05-05");
        u.put("cohabitation", 1);
        u.put("car_production", "有");
        u.put("house_property", "");
        u.put("introduce_oneself_to", "hello " + nick);
        // The stub holds this very map, so later puts on the returned map change what the server
        // answers.
        AppTestRunner.STUB.users.put(id, u);
        return u;
    }

    /** The app's user: held by the stand-in and logged in on the device. */
    private static Map<String, Object> logIn(int status, String place) {
        Map<String, Object> me = user(ME, "Me", status, place);
        me.put("sex", 1);
        AppTestRunner.STUB.tokens.put(TOKEN, ME);
        // The session is a copy with the token added. Later changes to the server record do not
        // reach the device's session on their own.
        Map<String, Object> session = new HashMap<>(me);
        session.put("token", TOKEN);
        app.passport.PassportManager.getInstance().saveUserInfo(session);
        return me;
    }

    private static MainActivity main() {
        return (MainActivity) Screens.start(new Intent(app(), MainActivity.class));
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) Screens.byId(a, "mRvFH");
    }

    private static int count(Activity a) {
        RecyclerView.Adapter<?> ad = list(a).getAdapter();
        // Gives -1 while the list has no adapter, so a poll for a count cannot match before the
        // list is set up.
        return ad == null ? -1 : ad.getItemCount();
    }

    private static String tip(Activity a) {
        return ((TextView) Screens.byId(a, "tvFhTips")).getText().toString();
    }

    private static AlertDialog latestAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        // The cast fails if the latest dialog is not an appcompat AlertDialog.
        return (AlertDialog) d;
    }

    private static UserInfo userInfoOf(Map<String, Object> u) {
        Gson gson = new Gson();
        // Gson maps the stub's keys onto UserInfo's field names through a JSON tree, without a
        // string in between.
        return gson.fromJson(gson.toJsonTree(u), UserInfo.class);
    }

    // ---- recommend / same city

    /** Like Screens.waitFor, with the clock moving on too (the refresh layout animates). */
    private static boolean waitMoving(java.util.function.BooleanSupplier condition, long millis) {
        return Screens.waitFor(() -> {
            // Each poll step also moves the main looper on by 20 ms, so the refresh layout's
            // animations and delayed callbacks get to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, millis);
    }

    /** Lays the screen out as a phone would, so list rows exist as views. */
    private static void layOut(Activity a) {
        View root = a.getWindow().getDecorView();
        // Measures the decor view exactly at 1080 by 1920 pixels and lays it out at that size, so
        // the RecyclerView creates row views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void recommendListsApprovedUsersPageByPageUntilNoMore() {
        // Even ids work in one city and odd ids in the other. All twelve are listed, so the
        // recommend list does not filter by work place.
        for (int i = 1; i <= 12; i++) user(i, "U" + i, 4, i % 2 == 0 ? "上海" : "北京");
        // A user still in review, with status 5, must not be listed.
        user(50, "Pending", 5, "北京");
        logIn(4, "北京");
        MainActivity main = main();

        // 12 others and the user herself are approved: pages of 10.
        assertTrue(Screens.waitFor(() -> count(main) == 10, 5000));
        SmartRefreshLayout srl = (SmartRefreshLayout) Screens.byId(main, "mSrlFH");
        layOut(main);
        // Needs the laid-out screen. The second page adds the last three records, 13 in all.
        srl.autoLoadMore();
        assertTrue(waitMoving(() -> count(main) == 13, 5000));
        // Waits until the layout is idle again, so the next load more is not swallowed by the one
        // still finishing.
        assertTrue(waitMoving(() -> srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None, 5000));

        // A third load finds nothing more: the app shows the no-more-data toast and keeps 13 rows.
        srl.autoLoadMore();
        assertTrue(waitMoving(() -> app().getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(13, count(main));
    }

    @Test
    public void reviewingUserSeesTheReviewTipInsteadOfTheList() {
        user(1, "U1", 4, "北京");
        logIn(5, "北京");
        MainActivity main = main();

        // The tip is the reviewing format, filled with a string from the component module's ids,
        // and must match it exactly.
        String expected = String.format(app().getString(R.string.reviewing), app().getString(app.component.StringIds.reviewing_sex_one));
        assertTrue(Screens.waitFor(() -> expected.equals(tip(main)), 5000));
        assertEquals(View.VISIBLE, Screens.byId(main, "llEmptyStateLayout").getVisibility());
        assertEquals(0, count(main));
    }

    @Test
    public void rejectedUserSeesTheReviewFailedTip() {
        user(1, "U1", 4, "北京");
        logIn(6, "北京");
        MainActivity main = main();

        assertTrue(Screens.waitFor(() -> app().getString(R.string.review_failed).equals(tip(main)), 5000));
        assertEquals(0, count(main));
    }

    @Test
    public void anEmptyRefreshShowsThePanelWhoseTapReloads() {
        Map<String, Object> me = logIn(4, "北京");
        MainActivity main = main();
        View panel = Screens.byId(main, "llEmptyStateLayout");
        // With no other user held, only the app user's own record is listed, and the empty panel
        // stays hidden.
        assertTrue(Screens.waitFor(() -> count(main) == 1, 5000));
        assertEquals(View.GONE, panel.getVisibility());

        // The server takes the profile back into review: a refresh lists nobody.
        me.put("status", 5);
        ((SmartRefreshLayout) Screens.byId(main, "mSrlFH")).autoRefresh();
        // Status 5 on the server empties the list. The panel then shows the no-more-data format
        // with the reviewing string.
        assertTrue(waitMoving(() -> panel.getVisibility() == View.VISIBLE, 5000));
        assertEquals(0, count(main));
        assertEquals(String.format(app().getString(R.string.list_mo_more_data), app().getString(app.component.StringIds.reviewing_sex_one)), tip(main));

        // The user is approved again and one more user exists. A tap on the panel then reloads,
        // giving two rows and a hidden panel.
        me.put("status", 4);
        user(1, "U1", 4, "北京");
        panel.performClick();

        assertTrue(Screens.waitFor(() -> count(main) == 2, 5000));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void tappingAUserOpensTheirPreview() {
        user(1, "Lily", 4, "北京");
        logIn(4, "北京");
        MainActivity main = main();
        assertTrue(Screens.waitFor(() -> count(main) == 2, 5000));
        layOut(main);

        // The first row is expected to be the other user. Its record travels to the preview as the
        // userInfo extra.
        list(main).getChildAt(0).performClick();

        Intent next = Screens.nextStarted();
        assertEquals(PreviewUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Lily", ((UserInfo) next.getSerializableExtra("userInfo")).getNick_name());
    }

    @Test
    public void sameCityListsOnlyUsersOfMyWorkPlace() {
        user(1, "BJ", 4, "北京");
        user(2, "SH", 4, "上海");
        logIn(4, "上海");
        MainActivity main = main();
        // The bottom navigation is set up by posted work, so the looper is settled before the tab
        // is tapped.
        Screens.settle();

        Screens.byId(main, "navigation_same_city").performClick();

        // list(main) may be null while the same-city fragment builds its view. The two rows are
        // the user of the same work place and the app user.
        assertTrue(Screens.waitFor(() -> list(main) != null && count(main) == 2, 5000));
        layOut(main);
        assertTrue(Screens.texts(list(main)).contains("SH"));
        assertFalse(Screens.texts(list(main)).contains("BJ"));
    }

    @Test
    public void twoRefreshesInFlightListEachUserOnce() {
        user(1, "Anna", 4, "北京");
        user(2, "Ben", 4, "上海");
        user(3, "Cara", 4, "北京");
        logIn(4, "北京");
        MainActivity main = main();
        Screens.settle();
        Screens.byId(main, "navigation_same_city").performClick();
        assertTrue(Screens.waitFor(() -> list(main) != null && count(main) == 3, 5000));

        // What a tab shown again does: it refreshes with the user kept on the device, and again
        // with the one fetched, before the first answer is in.
        androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment)
                main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        com.norbelia.love.activity.ui.recommend.SameCityFragment sameCity =
                (com.norbelia.love.activity.ui.recommend.SameCityFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Two loads are started back to back before either answers. The list must still show each
        // of the three users once, not six rows.
        sameCity.loadData(true);
        sameCity.loadData(true);

        // The poll must time out after 2000 ms without the count ever going above 3.
        assertFalse(Screens.waitFor(() -> count(main) > 3, 2000));
        assertEquals(3, count(main));
    }

    @Test
    public void aRowShowsTheAgeInFullYearsBeforeThisYearsBirthday() {
        // Her 30th birthday is tomorrow: she is 29 today.
        LocalDate birthday = LocalDate.now().plusDays(1).minusYears(30);
        // The birthday is written as an ISO date, the same format as the default birthday.
        user(1, "Lily", 4, "北京").put("birthday", birthday.toString());
        logIn(4, "北京");
        MainActivity main = main();
        assertTrue(Screens.waitFor(() -> count(main) == 2, 5000));
        layOut(main);

        View lily = null;
        for (int i = 0; i < list(main).getChildCount(); i++) {
            View row = list(main).getChildAt(i);
            // Rows are matched by nickname rather than by position.
            if ("Lily".contentEquals(((TextView) row.findViewById(R.id.mRtvNicknameRI)).getText())) lily = row;
        }
        // Period.between counts only full years. A birthday falling tomorrow, 30 years back,
        // therefore gives 29, one less than the plain difference of years.
        assertEquals(String.valueOf(Period.between(birthday, LocalDate.now()).getYears()),
                ((TextView) lily.findViewById(R.id.mRtvRIAge)).getText().toString());
    }

    @Test
    public void aFailedRefreshStopsTheRefreshIndicator() {
        logIn(4, "北京");
        MainActivity main = main();
        assertTrue(Screens.waitFor(() -> count(main) == 1, 5000));
        SmartRefreshLayout srl = (SmartRefreshLayout) Screens.byId(main, "mSrlFH");
        layOut(main);
        // The list route now answers code 500 with a message. The old handler is kept so the
        // finally block can restore it.
        var list = AppTestRunner.STUB.route("GET /api/v1/love/user/list", r -> Map.of("code", 500, "message", "list down"));
        try {
            srl.autoRefresh();
            // The server's message is shown as a toast, and the refresh indicator must return to
            // None rather than keep spinning.
            assertTrue(waitMoving(() -> "list down".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertTrue(waitMoving(() -> srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None, 5000));
        } finally {
            AppTestRunner.STUB.route("GET /api/v1/love/user/list", list);
        }
    }

    // ---- my profile

    private static MainActivity myTab() {
        // Opens main and switches to the my tab. It waits until the nickname shows the logged-in
        // user's Me, so the profile has loaded.
        MainActivity main = main();
        Screens.settle();
        Screens.byId(main, "navigation_my").performClick();
        assertTrue(Screens.waitFor(() -> Screens.byId(main, "mTvFdNickName") != null
                && "Me".contentEquals(((TextView) Screens.byId(main, "mTvFdNickName")).getText()), 5000));
        return main;
    }

    @Test
    public void myTabShowsTheUserAndTheReviewHint() {
        logIn(5, "北京");
        MainActivity main = myTab();

        // Status 5 shows the reviewing hint on the my tab, with the same format as the list tip.
        TextView hint = (TextView) Screens.byId(main, "mTvFdReviewStatus");
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(String.format(app().getString(R.string.reviewing), app().getString(app.component.StringIds.reviewing_sex_one)),
                hint.getText().toString());
        assertTrue(Screens.texts(Screens.byId(main, "mSiCFDLoginOut")).contains(app().getString(R.string.login_out)));
    }

    @Test
    public void choosingAnEmotionalStatusUpdatesTheServer() {
        Map<String, Object> me = logIn(4, "北京");
        MainActivity main = myTab();

        Screens.byId(main, "mSiCFDEmotationalStatus").performClick();
        AlertDialog list = latestAlert();
        // Position 2 is the third entry, and the server then stores 3. The value sent is the
        // position plus 1.
        list.getListView().performItemClick(null, 2, 2);

        assertTrue(Screens.waitFor(() -> Integer.valueOf(3).equals(me.get("emotional_status")), 5000));
        assertTrue(Screens.waitFor(() -> app().getString(app.component.StringIds.update_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The device session is updated too, not only the server record.
        assertEquals(3, app.passport.PassportManager.getInstance().getUserInfo().getEmotional_status());
    }

    @Test
    public void emotionalStatusUpdateRefusedForAnUnknownSession() {
        logIn(4, "北京");
        MainActivity main = myTab();
        // With the tokens cleared, the stub answers as not logged in, and the session keeps 0, the
        // default status.
        AppTestRunner.STUB.tokens.clear();

        Screens.byId(main, "mSiCFDEmotationalStatus").performClick();
        latestAlert().getListView().performItemClick(null, 1, 1);

        assertTrue(Screens.waitFor(() -> "not logged in".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, app.passport.PassportManager.getInstance().getUserInfo().getEmotional_status());
    }

    @Test
    public void anEmotionalStatusAnsweredAfterTheScreenIsGoneTouchesNothing() {
        Map<String, Object> me = logIn(4, "北京");
        ActivityController<? extends Activity> c = Screens.startController(new Intent(app(), MainActivity.class));
        Activity main = c.get();
        Screens.settle();
        Screens.byId(main, "navigation_my").performClick();
        assertTrue(Screens.waitFor(() -> Screens.byId(main, "mSiCFDEmotationalStatus") != null, 5000));
        Screens.settle();
        Screens.byId(main, "mSiCFDEmotationalStatus").performClick();
        latestAlert().getListView().performItemClick(null, 2, 2);
        // The toast count taken before the answer is handled.
        int toasts = ShadowToast.shownToastCount();

        // The screen is destroyed before the answer arrives. The server still stores 3, but no
        // further toast may be shown.
        c.pause().stop().destroy();

        assertTrue(Screens.waitFor(() -> Integer.valueOf(3).equals(me.get("emotional_status")), 5000));
        Screens.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void logoutAsksFirstThenLeavesTheAccount() {
        logIn(4, "北京");
        MainActivity main = myTab();

        Screens.byId(main, "mSiCFDLoginOut").performClick();
        // The first click only asks; the user stays logged in until the positive button is
        // pressed.
        assertTrue(app.passport.PassportManager.getInstance().isLoggedIn());
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();

        assertFalse(app.passport.PassportManager.getInstance().isLoggedIn());
        Intent next = Screens.nextStarted();
        // Skips intents until the one for the login screen; next ends as null, and the assertion
        // fails, if none is found.
        while (next != null && !LoginPreActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Screens.nextStarted();
        }
        assertNotNull(next);
    }

    @Test
    public void theProfileRowsOpenTheirScreens() {
        logIn(4, "北京");
        MainActivity main = myTab();
        // Drains the intents that start-up queued, so each check below sees the intent of its own
        // click.
        while (Screens.nextStarted() != null) {
            // drop what start-up opened
        }

        Screens.byId(main, "mLLFDEditUserInfo").performClick();
        Intent edit = Screens.nextStarted();
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen is opened with type edit_data, the same extra the edit tests pass.
        assertEquals("edit_data", edit.getStringExtra("type"));

        Screens.byId(main, "mSiCFDUtilityWizards").performClick();
        assertEquals(GuideActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        Screens.byId(main, "mSiCFDCancelAccount").performClick();
        assertEquals(AccountDestoryDescruotuibActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        Screens.byId(main, "mSiCFDContactUs").performClick();
        // Only checks that the contact and about rows start some screen.
        assertNotNull(Screens.nextStarted());
        Screens.byId(main, "mSiCFDAboutUs").performClick();
        assertNotNull(Screens.nextStarted());
    }

    // ---- edit profile, occupation, picture

    @Test
    public void editingTheProfileSavesItOnTheServer() {
        Map<String, Object> me = logIn(4, "北京");
        Activity edit = Screens.start(new Intent(app(), EditInfoActivity.class).putExtra("type", "edit_data"));

        ((TextView) Screens.byId(edit, "settings_input_first")).setText("New Me");
        Screens.byId(edit, "settings_submit_button").performClick();

        // The screen finishes once the server has accepted the change. After that, the server
        // record and the session both hold the new name, and the user stays logged in.
        assertTrue(Screens.waitFor(edit::isFinishing, 5000));
        assertEquals("New Me", me.get("nick_name"));
        assertEquals("New Me", app.passport.PassportManager.getInstance().getUserInfo().getNick_name());
        assertTrue(app.passport.PassportManager.getInstance().isLoggedIn());
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        Map<String, Object> me = logIn(4, "北京");
        Activity edit = Screens.start(new Intent(app(), EditInfoActivity.class).putExtra("type", "edit_data"));

        ((TextView) Screens.byId(edit, "settings_input_first")).setText(" ");
        // A blank nickname is refused before any request: a toast, an unchanged server record and
        // a screen left open.
        Screens.byId(edit, "settings_submit_button").performClick();
        Screens.settle();

        assertEquals(app().getString(R.string.edit_info_nickname_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("Me", me.get("nick_name"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void choosingAnOccupationTagReturnsIt() {
        Activity a = Screens.start(new Intent(app(), SetOccupationActivity.class));
        com.example.library.AutoFlowLayout tags = findFlow(a.getWindow().getDecorView());

        // The tag at child 1 is the one checked below; the title's right view confirms the choice.
        tags.getChildAt(1).performClick();
        clickRight(a);

        assertEquals("学生", MMKV.defaultMMKV().decodeString("occupation"));
        // The choice is stored in MMKV, and the screen returns RESULT_OK as it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void occupationMustBeGivenAndShort() {
        // Cleared so that a value left by an earlier test does not count as given.
        MMKV.defaultMMKV().removeValueForKey("occupation");
        Activity a = Screens.start(new Intent(app(), SetOccupationActivity.class));
        TextView input = (TextView) Screens.byId(a, "occupation_input");

        clickRight(a);
        assertEquals(app().getString(app.component.StringIds.occupation_empty), ShadowToast.getTextOfLatestToast());

        // Longer than the 10 that the length message is formatted with.
        input.setText("一二三四五六七八九十十一");
        clickRight(a);
        assertEquals(String.format(app().getString(app.component.StringIds.length_large), 10), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Neither refusal stores anything.
        assertEquals(null, MMKV.defaultMMKV().decodeString("occupation"));
    }

    private static com.example.library.AutoFlowLayout findFlow(View v) {
        // Depth first, returning the first AutoFlowLayout found, or null if the tree has none.
        if (v instanceof com.example.library.AutoFlowLayout) return (com.example.library.AutoFlowLayout) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                com.example.library.AutoFlowLayout f = findFlow(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void clickRight(Activity a) {
        // The title layout's right view acts as the confirm button on these screens; this throws
        // if the tree has no TitleLayout.
        findTitle(a.getWindow().getDecorView()).getRightView().performClick();
    }

    private static com.norbelia.love.view.TitleLayout findTitle(View v) {
        // Same depth-first search as findFlow, for the title layout.
        if (v instanceof com.norbelia.love.view.TitleLayout) return (com.norbelia.love.view.TitleLayout) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                com.norbelia.love.view.TitleLayout f = findTitle(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void pickingFromTheAlbumOpensThePickerOnceAllowed() {
        // Granted beforehand, so the album choice opens the picker without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity a = Screens.start(new Intent(app(), PictureSelectActivity.class));
        // The screen offers its picture sources as a dialog as soon as it starts.
        Dialog source = ShadowDialog.getLatestDialog();
        assertTrue(source.isShowing());

        source.findViewById(app.component.IdRes.album).performClick();

        assertEquals(KKBMatisseActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertFalse(source.isShowing());
    }

    @Test
    public void refusingTheCameraClosesThePictureSource() {
        Activity a = Screens.start(new Intent(app(), PictureSelectActivity.class));
        Dialog source = ShadowDialog.getLatestDialog();

        // The camera permission is not granted, so a permission request is queued as an intent.
        source.findViewById(app.component.IdRes.camera).performClick();
        Screens.settle();
        Intent asked = Screens.nextStarted();
        assertEquals(Screens.PERMISSION_REQUEST, asked.getAction());
        // Answering it with a denial closes the dialog and finishes the screen.
        Screens.answerPermissions(a, asked, false);

        assertFalse(source.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancellingThePictureSourceClosesTheScreen() {
        Activity a = Screens.start(new Intent(app(), PictureSelectActivity.class));

        // Cancel finishes the screen and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(app.component.IdRes.cancel).performClick();

        assertTrue(a.isFinishing());
        assertEquals(null, Screens.nextStarted());
    }

    // ---- preview

    private static Activity preview(Map<String, Object> other) {
        // The other user is passed as a UserInfo extra under userInfo, the same extra the list row
        // sends.
        return Screens.start(new Intent(app(), PreviewUserInfoActivity.class).putExtra("userInfo", userInfoOf(other)));
    }

    private static View row4(Activity a) {
        // The fourth profile row is the one that holds the contact details.
        return Screens.byId(a, "profile_row_four");
    }

    @Test
    public void vipSeesTheContactAtOnce() {
        logIn(4, "北京");
        vip(true);
        Activity a = preview(user(1, "Lily", 4, "北京"));

        assertEquals(View.VISIBLE, row4(a).getVisibility());
        // A VIP gets no unlock button.
        assertEquals(View.GONE, Screens.byId(a, "profile_button_one").getVisibility());
        assertTrue(Screens.texts(a.getWindow().getDecorView()).contains("Lily"));
    }

    @Test
    public void anOldVipOnTheServerSeesTheContact() {
        Map<String, Object> me = logIn(4, "北京");
        // old_vip on the server record opens the contact even with the device's VIP flag off. The
        // answer comes by request, hence the poll.
        me.put("old_vip", true);
        Activity a = preview(user(1, "Lily", 4, "北京"));

        assertTrue(Screens.waitFor(() -> row4(a).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void withoutVipTheContactIsHiddenAndUnlockedWhenNoAdCanRun() {
        logIn(4, "北京");
        Activity a = preview(user(1, "Lily", 4, "北京"));
        Screens.settle();
        assertEquals(View.GONE, row4(a).getVisibility());

        // With no ad able to run, the unlock shows the contact at once.
        Screens.byId(a, "profile_button_one").performClick();

        assertEquals(View.VISIBLE, row4(a).getVisibility());
    }

    /** Runs the steps on a Huawei phone with the app from the Huawei channel. */
    private static void onHuawei(Runnable steps) {
        // Sets the manufacturer and the installed package's UMENG_CHANNEL meta-data. Both are
        // restored in the finally block, because Build and the package info are shared with later
        // tests.
        ShadowBuild.setManufacturer("HUAWEI");
        android.content.pm.PackageInfo info = shadowOf(app().getPackageManager())
                .getInternalMutablePackageInfo(app().getPackageName());
        String channel = info.applicationInfo.metaData.getString("UMENG_CHANNEL");
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        try {
            steps.run();
        } finally {
            info.applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
            ShadowBuild.reset();
        }
    }

    @Test
    public void onAHuaweiChannelTheUnlockOffersVip() {
        logIn(4, "北京");
        onHuawei(() -> {
            Activity a = preview(user(1, "Lily", 4, "北京"));
            Screens.settle();

            Screens.byId(a, "profile_button_one").performClick();
            Screens.settle();

            // On this channel the unlock shows the VIP tip dialog fragment, tagged with its
            // class's simple name, and the contact stays hidden.
            assertNotNull(((FragmentActivity) a).getSupportFragmentManager()
                    .findFragmentByTag(OpenVipTipsDialog.class.getSimpleName()));
            assertEquals(View.GONE, row4(a).getVisibility());
        });
    }

    @Test
    public void onAHuaweiChannelAFailedFreeVipCheckEndsTheSplash() {
        onHuawei(() -> {
            // The server has no answer for the free-day check here: it fails.
            Activity splash = Screens.start(new Intent(app(), com.norbelia.total.activity.base.AGNewSplashActivity.class)
                    .putExtra("main_activity", MainActivity.class));

            // The splash must finish even though the check fails.
            assertTrue(Screens.waitFor(splash::isFinishing, 5000));
        });
    }

    @Test
    public void copyingTheWechatIdPutsItOnTheClipboard() {
        logIn(4, "北京");
        vip(true);
        Map<String, Object> other = user(1, "Lily", 4, "北京");
        other.put("we_chat", "lily_wx");
        Activity a = preview(other);

        // Button two copies the wechat id and, with no wechat installed on the device, says so in
        // a toast.
        Screens.byId(a, "profile_button_two").performClick();

        ClipboardManager cb = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lily_wx", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app().getString(app.component.StringIds.wechatNotInstalled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callingNeedsThePhonePermission() {
        logIn(4, "北京");
        vip(true);
        Map<String, Object> other = user(1, "Lily", 4, "北京");
        // CALL_PHONE is granted and the wechat id is left empty; the same button then places a
        // call to the number that user derived.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity a = preview(other);

        Screens.byId(a, "profile_button_two").performClick();

        // Read straight from the shadow, without Screens.
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + other.get("phone"), call.getDataString());
    }

    // ---- tips, server choice

    private static List<SemanticsNode> nodes(Activity a) {
        return Screens.composeNodes(a.getWindow().getDecorView());
    }



    private static boolean composeShows(Activity a, String s) {
        // Moves the clock on by 50 ms, so Compose recomposes with the latest data before the texts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (SemanticsNode n : nodes(a)) if (Screens.composeText(n).contains(s)) return true;
        return false;
    }

    @Test
    public void tipsShowTheMemberCountsAndGoOnToMainOnceTheTipsAreSent() {
        Map<String, Object> me = logIn(4, "北京");
        user(1, "W", 4, "北京");
        Activity a = Screens.start(new Intent(app(), PleaseNextTipsActivity.class));

        // Each count is 1: the app user with sex 1 and the seeded user with sex 2.
        String men = app().getString(R.string.tips_man, 1);
        assertTrue(Screens.waitFor(() -> composeShows(a, men), 5000));
        assertTrue(composeShows(a, app().getString(R.string.tips_woman, 1)));

        // The first clickable node is clicked; it is expected to send the tips-seen update.
        for (SemanticsNode n : nodes(a)) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                break;
            }
        }
        Intent[] next = new Intent[1];
        // Assigning inside the poll keeps the intent that ended it.
        assertTrue(Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null, 5000));
        // The server record holds tips_seen by the time main has been started.
        assertEquals(Boolean.TRUE, me.get("tips_seen"));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void choosingAServerEnvironmentIsStoredAndRestarts() {
        Activity a = Screens.start(new Intent(app(), ServerEnvConfigActivity.class));

        ((RadioButton) Screens.byId(a, "qa_env_rb")).performClick();
        // The choice is stored as the environment's code as soon as it is tapped, before
        // confirming.
        assertEquals(ServerEnv.QA.getCode(), MMKV.defaultMMKV().decodeInt("dev_server_env"));

        clickRight(a);
        Intent restart = Screens.nextStarted();
        // Confirming restarts the app through the launcher's component and finishes this screen.
        assertEquals(Screens.launcherIntent().getComponent(), restart.getComponent());
        assertTrue(a.isFinishing());
    }

    // ---- base pieces the screens are built on

    @Test
    public void aWrappedContentViewWithoutAnIdIsShown() {
        // The content view has a parent but no id when wrap is called.
        android.widget.FrameLayout parent = new android.widget.FrameLayout(app());
        TextView content = new TextView(app());
        parent.addView(content);

        com.norbelia.love.view.loading.LoadingLayout loading = com.norbelia.love.view.loading.LoadingLayout.wrap(content);
        loading.showContent();

        // After showContent, both the wrapper and the content are visible.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    /** A lazy fragment that records each visibility it is told. */
    public static class LazyProbe extends com.norbelia.love.base.BaseLazyFragment2 {
        /**
         * The isVisible value of each call, in call order.
         */
        final java.util.List<Boolean> told = new java.util.ArrayList<>();

        @Override
        protected int getLayoutId() {
            // Any small layout will do; the probe shows nothing of its own.
            return R.layout.item_single_text;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void onFragmentVisibleHint(boolean isFirstVisible, boolean isVisible) {
            // super keeps the base behaviour under test; only the flag is recorded.
            super.onFragmentVisibleHint(isFirstVisible, isVisible);
            told.add(isVisible);
        }
    }

    @Test
    @SuppressWarnings("deprecation")
    public void aLazyFragmentPagedAwayHidesEveryLazyChildPastAPlainOne() {
        // A bare FragmentActivity hosts the fragments, so none of the app's screens is involved.
        FragmentActivity host = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LazyProbe parent = new LazyProbe();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        LazyProbe child = new LazyProbe();
        // A plain fragment is added before the lazy child, so the base class has to pass over a
        // fragment that is not lazy.
        parent.getChildFragmentManager().beginTransaction()
                .add(new androidx.fragment.app.Fragment(), "plain").add(child, "lazy").commitNow();
        // Becoming visible once is recorded as a single true.
        assertEquals(java.util.Collections.singletonList(true), child.told);

        // What a pager of the older kind tells the page it leaves.
        parent.setUserVisibleHint(false);

        // The parent's false reaches the lazy child, which then records false.
        assertEquals(java.util.Arrays.asList(true, false), child.told);
    }

    @Test
    public void aCrashHandlerRegisteredAgainAfterAFailureHandsOnToTheOldHandler() {
        // Kept so the finally block can put the JVM-wide handler back.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        java.util.List<Throwable> handedOn = new java.util.ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        try {
            com.norbelia.love.net.exception.MyCrashHandler handler = com.norbelia.love.net.exception.MyCrashHandler.getInstance();
            String dir = new java.io.File(app().getCacheDir(), "crash").getPath();
            handler.register(null, dir); // fails half-way: no context
            // Registering again with a context must still hand on to the default handler set
            // above.
            handler.register(app(), dir);

            Throwable crash = new IllegalStateException("crash-probe");
            // Called directly on the test thread, so no thread dies.
            handler.uncaughtException(Thread.currentThread(), crash);

            // Exactly this throwable, once, reaches the previous handler.
            assertEquals(java.util.Collections.singletonList(crash), handedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
