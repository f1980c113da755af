/*
 * Drives the bureau user's screens against a server started before each test and stopped after it.
 * Each test logs in through `bureauMain` or `logInAndLand`, then checks a screen's lists, figures,
 * filters or the next screen it starts. `find`, `names` and `clickless` locate fragments and read
 * row texts; `find` and `names` are shared with `BureauListsTest`. `markers` reads the home map's
 * private marker list by reflection. One test rewrites the server's JSON to enlarge the risk list
 * for paging.
 */
package com.lordevo.environment.ui.pcm.epb;

import static com.lordevo.environment.ui.common.AppFlow.click;
import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static com.lordevo.environment.ui.common.CommonJobsTest.clickRow;
import static com.lordevo.environment.ui.common.CommonJobsTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.common.select_industry.SelectIndustryActivity;
import com.lordevo.environment.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.environment.ui.pcm.epb.risk_company_list.RiskCompanyListActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.EBPScanCodeDetailActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.ScanCodeAddYWRecordActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.ScanCodeDeviceDetailActivity;
import com.lordevo.environment.ui.oam.select_yw_reason.OAMSelectReasonActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.lordevo.environment.ui.pcm.main.alert.epb.EPBAlertFragment;
import com.lordevo.environment.ui.pcm.main.alert.epb.EPBHistoryAlertFragment;
import com.lordevo.environment.ui.pcm.main.alert.epb.EPBTodayAlertFragment;
import com.lordevo.environment.ui.pcm.main.company_list.EPBCompanyListFragment;
import com.lordevo.environment.ui.pcm.main.home.EPBHome2Fragment;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The bureau user's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BureauTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The fragment of that class anywhere under the screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // Depth-first over the manager's fragments. The first instance of `cls` in fragment order
        // wins, and null means none was found. Only added fragments have their child managers
        // searched.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    public static <T extends Fragment> T find(final FragmentActivity activity, final Class<T> cls) {
        // Polls until the fragment exists, failing with the class name if it never does, then
        // searches once more to return it.
        assertTrue(cls.getSimpleName() + " never showed", waitUntil(() -> find(activity.getSupportFragmentManager(), cls) != null));
        return find(activity.getSupportFragmentManager(), cls);
    }

    /**
     * For each adapter position, forces a layout that binds that row, then reads the text of view
     * `id` in it through `rowText`. The list therefore comes out in adapter order.
     */
    public static List<String> names(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            clickless(list, i);
            out.add(rowText(list, i, id));
        }
        return out;
    }

    /**
     * Measures and lays the list out at exactly 1080×8000 px on each poll. That gives the
     * `RecyclerView` room to bind holders, and the poll repeats until the holder for `position`
     * exists or `waitUntil` gives up.
     */
    private static void clickless(final RecyclerView list, final int position) {
        waitUntil(() -> {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
    }

    private static List<?> markers(EPBHome2Fragment home) throws Exception {
        // Reads the home fragment's private `mMarkerList` by reflection. Renaming that field makes
        // this throw `NoSuchFieldException`.
        java.lang.reflect.Field f = EPBHome2Fragment.class.getDeclaredField("mMarkerList");
        f.setAccessible(true);
        return (List<?>) f.get(home);
    }

    private static EPBMainActivity bureauMain(String username) {
        Intent main = logInAndLand(username);
        // The login must land on the bureau's main screen before it is opened.
        assertEquals(EPBMainActivity.class.getName(), main.getComponent().getClassName());
        return AppFlow.open(main);
    }

    @Test
    public void companyListFiltersByIndustryAndOpensTheCompanyInBureauMode() throws Exception {
        EPBMainActivity main = bureauMain("epb_city");
        // The second tab holds the company list; the city user sees three companies there.
        click(main, R.id.tv_tab2);
        EPBCompanyListFragment companies = find(main, EPBCompanyListFragment.class);
        final RecyclerView list = companies.getView().findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3));

        // 行业 → 制造业 → 纺织业
        click(companies.getView().findViewById(R.id.ll_title_layout1));
        // The industry title starts the top-level industry picker, which is opened from that
        // intent.
        SelectIndustryActivity top = AppFlow.open(shadowOf(main).getNextStartedActivity());
        Thread.sleep(1100); // SelectIndustryActivity ignores a tap within its double-click interval of the last one
        // Row 1 of the top level opens its child industries, and row 0 there applies the filter.
        clickRow(top.findViewById(R.id.rcv_list), 1);
        Thread.sleep(1100);
        SelectIndustryActivity child = AppFlow.open(shadowOf(top).getNextStartedActivity());
        clickRow(child.findViewById(R.id.rcv_list), 0);
        // Filtering by that industry leaves exactly one company, and the title shows the chosen
        // industry.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("纺织业", AppFlow.text(main, R.id.tv_title1));
        assertEquals("[清河印染有限公司]", names(list, R.id.tv_name).toString());

        clickRow(list, 0);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyHomeActivity.class.getName(), home.getComponent().getClassName());
        // The company row passes the company as a Serializable "CompanyInfo"; the filtered one
        // must be c2.
        assertEquals("c2", ((CompanyList.Company) home.getSerializableExtra("CompanyInfo")).getId());
        assertNotNull(AppFlow.open(home));
    }

    @Test
    public void homeShowsTheCompaniesFiguresAndTheRiskListTheCompaniesOfTheRiskChosen() {
        EPBMainActivity main = bureauMain("epb_city");
        // 中风险 from the home's risk figures
        EPBHome2Fragment home = find(main, EPBHome2Fragment.class);
        // The home's medium-risk figure must read 1 before its tile is clicked.
        assertTrue(waitUntil(() -> "1".equals(((TextView) home.getView().findViewById(R.id.tv_zfx_count)).getText().toString())));
        // the home's figures are the city's three companies
        assertTrue(waitUntil(() -> "3".equals(((TextView) home.getView().findViewById(R.id.tv_company_num)).getText().toString())));
        // and a marker for each of them on the map
        assertTrue(waitUntil(() -> markers(home).size() == 3));
        // and the notice of this version
        assertTrue(waitUntil(() -> "首个版本".equals(((TextView) home.getView().findViewById(R.id.tv_gg_content)).getText().toString())));
        // The notice row must be visible once its content arrived.
        assertEquals(android.view.View.VISIBLE, home.getView().findViewById(R.id.rl_gg).getVisibility());
        // The medium-risk tile starts the risk list for that level.
        click(home.getView().findViewById(R.id.ll_zfx_content));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RiskCompanyListActivity.class.getName(), opened.getComponent().getClassName());
        final RiskCompanyListActivity risk = AppFlow.open(opened);
        final RecyclerView list = risk.findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() > 0));
        assertEquals("[绿源化工有限公司]", names(list, R.id.tv_name).toString());
        // the screen asks for its first tab twice (the tab's check, then onLoadData): both answers in
        AppFlow.settle();
        // 高风险 has no company: the list empties
        click(risk, R.id.rb_status_1);
        // The other risk tab has no company, so switching to it must empty the list.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 0));
    }

    @Test
    public void riskListPullsEndAndAFailedPageIsAskedForAgain() throws Exception {
        // 22 more 中风险 companies for epb_city, copies of 绿源化工 (c1): pages of 20 and 3
        server.stop();
        server = AppFlow.startServer(json -> {
            // Non-greedy match from c1's company object to the first "}]}," after it, the end of
            // c1's entry. It stays on one line, so the entry must sit on a single line of the
            // data.
            java.util.regex.Matcher c1 = java.util.regex.Pattern.compile("\\{\"id\": \"c1\", \"companyId\".*?\\}\\]\\},").matcher(json);
            c1.find();
            StringBuilder more = new StringBuilder(c1.group()), ids = new StringBuilder("\"c1\", \"c2\", \"c3\"");
            // Ten to 31 makes 22 copies, c10 to c31, with numbered names, and their ids are
            // collected for the platform's company list.
            for (int i = 10; i < 32; i++) {
                more.append("\n    ").append(c1.group().replace("\"c1\"", "\"c" + i + "\"").replace("绿源化工有限公司", "风险企业" + i));
                ids.append(", \"c").append(i).append('"');
            }
            // Both replacements need the data's exact spacing. The second makes the new companies
            // part of the city platform, so epb_city can see them.
            return json.replace(c1.group(), more.toString()).replace("\"platformName\": \"污染防治监管平台\", \"companyIds\": [\"c1\", \"c2\", \"c3\"]",
                    "\"platformName\": \"污染防治监管平台\", \"companyIds\": [" + ids + "]");
        });
        Thread.sleep(600);
        EPBMainActivity main = bureauMain("epb_city");
        AppFlow.layout(main);
        EPBHome2Fragment home = find(main, EPBHome2Fragment.class);
        // The figure is 1 + 22 = 23 medium-risk companies.
        assertTrue(waitUntil(() -> "23".equals(((TextView) home.getView().findViewById(R.id.tv_zfx_count)).getText().toString())));
        click(home.getView().findViewById(R.id.ll_zfx_content));
        final RiskCompanyListActivity risk = AppFlow.open(shadowOf(main).getNextStartedActivity());
        final RecyclerView list = risk.findViewById(R.id.rcv_list);
        // 20 rows is the first page; the remaining 3 wait for a pull-up.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 20));
        AppFlow.settle();

        // a pull to refresh that brings the first page again ends
        final SmartRefreshLayout refresh = risk.findViewById(R.id.refreshlayout);
        // A refresh reloads page one, and the state must return to `None`, meaning the refresh
        // finished instead of hanging.
        refresh.autoRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue("the refresh never ended", waitUntil(() -> refresh.getState() == RefreshState.None));

        // the second page fails while the server is away, then comes when asked again
        int port = server.port();
        server.stop();
        // With the server stopped the pull-up fails, yet its state must still return to `None`.
        refresh.autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue("the failed pull-up never ended", waitUntil(() -> refresh.getState() == RefreshState.None));
        // Restarting on the same port lets the next pull-up fetch the second page.
        server.start(port);
        refresh.autoLoadMore();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // 20 + 3 = 23 rows once the second page is appended.
        assertTrue("the second page never came", waitUntil(() -> list.getAdapter().getItemCount() == 23));
    }

    @Test
    public void homeTilesOpenTheTabAndTheListTheyCount() throws Exception {
        EPBMainActivity main = bureauMain("epb_city");
        AppFlow.layout(main);
        EPBHome2Fragment home = find(main, EPBHome2Fragment.class);
        assertTrue(waitUntil(() -> "3".equals(((TextView) home.getView().findViewById(R.id.tv_company_num)).getText().toString())));
        ViewPager tabs = main.findViewById(R.id.vp_main);

        // 当前异常企业: 报警, today's companies with level-1 alerts (level 2, the list's default, has only 绿源化工)
        click(home.getView().findViewById(R.id.rl_ss_err_company));
        AppFlow.layout(main);
        assertEquals(2, tabs.getCurrentItem());
        EPBTodayAlertFragment today = find(main, EPBTodayAlertFragment.class);
        final RecyclerView list = today.getView().findViewById(R.id.rcv_list);
        // Level 1 lists two companies, against one at level 2, the list's default.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(((RadioButton) today.getView().findViewById(R.id.rb_level1)).isChecked());

        // 企业总数量: 企业, the city's three companies
        click(main, R.id.tv_tab1);
        Thread.sleep(600); // the home ignores a tap within its double-click interval of the last one
        // The tile for the total company count switches the pager to index 1, the company list,
        // showing the city's three companies.
        click(home.getView().findViewById(R.id.ll_all_company));
        assertEquals(1, tabs.getCurrentItem());
        EPBCompanyListFragment companies = find(main, EPBCompanyListFragment.class);
        final RecyclerView rows = companies.getView().findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == 3));
    }

    @Test
    public void todaysAlertsListTheCompaniesWithAlertsAndOpenThem() {
        EPBMainActivity main = bureauMain("epb_city");
        click(main, R.id.tv_tab3);
        EPBTodayAlertFragment today = find(main, EPBTodayAlertFragment.class);
        final RecyclerView list = today.getView().findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() > 0));
        // level 2 (the default): only 绿源化工 has level-2 alerts today; level 1 adds 清河印染
        assertEquals("[绿源化工有限公司]", names(list, R.id.tv_name).toString());
        // Switching to level 1 adds a second company to the list.
        click(today.getView().findViewById(R.id.rb_level1));
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(names(list, R.id.tv_name).contains("清河印染有限公司"));
        // The row is located by name, so the test does not depend on the list's order.
        int row = names(list, R.id.tv_name).indexOf("绿源化工有限公司");
        clickRow(list, row);
        Intent alerts = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyAlertListActivity.class.getName(), alerts.getComponent().getClassName());
        // The row opens that company's alert list with its id, c1.
        assertEquals("c1", alerts.getStringExtra("companyId"));
    }

    @Test
    public void historyAlertsListTheCompaniesWithPastAlerts() {
        EPBMainActivity main = bureauMain("epb_city");
        click(main, R.id.tv_tab3);
        EPBAlertFragment alerts = find(main, EPBAlertFragment.class);
        // The history option replaces today's list with the history fragment.
        click(alerts.getView().findViewById(R.id.rb_history));
        AppFlow.layout(main);
        EPBHistoryAlertFragment history = find(main, EPBHistoryAlertFragment.class);
        final RecyclerView list = history.getView().findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() > 0));
        // Names are read before the click so the opened screen's company name can be compared with
        // row 0.
        List<String> names = names(list, R.id.tv_name);
        clickRow(list, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyAlertListActivity.class.getName(), opened.getComponent().getClassName());
        // The history list opens the company's alert list in history mode.
        assertTrue(opened.getBooleanExtra("isHistory", false));
        assertEquals(names.get(0), opened.getStringExtra("companyName"));
    }

    @Test
    public void scannedEquipmentCodeOpensThatEquipment() {
        // Only the login matters here; the scan detail is opened straight from an intent.
        bureauMain("epb_city");
        // what MineActivity / the home open for a scanned {"companyId","equipId"}
        final EBPScanCodeDetailActivity detail = AppFlow.open(AppFlow.intent(EBPScanCodeDetailActivity.class).putExtra("equipId", "d1").putExtra("companyId", "c1"));
        // The detail has loaded once the company name shows.
        assertTrue(waitUntil(() -> "绿源化工有限公司".equals(AppFlow.text(detail, R.id.tv_company_name))));
        assertEquals("东城区", AppFlow.text(detail, R.id.tv_area));
        // each tab shows its own section only: 监控单位 shows the company, not the device list
        click(detail, R.id.rl_jkdw);
        // Each tab shows only its own section: the company section is visible and the device list
        // is hidden.
        assertTrue(detail.findViewById(R.id.tv_company_name).isShown() && !detail.findViewById(R.id.rcv_scy_list).isShown());
        // The click is repeated inside the wait, so a click that starts nothing is retried until
        // one starts a screen.
        assertTrue("the equipment's real data never opened", waitUntil(() -> {
            click(detail, R.id.tv_real_data);
            return shadowOf(detail).peekNextStartedActivity() != null;
        }));
        Intent device = shadowOf(detail).getNextStartedActivity();
        assertEquals(ScanCodeDeviceDetailActivity.class.getName(), device.getComponent().getClassName());
        ScanCodeDeviceDetailActivity screen = AppFlow.open(device);
        // The device screen opened for d1 must show its name.
        assertEquals("反应釜", AppFlow.text(screen, R.id.tv_device_name));
    }

    @Test
    public void maintenanceRecordFromAScanIsStoredAndListed() {
        logInAndLand("oam_worker");
        // Location, camera and storage are granted up front so the record screen opens without
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final EBPScanCodeDetailActivity detail = AppFlow.open(AppFlow.intent(EBPScanCodeDetailActivity.class).putExtra("equipId", "d1").putExtra("companyId", "c1"));
        assertTrue(waitUntil(() -> "绿源化工有限公司".equals(AppFlow.text(detail, R.id.tv_company_name))));
        // the first device's factors, each name with its code
        final RecyclerView devices = detail.findViewById(R.id.rcv_scy_list);
        // Waits for both the device list and the factor list nested in its first row to have
        // children.
        assertTrue(waitUntil(() -> devices.getChildCount() > 0 && ((RecyclerView) devices.getChildAt(0).findViewById(R.id.rcv_list)).getChildCount() > 0));
        View factor = ((RecyclerView) devices.getChildAt(0).findViewById(R.id.rcv_list)).getChildAt(0);
        // Joining the factor's name and value texts gives the expected label followed by the code
        // "current".
        assertEquals("电流:current", ((TextView) factor.findViewById(R.id.tv_aname)).getText() + "" + ((TextView) factor.findViewById(R.id.tv_avalue)).getText());
        final RecyclerView records = detail.findViewById(R.id.rcv_record_list);
        // The record count before adding decides which add button is shown and what the final
        // count must be.
        final int before = records.getAdapter().getItemCount();

        // An empty record list offers one add button and a non-empty one offers the other, so the
        // button is chosen by `before`.
        click(detail, before == 0 ? R.id.tv_add_record : R.id.tv_add_record2);
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(ScanCodeAddYWRecordActivity.class.getName(), add.getComponent().getClassName());
        ScanCodeAddYWRecordActivity record = AppFlow.open(add);
        // the record's photo tile opens the camera, once the equipment's lines are listed too
        assertTrue(waitUntil(() -> ((RecyclerView) record.findViewById(R.id.rcv_list)).getChildCount() > 0));
        click(record, R.id.rl_img_add);
        // The photo tile only has to start the camera screen; no photo is taken here.
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());

        // 运维类型: 故障运维
        click(record, R.id.tv_ywlx);
        // The maintenance-type dialog's row 1 is the fault type, which the fault-reason field
        // belongs to.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_list), 1);
        // 故障原因
        click(record, R.id.tv_gzyy);
        Intent pick = shadowOf(record).getNextStartedActivity();
        assertEquals(OAMSelectReasonActivity.class.getName(), pick.getComponent().getClassName());
        OAMSelectReasonActivity reasons = AppFlow.open(pick);
        final RecyclerView reasonList = reasons.findViewById(R.id.rcv_list);
        // The reason list must hold at least three reasons before the first is picked and
        // confirmed.
        assertTrue(waitUntil(() -> reasonList.getAdapter().getItemCount() >= 3));
        clickRow(reasonList, 0);
        click(reasons, R.id.tv_ok);
        ((EditText) record.findViewById(R.id.et_gznr)).setText("反应釜电流偏低");
        ((EditText) record.findViewById(R.id.et_ywnr_jjfa)).setText("更换电流互感器");
        click(record, R.id.btn_commit);
        // The record screen closes once the server has stored the record.
        assertTrue(waitUntil(record::isFinishing));

        // the equipment's 运维记录 lists it
        assertTrue(waitUntil(() -> records.getAdapter().getItemCount() == before + 1));
        // The new row's name must appear among the equipment's records, one more than before.
        assertTrue(names(records, R.id.tv_name).contains("运维 孙工"));
    }
}
