/*
 * Drives the launcher path and the first screens as a user would, with Robolectric. The tests
 * assert on what the screens start next and on what the app keeps in MMKV or reports through
 * AnGuo. Views are found by their id names through Screens, and the queued intents are started one
 * by one. The stub backend is shared by every test, so it is reset after each one. The price test
 * edits its admin params before init fetches them.
 */
package com.norbelia.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.norbelia.love.activity.GuideActivity;
import com.norbelia.love.activity.MainActivity;
import com.norbelia.total.AnGuo;
import com.norbelia.total.R;
import com.norbelia.total.activity.PolicyAgreementActivity;
import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.utils.AnGuoParams;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The first screens: consent, guide and the main shell, started as a user starts them. */
@RunWith(AppTestRunner.class)
public class ConsentAndMainTest {
    /**
     * Runs after every test, so server changes such as the edited admin params cannot leak into
     * the next test in the sandbox.
     */
    @After
    public void resetBackend() {
        AppTestRunner.STUB.reset();
    }

    /**
     * Without consent stored in MMKV, the launch must end on the policy agreement screen. Every
     * consent test relies on this, and the assertion fails early if another screen comes up.
     */
    private static Activity consentScreen() {
        Activity a = Screens.follow(Screens.start(Screens.launcherIntent()));
        assertEquals(PolicyAgreementActivity.class, a.getClass());
        return a;
    }

    @Test
    public void agreeingStoresConsentAndGoesOnToTheGuide() {
        Activity consent = consentScreen();

        // The click is expected to store consent at once; it also queues the intent of the next
        // screen.
        Screens.byId(consent, "rtvAPAAgreeAndEnter").performClick();

        assertTrue(AnGuo.INSTANCE.isAgreePrivacyPolicy());
        // The queued intent is started and followed, so the check sees the screen the user reaches
        // after agreeing.
        Activity next = Screens.follow(Screens.start(Screens.nextStarted()));
        assertEquals(GuideActivity.class, next.getClass());
    }

    @Test
    public void disagreeingClosesTheAppWithoutConsent() {
        Activity consent = consentScreen();

        Screens.byId(consent, "tvAPAUnAgree").performClick();

        // Refusing finishes the consent screen, leaves the consent flag false and starts nothing,
        // so nextStarted gives null.
        assertTrue(consent.isFinishing());
        assertFalse(AnGuo.INSTANCE.isAgreePrivacyPolicy());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void theConsentLinksOpenThePolicyAndTheAgreement() {
        Activity consent = consentScreen();
        TextView info = (TextView) Screens.byId(consent, "tvAPAInfoStr");
        // The links are ClickableSpan ranges inside one text. Asking over the whole text length
        // finds every one of them, and exactly two are expected.
        ClickableSpan[] links = ((Spanned) info.getText()).getSpans(0, info.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);

        for (ClickableSpan link : links) {
            // Each span is clicked with the text view as its widget, as a tap would. Its queued
            // intent is taken before the next click, so each link is checked on its own.
            link.onClick(info);
            Intent page = Screens.nextStarted();
            assertNotNull(page);
            assertTrue(page.getComponent().getClassName().contains("WebView"));
        }
    }

    @Test
    public void finishingTheGuideOpensTheMainScreen() {
        // Consent is stored first, so the guide and the screens after it treat the user as having
        // agreed.
        MMKV.defaultMMKV().encode("agree_privacy", true);
        Activity guide = Screens.start(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));

        guide.getWindow().getDecorView().findViewWithTag("appintro_done").performClick();

        // Finishing the guide stores isReadDesc, the same key that the back-press test presets.
        assertTrue(MMKV.defaultMMKV().decodeBool("isReadDesc"));
        Activity main = Screens.start(Screens.nextStarted());
        // The guide may start the main screen directly or through one screen in between. One extra
        // hop is allowed and no more.
        main = main instanceof MainActivity ? main : Screens.start(Screens.nextStarted());
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void backOnTheMainScreenOffersTheExitSheet() {
        // Both flags and a saved passport session are set, so the main screen opens as it does
        // after consent, guide and login.
        MMKV.defaultMMKV().encode("agree_privacy", true);
        MMKV.defaultMMKV().encode("isReadDesc", true);
        Map<String, Object> user = new HashMap<>();
        user.put("id", 7);
        user.put("token", "token-7");
        user.put("nick_name", "Ann");
        app.passport.PassportManager.getInstance().saveUserInfo(user);
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Lets the work that start-up posts to the main looper finish, so the back press reaches a
        // settled screen.
        Screens.settle();

        main.onBackPressed();

        // The exit sheet is the most recently shown dialog. Its ok row finishes the main screen.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.rl_action_ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startUpStoresTheBackendsNetworkParams() {
        // Set on the stub before init. The value can only reach the app if init fetches the params
        // from the server.
        AppTestRunner.STUB.adminParams.get("com.norbelia.love").put("month_price_1", 21.5);
        AnGuo.INSTANCE.init(RuntimeEnvironment.getApplication(), null);

        // The fetch runs off the test thread, so the check is polled for up to 5000 ms. Matching
        // the exact 21.5 rules out params stored earlier in the sandbox.
        assertTrue(Screens.waitFor(() -> {
            AdminParams p = AnGuoParams.INSTANCE.getNetWorkParams();
            return p != null && p.getMonth_price_1() == 21.5;
        }, 5000));
        // The stored params are the server's record for this package, the key under which the stub
        // holds them.
        assertEquals("com.norbelia.love", AnGuoParams.INSTANCE.getNetWorkParams().getPackage_name());
    }
}
