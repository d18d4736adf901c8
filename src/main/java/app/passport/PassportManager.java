/*
 * Holds the one signed-in user for the whole app and the ways of signing in. The user is read
 * lazily from MMKV on the first getUserInfo call and cached in memory. saveUserInfo and clear
 * update both copies under the instance lock, and every accessor goes through getUserInfo. The
 * logout paths clear the session before opening LoginPreActivity. Phone and WeChat entries share
 * askPhoneThenSetPassword, and WeChat authorisation keeps its helper in a field so
 * handleWxAuthResp can route the reply to it.
 */
package app.passport;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.norbelia.love.activity.LoginActivity;
import com.norbelia.love.activity.LoginPreActivity;
import com.norbelia.love.activity.MainActivity;
import com.norbelia.love.activity.SetPwdActivity;
import com.norbelia.love.bean.UserInfo;
import com.norbelia.love.wxapi.WXLoginHelper;
import com.norbelia.total.AnGuo;
import com.norbelia.total.utils.RegularUtils;
import com.hjq.toast.Toaster;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.exception.VerifyException;
import com.tencent.mmkv.MMKV;

import app.component.StringIds;
import app.network.api.AccountRepository;
import passport.PreVerifyState;

/**
 * The love session store: the logged-in user (kept as JSON in MMKV under "love_user_info", so it
 * survives a restart) and the login entries (phone, password, WeChat, one-key).
 */
public class PassportManager {
    /**
     * Changing this key leaves any session already stored unread, so every user would appear
     * logged out.
     */
    private static final String KEY_USER_INFO = "love_user_info";

    /** Forces the online server environment in the legacy stack (ServerUrlConfig.getEnv). */
    public static boolean IS_AUTO_TEST = false;

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PassportManager sInstance;

    private final Gson gson = new Gson();
    private UserInfo userInfo;
    /**
     * True once memory reflects MMKV. saveUserInfo and clear also set it, so a cleared session is
     * never reloaded from storage.
     */
    private boolean loaded;
    /**
     * Set by startWxLogin and replaced by each later call; while it is null, handleWxAuthResp
     * drops the answer.
     */
    private WXLoginHelper wxLoginHelper;

