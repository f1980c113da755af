/*
 * Follows the launch path from ThirdLaunchActivity through SplashActivity under Robolectric and
 * asserts which screen the splash starts. On a first run that is the guide, on a later run log-in,
 * and with a saved session and auto-login on, the main screen. Both tests go through launch(),
 * which idles the main looper so work the splash posts can run. The saved-session case seeds
 * SharedPrefsCache and AppContext before launching.
 */
package com.lordevo.environment.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.Token;
import com.lordevo.environment.ui.common.guide.GuideActivity;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.common.splash.SplashActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.norvabex.baselib.utils.AesCipher;
import com.norvabex.baselib.utils.SharedPrefsCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: launcher → splash → first-run guide or log-in or, with a saved session, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher and returns the screen the splash sends the user to. */
    private Intent launch() {
        // setup() takes the launcher through create, start and resume, after which it must already
        // have started the splash.
        ThirdLaunchActivity launcher = Robolectric.buildActivity(ThirdLaunchActivity.class).setup().get();
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash is built from the launcher's own intent, so it receives the same extras.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Null if the splash started nothing, in which case the callers fail when they call
        // getComponent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsGuideThenLogin() {
        Intent guide = launch();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide receives status -1, and the splash has already written isFirstEnterApp false;
        // the true default makes an unset key fail.
        assertEquals(-1, guide.getIntExtra("status", 0));
        assertFalse(SharedPrefsCache.getBoolean(RuntimeEnvironment.getApplication(), "isFirstEnterApp", true));

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        activity.findViewById(R.id.tv_open).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A later launch skips the guide.
        assertEquals(LoginNewActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void savedSessionWithAutoLoginGoesPastLogin() {
        SharedPrefsCache.putBoolean(RuntimeEnvironment.getApplication(), "IS_SHOW_GUIDE", true);
        SharedPrefsCache.putBoolean(RuntimeEnvironment.getApplication(), "ISAUTOLOGIN", true);
        // A minimal session: id 1, type 1, and the token stored in its AesCipher-encrypted form.
        // With IS_SHOW_GUIDE and ISAUTOLOGIN both set, the launch skips guide and log-in and lands
        // on EPBMainActivity.
        Token.TokenInfo info = new Token.TokenInfo();
        info.setId("1");
        info.setType(1);
        info.setToken(AesCipher.encrypt("saved-token"));
        Token token = new Token();
        token.setInfo(info);
        AppContext.getInstance().saveSession(token);

        assertEquals(EPBMainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
