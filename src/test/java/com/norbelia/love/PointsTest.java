/*
 * Robolectric tests drive the app's points screens against an in-process stub server, checking
 * both what each screen shows and what the stub then holds for this device. Each test seeds the
 * stub through the small balance, loggedIn, post and phoneId helpers, opens a screen with Screens,
 * taps or types, and waits for the UI and the stub to agree. Views are found by resource name;
 * Compose screens are searched through their semantics tree with node, clickableAround and
 * scrollable. setUp clears the locally cached points and resetBackend clears the stub, so no test
 * sees another's balance, orders or withdrawals.
 */
package com.norbelia.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.love.view.loading.LoadingDialog;
import com.norbelia.stub.PointsRoutes;
import com.norbelia.stub.VipRoutes;
import com.norbelia.total.AnGuo;
import com.norbelia.total.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.norbelia.total.activity.goods.GiftExchangeActivity;
import com.norbelia.total.activity.integral.ExchangeVipActivity;
import com.norbelia.total.activity.integral.IntegralActivity;
import com.norbelia.total.activity.integral.IntegralDetailActivity;
import com.norbelia.total.activity.integral.IntegralSystemActivity;
import com.norbelia.total.activity.integral.WithDrawActivity;
import com.norbelia.total.activity.integral.WithdrawHistoryActivity;
import com.norbelia.total.activity.order.AGOrderListActivity;
import com.norbelia.total.activity.receipt.ReceiptListActivity;
import com.norbelia.total.utils.DeviceUtils;
import com.norbelia.total.utils.IntegralUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Points: hub, earn and buy, history, exchange for VIP, withdraw and its history (issue 7). */
@RunWith(AppTestRunner.class)
public class PointsTest {
    /**
     * Upper bound in milliseconds for every waitFor that expects the app to answer; a wait that
     * runs out makes the assertion fail rather than hang.
     */
    private static final long WAIT = 8000;
    private Context app;
    /**
     * Unique id of this test device; the stub keys points, VIP state, orders and withdrawals by
     * it, and the helpers send it as a query parameter or header.
     */
    private String device;

    @Before
    public void setUp() {
        // The app ignores a second tap within 500 ms (FastClickUtils): the last test's taps are older.
        Screens.waitFor(() -> false, 600);
        // The points cached on the device are set to 0 below, so screens that show the local value
        // start at "0" even before the server answers.
        app = RuntimeEnvironment.getApplication();
        MMKV.defaultMMKV().encode("agree_privacy", true);
        device = DeviceUtils.INSTANCE.getUniqueDeviceId(app);
        IntegralUtils.INSTANCE.saveIntegral(0);
    }

    @After
    public void resetBackend() {
        // Runs after every test, pass or fail, so a test's balance, routes and records never leak
        // into the next.
        AppTestRunner.STUB.reset();
    }

    /**
     * Sets this device's balance directly in the stub's points map, skipping the app, so a test
     * can start with enough or too few points.
     */
    private void balance(long points) {
        AppTestRunner.STUB.pointsOf(device).put("total_fraction", points);
    }

    private long balance() {
        // Cast through Number, so the value reads the same whether the stub stored it as an
        // Integer, a Long or another numeric type.
        return ((Number) AppTestRunner.STUB.pointsOf(device).get("total_fraction")).longValue();
    }

    /** The device logs in with this phone through the server's SMS-code login (as the login sheet does). */
    private void loggedIn(String phone) throws IOException {
        // The same query goes to both calls, so the code sent and the login are tied to this phone
        // and this device.
        String who = "?phone=" + phone + "&area_code=86&package_name=" + app.getPackageName() + "&device_unique_id=" + device;
        post("/api/v1/sms/sendSms" + who, "{}");
        // The login code is the one the stub recorded for area 86 and this phone when sendSms ran
        // just before; the order of the two calls matters.
        post("/api/v1/user/mobile/login" + who + "&code=" + VipRoutes.smsCodeSentTo(86, phone), "{}");
    }

    // ---- hub

