/*
 * Opens the patrol main screen's log tab and checks its day and month reports against the
 * BackendServer fixture. The checks cover per-department counts in the day list, the month
 * report's planned and inspected figures, and the tables each row opens in portrait and landscape.
 * The reports are fragments, found through fragment(), which searches the activity's fragments and
 * their direct children. Every test reaches the tab through logTab(), which logs in as
 * company_patrol.
 */
package com.lordevo.environment.ui.inspection;

import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.open;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static com.lordevo.environment.ui.inspection.PatrolTest.next;
import static com.lordevo.environment.ui.inspection.PatrolTest.row;
import static com.lordevo.environment.ui.inspection.PatrolTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.inspection.log_detail.LandscapeMonthLogDetailActivity;
import com.lordevo.environment.ui.inspection.log_detail.MonthLogDetailActivity;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.inspection.main.log.INDayLogFragment;
import com.lordevo.environment.ui.inspection.main.log.INLogFragment;
import com.lordevo.environment.ui.inspection.main.log.INMonthLogFragment;
import com.lordevo.environment.ui.inspection.progress_state.detail.INStateTableActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

/** The patrol logs: the day report by department and the month report with its table. */
@RunWith(RobolectricTestRunner.class)
public class InspectionLogTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A fragment of the given class among the activity's fragments and their children. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return cls.cast(c);
        }
        return null;
    }

    /**
     * Logs in, taps ll_tab4 and waits until both the log fragment and its day report exist, so
     * every caller starts with the day report attached.
     */
    private InspectionMainActivity logTab() {
        InspectionMainActivity main = open(logInAndLand("company_patrol"));
        tap(main.findViewById(R.id.ll_tab4));
        assertTrue(waitUntil(() -> fragment(main, INLogFragment.class) != null && fragment(main, INDayLogFragment.class) != null));
        return main;
    }

    @Test
    public void dayLogListsDepartmentsAndOpensTheirTable() {
        InspectionMainActivity main = logTab();
        // The list is taken from the day fragment's view; logTab has already made sure that
        // fragment exists.
        RecyclerView list = fragment(main, INDayLogFragment.class).getView().findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> row(list, "炼钢车间") != null && row(list, "环保部") != null));
        View steel = row(list, "炼钢车间");
        // dp1 has one point (除尘器进口), not yet inspected today
        assertEquals("1", ((android.widget.TextView) steel.findViewById(R.id.tv_xj_all_num)).getText().toString());
        assertEquals("0", ((android.widget.TextView) steel.findViewById(R.id.tv_xj_num)).getText().toString());
        // Clicking the row must start INStateTableActivity with deptName set to the row's
        // department.
        steel.performClick();
        Intent table = next(main);
        assertEquals(INStateTableActivity.class.getName(), table.getComponent().getClassName());
        assertEquals("炼钢车间", table.getStringExtra("deptName"));
    }

    @Test
    public void monthLogListsReportsAndOpensDetail() {
        InspectionMainActivity main = logTab();
        // rb_month switches to the month report; the wait also requires that fragment's view,
        // because the list is read from it.
        tap(fragment(main, INLogFragment.class).getView().findViewById(R.id.rb_month));
        assertTrue(waitUntil(() -> fragment(main, INMonthLogFragment.class) != null && fragment(main, INMonthLogFragment.class).getView() != null));
        RecyclerView list = fragment(main, INMonthLogFragment.class).getView().findViewById(R.id.rcv_list);
        // this month's report: 炼钢车间 planned 30, inspected 29
        assertTrue(waitUntil(() -> row(list, "炼钢车间") != null));
        // Exactly one bound row, so the month list holds a single report.
        assertEquals(1, list.getChildCount());
        View steel = row(list, "炼钢车间");
        assertEquals("30", ((android.widget.TextView) steel.findViewById(R.id.tv_plan_num)).getText().toString());
        assertEquals("29", ((android.widget.TextView) steel.findViewById(R.id.tv_real_num)).getText().toString());
        steel.performClick();
        Intent detail = next(main);
        assertEquals(MonthLogDetailActivity.class.getName(), detail.getComponent().getClassName());
        // reportMonth must equal the current month formatted as yyyy-MM in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), detail.getStringExtra("reportMonth"));
        MonthLogDetailActivity d = open(detail);
        RecyclerView points = d.findViewById(R.id.rcv_left);
        assertTrue(waitUntil(() -> row(points, "除尘器进口") != null));
        assertNotNull(row(points, "除尘器进口"));
        // tv_landscape on the month detail opens the landscape version, which must list the same
        // point.
        tap(d.findViewById(R.id.tv_landscape));
        Intent landscape = next(d);
        assertEquals(LandscapeMonthLogDetailActivity.class.getName(), landscape.getComponent().getClassName());
        LandscapeMonthLogDetailActivity wide = open(landscape);
        RecyclerView widePoints = wide.findViewById(R.id.rcv_left);
        assertTrue(waitUntil(() -> row(widePoints, "除尘器进口") != null));
    }
}
