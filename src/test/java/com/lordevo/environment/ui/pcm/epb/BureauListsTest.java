/*
 * Opens three of the bureau's counting lists, each as a different bureau user, and checks which
 * company names they show. A fresh server is started before each test and stopped after it. Each
 * test logs in, reaches the list either from the main screen's alert tab or straight from an
 * intent, waits for the adapter to fill, and reads the rows' texts through `BureauTest.names`.
 */
package com.lordevo.environment.ui.pcm.epb;

import static com.lordevo.environment.ui.common.AppFlow.click;
import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static com.lordevo.environment.ui.pcm.epb.BureauTest.find;
import static com.lordevo.environment.ui.pcm.epb.BureauTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.pcm.epb.alert_company_list.EPBAlertListActivity;
import com.lordevo.environment.ui.pcm.epb.alert_count.AlertCountCompanyActivity;
import com.lordevo.environment.ui.pcm.epb.error_company_list.ErrorCompanyListActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.lordevo.environment.ui.pcm.main.alert.epb.EPBAlertFragment;
import com.lordevo.environment.ui.pcm.main.alert.epb.EPBTodayAlertFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** The bureau's counting lists: only the user's companies show. */
@RunWith(RobolectricTestRunner.class)
public class BureauListsTest {

    /**
     * Replaced in `setUp` for every test, so no test sees data another test changed on the server.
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

    @Test
    public void alertCountListsTheDistrictsCompanies() {
        EPBMainActivity main = AppFlow.open(logInAndLand("epb_district"));
        click(main, R.id.tv_tab3);
        EPBAlertFragment alerts = find(main, EPBAlertFragment.class);
        // The tile for all alerts starts the counting screen; `getNextStartedActivity` takes that
        // intent so it can be opened.
        click(alerts.getView().findViewById(R.id.tv_alert_all));
        Intent count = shadowOf(main).getNextStartedActivity();
        assertEquals(AlertCountCompanyActivity.class.getName(), count.getComponent().getClassName());
        AlertCountCompanyActivity screen = AppFlow.open(count);
        final RecyclerView list = screen.findViewById(R.id.rcv_list);
        // `waitUntil` returns false when time runs out, and `assertTrue` turns that into a failure
        // rather than a hang.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() > 0));
        List<String> names = names(list, R.id.tv_name);
        assertTrue(names.toString(), names.contains("绿源化工有限公司"));
        // The second name must be absent: a company outside this user's scope may not show in the
        // count.
        assertTrue(names.toString(), !names.contains("华北钢铁有限公司"));
        // the area line names the company's district
        assertTrue(names(list, R.id.tv_area).contains("东城区"));
    }

    @Test
    public void errorCompanyListRanksTheUsersCompanies() {
        logInAndLand("epb_station");
        ErrorCompanyListActivity screen = AppFlow.open(AppFlow.intent(ErrorCompanyListActivity.class));
        final RecyclerView list = screen.findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() > 0));
        // A one-element list prints as "[name]", so this demands exactly one row and that name.
        assertEquals("[清河印染有限公司]", names(list, R.id.tv_name).toString());
    }

    @Test
    public void epbAlertListShowsTodaysAlertCompanies() {
        logInAndLand("epb_city");
        EPBAlertListActivity screen = AppFlow.open(AppFlow.intent(EPBAlertListActivity.class));
        // `find` waits until the today fragment has been added under the list screen.
        EPBTodayAlertFragment today = find(screen, EPBTodayAlertFragment.class);
        final RecyclerView list = today.getView().findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() > 0));
        // The city user's list of today's alerts must include the company that has alerts today.
        assertTrue(names(list, R.id.tv_name).contains("绿源化工有限公司"));
    }
}
