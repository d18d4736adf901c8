/*
 * Drives the gift shop screens end to end under Robolectric against the stub backend reached
 * through ShopRoutes: the gift list, a gift's detail and payment with points, the order list tabs,
 * order detail, express tracking and the address list and form. Each test seeds the backend
 * (points, addresses, shipments), starts a screen with Screens.start, taps views found by id name,
 * and then checks both what the screen shows and what the backend recorded. The helpers build on
 * each other: goodsDetail waits for the spec list, placeOrder uses it to pay for one order, and
 * orderDetailFromList opens that single order. The backend is shared static state, so every test
 * starts from a reset one, and the cached points are zeroed first.
 */
package com.norbelia.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norbelia.stub.ShopRoutes;
import com.norbelia.total.R;
import com.norbelia.total.activity.express.ExpressActivity;
import com.norbelia.total.activity.goods.GiftExchangeActivity;
import com.norbelia.total.activity.goods.GoodsDetailActivity;
import com.norbelia.total.activity.order.AGOrderListActivity;
import com.norbelia.total.activity.order.OrderDetailActivity;
import com.norbelia.total.activity.receipt.AddConsigneeActivity;
import com.norbelia.total.activity.receipt.ReceiptListActivity;
import com.norbelia.total.bean.Goods;
import com.norbelia.total.utils.DeviceUtils;
import com.norbelia.total.utils.IntegralUtils;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Gifts, gift orders, addresses and express tracking (issue 8), against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class ShopTest {
    /**
     * Upper bound in milliseconds for each Screens.waitFor condition; the screens load their data
     * asynchronously from the backend, so assertions poll rather than check once.
     */
    private static final long WAIT = 8000;
    /**
     * Typed view of the shared backend's shop data (orders, addresses, shipments), rebuilt for
     * each test in setUp.
     */
    private ShopRoutes shop;
    private String device;
    private Context app;

    @Before
    public void setUp() {
        // Records agree_privacy as true in the default MMKV store before any screen starts.
        app = RuntimeEnvironment.getApplication();
        MMKV.defaultMMKV().encode("agree_privacy", true);
        shop = ShopRoutes.of(AppTestRunner.STUB);
        // Orders, points and addresses are keyed by this id on the backend, so seeding and checks
        // must use the same value the app computes.
        device = DeviceUtils.INSTANCE.getUniqueDeviceId(app);
        // Zeroes the locally cached points, so a wait for 100000 can only pass once the screen has
        // fetched the seeded value from the backend.
        IntegralUtils.INSTANCE.saveIntegral(0);
    }

    @After
    public void resetBackend() {
        // STUB is static and shared by every test class, so whatever a test seeded or placed is
        // cleared here to keep the next test independent.
        AppTestRunner.STUB.reset();
    }

    // ---- helpers ----

    private static Goods cup() {
        // The gift every test buys; its id 1 is what the list opens and what removeGoods(1) takes
        // off the catalogue.
        return new Goods(1, "保温杯", "316不锈钢，500ml", "", "cup_white.png|cup_black.png", 1.5f, 12, 0, 0);
    }

    private Activity goodsDetail() {
        // The gift travels to the detail screen as the serializable "data" extra, the same key the
        // list test checks on the intent it starts.
        Activity a = Screens.start(new Intent(app, GoodsDetailActivity.class).putExtra("data", cup()));
        // The detail screen counts as ready once its spec list shows two entries; the tests below
        // treat position 0 as in stock and position 1 as sold out.
        assertTrue(Screens.waitFor(() -> itemCount(a, "rvItems") == 2, WAIT));
        return a;
    }

    private static int itemCount(Activity a, String rv) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) Screens.byId(a, rv)).getAdapter();
        // A list whose adapter is not attached yet counts as empty, so a wait on the count keeps
        // polling instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The item view at this position, laid out as on a phone screen. */
    private static View item(RecyclerView rv, int position) {
        // Without a measure and layout pass the RecyclerView has bound no holders, and
        // findViewHolderForAdapterPosition would return null for every position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Only positions that fit in the laid out 1080 by 1920 area have holders; a position
        // further down fails the assertion below.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    private static View item(Activity a, String rv, int position) {
        return item((RecyclerView) Screens.byId(a, rv), position);
    }

    private static void spec(Activity detail, int position) {
        // The tap goes to the itemtab view inside the row, which is the view that takes the click
        // that selects a spec.
        item(detail, "rvItems", position).findViewById(R.id.itemtab).performClick();
    }

    private static String toast() {
        // Lets pending work run first so the toast the last tap caused is the latest one.
        Screens.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void clickPositive(Dialog d) {
        // getLatestDialog returns a plain Dialog, so the positive button is reached through
        // whichever AlertDialog class the screen built.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Runs what the button's listener posted, so its effect is visible to the next assertion.
        Screens.settle();
    }

    private static void type(Activity a, String id, String text) {
        ((EditText) Screens.byId(a, id)).setText(text);
    }

    /** Fills the address form (region from the picker) and saves it; returns the form's result. */
    private static Intent fillAndSave(Activity form, String name) {
        // The four fields are filled in the order the form validates them; the region comes from
        // its picker, not from typing.
        type(form, "meAACName", name);
        type(form, "meAACPhone", "13800000000");
        Screens.byId(form, "tvAreaValue").performClick();
        // Accepting the picker without moving it selects its first entry, which the next line pins
        // as 北京市东城区.
        clickPositive(ShadowDialog.getLatestDialog());
        assertEquals("北京市东城区", ((TextView) Screens.byId(form, "tvAreaValue")).getText().toString());
        type(form, "meAACAddress", "景山前街4号");
        Screens.byId(form, "tvSave").performClick();
        // A valid save finishes the form; its result is then read from the shadow because nothing
        // beneath it receives it automatically.
        assertTrue(Screens.waitFor(form::isFinishing, WAIT));
        ShadowActivity shadow = shadowOf(form);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The caller hands this intent to the screen that started the form through receiveResult.
        return shadow.getResultIntent();
    }

    /** Pays a white cup with points from the gift's detail; the address is the device's default. */
    private Map<String, Object> placeOrder() {
        // 100000 points is far more than the gift's 1500, so the payment is only limited by spec
        // and address.
        AppTestRunner.STUB.pointsOf(device).put("total_fraction", 100000L);
        Activity detail = goodsDetail();
        // Both conditions must hold before paying: the points fetched into the cache and the
        // address section shown, which needs an address already on the backend, so callers add one
        // first.
        assertTrue(Screens.waitFor(() -> IntegralUtils.INSTANCE.getIntegral() == 100000L
                && Screens.byId(detail, "clShippingAddress").getVisibility() == View.VISIBLE, WAIT));
        // Spec 0 is the in-stock one; paying without a spec or with spec 1 only shows a toast.
        spec(detail, 0);
        Screens.byId(detail, "tvPayIntegral").performClick();
        assertTrue(Screens.waitFor(() -> shop.ordersOf(device).size() == 1, WAIT));
        // The map is the backend's own order record; later tests wait on its status field
        // changing, so it reflects updates made after this call.
        return shop.ordersOf(device).get(0);
    }

    private static View tabPage(Activity orders, int tab) {
        ViewPager pager = (ViewPager) Screens.byId(orders, "view_pager");
        // Switching tabs first lets the page's fragment create its view, which requireView below
        // needs; tab 0 lists all orders and tabs 1, 2 and 3 are used as to-ship, to-receive and
        // done.
        pager.setCurrentItem(tab);
        Screens.settle();
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.requireView();
    }

    private static RecyclerView tabList(Activity orders, int tab) {
        return tabPage(orders, tab).findViewById(R.id.mAIDRv);
    }

    private Activity orderDetailFromList() {
        // Expects exactly one order on the backend, as placeOrder leaves it.
        Activity orders = Screens.start(new Intent(app, AGOrderListActivity.class));
        RecyclerView all = tabList(orders, 0);
        assertTrue(Screens.waitFor(() -> all.getAdapter().getItemCount() == 1, WAIT));
        item(all, 0).performClick();
        // The tap on the row only queues an intent; it is checked and then started by hand, since
        // Robolectric does not start activities on its own.
        Intent next = Screens.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    // ---- jobs ----

    @Test
    public void giftListShowsTheCatalogueAndOpensTheTappedGift() {
        // The catalogue holds three gifts and the cup comes first.
        Activity list = Screens.start(new Intent(app, GiftExchangeActivity.class));
        assertTrue(Screens.waitFor(() -> itemCount(list, "mAIDRv") == 3, WAIT));

        View first = item(list, "mAIDRv", 0);
        assertTrue(Screens.texts(first).contains("保温杯"));
        // The tap goes to the row's parentView, which carries the click handler.
        first.findViewById(R.id.parentView).performClick();

        Intent next = Screens.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The opened detail receives the whole Goods object, identified here by id 1.
        assertEquals(1L, ((Goods) next.getSerializableExtra("data")).getId());
    }

    @Test
    public void payingChecksPointsThenSpecThenAddress() {
        Activity detail = goodsDetail();
        // With the points zeroed in setUp, paying first shows a dialog rather than a toast.
        Screens.byId(detail, "tvPayIntegral").performClick();
        Dialog shortOfPoints = ShadowDialog.getLatestDialog();
        assertNotNull(shortOfPoints);
        assertTrue(shortOfPoints.isShowing());
        // The dialog's text is the resource string formatted with 1500, the price in points.
        assertTrue(Screens.texts(shortOfPoints.getWindow().getDecorView())
                .contains(app.getString(R.string.point_not_enough_integral, 1500L)));

        // Points are seeded only now, so a fresh detail screen is started that fetches them; the
        // first one still holds 0.
        AppTestRunner.STUB.pointsOf(device).put("total_fraction", 100000L);
        Activity again = goodsDetail();
        assertTrue(Screens.waitFor(() -> IntegralUtils.INSTANCE.getIntegral() == 100000L, WAIT));
        Screens.byId(again, "tvPayIntegral").performClick();
        // The checks run in order: points, then a chosen spec, then an address.
        assertEquals(app.getString(R.string.no_product_selected), toast());

        // Selecting the sold-out spec is refused with a toast and leaves no spec chosen.
        spec(again, 1);
        assertEquals(app.getString(R.string.inventory_shortage), toast());
        spec(again, 0);
        Screens.byId(again, "tvPayIntegral").performClick();
        // No address was added in this test, so the last check fails.
        assertEquals(app.getString(R.string.receipt_not_set), toast());
        // None of the refusals reached the backend.
        assertTrue(shop.ordersOf(device).isEmpty());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aSpecViewRecycledFromASoldOutSpecLooksAvailableAgain() {
        Activity detail = goodsDetail();
        RecyclerView rv = (RecyclerView) Screens.byId(detail, "rvItems");
        // The text colour of an in-stock tab, used as the reference below.
        int available = ((TextView) item(rv, 0).findViewById(R.id.itemtab)).getCurrentTextColor();
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A holder created outside the list, so one view can be bound to two positions in turn, as
        // happens when a row is recycled.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(1));
        TextView tab = holder.itemView.findViewById(R.id.itemtab);

        adapter.bindViewHolder(holder, 1); // 黑色, sold out: greyed
        assertNotEquals(available, tab.getCurrentTextColor());
        adapter.bindViewHolder(holder, 0); // the same view shows 白色, in stock

        // Binding the in-stock position must restore the colour, not keep the grey from the
        // earlier bind.
        assertEquals(available, tab.getCurrentTextColor());
    }

    @Test
    public void orderPaidWithPointsGoesToTheAddressAddedFromTheGift() {
        AppTestRunner.STUB.pointsOf(device).put("total_fraction", 100000L);
        GoodsDetailActivity detail = (GoodsDetailActivity) goodsDetail();
        // Tapping the receiver line opens the address form for a result instead of the address
        // list.
        Screens.byId(detail, "tvReceiver").performClick();
        ShadowActivity.IntentForResult form = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(AddConsigneeActivity.class.getName(), form.intent.getComponent().getClassName());
        Intent saved = fillAndSave(Screens.start(form.intent), "张三");
        // Hands the saved address back as Android would when the form finishes; the detail then
        // shows name, phone and region joined by commas.
        shadowOf(detail).receiveResult(form.intent, Activity.RESULT_OK, saved);
        assertTrue(Screens.texts(Screens.byId(detail, "clShippingAddress")).contains("张三,13800000000,北京市东城区"));

        spec(detail, 0);
        // Waiting on the cache here makes sure the points check passes before paying.
        assertTrue(Screens.waitFor(() -> IntegralUtils.INSTANCE.getIntegral() == 100000L, WAIT));
        Screens.byId(detail, "tvPayIntegral").performClick();

        assertTrue(Screens.waitFor(() -> shop.ordersOf(device).size() == 1, WAIT));
        Map<String, Object> order = shop.ordersOf(device).get(0);
        assertEquals("张三", order.get("receipt_name"));
        assertEquals("景山前街4号", order.get("receipt_address"));
        assertEquals(1500L, ((Number) order.get("deal_integral")).longValue());
        // 100000 minus the 1500 paid leaves 98500 on the backend.
        assertEquals(98500L, ((Number) AppTestRunner.STUB.pointsOf(device).get("total_fraction")).longValue());
        // After paying, the screen moves on to the order list; the start may come after the order
        // is recorded, hence the wait.
        assertTrue(Screens.waitFor(() -> {
            Intent next = Screens.nextStarted();
            return next != null && next.getComponent().getClassName().equals(AGOrderListActivity.class.getName());
        }, WAIT));
    }

    @Test
    public void placedOrderShowsUnderItsTabAndIsConfirmedOnceShipped() {
        // The address is added before placeOrder so the detail screen can show it.
        shop.addAddress(device, "李四", "13900000000", "上海市徐汇区", "衡山路1号");
        Map<String, Object> order = placeOrder();

        Activity orders = Screens.start(new Intent(app, AGOrderListActivity.class));
        // A paid, unshipped order appears under tab 1.
        RecyclerView toShip = tabList(orders, 1);
        assertTrue(Screens.waitFor(() -> toShip.getAdapter().getItemCount() == 1, WAIT));
        assertTrue(Screens.texts(item(toShip, 0)).contains("保温杯"));
        // Tab 3 is empty for a new order and shows its empty-state view.
        View done = tabPage(orders, 3);
        assertTrue(Screens.waitFor(() -> done.findViewById(R.id.emptyStateSample).getVisibility() == View.VISIBLE, WAIT));
        assertEquals(0, ((RecyclerView) done.findViewById(R.id.mAIDRv)).getAdapter().getItemCount());

        long id = ((Number) order.get("id")).longValue();
        // Shipping on the backend moves the order; a new list screen is started because the old
        // one still holds the old data.
        shop.ship(id, "顺丰速运", "SF", "SF1234567890");
        Activity reopened = Screens.start(new Intent(app, AGOrderListActivity.class));
        RecyclerView toReceive = tabList(reopened, 2);
        assertTrue(Screens.waitFor(() -> toReceive.getAdapter().getItemCount() == 1, WAIT));
        // Confirming from tab 2 sets the backend status to 3.
        item(toReceive, 0).findViewById(R.id.tvItemOrderConfirm).performClick();

        assertTrue(Screens.waitFor(() -> ((Number) order.get("status")).intValue() == 3, WAIT));
    }

    @Test
    public void orderDetailChangesTheAddressWhileUnshippedAndCopiesTheOrderNumber() {
        shop.addAddress(device, "李四", "13900000000", "上海市徐汇区", "衡山路1号");
        Map<String, Object> order = placeOrder();
        // This second address is added after the order, so the order still carries the first one
        // until it is changed.
        shop.addAddress(device, "王五", "13700000000", "浙江省杭州市西湖区", "文三路2号");
        Activity detail = orderDetailFromList();
        assertTrue(Screens.texts(detail.getWindow().getDecorView())
                .contains(String.format(app.getString(R.string.order_no_s), order.get("out_trade_no"))));

        // The copy button puts the out_trade_no on the system clipboard, read back through
        // ClipboardManager.
        Screens.byId(detail, "tvCopyOrderId").performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.get("out_trade_no"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Changing the address opens the address list for a result; picking a row there finishes
        // it with that address.
        Screens.byId(detail, "tvChange").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        Activity addresses = Screens.start(pick.intent);
        assertTrue(Screens.waitFor(() -> itemCount(addresses, "mAIDRv") == 2, WAIT));
        // Row 1 is the address added second, 王五.
        item(addresses, "mAIDRv", 1).findViewById(R.id.tvItemReceiptUse).performClick();
        assertTrue(addresses.isFinishing());
        // The picked address is passed back by hand and the detail then updates the order on the
        // backend.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());

        assertTrue(Screens.waitFor(() ->
                "文三路2号".equals(((TextView) Screens.byId(detail, "tvAddress")).getText().toString()), WAIT));
        // The backend's order record now names the new receiver.
        assertEquals("王五", order.get("receipt_name"));
    }

    @Test
    public void orderDetailConfirmsReceiptAndBuyAgainSaysWhenTheGiftIsGone() {
        shop.addAddress(device, "李四", "13900000000", "上海市徐汇区", "衡山路1号");
        Map<String, Object> order = placeOrder();
        shop.ship(((Number) order.get("id")).longValue(), "顺丰速运", "SF", "SF1234567890");
        Activity detail = orderDetailFromList();
        // Once shipped, the address can no longer be changed and its button is hidden.
        assertEquals(View.GONE, Screens.byId(detail, "tvChange").getVisibility());

        // Confirming receipt sets the status to 3 and then hides the confirm button.
        Screens.byId(detail, "tvReceiptGoods").performClick();
        assertTrue(Screens.waitFor(() -> ((Number) order.get("status")).intValue() == 3, WAIT));
        assertTrue(Screens.waitFor(() -> Screens.byId(detail, "tvReceiptGoods").getVisibility() == View.GONE, WAIT));

        // With gift 1 gone from the catalogue, buying again shows the goods_removed toast instead
        // of opening the gift.
        shop.removeGoods(1);
        Screens.byId(detail, "tvBuyAgain").performClick();
        assertTrue(Screens.waitFor(() -> app.getString(R.string.goods_removed).equals(ShadowToast.getTextOfLatestToast()), WAIT));
    }

    @Test
    public void trackingShowsTheStepsOfTheOrdersShipment() {
        shop.addAddress(device, "李四", "13900000000", "上海市徐汇区", "衡山路1号");
        Map<String, Object> order = placeOrder();
        shop.ship(((Number) order.get("id")).longValue(), "顺丰速运", "SF", "SF1234567890");
        // Adds a newer tracking step after the one that shipping records.
        shop.track("SF", "SF1234567890", "上海徐汇营业部 派件中");
        Activity detail = orderDetailFromList();

        Screens.byId(detail, "tvViewLogistics").performClick();
        Intent next = Screens.nextStarted();
        assertEquals(ExpressActivity.class.getName(), next.getComponent().getClassName());
        Activity express = Screens.start(next);
        // Two steps: the pickup step written by ship and the one added by track.
        assertTrue(Screens.waitFor(() -> itemCount(express, "rvExpress") == 2, WAIT));

        assertTrue(Screens.texts(item(express, "rvExpress", 0)).contains("上海徐汇营业部 派件中"));
        // The list shows the newest step first, so the pickup step is second.
        assertTrue(Screens.texts(item(express, "rvExpress", 1)).contains("顺丰速运 已揽收"));
        // The header joins the courier name and the tracking number.
        assertEquals("顺丰速运: SF1234567890", ((TextView) Screens.byId(express, "tvExpressInfo")).getText().toString());
    }

    @Test
    public void addressFormChecksEachFieldAndTheSavedAddressIsListed() {
        ReceiptListActivity list = (ReceiptListActivity) Screens.start(new Intent(app, ReceiptListActivity.class));
        Screens.settle();
        Screens.byId(list, "ag_menu_add_consignee").performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddConsigneeActivity.class.getName(), add.intent.getComponent().getClassName());
        Activity form = Screens.start(add.intent);

        // Each save is refused with the toast for the first empty field: name, phone, region, then
        // detailed address.
        Screens.byId(form, "tvSave").performClick();
        assertEquals(app.getString(R.string.please_enter_a_name), toast());
        type(form, "meAACName", "张三");
        Screens.byId(form, "tvSave").performClick();
        assertEquals(app.getString(R.string.please_enter_phone_number), toast());
        type(form, "meAACPhone", "13800000000");
        Screens.byId(form, "tvSave").performClick();
        assertEquals(app.getString(R.string.please_select_the_region), toast());
        Screens.byId(form, "tvAreaValue").performClick();
        // The region now comes from the picker, so only the detailed address is missing.
        clickPositive(ShadowDialog.getLatestDialog());
        Screens.byId(form, "tvSave").performClick();
        assertEquals(app.getString(R.string.please_enter_detailed_address), toast());

        Intent saved = fillAndSave(form, "张三");
        // The saved address reaches the list by result and the list then shows one row.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, saved);
        assertTrue(Screens.waitFor(() -> itemCount(list, "mAIDRv") == 1, WAIT));
        assertTrue(Screens.texts(item(list, "mAIDRv", 0)).contains("张三"));
    }

    @Test
    public void addressesAreEditedAndDeletedAfterConfirming() {
        shop.addAddress(device, "李四", "13900000000", "上海市徐汇区", "衡山路1号");
        shop.addAddress(device, "王五", "13700000000", "浙江省杭州市西湖区", "文三路2号");
        ReceiptListActivity list = (ReceiptListActivity) Screens.start(new Intent(app, ReceiptListActivity.class));
        assertTrue(Screens.waitFor(() -> itemCount(list, "mAIDRv") == 2, WAIT));

        // Edit opens the form filled from the chosen row, here 王五.
        item(list, "mAIDRv", 1).findViewById(R.id.tvItemReceiptEdit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        Activity form = Screens.start(edit.intent);
        assertEquals("王五", ((EditText) Screens.byId(form, "meAACName")).getText().toString());
        type(form, "meAACName", "王六");
        Screens.byId(form, "tvSave").performClick();
        assertTrue(Screens.waitFor(form::isFinishing, WAIT));
        shadowOf(list).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(Screens.waitFor(() -> itemCount(list, "mAIDRv") == 2
                && Screens.texts(item(list, "mAIDRv", 1)).contains("王六"), WAIT));
        // Editing replaced the address on the backend rather than adding one.
        assertEquals(2, shop.addresses.size());

        // Delete first asks in a dialog; only its positive button removes the address.
        item(list, "mAIDRv", 1).findViewById(R.id.tvItemReceiptDelete).performClick();
        clickPositive(ShadowDialog.getLatestDialog());
        assertTrue(Screens.waitFor(() -> itemCount(list, "mAIDRv") == 1, WAIT));
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        List<String> left = Screens.texts(item(list, "mAIDRv", 0));
        assertTrue(left.contains("李四"));
        // The backend is left with only 李四.
        assertEquals(1, shop.addresses.size());
    }
}
