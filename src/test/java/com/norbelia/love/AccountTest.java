/*
 * Drives the account screens under Robolectric against a stub backend (AppTestRunner.STUB with
 * AccountRoutes), asserting on toasts, started intents, dialogs and the stub's stored records.
 * Each test begins logged out with the privacy and guide flags set, and the stub is reset
 * afterwards. Steps that go through the stub complete asynchronously, so their results are polled
 * with Screens.waitFor for up to 5000 ms, while local checks are read right away.
 * Screens.nextStarted hands out one started intent per call, so intents are read in the order the
 * screens started them.
 */
package com.norbelia.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norbelia.love.activity.AccountDestoryDescruotuibActivity;
import com.norbelia.love.activity.LoginActivity;
import com.norbelia.love.activity.LoginPreActivity;
import com.norbelia.love.activity.MainActivity;
import com.norbelia.love.activity.RealNameActivity;
import com.norbelia.love.activity.SetPwdActivity;
import com.norbelia.love.wxapi.WXEntryActivity;
import com.norbelia.stub.AccountRoutes;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.passport.PassportManager;

/** Dating-app accounts: login chooser, password login, register, real name, deletion, logout, WeChat callbacks. */
@RunWith(AppTestRunner.class)
public class AccountTest {
    /**
     * Accepted by the stub's real-name check; CHILD_ID is refused, which the refusal test uses to
     * reach the warning dialog.
     */
    private static final String ADULT_ID = "110105199003070017";
    private static final String CHILD_ID = "110105201501010017";

    /**
     * Both MMKV flags are set so screens do not stop at the privacy and description steps, and
     * doLogin(null) leaves no user logged in, as the logged-out tests require.
     */
    @Before
    public void loggedOutAfterTheGuide() {
        MMKV.defaultMMKV().encode("agree_privacy", true);
        MMKV.defaultMMKV().encode("isReadDesc", true);
        PassportManager.getInstance().doLogin(null);
    }

    /**
     * Logs out and resets the stub so users made by one test are not seen by the next; the
     * empty-users check relies on this.
     */
    @After
    public void resetBackend() {
        PassportManager.getInstance().doLogin(null);
        AppTestRunner.STUB.reset();
    }

    /**
     * Resolved through the app's resources, so assertions follow the string files instead of
     * hard-coded text.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Only the most recent toast is kept, so each check must follow the action that shows it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A user registered on the server and logged in on this device. */
    private static Map<String, Object> loggedInUser(String phone) {
        // Registers on the stub and stores the user locally, giving a logged-in state without any
        // login screen.
        Map<String, Object> user = AccountRoutes.addUser(AppTestRunner.STUB, phone, "abc123");
        PassportManager.getInstance().saveUserInfo(user);
        return user;
    }

    private static int idOf(Map<String, Object> user) {
        // Read through Number so the id converts whatever numeric type holds it.
        return ((Number) user.get("id")).intValue();
    }

    /**
     * setText fires the screens' text watchers, so button enablement updates just as with typing.
     */
    private static void type(Activity a, String idName, String text) {
        ((EditText) Screens.byId(a, idName)).setText(text);
    }

    /** Types into the input popup on top and confirms it. */
    private static void confirmInput(String text) {
        // The popup must already be showing; its field is found by the tag xpopup_input.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) d.getWindow().getDecorView().findViewWithTag("xpopup_input")).setText(text);
        // The popup may be either the AppCompat or the platform AlertDialog, so the positive
        // button is taken from whichever it is.
        Button ok = d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        Screens.settle();
    }

