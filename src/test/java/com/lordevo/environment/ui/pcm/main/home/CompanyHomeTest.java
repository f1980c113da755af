/*
 * Checks the company home figures under Robolectric. Each test starts its own BackendServer on a
 * free port and points AppContext at it. The first two tests log in over plain OkHttp to fill the
 * session, and for a company user the company, then host CompanyHome2Fragment directly or inside
 * CompanyHomeActivity and compare the shown counts and names. The remaining tests use AppFlow to
 * log in and open CompanyMainActivity, then check the notice, the tiles that switch tabs and
 * filters, and the chart views shown when a company's lines have no plant picture.
 */
package com.lordevo.environment.ui.pcm.main.home;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetCompanyInfo;
import com.lordevo.environment.bean.PostLoginBean;
import com.lordevo.environment.bean.Token;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.environment.ui.pcm.epb.BureauTest;
import com.lordevo.environment.ui.pcm.main.CompanyMainActivity;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyHistoryAlert2Fragment;
import com.lordevo.environment.ui.pcm.main.archives.ProductLineListFragment;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.utils.AesCipher;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.PasswordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Type;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A company user's home (CompanyHome2Fragment through HomePresenterImpl) shows that company's
 * figures from the backend stand-in; the bureau sees a company's home the same way (CompanyHomeActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompanyHomeTest {

    /**
     * Used only by the test's own login and company requests, outside the app's network code.
     */
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the server take any free port; the base URL below is built from the port it
        // actually got.
        server = new BackendServer().start(0);
        AppContext.getInstance().setContext(RuntimeEnvironment.getApplication());
        // The trailing slash lets relative API paths be appended directly to this base URL.
        AppContext.getInstance().setChildUrl("http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        // The tests that restart the server assign the field, so this stops whichever server is
        // current.
        server.stop();
    }

    /**
     * Runs the request synchronously and parses the whole body into the given type;
     * try-with-resources closes the response even when parsing throws.
     */
    private <T> T call(Request request, Type type) throws IOException {
        try (Response response = http.newCall(request).execute()) {
            return gson.fromJson(response.body().string(), type);
        }
    }

    /** What LoginNewActivity keeps: the session, and for a company user its company. */
    private CompanyList.Company logIn(String username) throws IOException {
        PostLoginBean body = new PostLoginBean();
        body.setUsername(username);
        // The password is hashed and then AES-encrypted before it is sent.
        body.setPassword(AesCipher.encrypt(PasswordUtils.hash("Demo@2024ab")));
        body.setVerifyCode("");
        Request login = new Request.Builder().url(server.baseUrl() + "sso/sso/v1/app/login")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(body))).build();
        BaseBean<Token> token = call(login, new TypeToken<BaseBean<Token>>() {}.getType());
        // The session is stored before the company request so the app code run later is logged in,
        // including for a bureau user who returns null below.
        AppContext.getInstance().saveSession(token.getBody());
        if (TextUtils.isEmpty(token.getBody().getInfo().getCompanyId())) return null; // a bureau user
        // The company id comes from the login reply and the token goes in a "token" header.
        Request company = new Request.Builder().url(server.baseUrl() + "user/api/v1/company/detail?companyId=" + token.getBody().getInfo().getCompanyId())
                .header("token", token.getBody().getInfo().getToken()).build();
        BaseBean<GetCompanyInfo> info = call(company, new TypeToken<BaseBean<GetCompanyInfo>>() {}.getType());
        return info.getBody().getData();
    }

    /**
     * Idles the main looper until the figure has text, for at most 100 × 50 ms = 5 s, then idles
     * 20 × 50 ms = 1 s more so later replies reach the other views. It never fails itself; an
     * empty figure shows up in the assertions afterwards.
     */
    private static void waitFor(TextView figure) throws InterruptedException {
        // requests run on RxJava's io threads and answer on the main looper
        for (int i = 0; i < 100 && text(figure).isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void companyUsersHomeShowsThatCompanysFigures() throws Exception {
        // u4 of 绿源化工 (c1): lines l1 (产) and l2 (治), two devices on each
        AppContext.getInstance().setCompany(logIn("company_both"));

        // A bare AppCompatActivity hosts the fragment; commitNow adds it synchronously, so its
        // views exist before the wait.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CompanyHome2Fragment home = (CompanyHome2Fragment) CompanyHome2Fragment.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        // The production device count is the figure awaited before the other figures are read.
        waitFor(home.tvProductDeviceCount);

        assertEquals("绿源化工有限公司", text(home.tvName));
        assertEquals("正常", text(home.tvStatus));
        // Only l1 is a production line, so the line count is 1 while each of the two device counts
        // is 2.
        assertEquals("1", text(home.tvProductLineCount));
        assertEquals("2", text(home.tvProductDeviceCount));
        assertEquals("2", text(home.tvZwDeviceCount));
        assertEquals("1号合成产线", text(home.tvLineName));

        // 3D图 shows the line's 3D view in place of the plant image
        assertTrue(home.imageTag.isShown());
        Thread.sleep(600); // the home ignores a tap within its double-click interval of the last one
        AppFlow.click(home.tv3dImage);
        // Opening the 3D view must show ss3iv_view and hide imageTag, which was visible before the
        // tap.
        assertTrue(AppFlow.waitUntil(() -> home.ss3iv_view.isShown()));
        assertFalse(home.imageTag.isShown());
    }

    @Test
    public void bureauOpensACompanysHomeWithThatCompanysFigures() throws Exception {
        // the bureau's company list hands the company picked (清河印染, c2: seven devices on 印染产线, one on 污水处理线) to CompanyHomeActivity
        logIn("epb_city");
        // Only the id and name are set; the figures asserted below must come from the server for
        // c2.
        CompanyList.Company picked = new CompanyList.Company();
        picked.setId("c2");
        picked.setCompanyName("清河印染有限公司");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyHomeActivity.class).putExtra("CompanyInfo", picked);
        CompanyHomeActivity activity = Robolectric.buildActivity(CompanyHomeActivity.class, intent).setup().get();
        // CompanyHomeActivity holds the home fragment in the fl_company container.
        CompanyHome2Fragment home = (CompanyHome2Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_company);

        waitFor(home.tvProductDeviceCount);

        assertEquals("清河印染有限公司", text(home.tvName));
        assertEquals("7", text(home.tvProductDeviceCount));
        assertEquals("1", text(home.tvZwDeviceCount));
        assertEquals("印染产线", text(home.tvLineName));
    }

    @Test
    public void homeShowsTheNoticeOfThisVersion() {
        CompanyMainActivity main = AppFlow.open(AppFlow.logInAndLand("company_monitor"));
        CompanyHome2Fragment home = BureauTest.find(main, CompanyHome2Fragment.class);
        // The notice text must arrive and its container must be visible.
        assertTrue(AppFlow.waitUntil(() -> "首个版本".equals(text(home.tvGgContent))));
        assertEquals(View.VISIBLE, home.rlGg.getVisibility());
    }

    @Test
    public void homeTilesOpenTheTabAndTheListTheyCount() throws Exception {
        CompanyMainActivity main = AppFlow.open(AppFlow.logInAndLand("company_monitor"));
        AppFlow.layout(main);
        CompanyHome2Fragment home = BureauTest.find(main, CompanyHome2Fragment.class);
        // Waiting for today's error count of 1 ensures the home data has loaded before its tile is
        // tapped.
        assertTrue(AppFlow.waitUntil(() -> "1".equals(text(home.tvTodayErrNum))));
        ViewPager tabs = main.findViewById(R.id.vp_main);

        // 今日异常: 报警 on history, from today to today
        Thread.sleep(600); // the double-click interval is kept across screens, so a tap in the test before counts
        AppFlow.click(home.llTodayErr);
        AppFlow.layout(main);
        // The today-error tile switches to tab 1, checks rb_history_1 and sets both the start and
        // end dates to today.
        assertEquals(1, tabs.getCurrentItem());
        CompanyHistoryAlert2Fragment history = BureauTest.find(main, CompanyHistoryAlert2Fragment.class);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_history_1)).isChecked());
        assertTrue(AppFlow.waitUntil(() -> DateUtils.getToday().equals(text(history.getView().findViewById(R.id.tv_time_start)))));
        assertEquals(DateUtils.getToday(), text(history.getView().findViewById(R.id.tv_time_end)));

        // 生产线: 档案 on production lines
        AppFlow.click(main, R.id.tv_tab1);
        Thread.sleep(600); // the home ignores a tap within its double-click interval of the last one
        AppFlow.click(home.getView().findViewById(R.id.ll_scx));
        AppFlow.layout(main);
        // The production-line tile switches to tab 4 with rb_product_line checked, and the line
        // list shows c2's line first.
        assertEquals(4, tabs.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_product_line)).isChecked());
        ProductLineListFragment lines = BureauTest.find(main, ProductLineListFragment.class);
        RecyclerView list = lines.getView().findViewById(R.id.rcv_list);
        assertTrue(AppFlow.waitUntil(() -> list.getAdapter().getItemCount() > 0));
        assertEquals("印染产线", BureauTest.names(list, R.id.tv_name).get(0));
    }

    @Test
    public void companyWithoutAPlantPictureShowsTheRunAndDataCharts() throws Exception {
        // the stand-in's data with 清河印染's lines (l3, l4) given no picture
        server.stop();
        // Empties the picture path of c2's lines so the home has no plant image to show.
        server = AppFlow.startServer(json -> json.replace("\"picture\": \"/files/plan/plant-c2.png\"", "\"picture\": \"\""));

        CompanyMainActivity main = AppFlow.open(AppFlow.logInAndLand("company_monitor"));
        CompanyHome2Fragment home = BureauTest.find(main, CompanyHome2Fragment.class);
        // Without a picture the run chart tab is shown and the company image tab is not, with the
        // run status panel visible.
        assertTrue(AppFlow.waitUntil(() -> home.tvRunChart.isShown()));
        assertFalse(home.tvCompanyImage.isShown());
        assertTrue(home.llRunStatus.isShown());

        Thread.sleep(600); // the home ignores a tap within its double-click interval of the last one
        AppFlow.click(home.tvDataChart);
        // Switching to the data chart must show rlData and hide the run status panel.
        assertTrue(home.rlData.isShown());
        assertFalse(home.llRunStatus.isShown());
    }
}
