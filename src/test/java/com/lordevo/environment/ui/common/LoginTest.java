/*
 * Logs seeded accounts in through the real log-in screen against a BackendServer, then checks
 * where each lands and what the app keeps. The accounts cover bureau, maintenance and three
 * company variants, plus a wrong password and an account type that is refused. Further tests cover
 * the policy page, the remembered account and the push alias. landing returns the class name of
 * the first activity a log-in starts. The other checks read the AppContext singleton and shared
 * preferences afterwards.
 */
package com.lordevo.environment.ui.common;

import static com.lordevo.environment.ui.common.AppFlow.latestToast;
import static com.lordevo.environment.ui.common.AppFlow.logIn;
import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.h5.H5Activity;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.common.select_sys.SelectSysActivity;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.oam.OAMHomeActivity;
import com.lordevo.environment.ui.pcm.main.CompanyMainActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.norvabex.baselib.utils.SharedPrefsCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Log-in per kind of user, and the policy page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * logInAndLand asserts that some screen was started, so a log-in that only shows a toast fails
     * inside it, with the toast text in the message.
     */
    private static String landing(String username) {
        return logInAndLand(username).getComponent().getClassName();
    }

    @Test
    public void bureauUserLandsOnBureauMain() {
        assertEquals(EPBMainActivity.class.getName(), landing("epb_city"));
        // A bureau account's token info has type 1.
        assertEquals(1, AppContext.getInstance().getTokenInfo().getType());
    }

    @Test
    public void maintenanceUserLandsOnOAMHome() {
        assertEquals(OAMHomeActivity.class.getName(), landing("oam_worker"));
    }

    @Test
    public void companyUserWithBothSystemsChoosesASystem() {
        // An account with both systems stops at SelectSysActivity, yet its company c1 is already
        // stored by then.
        assertEquals(SelectSysActivity.class.getName(), landing("company_both"));
        assertEquals("c1", AppContext.getInstance().getCompany().getId());
    }

    @Test
    public void companyUserWithMonitoringLandsOnCompanyMain() {
        assertEquals(CompanyMainActivity.class.getName(), landing("company_monitor"));
        // SYS_STATUS tells the single-system company accounts apart: 1 for monitoring here, 2 for
        // patrol in the next test.
        assertEquals(1, SharedPrefsCache.getInt(AppContext.getInstance(), "SYS_STATUS", 0));
    }

    @Test
    public void companyUserWithPatrolLandsOnInspectionMain() {
        assertEquals(InspectionMainActivity.class.getName(), landing("company_patrol"));
        assertEquals(2, SharedPrefsCache.getInt(AppContext.getInstance(), "SYS_STATUS", 0));
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() {
        final LoginNewActivity login = logIn("epb_city", "Wrong@2024ab");
        // The toast is awaited first because the answer arrives asynchronously; only after it do
        // "no next screen" and "no token" mean anything.
        assertTrue(waitUntil(() -> "账号或密码错误".equals(latestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(AppContext.getInstance().getTokenInfo());
    }

    @Test
    public void refusedTypeStaysOnLoginAndIsNotLoggedIn() {
        // The password is right, but this account's type is turned away: no screen, no token in
        // memory and an empty TOKEN in the prefs.
        final LoginNewActivity login = logIn("other_type6", AppFlow.PASSWORD);
        assertTrue(waitUntil(() -> "账号暂无访问权限".equals(latestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(AppContext.getInstance().getTokenInfo());
        assertEquals("", SharedPrefsCache.getString(login, "TOKEN", ""));
    }

    @Test
    public void policyPageOpensInH5() {
        // Needs no log-in: tapping the agreement link opens H5Activity, whose title is checked
        // once it is started.
        LoginNewActivity login = org.robolectric.Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        login.findViewById(R.id.tv_yhxy).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        H5Activity h5 = AppFlow.open(page);
        assertEquals("用户协议与隐私政策", AppFlow.text(h5, R.id.tv_title));
    }

    @Test
    public void rememberedAccountIsFilledInNextTime() {
        logInAndLand("epb_city");
        // A second log-in screen fills both fields from what the first log-in saved.
        LoginNewActivity again = org.robolectric.Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        assertEquals("epb_city", AppFlow.text(again, R.id.et_phone));
        assertEquals(AppFlow.PASSWORD, AppFlow.text(again, R.id.et_pwd));
        // what the device keeps is not the password as typed
        assertFalse(SharedPrefsCache.getString(again, "PASSWORD", "").contains(AppFlow.PASSWORD));
    }

    @Test
    public void pushAliasIsTheUserAfterLogIn() {
        logInAndLand("epb_city");
        // After log-in, the alias kept in the jpush_stand_in preferences file under "alias" equals
        // the logged-in user's id.
        assertEquals(AppContext.getInstance().getTokenInfo().getId(),
                AppContext.getInstance().getSharedPreferences("jpush_stand_in", 0).getString("alias", null));
    }
}
