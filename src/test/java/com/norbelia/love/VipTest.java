/*
 * Robolectric tests that drive the app's VIP purchase page, phone-code login sheet, WeChat pay
 * result screen, ad-gated actions, ad settings, exit sheet and options menu against the in-process
 * backend held in AppTestRunner.STUB. Each test first edits the backend's admin params for this
 * package or sets MMKV flags, because the screens read them when they are built. It then acts
 * through views found by resource name with Screens. It asserts on views, toasts, started intents,
 * MMKV values and the orders and accounts the backend recorded. The @Before and @After methods
 * bracket every test, so edits to params and backend records do not carry over between tests.
 */
package com.norbelia.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;


import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.passport.PassportManager;
import com.norbelia.love.activity.MainActivity;
import com.norbelia.stub.VipRoutes;
import com.norbelia.total.R;
import com.norbelia.total.activity.AGADSettingActivity;
import com.norbelia.total.activity.AGAboutActivity;
import com.norbelia.total.activity.AGWeatherActivity;
import com.norbelia.total.activity.VipOpenActivity;
import com.norbelia.total.activity.WebViewX5Acitivity;
import com.norbelia.total.activity.base.AGMenuAdActivity;
import com.norbelia.total.activity.integral.IntegralSystemActivity;
import com.norbelia.total.activity.pay.AGWXPayEntryActivity;
import com.norbelia.total.ads.AnGuoAds;
import com.norbelia.total.utils.AGUserUtils;
import com.norbelia.total.utils.AGVipUtils;
import com.norbelia.total.utils.AnGuoParams;
import com.norbelia.total.utils.DeviceUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;


/** VIP page, phone-code login sheet, WeChat pay result, ads stand-in, ad settings, options menu (issue 6). */
@RunWith(AppTestRunner.class)
public class VipTest {
    /**
     * Package key under which the backend keeps this app's admin params and its accounts (see
     * params() and VipRoutes.accountOf).
     */
    private static final String PKG = "com.norbelia.love";

    private Application app;
    /**
     * Read once per test from DeviceUtils; the backend files orders, VIP state and account device
     * lists under this id, so asserts look them up with it.
     */
    private String device;

    @Before
    public void consentAndParams() {
        // The app ignores a second tap within 500 ms (FastClickUtils): the last test's taps are older.
        Screens.waitFor(() -> false, 600);
        app = RuntimeEnvironment.getApplication();
        device = DeviceUtils.INSTANCE.getUniqueDeviceId(app);
        // Written before any screen is built, so every activity in these tests starts with privacy
        // already agreed.
        MMKV.defaultMMKV().encode("agree_privacy", true);
        // the app fetched the backend's settings at start; wait for them before changing any
        assertTrue(Screens.waitFor(() -> AnGuoParams.INSTANCE.getNetWorkParams() != null, 5000));
    }

    @After
    public void resetBackend() {
        // Runs the backend's reset hooks (AccountRoutes, for one, clears its codes, real names,
        // forms and config there), so params edits, orders and accounts from this test do not
        // reach the next.
        AppTestRunner.STUB.reset();
    }

    /**
     * Returns the backend's live map, not a copy of it: a put here is what the app receives on its
     * next fetch, which is why tests put before calling vipPage().
     */
    private Map<String, Object> params() {
        return AppTestRunner.STUB.adminParams.get(PKG);
    }

    /**
     * Builds the page and blocks until the first price option shows "￥", that is, until the
     * backend's prices have arrived; asserts on option texts before that would see placeholder
     * text. The controller is returned so a test can drive the lifecycle, as the resume test does.
     */
    private ActivityController<VipOpenActivity> vipPage() {
        ActivityController<VipOpenActivity> c =
                Robolectric.buildActivity(VipOpenActivity.class, new Intent(app, VipOpenActivity.class)).setup();
        TextView month = (TextView) Screens.byId(c.get(), "aviRadio1");
        assertTrue(Screens.waitFor(() -> month.getText().toString().contains("￥"), 5000));
        return c;
    }