    public static PassportManager getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from building two instances.
        if (sInstance == null) {
            synchronized (PassportManager.class) {
                if (sInstance == null) {
                    sInstance = new PassportManager();
                }
            }
        }
        return sInstance;
    }

    // region session

    /**
     * Stores the user answered by the server. A UserInfo is kept as is; any other object (a Gson
     * map of the same fields) is converted. Null is ignored.
     */
    public synchronized void saveUserInfo(Object info) {
        if (info == null) {
            return;
        }
        // The conversion goes through a JSON tree, so a map with matching keys fills the UserInfo
        // fields; Gson ignores keys that match no field.
        UserInfo user = info instanceof UserInfo ? (UserInfo) info
                : gson.fromJson(gson.toJsonTree(info), UserInfo.class);
        // If the conversion yields null, nothing is stored and the previous user stays.
        if (user == null) {
            return;
        }
        // Memory is set and marked loaded first, so later reads skip MMKV; the JSON copy lets the
        // session survive a restart.
        userInfo = user;
        loaded = true;
        MMKV.defaultMMKV().encode(KEY_USER_INFO, gson.toJson(user));
    }

    public synchronized UserInfo getUserInfo() {
        // Reads storage only on the first call. Because loaded is set before the read, a missing
        // or unreadable entry is not retried on later calls.
        if (!loaded) {
            loaded = true;
            String json = MMKV.defaultMMKV().decodeString(KEY_USER_INFO);
            // A missing key leaves userInfo null, which every accessor treats as signed out.
            if (!TextUtils.isEmpty(json)) {
                try {
                    userInfo = gson.fromJson(json, UserInfo.class);
                } catch (RuntimeException e) {
                    userInfo = null;
                }
            }
        }
        return userInfo;
    }

    /** Logged in = a stored user with an id and a token. */
    public boolean isLoggedIn() {
        UserInfo user = getUserInfo();
        // All three must hold. A user with id 0, as WeChat login answers when no account is bound,
        // or a user with an empty token counts as logged out.
        return user != null && user.getId() > 0 && !TextUtils.isEmpty(user.getToken());
    }

    public String getToken() {
        UserInfo user = getUserInfo();
        return user == null ? null : user.getToken();
    }

    /** The logged-in user's id, 0 when nobody is logged in. */
    public int getUid() {
        UserInfo user = getUserInfo();
        return user == null ? 0 : user.getId();
    }

    public int getUserId() {
        return getUid();
    }

    /** "他" or "她" for the logged-in user (sex 1 = male). */
    public String getPronoun(Context context) {
        UserInfo user = getUserInfo();
        // Any sex other than 1, including a missing user, picks reviewing_sex_other.
        boolean male = user != null && user.getSex() == 1;
        return context.getString(male ? StringIds.reviewing_sex_one : StringIds.reviewing_sex_other);
    }

    /**
     * Sets loaded, so the next getUserInfo answers null instead of rereading the removed key.
     */
    private synchronized void clear() {
        userInfo = null;
        loaded = true;
        MMKV.defaultMMKV().removeValueForKey(KEY_USER_INFO);
    }

    /** Reloads the logged-in user from the server and stores the answer. */
    public void updateUserInfo(Activity activity) {
        // Returns quietly when signed out, so no request goes out with uid 0.
        if (!isLoggedIn()) {
            return;
        }
        // Errors are ignored through the second callback, which leaves the stored user unchanged.
        AccountRepository.Companion.requireInstance().fetchUserInfo(getUid(), user -> {
            if (user != null && user.getId() > 0) {
                // The info reply may lack the token. The session token is copied in so that
                // isLoggedIn still holds after the save.
                if (TextUtils.isEmpty(user.getToken())) {
                    user.setToken(getToken());
                }
                saveUserInfo(user);
            }
            // The Kotlin function types expect Unit back, so these Java lambdas return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        }, (message, code) -> kotlin.Unit.INSTANCE);
    }

    /** Nobody (or no longer anybody) is logged in: the session is dropped and the login chooser opens. */
    public void logout(Activity activity) {
        // The session is cleared first, so the chooser starts with isLoggedIn false; no flags are
        // set and nothing is finished, so the current activity stays on the back stack.
        clear();
        activity.startActivity(new Intent(activity, LoginPreActivity.class));
    }

    /** Leaves the account (log out, account deleted): every screen closes and the login chooser opens. */
    public void exitAccount(Activity activity) {
        clear();
        Intent intent = new Intent(activity, LoginPreActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back cannot return to a
        // signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The server refused the token (legacy stack): drop the session and ask for a new login. */
    public void doLogin(Context context) {
        clear();
        // The session is dropped even without a context; only the navigation is skipped.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginPreActivity.class);
        // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK removes the
        // screens that held the refused token.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Real-name verification passed: go on to the main screen. */
    public void onRealNameVerified(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    // endregion

    // region login entries

    /** One-key login pre-check (carrier SDK): one-key login is offered only once the carrier says yes. */
    public void preVerify() {
        // Reset to unavailable before asking, so a yes from an earlier check is not used while
        // this one runs.
        PreVerifyState.setAvailable(false);
        // Asynchronous: the callback sets the flag later, and callers read PreVerifyState rather
        // than a return value.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                PreVerifyState.setAvailable(true);
            }

            @Override
            public void onFailure(VerifyException e) {
                PreVerifyState.setAvailable(false);
            }
        });
    }

    public void preVerifyIfAgreed() {
        // The carrier check runs only once the privacy policy has been accepted.
        if (AnGuo.INSTANCE.isAgreePrivacyPolicy()) {
            preVerify();
        }
    }

    /** One-key login; without the carrier SDK it falls back to the phone entry. */
    public void verifyOneKeyLogin(Activity activity) {
        // Always goes to the phone entry; the result of preVerify is not consulted here.
        loginWithPhone(activity);
    }

    /** Phone registration: asks for the phone number, then the password screen registers it. */
    public void loginWithPhone(Activity activity) {
        // A null openid means plain phone registration.
        askPhoneThenSetPassword(activity, null);
    }

    public void openLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /** No account is bound to this WeChat yet: register a phone and password bound to [openId]. */
    public void loginWithWechat(Activity activity, String openId) {
        askPhoneThenSetPassword(activity, openId);
    }

    /**
     * Shared by phone and WeChat sign-in. The phone is validated, then SetPwdActivity receives it
     * under "phone" and, for WeChat, the openid under "wx_openid".
     */
    private void askPhoneThenSetPassword(Activity activity, String openId) {
        new XPopup.Builder(activity)
                .asInputConfirm(activity.getString(StringIds.passport_phone_title), null, text -> {
                    // Surrounding spaces are trimmed, and a null text becomes empty, so it fails
                    // validation.
                    String phone = text == null ? "" : text.trim();
                    // An invalid number shows a toast and opens no password screen.
                    if (!RegularUtils.validatePhone(phone)) {
                        Toaster.show(StringIds.login_phone_invalid);
                        return;
                    }
                    Intent intent = new Intent(activity, SetPwdActivity.class).putExtra("phone", phone);
                    // An empty or null openid is left out, so phone and WeChat registration differ
                    // only by this extra.
                    if (!TextUtils.isEmpty(openId)) {
                        intent.putExtra("wx_openid", openId);
                    }
                    activity.startActivity(intent);
                })
                .show();
    }

    /** Starts WeChat authorisation; the answer comes back through handleWxAuthResp. */
    public void startWxLogin(Application application, WXLoginHelper.OnWxAuthListener listener) {
        // Each call replaces any earlier helper, so handleWxAuthResp reaches only the listener of
        // the latest login.
        wxLoginHelper = new WXLoginHelper(application);
        wxLoginHelper.login(listener);
    }

    /** Called by WXEntryActivity with the SendAuth answer. */
    public void handleWxAuthResp(int errCode, String code) {
        // An answer that arrives before any startWxLogin call is dropped.
        if (wxLoginHelper != null) {
            wxLoginHelper.onWxAuthResp(errCode, code);
        }
    }

    // endregion
}
