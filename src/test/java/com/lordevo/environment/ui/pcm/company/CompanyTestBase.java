package com.lordevo.environment.ui.pcm.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordevo.environment.AppContext;
import com.lordevo.environment.bean.GetCompanyInfo;
import com.lordevo.environment.bean.PostLoginBean;
import com.lordevo.environment.bean.Token;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.utils.AesCipher;
import com.norvabex.baselib.utils.PasswordUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The company side's tests against the backend stand-in on loopback: company_both
 * (绿源化工, c1, lines l1 产 / l2 治) logged in the way LoginNewActivity keeps the session.
 */
public abstract class CompanyTestBase {

    protected final OkHttpClient http = new OkHttpClient();
    protected final Gson gson = new Gson();
    protected BackendServer server;
    protected Token token;

    @Before
    public void startBackendAndLogIn() throws IOException {
        server = new BackendServer().start(0);
        AppContext.getInstance().setContext(RuntimeEnvironment.getApplication());
        AppContext.getInstance().setChildUrl(server.baseUrl());
        PostLoginBean body = new PostLoginBean();
        body.setUsername("company_both");
        body.setPassword(AesCipher.encrypt(PasswordUtils.hash("Demo@2024ab")));
        body.setVerifyCode("");
        Request login = new Request.Builder().url(server.baseUrl() + "sso/sso/v1/app/login")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(body))).build();
        BaseBean<Token> bean = call(login, new TypeToken<BaseBean<Token>>() {}.getType());
        token = bean.getBody();
        AppContext.getInstance().saveSession(token);
        BaseBean<GetCompanyInfo> info = call(new Request.Builder().url(server.baseUrl() + "user/api/v1/company/detail?companyId="
                + token.getInfo().getCompanyId()).header("token", token.getInfo().getToken()).build(), new TypeToken<BaseBean<GetCompanyInfo>>() {}.getType());
        AppContext.getInstance().setCompany(info.getBody().getData());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected <T> T call(Request request, Type type) throws IOException {
        try (Response response = http.newCall(request).execute()) {
            return gson.fromJson(response.body().string(), type);
        }
    }

    /** A GET on the stand-in with the session's token, as JSON (to check what it stored). */
    protected JsonObject get(String pathAndQuery) throws IOException {
        return call(new Request.Builder().url(server.baseUrl() + pathAndQuery).header("token", token.getInfo().getToken()).build(), JsonObject.class);
    }

    /** Runs the main looper until the condition holds: the calls answer on an io thread first. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, condition, () -> "");
    }

    /** As above; state tells what there was instead when it times out. */
    protected static void waitFor(String what, BooleanSupplier condition, Supplier<Object> state) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what + " " + state.get());
    }

    /** Lets the looper run a little longer (late answers of the other calls on a screen). */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The fragment on a plain activity, as the current page of its main screen. */
    protected static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // a main screen's pager marks its current page visible; the mvp fragments load only then
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    /** Every text shown under a view, joined by "|". */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /**
     * The texts under a view and those of every row of its lists, each row bound on its own (a
     * list's rows show only where the placeholder layout gives the list room).
     */
    protected static String allTexts(View view) {
        StringBuilder sb = new StringBuilder(texts(view));
        rows(view, sb);
        return sb.toString();
    }

    private static void rows(View view, StringBuilder sb) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                sb.append(texts(row.itemView));
                rows(row.itemView, sb);
            }
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** The next activity a screen started. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
