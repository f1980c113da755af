/*
 * Drives the app under Robolectric against a BackendServer that each test starts fresh. The tests
 * cover the system picker, the mine screen's name, version and do-not-disturb switch, log-out and
 * the launch after it, a password change, and feedback. Each test first logs in a fixture account
 * through AppFlow.logInAndLand, then opens screens with AppFlow.open. It asserts on the intents
 * those screens start, the toasts they show and the values they leave in SharedPrefsCache.
 * getNextStartedActivity removes the intent it returns from the shadow's queue, so each started
 * screen is read once.
 */
package com.lordevo.environment.ui.common;

import static com.lordevo.environment.ui.common.AppFlow.click;
import static com.lordevo.environment.ui.common.AppFlow.latestToast;
import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.change_pwd.ChangePwdActivity;
import com.lordevo.environment.ui.common.feedback.FeedBackActivity;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.common.mine.MineActivity;
import com.lordevo.environment.ui.common.select_sys.SelectSysActivity;
import com.lordevo.environment.ui.common.splash.SplashActivity;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.pcm.main.CompanyMainActivity;
import com.norvabex.baselib.utils.SharedPrefsCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** Choosing a system, the mine screen and log-out, changing the password, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * A new instance for every test, and JUnit runs tearDown even when the test fails, so no
     * server outlives its test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void pause() {
        // SelectSysActivity ignores a second tap within its double-click interval
        try {
            // Sleeps 1100 ms of wall-clock time before each click so the click lands outside that
            // interval; an interrupt is swallowed and only cuts the wait short.
            Thread.sleep(1100);
        } catch (InterruptedException ignored) {
        }
    }

    @Test
    public void chooseEachSystem() {
        // company_both lands on the system picker rather than a main screen, and this same intent
        // is reopened below for the second choice.
        Intent choose = logInAndLand("company_both");
        assertEquals(SelectSysActivity.class.getName(), choose.getComponent().getClassName());

        SelectSysActivity sys = AppFlow.open(choose);
        pause();
        // card_yd must start CompanyMainActivity and store SYS_STATUS 1; the 0 default passed to
        // getInt makes a missing key fail the check.
        click(sys, R.id.card_yd);
        assertEquals(CompanyMainActivity.class.getName(), shadowOf(sys).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SharedPrefsCache.getInt(sys, "SYS_STATUS", 0));

        // A new picker is built from the same intent because the first one has already started its
        // activity.
        sys = AppFlow.open(choose);
        pause();
        click(sys, R.id.card_xj);
        assertEquals(InspectionMainActivity.class.getName(), shadowOf(sys).getNextStartedActivity().getComponent().getClassName());
        // card_xj overwrites SYS_STATUS with 2, so the value left by the first choice cannot
        // satisfy this check.
        assertEquals(2, SharedPrefsCache.getInt(sys, "SYS_STATUS", 0));
    }

    @Test
    public void mineShowsTheUserAndTogglesDoNotDisturb() {
        logInAndLand("epb_city");
        // The extra SYSSTATUS is set to 1, the same value card_yd stores in the first test.
        MineActivity mine = AppFlow.open(AppFlow.intent(MineActivity.class).putExtra("SYSSTATUS", 1));
        assertEquals(AppContext.getInstance().getTokenInfo().getName(), AppFlow.text(mine, R.id.tv_member_name));
        // Guards the equality above, which would also pass if both sides were empty.
        assertFalse(AppContext.getInstance().getTokenInfo().getName().isEmpty());
        assertTrue(AppFlow.text(mine, R.id.tv_version).startsWith("版本已最新V"));

        // Each tap on rl_wr flips ISNOTDISTURB; every read uses the default opposite to the
        // expected value, so the first check passes only if true was written and the second only
        // if false was.
        click(mine, R.id.rl_wr);
        assertTrue(SharedPrefsCache.getBoolean(mine, "ISNOTDISTURB", false));
        click(mine, R.id.rl_wr);
        assertFalse(SharedPrefsCache.getBoolean(mine, "ISNOTDISTURB", true));
    }

    @Test
    public void logOutReturnsToLoginANewLaunchDoesNotLogInAndLoggingInAgainKeepsPushes() {
        logInAndLand("epb_city");
        final MineActivity mine = AppFlow.open(AppFlow.intent(MineActivity.class).putExtra("SYSSTATUS", 1));
        // Log-out goes through a confirm dialog: the latest dialog Robolectric recorded is the one
        // tv_logout opened, and its tv_sure confirms.
        click(mine, R.id.tv_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_sure));
        // Polled with waitUntil instead of checked at once, so work started by the confirm can
        // complete first.
        assertTrue(waitUntil(() -> mine.isFinishing()));
        assertEquals(LoginNewActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppContext.getInstance().getTokenInfo());
        // Defaults again differ from the expected values, so these prove log-out wrote ISAUTOLOGIN
        // false and SYS_STATUS -1 rather than leaving the keys unset; the alias in the separate
        // prefs file must also be gone.
        assertFalse(SharedPrefsCache.getBoolean(mine, "ISAUTOLOGIN", true));
        assertEquals(-1, SharedPrefsCache.getInt(mine, "SYS_STATUS", 0));
        assertNull(mine.getSharedPreferences("jpush_stand_in", 0).getString("alias", null));

        // a new launch stops at log-in
        SharedPrefsCache.putBoolean(mine, "IS_SHOW_GUIDE", true);
        // IS_SHOW_GUIDE is set before the splash is built, as in StartTest's saved-session case;
        // three seconds of main-looper time let any delayed navigation run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(LoginNewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // logging in again registers the user for pushes, and Mine shows do-not-disturb off
        logInAndLand("epb_city");
        // Logging in again must write the user's id back as the alias that log-out cleared.
        assertEquals(AppContext.getInstance().getTokenInfo().getId(), mine.getSharedPreferences("jpush_stand_in", 0).getString("alias", null));
        MineActivity again = AppFlow.open(AppFlow.intent(MineActivity.class).putExtra("SYSSTATUS", 1));
        // The shadow drawable records the resource it was created from, so this checks the icon by
        // id, ic_wr_check_n, without comparing bitmaps.
        assertEquals(R.mipmap.ic_wr_check_n, shadowOf(((ImageView) again.findViewById(R.id.iv_check_wr)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        logInAndLand("company_monitor");
        // The old password goes into et_old_pwd, and the same new value goes into both
        // new-password fields before btn_ok.
        final ChangePwdActivity change = AppFlow.open(AppFlow.intent(ChangePwdActivity.class));
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText(AppFlow.PASSWORD);
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("Newpass@2025x");
        ((EditText) change.findViewById(R.id.et_new_pwd_again)).setText("Newpass@2025x");
        click(change, R.id.btn_ok);
        // Only the toast is checked here; the two log-ins below prove the server accepts the new
        // password and rejects the old one.
        assertTrue(waitUntil(() -> "密码修改成功".equals(latestToast())));

        // the old password no longer opens the account, the new one does
        AppFlow.logIn("company_monitor", AppFlow.PASSWORD);
        assertTrue(waitUntil(() -> "账号或密码错误".equals(latestToast())));
        LoginNewActivity login = AppFlow.logIn("company_monitor", "Newpass@2025x");
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume the
        // intent that getNextStartedActivity reads next.
        assertTrue(waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(CompanyMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsAText() {
        logInAndLand("company_monitor");
        FeedBackActivity feedback = AppFlow.open(AppFlow.intent(FeedBackActivity.class));
        // With et_info still empty, the post must be refused with a prompt toast.
        click(feedback, R.id.tv_post);
        assertEquals("请输入详细的问题描述", latestToast());
        ((EditText) feedback.findViewById(R.id.et_info)).setText("报警推送太频繁");
        click(feedback, R.id.tv_post);
        assertEquals("问题已提交，感谢您的反馈~", latestToast());
        // Two seconds of main-looper time let any delayed close run before isFinishing is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(feedback.isFinishing());
    }
}
