/*
 * Walks the app from its launcher in Robolectric against a BackendServer started through AppFlow.
 * Each step advances the main looper, takes the next started activity, opens it, prints its
 * visible texts and acts on it: the guide is dismissed, the login form is filled and sent, and a
 * splash is simply waited out. The first screen of any other kind ends the walk, and its class
 * must match the expected one.
 */
package com.lordevo.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.common.ThirdLaunchActivity;
import com.lordevo.environment.ui.common.guide.GuideActivity;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.common.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Starts the backend stand-in and the app from its launcher, logs in and prints every screen it reaches
 * with its visible texts. The README's start command runs it with -Dtour.account=... (default
 * company_monitor, a company user with the monitoring system) and -Dtour.expect=<the main screen's class>.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTourTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tour() throws Exception {
        server = AppFlow.startServer();
        String account = System.getProperty("tour.account", "company_monitor");
        String expected = System.getProperty("tour.expect", "com.lordevo.environment.ui.pcm.main.CompanyMainActivity");

        Activity activity = Robolectric.buildActivity(ThirdLaunchActivity.class).setup().get();
        // At most six screen changes; a tour longer than that stops at whatever screen it reached,
        // and the final assertion decides.
        for (int step = 0; step < 6; step++) {
            final Activity current = activity;
            // The splash waits a second before it routes.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // Polls until the current activity has started another.
            AppFlow.waitUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            // The failure message names the stuck screen and the last toast.
            assertNotNull("no screen after " + current.getClass().getSimpleName() + ", toast: " + AppFlow.latestToast(), next);
            activity = AppFlow.open(next);
            AppFlow.settle();
            show(activity);
            if (activity instanceof GuideActivity) {
                AppFlow.click(activity, R.id.tv_open);
            } else if (activity instanceof LoginNewActivity) {
                // The agreement box is ticked before the fields are filled and login is pressed.
                AppFlow.click(activity, R.id.ll_agree);
                ((EditText) activity.findViewById(R.id.et_phone)).setText(account);
                ((EditText) activity.findViewById(R.id.et_pwd)).setText(AppFlow.PASSWORD);
                AppFlow.click(activity, R.id.btn_login);
            } else if (!(activity instanceof SplashActivity)) {
                // Any screen other than guide, login or splash is the destination.
                break;
            }
        }
        // Full class name, compared with tour.expect.
        assertEquals(expected, activity.getClass().getName());
    }

    private static void show(Activity activity) {
        StringBuilder texts = new StringBuilder();
        // Starts from the decor view, so the window's whole tree is searched.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view's whole subtree is skipped, including children that are visible
        // themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed; Buttons and EditTexts count too, being TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
