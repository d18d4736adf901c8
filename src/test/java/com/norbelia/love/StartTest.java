/*
 * Starts the app the way Android does, from the manifest's application class through the launcher
 * intent, and checks that a first run, with nothing recorded in MMKV, ends on the consent screen
 * with the privacy policy named in its text.
 */
package com.norbelia.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norbelia.total.activity.PolicyAgreementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The app started as Android starts it: the manifest's application, then its launcher. */
@RunWith(AppTestRunner.class)
public class StartTest {
    @After
    public void resetBackend() {
        AppTestRunner.STUB.reset();
    }

    @Test
    public void firstRunReachesTheConsentScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        // follow goes on through the screens the launcher starts until one stays.
        Activity a = Screens.follow(Screens.start(Screens.launcherIntent()));

        assertEquals(PolicyAgreementActivity.class, a.getClass());
        TextView consent = a.findViewById(com.norbelia.total.R.id.tvAPAInfoStr);
        assertTrue(consent.getText().toString()
                .contains(a.getString(com.norbelia.total.R.string.privacy_policy)));
    }
}
