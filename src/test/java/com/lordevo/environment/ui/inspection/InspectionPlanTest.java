/*
 * Drives the plan tab of the inspection main screen against a local BackendServer that is started
 * before each test and stopped after it. Each test logs in, taps the second tab and waits for the
 * company or person plan fragment to have a view. It then checks the shared plan title, finds a
 * row by its text and clicks it, and opens the started table activity to wait for that table's
 * point rows. The helpers open, text, waitUntil, fragment, row, next and tap come from AppFlow,
 * InspectionLogTest and PatrolTest.
 */
package com.lordevo.environment.ui.inspection;

import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.open;
import static com.lordevo.environment.ui.common.AppFlow.text;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static com.lordevo.environment.ui.inspection.InspectionLogTest.fragment;
import static com.lordevo.environment.ui.inspection.PatrolTest.next;
import static com.lordevo.environment.ui.inspection.PatrolTest.row;
import static com.lordevo.environment.ui.inspection.PatrolTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.inspection.main.plan.INCompanyPlanFragment;
import com.lordevo.environment.ui.inspection.main.plan.INPersonPlanFragment;
import com.lordevo.environment.ui.inspection.main.plan.INPlan2Fragment;
import com.lordevo.environment.ui.inspection.plan.LandScapePlanDetail2Activity;
import com.lordevo.environment.ui.inspection.plan.PlanDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

/** The patrol plans: the company's by department and a person's by day, each opening its table. */
@RunWith(RobolectricTestRunner.class)
public class InspectionPlanTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and sees no data
     * written by another test.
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

    /**
     * Reads the title of the INPlan2Fragment that hosts both plan lists; getView() is null until
     * that fragment has a view, so callers only call this after waiting for the inner list
     * fragment's view.
     */
    private static String planTitle(InspectionMainActivity main) {
        return ((TextView) fragment(main, INPlan2Fragment.class).getView().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void companyPlansListDepartmentsAndOneOpensItsTable() {
        InspectionMainActivity main = open(logInAndLand("company_patrol"));
        tap(main.findViewById(R.id.ll_tab2));
        // The fragment exists only after the tap takes effect, so the wait covers both its
        // creation and its view; without the view check, findViewById below would run on null.
        assertTrue(waitUntil(() -> fragment(main, INCompanyPlanFragment.class) != null && fragment(main, INCompanyPlanFragment.class).getView() != null));
        assertEquals("企业排班计划", planTitle(main));
        RecyclerView list = fragment(main, INCompanyPlanFragment.class).getView().findViewById(R.id.rcv_list);
        // Rows arrive from the server asynchronously, so the wait requires both department rows
        // before one is clicked.
        assertTrue(waitUntil(() -> row(list, "炼钢车间") != null && row(list, "环保部") != null));
        row(list, "环保部").performClick();
        // next waits for a started activity and fails if none comes; the component check confirms
        // the row opened the table screen.
        Intent intent = next(main);
        assertEquals(PlanDetailActivity.class.getName(), intent.getComponent().getClassName());
        PlanDetailActivity table = open(intent);
        assertEquals("环保部", text(table, R.id.tv_title));
        // plan pl2 of 环保部 covers 脱硫塔 and 污水排放口
        RecyclerView points = table.findViewById(R.id.rcv_left);
        assertTrue(waitUntil(() -> row(points, "脱硫塔") != null && row(points, "污水排放口") != null));
        // tv_landscape opens the wide form of the same table, which must list the same two points.
        tap(table.findViewById(R.id.tv_landscape));
        Intent landscape = next(table);
        assertEquals(LandScapePlanDetail2Activity.class.getName(), landscape.getComponent().getClassName());
        LandScapePlanDetail2Activity wide = open(landscape);
        RecyclerView widePoints = wide.findViewById(R.id.rcv_left);
        assertTrue(waitUntil(() -> row(widePoints, "脱硫塔") != null && row(widePoints, "污水排放口") != null));
    }

    @Test
    public void personPlansListDaysAndOneOpensItsTable() {
        Intent landing = logInAndLand("company_patrol");
        // a patrol member who is not the company's own account sees his own plans
        AppContext.getInstance().getTokenInfo().setType(5);
        InspectionMainActivity main = open(landing);
        tap(main.findViewById(R.id.ll_tab2));
        assertTrue(waitUntil(() -> fragment(main, INPersonPlanFragment.class) != null && fragment(main, INPersonPlanFragment.class).getView() != null));
        assertEquals("个人排班计划", planTitle(main));
        RecyclerView list = fragment(main, INPersonPlanFragment.class).getView().findViewById(R.id.rcv_list);
        // The format matches both the row text searched below and the selectDay extra asserted
        // after the click.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // the last seven days and today, all within the plans' dates
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8 && row(list, today) != null));
        row(list, today).performClick();
        Intent intent = next(main);
        // The day reaches the table screen through the selectDay extra, and that screen uses it as
        // its title.
        assertEquals(today, intent.getStringExtra("selectDay"));
        PlanDetailActivity table = open(intent);
        assertEquals(today, text(table, R.id.tv_title));
        RecyclerView points = table.findViewById(R.id.rcv_left);
        // The person's day table lists 除尘器进口 as well as 污水排放口, unlike the department table above.
        assertTrue(waitUntil(() -> row(points, "除尘器进口") != null && row(points, "污水排放口") != null));
    }
}