    private static String nextStartedClass() {
        Intent next = Screens.nextStarted();
        // null when nothing was started, so callers can assert that no screen opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    // region login chooser

    @Test
    public void aLoggedOutStartReachesTheLoginChooser() {
        // Without a logged-in user, MainActivity finishes at once and hands over to
        // LoginPreActivity.
        Activity main = Screens.start(intent(MainActivity.class));

        assertTrue(main.isFinishing());
        assertEquals(LoginPreActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void weChatLoginNeedsTheAgreementBoxFirst() {
        Activity chooser = Screens.start(intent(LoginPreActivity.class));
        assertFalse(((CheckBox) Screens.byId(chooser, "check_box")).isChecked());

        // options_bottom_row is the WeChat entry; with the box unchecked it only shows the
        // agree_first toast.
        Screens.byId(chooser, "options_bottom_row").performClick();

        assertEquals(str(R.string.agree_first), toast());
    }

    @Test
    public void weChatLoginWithoutTheWeChatAppSaysItIsUnsupported() {
        Activity chooser = Screens.start(intent(LoginPreActivity.class));
        // Clicking the row ticks the box, so the agreement check passes; with no WeChat app
        // present, only the unsupported toast follows.
        Screens.byId(chooser, "check_box_row").performClick();

        Screens.byId(chooser, "options_bottom_row").performClick();
        Screens.settle();

        assertEquals(str(R.string.wx_unsupported), toast());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void theChooserOpensPasswordLoginAndPhoneRegistration() {
        Activity chooser = Screens.start(intent(LoginPreActivity.class));
        // The third option is hidden here; only options one and two are exercised.
        assertEquals(View.GONE, Screens.byId(chooser, "options_button_three").getVisibility());

        Screens.byId(chooser, "options_button_two").performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedClass());

        Screens.byId(chooser, "options_button_one").performClick();
        // A five-digit number is refused with a toast and opens nothing; the eleven-digit one goes
        // on to SetPwdActivity with the phone as an extra.
        confirmInput("12345");
        assertEquals(str(R.string.login_phone_invalid), toast());
        // This null also shows that nextStarted consumed the LoginActivity intent read above.
        assertNull(Screens.nextStarted());

        Screens.byId(chooser, "options_button_one").performClick();
        confirmInput("13800000001");
        Intent next = Screens.nextStarted();
        assertEquals(SetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
    }

    @Test
    public void theChoosersAgreementLinksOpenTheTermsAndThePolicy() {
        Activity chooser = Screens.start(intent(LoginPreActivity.class));
        // The policy link is the server's: the settings that start-up fetches must have arrived.
        assertTrue(Screens.waitFor(() -> com.norbelia.total.utils.AnGuoParams.INSTANCE.getNetWorkParams() != null, 5000));
        TextView label = (TextView) Screens.byId(chooser, "check_box_label");
        ClickableSpan[] links = ((Spanned) label.getText()).getSpans(0, label.getText().length(), ClickableSpan.class);
        // Exactly two links, the terms and the policy, each opening a web page screen.
        assertEquals(2, links.length);

        // Each click is checked before the next, so every link must start its own page.
        for (ClickableSpan link : links) {
            link.onClick(label);
            Intent page = Screens.nextStarted();
            assertNotNull(page);
            assertTrue(page.getComponent().getClassName().contains("WebView"));
        }
    }

    // endregion

    // region password login

    @Test
    public void passwordLoginOfARegisteredUserOpensMain() {
        // Only on the stub; the device holds no login until the form succeeds.
        Map<String, Object> user = AccountRoutes.addUser(AppTestRunner.STUB, "13800000002", "abc123");
        Activity login = Screens.start(intent(LoginActivity.class));
        View button = Screens.byId(login, "form_button");

        type(login, "form_input_two", "13800000002");
        // The button stays disabled until both the phone and the password are acceptable.
        assertFalse(button.isEnabled());
        type(login, "form_input_one", "abc123");
        assertTrue(button.isEnabled());
        button.performClick();

        // Login goes through the stub asynchronously, so the state is polled for up to five
        // seconds.
        assertTrue(Screens.waitFor(() -> PassportManager.getInstance().isLoggedIn(), 5000));
        assertEquals(idOf(user), PassportManager.getInstance().getUid());
        assertEquals(MainActivity.class.getName(), nextStartedClass());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginWithAWrongPasswordShowsTheServersMessage() {
        AccountRoutes.addUser(AppTestRunner.STUB, "13800000003", "abc123");
        Activity login = Screens.start(intent(LoginActivity.class));
        type(login, "form_input_two", "13800000003");
        type(login, "form_input_one", "abc999");

        Screens.byId(login, "form_button").performClick();

        // The toast shows the stub's error text verbatim, not a local string.
        assertTrue(Screens.waitFor(() -> "手机号或密码错误".equals(toast()), 5000));
        assertFalse(PassportManager.getInstance().isLoggedIn());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void passwordLoginRefusesAnUncheckedBoxABadPhoneAndABadPassword() {
        Activity login = Screens.start(intent(LoginActivity.class));
        View button = Screens.byId(login, "form_button");
        type(login, "form_input_two", "13800000004");
        type(login, "form_input_one", "abc123");
        ((CheckBox) Screens.byId(login, "check_box")).setChecked(false);
        // With valid fields but the box cleared, the agreement toast comes before any other check.
        button.performClick();
        assertEquals(str(R.string.login_agreement_unchecked), toast());

        ((CheckBox) Screens.byId(login, "check_box")).setChecked(true);
        type(login, "form_input_two", "1380000");
        assertFalse(button.isEnabled());
        // performClick runs the click listener even on a disabled view, which is how the
        // validation toasts are reached.
        button.performClick();
        assertEquals(str(R.string.login_phone_invalid), toast());

        type(login, "form_input_two", "13800000004");
        type(login, "form_input_one", "ab");
        assertFalse(button.isEnabled());
        button.performClick();
        assertEquals(str(R.string.login_password_invalid), toast());
        // Settling first ensures no login request completes late, after the final check.
        Screens.settle();
        assertFalse(PassportManager.getInstance().isLoggedIn());
    }

    // endregion

    // region register

    @Test
    public void registeringAPhoneWithAPasswordLogsInAndOpensMain() {
        Activity set = Screens.start(intent(SetPwdActivity.class).putExtra("phone", "13800000005"));
        // The phone passed as an extra is echoed in the tip.
        assertTrue(((TextView) Screens.byId(set, "phone_tip_text")).getText().toString().contains("13800000005"));
        type(set, "password_input", "abc123");
        type(set, "confirm_password_input", "abc123");

        Screens.byId(set, "submit_button").performClick();

        assertTrue(Screens.waitFor(() -> PassportManager.getInstance().isLoggedIn(), 5000));
        // The stub keys users by the same id the client stores as uid.
        Map<String, Object> stored = AppTestRunner.STUB.users.get(PassportManager.getInstance().getUid());
        assertEquals("13800000005", stored.get("phone"));
        assertEquals("abc123", stored.get("pwd"));
        assertEquals(MainActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void registeringAfterWeChatBindsTheOpenId() {
        // wx_openid is the extra that ends up stored on the new account.
        Activity set = Screens.start(intent(SetPwdActivity.class)
                .putExtra("phone", "13800000006").putExtra("wx_openid", "openid-6"));
        type(set, "password_input", "abc123");
        type(set, "confirm_password_input", "abc123");

        Screens.byId(set, "submit_button").performClick();

        assertTrue(Screens.waitFor(() -> PassportManager.getInstance().isLoggedIn(), 5000));
        assertEquals("openid-6", AppTestRunner.STUB.users.get(PassportManager.getInstance().getUid()).get("wx_openid"));
        assertEquals(MainActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void registeringRefusesWeakOrUnconfirmedPasswordsAndAMissingPhone() {
        Activity set = Screens.start(intent(SetPwdActivity.class).putExtra("phone", "13800000007"));
        type(set, "password_input", "abc123");
        // A mismatched confirmation gets the same message as a password that is too short.
        type(set, "confirm_password_input", "abc124");
        Screens.byId(set, "submit_button").performClick();
        assertEquals(str(R.string.password_invalid), toast());

        type(set, "password_input", "ab");
        type(set, "confirm_password_input", "ab");
        Screens.byId(set, "submit_button").performClick();
        assertEquals(str(R.string.password_invalid), toast());

        Activity noPhone = Screens.start(intent(SetPwdActivity.class));
        type(noPhone, "password_input", "abc123");
        type(noPhone, "confirm_password_input", "abc123");
        Screens.byId(noPhone, "submit_button").performClick();
        assertEquals(str(R.string.phone_empty), toast());
        Screens.settle();
        // None of the three refused attempts reached the stub.
        assertTrue(AppTestRunner.STUB.users.isEmpty());
    }

    @Test
    public void registeringAPhoneAlreadyRegisteredShowsTheServersMessage() {
        AccountRoutes.addUser(AppTestRunner.STUB, "13800000008", "abc123");
        Activity set = Screens.start(intent(SetPwdActivity.class).putExtra("phone", "13800000008"));
        type(set, "password_input", "xyz789");
        type(set, "confirm_password_input", "xyz789");

        Screens.byId(set, "submit_button").performClick();

        assertTrue(Screens.waitFor(() -> "该手机号已注册".equals(toast()), 5000));
        assertFalse(PassportManager.getInstance().isLoggedIn());
        // The duplicate leaves the stub with only the original user.
        assertEquals(1, AppTestRunner.STUB.users.size());
    }

    // endregion

    // region real name

    @Test
    public void realNameWithAValidIdCardVerifiesAndGoesOnToMain() {
        Map<String, Object> user = loggedInUser("13800000009");
        Activity real = Screens.start(intent(RealNameActivity.class));
        TextView tries = (TextView) Screens.byId(real, "try_time_text");
        // The tries count arrives from the stub: 0 for a fresh user.
        assertTrue(Screens.waitFor(() -> tries.getText().toString().contains("0"), 5000));
        View submit = Screens.byId(real, "submit_button");

        type(real, "name_input", "张三");
        // Differs from ADULT_ID only in its last character, yet the button stays disabled, so the
        // screen checks the whole number, not just its length.
        type(real, "id_card_input", "110105199003070018");
        assertFalse(submit.isEnabled());
        type(real, "id_card_input", ADULT_ID);
        assertTrue(submit.isEnabled());
        submit.performClick();

        assertTrue(Screens.waitFor(() -> MainActivity.class.getName().equals(nextStartedClass()), 5000));
        // The stub records the verified status and the submitted number under the user's id.
        Map<String, Object> rn = AccountRoutes.realNames.get(idOf(user));
        assertEquals(1, rn.get("status"));
        assertEquals(ADULT_ID, rn.get("id_card"));
    }

    @Test
    public void realNameRefusedShowsTheWarningWithTheTriesCount() {
        loggedInUser("13800000010");
        Activity real = Screens.start(intent(RealNameActivity.class));
        Screens.settle();
        type(real, "name_input", "李四");
        type(real, "id_card_input", CHILD_ID);

        Screens.byId(real, "submit_button").performClick();

        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        // The expected text fills the resource's placeholders by hand: 1 try so far and an empty
        // second argument, matching what the dialog shows.
        String expected = str(R.string.real_name_warm).replace("%1$d", "1").replace("%2$s", "");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(expected));
        assertNull(Screens.nextStarted());
    }

    @Test
    public void realNameOfAVerifiedUserIsLocked() {
        Map<String, Object> user = loggedInUser("13800000011");
        // Seeds the stub with an already verified record, so the screen opens locked and moves on
        // to MainActivity.
        Map<String, Object> rn = new java.util.LinkedHashMap<>();
        rn.put("status", 1);
        rn.put("try_time", 1);
        AccountRoutes.realNames.put(idOf(user), rn);

        Activity real = Screens.start(intent(RealNameActivity.class));

        TextView submit = (TextView) Screens.byId(real, "submit_button");
        // The wait's result is ignored; the assertion below is what fails on a timeout.
        Screens.waitFor(() -> str(R.string.real_name_verified).equals(submit.getText().toString()), 5000);
        assertEquals(str(R.string.real_name_verified), submit.getText().toString());
        assertFalse(submit.isEnabled());
        assertEquals(View.GONE, Screens.byId(real, "id_card_input").getVisibility());
        assertEquals(MainActivity.class.getName(), nextStartedClass());
    }

    // endregion

    // region account deletion

    @Test
    public void deletionNeedsTheConfirmText() {
        Map<String, Object> user = loggedInUser("13800000012");
        Activity destroy = Screens.start(intent(AccountDestoryDescruotuibActivity.class));
        assertEquals("13800000012", ((TextView) Screens.byId(destroy, "title_round_label")).getText().toString());

        Screens.byId(destroy, "title_round_second_button").performClick();
        // Any text other than account_destroy_confirm_text is refused locally, leaving the user on
        // the stub and logged in.
        confirmInput("注销");

        assertEquals(str(R.string.account_destroy_input_mismatch), toast());
        assertTrue(AppTestRunner.STUB.users.containsKey(idOf(user)));
        assertTrue(PassportManager.getInstance().isLoggedIn());
    }

    @Test
    public void deletionRemovesTheUserAndLogsOut() {
        Map<String, Object> user = loggedInUser("13800000013");
        Activity destroy = Screens.start(intent(AccountDestoryDescruotuibActivity.class));

        Screens.byId(destroy, "title_round_second_button").performClick();
        confirmInput(str(R.string.account_destroy_confirm_text));

        // Deletion is asynchronous; logout is polled before checking the stub and the next screen.
        assertTrue(Screens.waitFor(() -> !PassportManager.getInstance().isLoggedIn(), 5000));
        assertFalse(AppTestRunner.STUB.users.containsKey(idOf(user)));
        assertEquals(LoginPreActivity.class.getName(), nextStartedClass());
        assertTrue(destroy.isFinishing());
    }

    // endregion

    // region WeChat callbacks

    /** The intent WeChat sends back to the app's WXEntryActivity with a SendAuth answer. */
    private static Intent fromWeChat(int errCode) {
        // Builds the answer as the WeChat SDK would: only a successful errCode 0 carries an auth
        // code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = errCode == 0 ? "code" : null;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp";
        int sdk = 0x27000D00;
        Intent i = intent(WXEntryActivity.class).putExtras(b);
        // These extras form the message envelope around the response; the checksum call takes the
        // same content, version and package values set alongside it.
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_content", content);
        i.putExtra("_mmessage_sdkVersion", sdk);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"));
        return i;
    }

    @Test
    public void aCancelledWeChatAuthorisationComesBackAsItsToast() {
        // The WeChat button is pressed first, with the box ticked, so the callback follows a login
        // attempt as in real use.
        Activity chooser = Screens.start(intent(LoginPreActivity.class));
        Screens.byId(chooser, "check_box_row").performClick();
        Screens.byId(chooser, "options_bottom_row").performClick();
        Screens.settle();

        // errCode -2 is the SDK's user-cancel code; the entry activity answers with the cancel
        // toast and closes itself.
        Activity entry = Screens.start(fromWeChat(-2));

        assertEquals(str(R.string.wx_user_cancel), toast());
        assertTrue(entry.isFinishing());
        assertFalse(PassportManager.getInstance().isLoggedIn());
    }

    // endregion
}
