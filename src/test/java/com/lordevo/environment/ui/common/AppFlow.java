package com.lordevo.environment.ui.common;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.norvabex.baselib.utils.SharedPrefsCache;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.function.UnaryOperator;

import backend.BackendServer;

/** Test support shared by the account, bureau and maintenance tests: the backend stand-in, log-in, waiting. */
public final class AppFlow {

    public static final String PASSWORD = "Demo@2024ab";

    private AppFlow() {
    }

    /** Starts the backend stand-in and points the app at it. */
    public static BackendServer startServer() throws Exception {
        BackendServer server = new BackendServer().start(0);
        AppContext.getInstance().setChildUrl(server.baseUrl());
        return server;
    }

    /** As above, on a copy of the stand-in's data file that the edit rewrites. */
    public static BackendServer startServer(UnaryOperator<String> edit) throws Exception {
        String json = new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()), StandardCharsets.UTF_8);
        File copy = File.createTempFile("data", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), edit.apply(json).getBytes(StandardCharsets.UTF_8));
        BackendServer server = new BackendServer(copy).start(0);
        AppContext.getInstance().setChildUrl(server.baseUrl());
        return server;
    }

    /** Idles the main looper until the condition holds (requests answer on it from RxJava's io threads). */
    public static boolean waitUntil(Callable<Boolean> condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return true;
            } catch (Exception ignored) {
                // not there yet
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Idles a little longer so answers already on their way arrive. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The text of the latest toast (the toast stand-in draws it in its own TextView). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the log-in screen, agrees to the policy, types the account and taps 登录. */
    public static LoginNewActivity logIn(String username, String password) {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        if (!SharedPrefsCache.getBoolean(login, "AGREE_GGES_YS", false)) click(login, R.id.ll_agree);
        ((EditText) login.findViewById(R.id.et_phone)).setText(username);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Logs in and waits for the screen the log-in opens. */
    public static Intent logInAndLand(String username) {
        final LoginNewActivity login = logIn(username, PASSWORD);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("log-in of " + username + " opened no screen (toast: " + latestToast() + ")", next);
        return next;
    }

    /** Starts the screen an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view; ButterKnife lets one click through per main-looper turn, so the looper turns first. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a layout pass of the screen, as the next frame would (a pager adds its new page there). */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }
}
