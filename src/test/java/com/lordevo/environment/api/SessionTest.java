/*
 * Checks how SelectIndustryActivity behaves when the session comes only from shared preferences. A
 * token saved by a real log-in lets the first backend call fill the industry list. A token the
 * BackendServer never issued sends the screen to LoginNewActivity and empties the saved TOKEN, and
 * a later SplashActivity launch then goes to log-in too. Each test starts its own BackendServer
 * through AppFlow.startServer, which points the app at it, and stops it afterwards.
 */
package com.lordevo.environment.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.Token;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.common.select_industry.SelectIndustryActivity;
import com.lordevo.environment.ui.common.splash.SplashActivity;
import com.norvabex.baselib.utils.AesCipher;
import com.norvabex.baselib.utils.SharedPrefsCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** A session saved by an earlier run is restored from the prefs; an expired token sends the user back to log-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private BackendServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Leaves the prefs as an earlier run's log-in left them (this run's AppContext holds nothing yet). */
    private void savedSession(String token) {
        // Writes the same token twice: encrypted with AesCipher inside the MEMBER object, and as
        // given under TOKEN. The auto-log-in and guide-shown flags are set alongside it.
        Token.TokenInfo info = new Token.TokenInfo();
        info.setId("u1");
        info.setType(1);
        info.setToken(AesCipher.encrypt(token));
        SharedPrefsCache.putObject(app, "MEMBER", info);
        SharedPrefsCache.putString(app, "TOKEN", token);
        SharedPrefsCache.putBoolean(app, "ISAUTOLOGIN", true);
        SharedPrefsCache.putBoolean(app, "IS_SHOW_GUIDE", true);
    }

    private SelectIndustryActivity openIndustries() {
        // isFirst true asks for the top level of the list, the same start CommonJobsTest uses.
        return AppFlow.open(AppFlow.intent(SelectIndustryActivity.class).putExtra("isFirst", true));
    }

    @Test
    public void restoredSessionCarriesItsTokenOnTheNextCall() throws Exception {
        AppFlow.logInAndLand("epb_city");
        // Reads back the token the real log-in stored, so the restored session carries a token
        // this server accepts.
        String token = SharedPrefsCache.getString(app, "TOKEN", "");
        // The next launch starts with nothing in memory and reads the session back from the prefs.
        AppContext.getInstance().saveSession(null);
        // Only the prefs can supply the token now, because saveSession(null) cleared the in-memory
        // session just before.
        savedSession(token);
        SelectIndustryActivity screen = openIndustries();
        RecyclerView list = screen.findViewById(R.id.rcv_list);
        // The adapter may still be null while the answer is pending, hence the null check. A
        // non-empty list shows the request succeeded with the restored token.
        assertTrue(AppFlow.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
    }

    @Test
    public void expiredTokenGoesBackToLoginAndTheNextLaunchDoesNotLogIn() {
        // A token the server never issued, so the first call is expected to end the session.
        savedSession("expired-token");
        SelectIndustryActivity screen = openIndustries();
        assertTrue(AppFlow.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        // Leaving the screen is not enough: the saved TOKEN must be emptied too, or the next
        // launch would reuse it.
        assertEquals("", SharedPrefsCache.getString(app, "TOKEN", ""));

        // A fresh launch must go to log-in even though savedSession had set ISAUTOLOGIN.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances two seconds of main-looper time so a delayed jump posted by the splash screen
        // runs before its next activity is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