    @Test
    public void theHubsCardsOpenEachPointsPage() {
        // The hub stays in front for the whole loop; Robolectric does not really switch screens,
        // so each card's tap is checked through the Intent it started.
        Activity hub = Screens.start(new Intent(app, IntegralSystemActivity.class));
        Object[][] cards = {
                {"cvAiGift", GiftExchangeActivity.class},
                {"cvAiPointsDetail", IntegralDetailActivity.class},
                {"cvIntegral", IntegralActivity.class},
                {"cvAiShippingAddress", ReceiptListActivity.class},
                {"cvAiOrderList", AGOrderListActivity.class},
                {"cvAiExchangeVip", ExchangeVipActivity.class},
                {"cvAiWithDraw", WithDrawActivity.class},
        };
        for (Object[] card : cards) {
            // Each tap's Intent is taken from Screens.nextStarted, so one card's Intent is never
            // read for the next; the card id labels the failure if none was started.
            Screens.byId(hub, (String) card[0]).performClick();
            Intent next = Screens.nextStarted();
            assertNotNull(card[0].toString(), next);
            assertEquals(((Class<?>) card[1]).getName(), next.getComponent().getClassName());
        }
    }

    // ---- earn and buy

    private Activity earnScreen() {
        Activity a = Screens.start(new Intent(app, IntegralActivity.class));
        // aiRadio0 becoming visible is the sign the screen's data has arrived; the tests tap only
        // after it.
        assertTrue(Screens.waitFor(() -> Screens.byId(a, "aiRadio0").getVisibility() == View.VISIBLE, WAIT));
        return a;
    }

    private TextView total(Activity a) {
        return (TextView) Screens.byId(a, "tvAIIntegral");
    }

    /** A tap on the pay button, as a person makes it: not within the app's 500 ms double-tap guard. */
    private static void pay(Activity a) {
        // Spends 600 ms without a condition ever becoming true, just to let time pass.
        Screens.waitFor(() -> false, 600);
        Screens.byId(a, "tvPay").performClick();
    }

    private void signIn() {
        Activity a = earnScreen();
        Screens.byId(a, "aiRadio0").performClick();
        pay(a);
        // The sign-in option used here is worth 20 points, so from a balance of 0 the shown total
        // must become "20".
        assertTrue(Screens.waitFor(() -> "20".equals(total(a).getText().toString()), WAIT));
    }

    @Test
    public void signingInRaisesTheBalanceShownOnce() {
        Activity a = earnScreen();
        assertEquals("0", total(a).getText().toString());

        Screens.byId(a, "aiRadio0").performClick();
        pay(a);

        assertTrue(Screens.waitFor(() -> "20".equals(total(a).getText().toString()), WAIT));
        // Server and local cache must both hold 20; the sign-in option then hides, so it cannot be
        // claimed twice.
        assertEquals(20L, balance());
        assertEquals(20L, IntegralUtils.INSTANCE.getIntegral());
        assertEquals(View.GONE, Screens.byId(a, "aiRadio0").getVisibility());
    }