    /**
     * Fails with ClassCastException when the named view is not a TextView.
     */
    private static String text(Activity a, String id) {
        return ((TextView) Screens.byId(a, id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; both INVISIBLE and GONE give false.
     */
    private static boolean shown(Activity a, String id) {
        return Screens.byId(a, id).getVisibility() == View.VISIBLE;
    }

    private String str(int id) {
        return app.getString(id);
    }

    /**
     * Polls up to 5 s for the latest toast to equal the string resource; String.valueOf turns "no
     * toast yet" into the text "null", so the comparison fails instead of throwing.
     */
    private boolean toasted(int id) {
        return Screens.waitFor(() -> str(id).equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
    }

    /**
     * Asserts that the latest dialog is still showing before clicking, so a dismissed dialog from
     * an earlier step fails the test rather than taking the click.
     */
    private void clickAffirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tv_affirm).performClick();
    }

    // --- VIP page ---

    @Test
    public void vipPageShowsTheFourLevelsWithTheBackendsPrices() {
        // Only the three-month price is overridden; 15.0, 98.0 and 198.0 below are the backend's
        // default prices. The ad-day option aviRadio0 stays hidden because no ad ids are set
        // (compare watchingAnAdForADayGetsNoAdAndNoVip).
        params().put("month_price_3", 36.5);
        VipOpenActivity vip = vipPage().get();

        assertTrue(text(vip, "aviRadio1").endsWith("15.0"));
        assertTrue(text(vip, "aviRadio2").endsWith("36.5"));
        assertTrue(text(vip, "aviRadio3").endsWith("98.0"));
        assertTrue(text(vip, "aviRadio4").endsWith("198.0"));
        assertFalse(shown(vip, "aviRadio0"));
        assertTrue(shown(vip, "aviRadioPay1"));
        assertTrue(shown(vip, "aviRadioPay2"));
        assertEquals(str(R.string.open_vip_title), text(vip, "mAOVTvTitle"));
    }

    @Test
    public void withOnlyAWeChatAppIdTheAlipayChoiceIsHidden() {
        params().put("pay_alipay_app_id", "");
        VipOpenActivity vip = vipPage().get();

        // With the empty Alipay id the first pay choice is hidden and the WeChat choice,
        // aviRadioPay2, is the one preselected.
        assertFalse(shown(vip, "aviRadioPay1"));
        assertTrue(((android.widget.RadioButton) Screens.byId(vip, "aviRadioPay2")).isChecked());
    }

    @Test
    public void payingWithoutAPayAppIdSaysItIsNotConfigured() {
        params().put("pay_alipay_app_id", "");
        params().put("pay_wechat_app_id", "");
        VipOpenActivity vip = vipPage().get();

        Screens.byId(vip, "tvPay").performClick();

        assertTrue(toasted(R.string.pay_app_id_config_failed));
        // The toast alone is not enough: no order may have reached the backend either.
        assertTrue(VipRoutes.ordersOf(device).isEmpty());
    }

    @Test
    public void orderingByAlipayLeavesAnUnpaidOrderAndVipOff() {
        VipOpenActivity vip = vipPage().get();

        // The third option with the default pay choice gives the order checked below: level 3,
        // type 1, and 98.0, the default price of that option.
        Screens.byId(vip, "aviRadio3").performClick();
        Screens.byId(vip, "tvPay").performClick();

        assertTrue(Screens.waitFor(() -> !VipRoutes.ordersOf(device).isEmpty(), 5000));
        VipRoutes.Order order = VipRoutes.ordersOf(device).get(0);
        assertEquals(3, order.level);
        assertEquals(1, order.type);
        assertEquals(98.0, order.money, 0.001);
        // Settles pending work before checking that payment, so a late callback cannot turn the
        // order paid or VIP on after the asserts.
        Screens.settle();
        assertFalse(order.isPaid());
        assertFalse(AGVipUtils.INSTANCE.isVip());
    }

    @Test
    public void anOrderPaidOnTheBackendTurnsVipOnWhenThePageResumes() {
        ActivityController<VipOpenActivity> c = vipPage();
        VipOpenActivity vip = c.get();
        Screens.byId(vip, "aviRadio4").performClick();
        // The second pay choice makes the order type 2, as asserted below.
        Screens.byId(vip, "aviRadioPay2").performClick();
        Screens.byId(vip, "tvPay").performClick();
        // no WeChat app here: the order stays unpaid
        assertTrue(toasted(R.string.wechat_no_install));
        VipRoutes.Order order = VipRoutes.ordersOf(device).get(0);
        assertEquals(2, order.type);
        assertFalse(AGVipUtils.INSTANCE.isVip());

        // Payment is recorded on the backend only; the app learns of it through the pause and
        // resume that follow, not through any pay callback.
        VipRoutes.markOrderPaid(order);
        c.pause().resume();

        assertTrue(Screens.waitFor(() -> AGVipUtils.INSTANCE.isVip(), 5000));
        // The fourth option bought here is the one that makes VIP permanent; with it on, the title
        // switches to the second text and the pay section mAOVLLPAY is hidden.
        assertTrue(AGVipUtils.INSTANCE.isPermanentVip());
        assertEquals(str(R.string.open_vip_title2), text(vip, "mAOVTvTitle"));
        assertFalse(shown(vip, "mAOVLLPAY"));
    }

    @Test
    public void copyingTheDeviceIdPutsItOnTheClipboard() {
        VipOpenActivity vip = vipPage().get();
        assertEquals(device, text(vip, "idDeviceInfo"));

        Screens.byId(vip, "ivCopy").performClick();

        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(device, cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(toasted(R.string.copy_success));
    }

    @Test
    public void theTermsLinkOpensTheTermsPage() {
        VipOpenActivity vip = vipPage().get();

        Screens.byId(vip, "tvAgreeToTermsOfUse").performClick();

        // Takes the intent the click started, which must name WebViewX5Acitivity and carry the
        // terms URL from the params together with the terms title.
        Intent page = Screens.nextStarted();
        assertEquals(WebViewX5Acitivity.class.getName(), page.getComponent().getClassName());
        assertEquals(params().get("url_user_terms_of_use"), page.getStringExtra("url"));
        assertEquals(str(R.string.trem_of_use), page.getStringExtra("title"));
    }

    // --- phone-code login sheet ---

    private void logIn(VipOpenActivity vip, String phone) {
        // The same button toggles: it opens the login sheet when logged out and asks to log out
        // when logged in. Field 0 of the Compose sheet takes the phone and field 1 the code; the
        // code typed is the one the backend recorded for country code 86. Login counts as done
        // only once the button reads the logout text.
        Screens.byId(vip, "idLoginLogout").performClick();
        View sheet = dialogOf(vip, "AGLoginBottomSheetDialog");
        Screens.type(Screens.composeFields(sheet).get(0), phone);
        Screens.click(Screens.composeButton(sheet, str(R.string.get_verify_code)));
        assertTrue(Screens.waitFor(() -> VipRoutes.smsCodeSentTo(86, phone) != null, 5000));
        Screens.type(Screens.composeFields(sheet).get(1), VipRoutes.smsCodeSentTo(86, phone));
        Screens.click(Screens.composeButton(sheet, str(R.string.login)));
        assertTrue(Screens.waitFor(() -> str(R.string.logout).equals(text(vip, "idLoginLogout")), 5000));
    }

    @Test
    public void logInWithTheCodeTheBackendSentThenLogOut() {
        VipOpenActivity vip = vipPage().get();
        assertEquals(str(R.string.login_phone_sync_vip_status), text(vip, "idLoginLogout"));

        logIn(vip, "13800000001");

        assertTrue(AGUserUtils.INSTANCE.isLogin());
        assertEquals("13800000001", AGUserUtils.INSTANCE.getLoginPhone());
        assertTrue(text(vip, "tv_aov_phone").contains("13800000001"));
        @SuppressWarnings("unchecked")
        List<String> devices = (List<String>) VipRoutes.accountOf(PKG, "13800000001").get("devices");
        assertTrue(devices.contains(device));

        Screens.byId(vip, "idLoginLogout").performClick();
        clickAffirm();

        assertTrue(Screens.waitFor(() -> !AGUserUtils.INSTANCE.isLogin(), 5000));
        assertTrue(Screens.waitFor(() -> str(R.string.login_phone_sync_vip_status).equals(text(vip, "idLoginLogout")), 5000));
        // Checks the list read before logging out, so it passes only if the backend removes the
        // device from that same list object.
        assertFalse(devices.contains(device));
    }

    @Test
    public void aWrongCodeDoesNotLogIn() {
        VipOpenActivity vip = vipPage().get();
        Screens.byId(vip, "idLoginLogout").performClick();
        View sheet = dialogOf(vip, "AGLoginBottomSheetDialog");
        Screens.type(Screens.composeFields(sheet).get(0), "13800000002");
        Screens.click(Screens.composeButton(sheet, str(R.string.get_verify_code)));
        assertTrue(Screens.waitFor(() -> VipRoutes.smsCodeSentTo(86, "13800000002") != null, 5000));
        // Picks a code certain to differ from the one sent: if the backend sent 000000 it types
        // 111111, otherwise 000000.
        String wrong = VipRoutes.smsCodeSentTo(86, "13800000002").equals("000000") ? "111111" : "000000";
        Screens.type(Screens.composeFields(sheet).get(1), wrong);
        Screens.click(Screens.composeButton(sheet, str(R.string.login)));
        Screens.settle();

        assertFalse(AGUserUtils.INSTANCE.isLogin());
        // A failed login must not leave a backend account behind for the phone either.
        assertNull(VipRoutes.accountOf(PKG, "13800000002"));
    }

    @Test
    public void deletingTheAccountRemovesItOnTheBackend() {
        VipOpenActivity vip = vipPage().get();
        logIn(vip, "13800000003");

        Screens.byId(vip, "tvDestroyAccount").performClick();
        clickAffirm();

        // Deletion is confirmed by three separate waits: the backend account is gone, the app is
        // logged out, and the delete button is hidden.
        assertTrue(Screens.waitFor(() -> VipRoutes.accountOf(PKG, "13800000003") == null, 5000));
        assertTrue(Screens.waitFor(() -> !AGUserUtils.INSTANCE.isLogin(), 5000));
        assertTrue(Screens.waitFor(() -> !shown(vip, "tvDestroyAccount"), 5000));
    }

    // --- WeChat pay result ---

    /** The intent the WeChat app sends back after a payment, to this app's WXPayEntryActivity alias. */
    private Intent weChatPayResult(int errCode) {
        // Addressed to the WXPayEntryActivity alias under the app's package, not to
        // AGWXPayEntryActivity, so the manifest alias itself is exercised.
        Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity");
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay";
        Bundle b = new Bundle();
        // PayResp writes its fields, the error code among them, into the bundle that becomes the
        // intent's extras.
        resp.toBundle(b);
        intent.putExtras(b);
        // The app id comes from the params the app fetched, so the result names the same WeChat
        // app id the app is configured with.
        String content = "weixin://sendresp?appid=" + AnGuoParams.INSTANCE.getNetWorkParams().getPay_wechat_app_id();
        int sdk = 0x27000D41;
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdk);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed from exactly the content, version and package put in the three
        // extras above; all four must change together.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"));
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    private AGWXPayEntryActivity deliver(Intent intent) throws PackageManager.NameNotFoundException {
        // Resolves the alias through the package manager and checks that it targets
        // AGWXPayEntryActivity; the activity is then built from that class directly with the same
        // intent, since Robolectric builds activities by class.
        ActivityInfo alias = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertEquals(AGWXPayEntryActivity.class.getName(), alias.targetActivity);
        return Robolectric.buildActivity(AGWXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void aWeChatPaySuccessSaysSoAndFetchesTheVipState() throws Exception {
        // The backend already holds a payment for this device, so the VIP fetch that follows a
        // success result can turn VIP on.
        AppTestRunner.STUB.markVipPaid(device, false);

        AGWXPayEntryActivity a = deliver(weChatPayResult(BaseResp.ErrCode.ERR_OK));

        assertTrue(toasted(R.string.pay_success));
        assertTrue(Screens.waitFor(() -> AGVipUtils.INSTANCE.isVip(), 5000));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aCancelledOrFailedWeChatPaySaysSoAndLeavesVipOff() throws Exception {
        // A cancel and a failure go through separate activities; each shows its own toast and
        // finishes either way, and neither turns VIP on.
        AGWXPayEntryActivity a = deliver(weChatPayResult(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(toasted(R.string.pay_cancel));
        assertTrue(a.isFinishing());

        AGWXPayEntryActivity b = deliver(weChatPayResult(BaseResp.ErrCode.ERR_COMM));
        assertTrue(toasted(R.string.pay_failed));
        assertTrue(b.isFinishing());
        assertFalse(AGVipUtils.INSTANCE.isVip());
    }

    // --- ads stand-in ---

    /** The stand-in gives an ad app and its slots. */
    private void adIdsConfigured() {
        // With these three ids set the ad-day option aviRadio0 is shown on the VIP page.
        params().put("pangolin_app_id", "5000001");
        params().put("pangolin_excitation_id", "950000001");
        params().put("pangolin_new_insert_id", "950000002");
    }

    /** Ads configured, and the user chose not to be asked for the ad permissions again. */
    private void adsConfigured() {
        adIdsConfigured();
        // The flag that skips the ad permission prompt; watchingAnAdAsksForTheAdPermissionsFirst
        // leaves it unset to get that prompt.
        MMKV.defaultMMKV().encode("no_longer_pop_up_ad", true);
    }

    @Test
    public void watchingAnAdForADayGetsNoAdAndNoVip() {
        adsConfigured();
        VipOpenActivity vip = vipPage().get();
        assertTrue(shown(vip, "aviRadio0"));

        Screens.byId(vip, "aviRadio0").performClick();
        // Choosing the ad option changes the pay button's text to the watch-an-ad text.
        assertEquals(str(R.string.see_ad_to_get), text(vip, "tvPay"));
        Screens.byId(vip, "tvPay").performClick();
        Screens.settle();

        assertFalse(AGVipUtils.INSTANCE.isVip());
        // vip_status is an Object in the backend's map, so it is compared as Boolean false rather
        // than with assertFalse.
        assertEquals(false, AppTestRunner.STUB.vipOf(device).get("vip_status"));
    }

    @Test
    public void watchingAnAdAsksForTheAdPermissionsFirst() {
        adIdsConfigured();
        VipOpenActivity vip = vipPage().get();

        Screens.byId(vip, "aviRadio0").performClick();
        Screens.byId(vip, "tvPay").performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Without the no_longer_pop_up_ad flag the first click shows a prompt naming the SDK
        // permissions; only its affirm leads to the permission request.
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains(str(R.string.permission_sdk)));
        clickAffirm();
        Screens.settle();

        // The permission names are read from the request intent's PERMISSION_NAMES extra; the
        // assert messages print the whole list on failure.
        List<String> asked = java.util.Arrays.asList(Screens.nextStarted()
                .getStringArrayExtra(Screens.PERMISSION_NAMES));
        assertTrue(asked.toString(), asked.contains(android.Manifest.permission.READ_PHONE_STATE));
        assertTrue(asked.toString(), asked.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION));
        assertFalse(AGVipUtils.INSTANCE.isVip());
    }

    @Test
    public void adGatedActionsGetNoAdAndRunNothing() {
        adsConfigured();
        VipOpenActivity vip = vipPage().get();
        AtomicBoolean ran = new AtomicBoolean();

        // The reward gate shows OpenVipTipsDialog; watching there gets no ad, so the callback
        // never runs and the unlock key stays false (decodeBool's default when the key is absent).
        AnGuoAds.INSTANCE.unLockRewardAdFunction(vip, "unlock_test", () -> {
            ran.set(true);
            return kotlin.Unit.INSTANCE;
        });
        Screens.click(Screens.composeButton(dialogOf(vip, "OpenVipTipsDialog"), str(R.string.look_reward_ad_watch)));
        Screens.settle();
        assertFalse(ran.get());
        assertFalse(MMKV.defaultMMKV().decodeBool("unlock_test"));

        // The same flag is reused: it was false after the first gate, so any true now would come
        // from the interstitial gate.
        AnGuoAds.INSTANCE.dialogInsert(vip, R.string.look_insert_ad_desc, true, true, () -> {
            ran.set(true);
            return kotlin.Unit.INSTANCE;
        });
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertFalse(ran.get());
    }

    // --- ad settings ---

    @Test
    public void turningPersonalisedAdsOffAsksFirstAndIsStored() {
        // The box starts checked. The negative answer keeps it checked; the positive one unchecks
        // it and stores ad_shield false. decodeBool's default of true means the first check also
        // passes when nothing was stored, while the second needs a stored false.
        Activity a = Screens.start(new Intent(app, AGADSettingActivity.class));
        CompoundButton box = (CompoundButton) Screens.byId(a, "checkbox");
        assertTrue(box.isChecked());

        box.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertTrue(box.isChecked());
        assertTrue(MMKV.defaultMMKV().decodeBool("ad_shield", true));

        box.performClick();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertFalse(box.isChecked());
        assertFalse(MMKV.defaultMMKV().decodeBool("ad_shield", true));
    }

    @Test
    public void theExitSheetsVipRowOpensTheVipPage() {
        // Set before MainActivity is built: the read-description flag and a saved user with id and
        // token.
        MMKV.defaultMMKV().encode("isReadDesc", true);
        Map<String, Object> user = new java.util.HashMap<>();
        user.put("id", 7);
        user.put("token", "token-7");
        user.put("nick_name", "Ann");
        PassportManager.getInstance().saveUserInfo(user);
        Activity main = Screens.start(new Intent(app, MainActivity.class));
        Screens.settle();

        // Back on the main screen shows the exit sheet, whose VIP row rlDaVip must be visible and
        // must start the VIP page.
        main.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View row = sheet.findViewById(R.id.rlDaVip);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        assertEquals(VipOpenActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    // --- options menu ---

    @Test
    public void theOptionsMenuOpensVipPointsWeatherAndAbout() {
        // The options menu is built by calling onCreateOptionsMenu and then onPrepareOptionsMenu
        // on a RoboMenu, so the visibility asserted is the one left by the prepare step.
        AGMenuAdActivity a = Robolectric.buildActivity(AGMenuAdActivity.class).setup().get();
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        a.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.ag_menu_main_vip).isVisible());
        assertTrue(menu.findItem(R.id.ag_menu_main_integral).isVisible());
        assertNotNull(menu.findItem(R.id.ag_menu_main_weather));
        assertNotNull(menu.findItem(R.id.ag_menu_main_about));

        // items and pages are parallel arrays: clicking items[i] must start pages[i].
        int[] items = {R.id.ag_menu_main_vip, R.id.ag_menu_main_integral, R.id.ag_menu_main_weather, R.id.ag_menu_main_about};
        Class<?>[] pages = {VipOpenActivity.class, IntegralSystemActivity.class, AGWeatherActivity.class, AGAboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(a).clickMenuItem(items[i]);
            assertEquals(pages[i].getName(), Screens.nextStarted().getComponent().getClassName());
        }
    }

    // --- Compose sheets and dialogs: the semantics tree of the dialog's window

    private static View dialogOf(FragmentActivity a, String tag) {
        // Settles first so a DialogFragment shown through a pending transaction is in the fragment
        // manager; the window's decor view returned holds the Compose content that the Screens
        // helpers search.
        Screens.settle();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // A missing tag fails with a message that names it, rather than with a
        // NullPointerException.
        assertNotNull(tag + " is not shown", f);
        return f.requireDialog().getWindow().getDecorView();
    }
}