    @Test
    public void anAdThatFailsToLoadGrantsNothingAndLeavesNoLoading() {
        // Ad settings are put into the stub's admin parameters for this package before the screen
        // opens, because the ad option aiRadio1 only appears once they are present.
        Map<String, Object> params = AppTestRunner.STUB.adminParams.get(app.getPackageName());
        params.put("pangolin_app_id", "5000001");
        params.put("pangolin_excitation_id", "950000001");
        // Sets the stored flag no_longer_pop_up_ad before the screen opens.
        MMKV.defaultMMKV().encode("no_longer_pop_up_ad", true);
        Activity a = earnScreen();
        assertTrue(Screens.waitFor(() -> Screens.byId(a, "aiRadio1").getVisibility() == View.VISIBLE, WAIT));

        Screens.byId(a, "aiRadio1").performClick();
        pay(a);
        // Runs two seconds of main-looper time so the failed ad load and its callbacks finish
        // before the dialogs are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Every dialog shown during the test is checked: a LoadingDialog still on screen would
            // mean the failure path never closed it.
            assertFalse(d instanceof LoadingDialog && d.isShowing());
        }
        Screens.settle();
        assertEquals(0L, balance());
        assertEquals("0", total(a).getText().toString());
    }

    @Test
    public void buyingPointsCreatesAnOrderThatStaysUnpaid() {
        Activity a = earnScreen();

        // aiRadio2 with payment option aiRadioPay1 asks to buy points; the stub keeps the order
        // and nothing here ever pays it.
        Screens.byId(a, "aiRadio2").performClick();
        Screens.byId(a, "aiRadioPay1").performClick();
        pay(a);

        assertTrue(Screens.waitFor(() -> !PointsRoutes.ordersOf(device).isEmpty(), WAIT));
        Map<String, Object> order = PointsRoutes.ordersOf(device).get(0);
        // The order is for 1000 points but is unpaid, so the balance on the server and on screen
        // stays 0.
        assertEquals(1000L, order.get("integral"));
        assertEquals(false, order.get("paid"));
        Screens.settle();
        assertEquals(0L, balance());
        assertEquals("0", total(a).getText().toString());
    }

    // ---- history

    @Test
    public void theHistoryListsTheSignIn() {
        // Gives the history exactly one entry: the 20-point sign-in.
        signIn();

        Activity a = Screens.start(new Intent(app, IntegralDetailActivity.class));
        RecyclerView rv = (RecyclerView) Screens.byId(a, "mAIDRv");
        assertTrue(Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1, WAIT));
        Screens.settle();
        assertEquals(1, rv.getAdapter().getItemCount());
        // The list is measured and laid out by hand at 1080 by 1920 so it binds its first row;
        // before that getChildAt(0) has no view to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> row = Screens.texts(rv.getChildAt(0));
        assertTrue(row.toString(), row.contains(app.getString(R.string.sign_in)));
        // The row shows the amount as "+ 20", with a space after the sign.
        assertTrue(row.toString(), row.contains("+ 20"));
    }

    @Test
    public void openingTheHistoryListsEachEntryOnceWhenBothFirstLoadsAreAnswered() throws Exception {
        // One 30-point entry is added straight through the server, so a correct list holds exactly
        // one row.
        post("/api/v1/admin/app/integral/addIntegral?fraction=30&subject=ad&device_unique_id=" + device
                + "&package_name=" + app.getPackageName() + "&app_name=t", "{}");
        String key = "GET /api/v1/admin/app/integral/historyList";
        // history keeps the route's existing handler, so the wrapper below can pass requests on to
        // it and the finally block can put it back.
        var history = AppTestRunner.STUB.route(key, null);
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        AppTestRunner.STUB.route(key, r -> {
            try {
                // Each history request blocks here until the latch opens or five seconds pass,
                // then gets the normal answer; both first loads are thus pending at once.
                held.await(5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return history.apply(r);
        });
        try {
            Activity a = Screens.start(new Intent(app, IntegralDetailActivity.class));
            RecyclerView rv = (RecyclerView) Screens.byId(a, "mAIDRv");
            // The opening's own load is held at the server while the pull-to-refresh it starts asks again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            held.countDown();

            assertTrue(Screens.waitFor(() -> rv.getAdapter().getItemCount() > 0, WAIT));
            Screens.settle();
            // Both loads return the same single entry; more than one row means the list appended
            // the second answer to the first.
            assertEquals(1, rv.getAdapter().getItemCount());
        } finally {
            AppTestRunner.STUB.route(key, history);
        }
    }

    @Test
    public void theHistoryLoadsTheNextPageOnLoadMore() throws IOException {
        // Twenty entries are added so that a first page of 15 leaves five for the next page.
        for (int i = 0; i < 20; i++) {
            post("/api/v1/admin/app/integral/addIntegral?fraction=30&subject=ad&device_unique_id=" + device
                    + "&package_name=" + app.getPackageName() + "&app_name=t", "{}");
        }
        // The app starts with consent given: its list footers are set up.
        AnGuo.INSTANCE.init(RuntimeEnvironment.getApplication(), null);
        Activity a = Screens.start(new Intent(app, IntegralDetailActivity.class));
        RecyclerView rv = (RecyclerView) Screens.byId(a, "mAIDRv");
        SmartRefreshLayout refresh = (SmartRefreshLayout) Screens.byId(a, "mAIDRefreshLayout");
        // Up to 80 rounds, each running 100 ms of looper time plus 50 ms real time for the stub's
        // threads, until the refresh layout is idle with 15 rows; the layout must be idle before a
        // load-more can start.
        for (int i = 0; i < 80 && !(refresh.getState() == RefreshState.None && rv.getAdapter().getItemCount() == 15); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Screens.waitFor(() -> false, 50);
        }
        assertEquals(15, rv.getAdapter().getItemCount());

        // autoLoadMore returns true only if the layout began loading; the second page then brings
        // the list from 15 to 20 rows.
        assertTrue(refresh.autoLoadMore());
        for (int i = 0; i < 50 && rv.getAdapter().getItemCount() != 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Screens.waitFor(() -> rv.getAdapter().getItemCount() == 20, 100);
        }
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    // ---- exchange for VIP

    @Test
    public void exchangingSpendsPointsAndTurnsVipOn() {
        // With 20000 points the one-month card is affordable; afterwards 5000 are left, so this
        // exchange costs 15000.
        balance(20000);
        Activity a = Screens.start(new Intent(app, ExchangeVipActivity.class));
        String month = app.getString(R.string.excange_1_membership);
        assertTrue(Screens.waitFor(() -> node(a, month) != null, WAIT));
        // The cards come with the settings, the balance with its own answer: a tap before it is in
        // compares against 0 (not enough points).
        String held = String.format(app.getString(R.string.integral_current), "20000");
        assertTrue(Screens.waitFor(() -> node(a, held) != null, WAIT));

        // node returns the clickable ancestor of the card's text, so the click lands on the card.
        Screens.click(node(a, month));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_affirm).performClick();

        // The stub must mark this device as VIP before the balance is read, since the deduction is
        // made on the same request.
        assertTrue(Screens.waitFor(() -> Boolean.TRUE.equals(AppTestRunner.STUB.vipOf(device).get("vip_status")), WAIT));
        assertEquals(5000L, balance());
        String left = String.format(app.getString(R.string.integral_current), "5000");
        assertTrue(Screens.waitFor(() -> node(a, left) != null, WAIT));
        assertTrue(Screens.waitFor(() -> node(a, app.getString(R.string.vip_exchange_tips)) != null, WAIT));
    }

    @Test
    public void tooFewPointsOnlyTellsHowManyAreNeeded() {
        balance(1000);
        Activity a = Screens.start(new Intent(app, ExchangeVipActivity.class));
        String year = app.getString(R.string.excange_3_membership);
        assertTrue(Screens.waitFor(() -> node(a, year) != null, WAIT));

        Screens.click(node(a, year));

        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog text is built from the same string resource with 98000, while the balance is
        // 1000; the test checks the exact text.
        String tips = String.format(app.getString(R.string.point_not_enough_integral), 98000L);
        assertTrue(Screens.texts(d.getWindow().getDecorView()).toString(),
                Screens.texts(d.getWindow().getDecorView()).contains(tips));
        // Closing the dialog must neither spend points nor turn VIP on.
        d.findViewById(R.id.tv_affirm).performClick();
        Screens.settle();
        assertEquals(1000L, balance());
        assertEquals(false, AppTestRunner.STUB.vipOf(device).get("vip_status"));
    }

    @Test
    public void aPermanentVipSeesOnlyAMessage() {
        // The device is a paid VIP in the stub and has plenty of points, yet the screen must show
        // only the permanent-member message, with no exchange card at all.
        AppTestRunner.STUB.markVipPaid(device, true);
        balance(500000);
        Activity a = Screens.start(new Intent(app, ExchangeVipActivity.class));

        String permanent = app.getString(R.string.you_are_already_a_permanent_member);
        assertTrue(Screens.waitFor(() -> node(a, permanent) != null, WAIT));
        assertNull(node(a, app.getString(R.string.excange_1_membership)));
    }

    @Test
    public void screensWithTheirOwnTopBarHaveNoActionBarAboveIt() {
        for (Class<?> c : new Class<?>[]{ExchangeVipActivity.class, WithDrawActivity.class, WithdrawHistoryActivity.class}) {
            // Each screen draws its own top bar, so the support action bar must be null.
            assertNull(c.getSimpleName(), ((AppCompatActivity) Screens.start(new Intent(app, c))).getSupportActionBar());
        }
    }

    // ---- withdraw

    @Test
    public void withoutAPhoneWithdrawAsksToLogIn() {
        Activity a = Screens.start(new Intent(app, WithDrawActivity.class));
        String bind = app.getString(R.string.bind_phone);
        assertTrue(Screens.waitFor(() -> node(a, bind) != null, WAIT));

        Screens.click(node(a, bind));
        Screens.settle();

        // The login sheet is found by its fragment tag, and its dialog must be the latest one
        // shown and still on screen.
        assertNotNull(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("AGLoginBottomSheetDialog"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
    }

    @Test
    public void withdrawBindsAlipayAppliesAndShowsInTheHistory() throws IOException {
        // The withdraw screen shows the binding form only for a logged-in phone, so the login
        // comes first.
        loggedIn("13800000000");
        balance(5000);
        Activity a = Screens.start(new Intent(app, WithDrawActivity.class));
        String submit = app.getString(R.string.submit);
        assertTrue(Screens.waitFor(() -> node(a, submit) != null, WAIT));

        List<SemanticsNode> fields = Screens.composeFields(a.getWindow().getDecorView());
        // The binding form has exactly two text fields, account then name, in tree order.
        assertEquals(2, fields.size());
        Screens.type(fields.get(0), "alipay@example.com");
        Screens.type(fields.get(1), "张三");
        Screens.click(node(a, submit));

        assertTrue(Screens.waitFor(() -> PointsRoutes.accountOf(device) != null, WAIT));
        assertEquals("alipay@example.com", PointsRoutes.accountOf(device).get("account"));
        // The resource is filled by plain text replacement of %s; with 5000 points the most that
        // can be withdrawn is 5, that is 1000 points per unit.
        String apply = app.getString(R.string.withdraw_max_current).replace("%s", "5");
        assertTrue(Screens.waitFor(() -> node(a, apply) != null, WAIT));

        // After binding, the first field on the screen is the amount; 3 units at 1000 points each
        // take 5000 down to 2000.
        Screens.type(Screens.composeFields(a.getWindow().getDecorView()).get(0), "3");
        Screens.click(Screens.composeButton(a.getWindow().getDecorView(), app.getString(R.string.withdraw)));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_affirm).performClick();

        assertTrue(Screens.waitFor(() -> PointsRoutes.withdrawalsOf(device).size() == 1, WAIT));
        assertEquals(2000L, balance());
        Intent history = null;
        // Waits up to WAIT ms, settling the UI between looks, for the screen to start the
        // withdrawal history.
        for (long end = System.currentTimeMillis() + WAIT; history == null && System.currentTimeMillis() < end; ) {
            Screens.settle();
            history = Screens.nextStarted();
        }
        assertNotNull(history);
        assertEquals(WithdrawHistoryActivity.class.getName(), history.getComponent().getClassName());

        Activity h = Screens.start(history);
        // The history shows the amount as a float formatted by the withdraw_amount resource, here
        // 3.0.
        String amount = String.format(app.getString(R.string.withdraw_amount), 3.0f);
        assertTrue(Screens.waitFor(() -> node(h, amount) != null, WAIT));
    }

    @Test
    public void aRefusedBindingShowsTheServersMessage() throws IOException {
        loggedIn("13800000000");
        Activity a = Screens.start(new Intent(app, WithDrawActivity.class));
        String submit = app.getString(R.string.submit);
        assertTrue(Screens.waitFor(() -> node(a, submit) != null, WAIT));

        // Only the account is typed and the name is left empty, so the binding is refused.
        Screens.type(Screens.composeFields(a.getWindow().getDecorView()).get(0), "alipay@example.com");
        Screens.click(node(a, submit));

        // The test waits for the latest toast to carry exactly this text, and then checks that no
        // account was stored.
        assertTrue(Screens.waitFor(() -> "请填写账号和姓名".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), WAIT));
        assertNull(PointsRoutes.accountOf(device));
    }

    @Test
    public void tooFewPointsToWithdrawStillShowsTheApplyCard() throws IOException {
        loggedIn("13800000000");
        balance(500);
        Activity a = Screens.start(new Intent(app, WithDrawActivity.class));
        String submit = app.getString(R.string.submit);
        assertTrue(Screens.waitFor(() -> node(a, submit) != null, WAIT));
        List<SemanticsNode> fields = Screens.composeFields(a.getWindow().getDecorView());
        Screens.type(fields.get(0), "alipay@example.com");
        Screens.type(fields.get(1), "张三");
        Screens.click(node(a, submit));

        // With 500 points the screen must show the not-enough message formatted with 1000, and no
        // withdraw button.
        String notEnough = String.format(app.getString(R.string.no_enough_integral), 1000);
        assertTrue(Screens.waitFor(() -> node(a, notEnough) != null, WAIT));
        assertNull(Screens.composeButton(a.getWindow().getDecorView(), app.getString(R.string.withdraw)));
        assertEquals(500L, balance());
    }

    @Test
    public void theWithdrawHistoryLoadsPagesPastTheFirst() throws IOException {
        loggedIn("13800000000");
        balance(1_000_000);
        // The account is bound and the 25 withdrawals are made straight through the server, with
        // the phone id from phoneId, so the test does not depend on the form.
        post("/api/v1/admin/app/withdraw/bind", "{\"account\":\"a@example.com\",\"name\":\"Li\",\"withdraw_method_id\":1,\"phone_id\":"
                + phoneId() + "}");
        // The id the stub gave the bound account, which each withdrawal below must name.
        int account = ((Number) PointsRoutes.accountOf(device).get("id")).intValue();
        for (int yuan = 1; yuan <= 25; yuan++) {
            post("/api/v1/admin/app/withdraw", "{\"amount\":" + yuan + ",\"phone_id\":" + phoneId()
                    + ",\"withdraw_account_id\":" + account + ",\"app_name\":\"t\"}");
        }
        assertEquals(25, PointsRoutes.withdrawalsOf(device).size());

        Activity h = Screens.start(new Intent(app, WithdrawHistoryActivity.class));
        String newest = String.format(app.getString(R.string.withdraw_amount), 25.0f);
        String oldest = String.format(app.getString(R.string.withdraw_amount), 1.0f);
        assertTrue(Screens.waitFor(() -> node(h, newest) != null, WAIT));
        // The list shows the newest first and the first page does not reach the oldest, 1.0, so it
        // appears only after more pages load.
        assertNull(node(h, oldest));

        // Up to ten rounds scroll to the last row the list reports, which asks for the next page;
        // each round waits up to a second for the oldest entry.
        for (int i = 0; i < 10 && node(h, oldest) == null; i++) {
            SemanticsNode list = scrollable(h);
            AccessibilityAction<Function1<Integer, Boolean>> scroll =
                    list.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex());
            scroll.getAction().invoke(list.getConfig().get(SemanticsProperties.INSTANCE.getCollectionInfo()).getRowCount() - 1);
            Screens.waitFor(() -> node(h, oldest) != null, 1000);
        }
        assertNotNull(node(h, oldest));
    }

    /** The id the server gave the device's phone (withdraw/check). */
    @SuppressWarnings("unchecked")
    private int phoneId() throws IOException {
        // The response body is read as JSON with Gson into plain maps; the phone's id sits under
        // data.phones.
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestRunner.STUB.url() + "/api/v1/admin/app/withdraw/check").openConnection();
        c.setRequestProperty("Device-Unique-Id", device);
        c.setRequestProperty("Package-Name", app.getPackageName());
        Map<String, Object> answer = new com.google.gson.Gson().fromJson(
                new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        Map<String, Object> phones = (Map<String, Object>) ((Map<String, Object>) answer.get("data")).get("phones");
        // Gson reads JSON numbers into a plain Map as Double, so the id goes through Number to an
        // int.
        return ((Number) phones.get("id")).intValue();
    }

    /**
     * Posts JSON to the stub as this device and package, and fails the test unless the status is
     * 200 and the body contains "code":20000 written with no spaces.
     */
    private void post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestRunner.STUB.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Device-Unique-Id", device);
        c.setRequestProperty("Package-Name", app.getPackageName());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(answer, answer.contains("\"code\":20000"));
    }

    // ---- Compose screens: the semantics tree

    private static List<SemanticsNode> nodes(Activity a) {
        // Runs 50 ms of main-looper time first so pending Compose work is applied before the
        // semantics tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return Screens.composeNodes(a.getWindow().getDecorView());
    }



    /** The clickable node showing this text (or holding a child that shows it), else the text node. */
    private static SemanticsNode node(Activity a, String s) {
        // The first node in tree order whose text contains s wins, so a longer text that contains
        // s also matches.
        for (SemanticsNode n : nodes(a)) {
            if (Screens.composeText(n).contains(s)) return clickableAround(n);
        }
        return null;
    }

    private static SemanticsNode clickableAround(SemanticsNode n) {
        // Walks up from the text node to the nearest ancestor that has an OnClick action; if none
        // has one, the text node itself is returned.
        for (SemanticsNode p = n; p != null; p = p.getParent()) {
            if (p.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return p;
        }
        return n;
    }

    private static SemanticsNode scrollable(Activity a) {
        for (SemanticsNode n : nodes(a)) {
            // Returns the first node that offers ScrollToIndex; throws AssertionError when there
            // is none, so the test fails with a clear message.
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) return n;
        }
        throw new AssertionError("no scrollable list");
    }
}
