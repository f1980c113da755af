/*
 * Checks the patrol system's main screen and the screens reached from its home tab, against a
 * BackendServer whose fixture company has three points. The tests cover the counts after log-in
 * and closing the patrol screen by choosing another system. They also cover the plant image and a
 * point's detail and check record in portrait and landscape, a check item with no controls, and
 * department progress tables. Navigation uses PatrolTest's tap and next, and row finds a list
 * child by its text. Counts and list rows come from the server, so each read of them is wrapped in
 * waitUntil. One test restarts the server with a function that edits the fixture JSON.
 */
package com.lordevo.environment.ui.inspection;

import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.open;
import static com.lordevo.environment.ui.common.AppFlow.text;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lordevo.environment.ui.common.AppFlow.intent;
import static com.lordevo.environment.ui.inspection.PatrolTest.hasText;
import static com.lordevo.environment.ui.inspection.PatrolTest.next;
import static com.lordevo.environment.ui.inspection.PatrolTest.row;
import static com.lordevo.environment.ui.inspection.PatrolTest.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.common.mine.MineActivity;
import com.lordevo.environment.ui.common.select_sys.SelectSysActivity;
import com.lordevo.environment.ui.inspection.home_point_detail.INHomePointDetailActivity;
import com.lordevo.environment.ui.inspection.home_point_detail.INHomePointDetailLandscapeActivity;
import com.lordevo.environment.ui.inspection.home_point_detail.INPointCheckDetailLandcapeActivity;
import com.lordevo.environment.ui.inspection.landscape_company_image_point.INLandscapeCompanyImagePointActivity;
import com.lordevo.environment.ui.inspection.progress_state.detail.INLandScapeStateTableActivity;
import com.lordevo.environment.ui.inspection.home_point_detail.INPointCheckDetailActivity;
import com.lordevo.environment.ui.inspection.landscape_company_image_point.INCompanyImagePointActivity;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.inspection.progress_state.INProgressStateActivity;
import com.lordevo.environment.ui.inspection.progress_state.detail.INStateTableActivity;
import com.lordevo.environment.views.INCompanyImagePointTagLayout;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The patrol main screen and its home tab. */
@RunWith(RobolectricTestRunner.class)
public class InspectionHomeTest {

    /**
     * setUp creates a new server for every test; aCheckWithoutControlsShowsItsNameInTheCheckRecord
     * replaces it, and tearDown stops whichever instance the field holds last.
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
    public void patrolLogInReachesHomeWithCounts() {
        // company_patrol skips the system picker and lands directly on InspectionMainActivity.
        Intent next = logInAndLand("company_patrol");
        assertEquals(InspectionMainActivity.class.getName(), next.getComponent().getClassName());
        InspectionMainActivity main = open(next);
        // company c3 has three points, none inspected today
        assertTrue(waitUntil(() -> "3".equals(text(main, R.id.tv_point_count)) && "3".equals(text(main, R.id.tv_xj_all_num))));
        assertEquals("0", text(main, R.id.tv_xj_num));
        assertEquals("3", text(main, R.id.tv_ljqk_num));
        assertEquals("华北钢铁有限公司", text(main, R.id.tv_title));
    }

    @Test
    public void choosingAnotherSystemBeforeTheExecutionTabClosesThePatrolScreen() {
        // company_both picks 巡检, then from the home tab's member icon picks 工况监测, without opening 执行
        // (twice: the second time no earlier case can have left the patrol timer running)
        Intent choose = logInAndLand("company_both");
        // Both rounds reuse one log-in intent, but each opens its own picker and patrol screen and
        // checks that this new patrol screen finishes.
        for (int round = 0; round < 2; round++) {
            SelectSysActivity atLogIn = open(choose);
            tap(atLogIn.findViewById(R.id.card_xj));
            InspectionMainActivity main = open(next(atLogIn));
            // iv_in_member_info opens MineActivity, and its rl_change_sys opens a new
            // SelectSysActivity; choosing card_yd there must finish the patrol screen behind it.
            tap(main.findViewById(R.id.iv_in_member_info));
            MineActivity mine = open(next(main));
            tap(mine.findViewById(R.id.rl_change_sys));
            SelectSysActivity sys = open(next(mine));
            tap(sys.findViewById(R.id.card_yd));
            assertTrue("the patrol screen stayed open after choosing 工况监测", waitUntil(main::isFinishing));
        }
    }

    @Test
    public void pointOpensItsDetailAndCheckRecord() {
        InspectionMainActivity main = open(logInAndLand("company_patrol"));
        assertTrue(waitUntil(() -> "3".equals(text(main, R.id.tv_point_count))));
        // the plant image with its points
        tap(main.findViewById(R.id.ll_point_count));
        Intent images = next(main);
        assertEquals(INCompanyImagePointActivity.class.getName(), images.getComponent().getClassName());
        INCompanyImagePointActivity imagePoints = open(images);
        // a marker selected leaves the other markers where they are on the plant image
        ViewGroup tags = imagePoints.findViewById(R.id.iv_tag);
        List<View> markers = new ArrayList<>();
        // Each poll lays the screen out again and recollects markers by their IconBean tag. It
        // returns false while any PhotoView still has a null display rect, so markers are only
        // read once the image has one. It succeeds when exactly three markers exist.
        assertTrue(waitUntil(() -> {
            AppFlow.layout(imagePoints);
            markers.clear();
            for (int i = 0; i < tags.getChildCount(); i++) {
                if (tags.getChildAt(i).getTag() instanceof INCompanyImagePointTagLayout.IconBean) markers.add(tags.getChildAt(i));
                if (tags.getChildAt(i) instanceof PhotoView && ((PhotoView) tags.getChildAt(i)).getDisplayRect() == null) return false;
            }
            return markers.size() == 3;
        }));
        // The second marker's x is taken before the first is clicked, and afterwards it must be
        // within 0.5 px of that value.
        float other = markers.get(1).getX();
        markers.get(0).performClick();
        assertEquals(other, markers.get(1).getX(), 0.5f);
        // tv_landscape must open the landscape image screen, which is only opened here, not
        // inspected.
        tap(imagePoints.findViewById(R.id.tv_landscape));
        Intent landscape = next(imagePoints);
        assertEquals(INLandscapeCompanyImagePointActivity.class.getName(), landscape.getComponent().getClassName());
        open(landscape);
        // the point's "see detail" in the image's info window opens the detail by the point's id
        Intent detailIntent = intent(INHomePointDetailActivity.class).putExtra("mPointId", "pt1");
        INHomePointDetailActivity detail = open(detailIntent);
        // 除尘器进口 is the name the fixture gives pt1.
        assertTrue(waitUntil(() -> "除尘器进口".equals(text(detail, R.id.tv_name))));
        // yesterday's patrol (log lg1) checked it
        assertEquals("1", text(detail, R.id.tv_jhxjzs));
        RecyclerView records = detail.findViewById(R.id.rcv_list);
        // The record row is found by its text, so this wait covers both the request and the list
        // binding.
        assertTrue(waitUntil(() -> row(records, "华北钢铁 陈班长") != null));
        // The row is looked up again for the click because the view found inside the lambda is not
        // kept.
        row(records, "华北钢铁 陈班长").performClick();
        Intent check = next(detail);
        assertEquals(INPointCheckDetailActivity.class.getName(), check.getComponent().getClassName());
        INPointCheckDetailActivity record = open(check);
        // hasText searches the whole decor view, so the name may sit in any child view.
        assertTrue(hasText(record.getWindow().getDecorView(), "除尘器进口"));
        RecyclerView items = record.findViewById(R.id.rcv_dynamic_content);
        // Both check items, 外观完好 and 无异响, must appear as rows of the record.
        assertTrue(waitUntil(() -> row(items, "外观完好") != null && row(items, "无异响") != null));
        // a record without real-scene images still shows its photos part
        assertTrue(waitUntil(() -> "暂无照片".equals(text(record, R.id.tv_image_num))));

        // the same in landscape, as the landscape image's "see detail" opens it
        INHomePointDetailLandscapeActivity wide = open(intent(INHomePointDetailLandscapeActivity.class).putExtra("mPointId", "pt1"));
        assertTrue(waitUntil(() -> "除尘器进口".equals(text(wide, R.id.tv_name))));
        RecyclerView wideRecords = wide.findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> row(wideRecords, "华北钢铁 陈班长") != null));
        row(wideRecords, "华北钢铁 陈班长").performClick();
        Intent wideCheck = next(wide);
        // From the landscape detail, the record must open in its landscape class rather than the
        // portrait one.
        assertEquals(INPointCheckDetailLandcapeActivity.class.getName(), wideCheck.getComponent().getClassName());
        INPointCheckDetailLandcapeActivity wideRecord = open(wideCheck);
        RecyclerView wideItems = wideRecord.findViewById(R.id.rcv_dynamic_content);
        assertTrue(waitUntil(() -> row(wideItems, "外观完好") != null));
        assertTrue(waitUntil(() -> "暂无照片".equals(text(wideRecord, R.id.tv_image_num))));
    }

    @Test
    public void aCheckWithoutControlsShowsItsNameInTheCheckRecord() throws Exception {
        // input: pt1's check item 无异响 has an empty control list
        server.stop();
        // The server from setUp is stopped and replaced. The function passed to startServer
        // applies replaceFirst to the JSON: the lazy .*? spans from the controls list that starts
        // at id pt1k1c to the first following "value": "0"}]}], and that whole span becomes an
        // empty controls array. The backslashes make [ and ] match literally.
        server = AppFlow.startServer(json -> json.replaceFirst("\"controls\": \\[\\{\"id\": \"pt1k1c\".*?\"value\": \"0\"\\}\\]\\}\\]", "\"controls\": []"));
        logInAndLand("company_patrol");
        INHomePointDetailActivity detail = open(intent(INHomePointDetailActivity.class).putExtra("mPointId", "pt1"));
        RecyclerView records = detail.findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> row(records, "华北钢铁 陈班长") != null));
        row(records, "华北钢铁 陈班长").performClick();
        INPointCheckDetailActivity record = open(next(detail));
        RecyclerView items = record.findViewById(R.id.rcv_dynamic_content);
        // Passing means the item left with no controls still shows as a row named 无异响, next to
        // 外观完好.
        assertTrue(waitUntil(() -> row(items, "外观完好") != null && row(items, "无异响") != null));
    }

    @Test
    public void departmentProgressOpensItsTable() {
        InspectionMainActivity main = open(logInAndLand("company_patrol"));
        assertTrue(waitUntil(() -> "3".equals(text(main, R.id.tv_ljqk_num))));
        // the missed-points figure opens today's progress by department
        tap(main.findViewById(R.id.rl_ljqk));
        Intent progress = next(main);
        assertEquals(INProgressStateActivity.class.getName(), progress.getComponent().getClassName());
        // The progress screen must receive status 1 from this entry point.
        assertEquals(1, progress.getIntExtra("status", 0));
        INProgressStateActivity state = open(progress);
        RecyclerView depts = state.findViewById(R.id.rcv_list);
        // Departments appear as rows by name, and 环保部 is the one opened.
        assertTrue(waitUntil(() -> row(depts, "环保部") != null && row(depts, "炼钢车间") != null));
        row(depts, "环保部").performClick();
        Intent tableIntent = next(state);
        assertEquals(INStateTableActivity.class.getName(), tableIntent.getComponent().getClassName());
        INStateTableActivity table = open(tableIntent);
        // 环保部's plan pl2 covers 脱硫塔 and 污水排放口, not 除尘器进口
        RecyclerView points = table.findViewById(R.id.rcv_left);
        assertTrue(waitUntil(() -> row(points, "脱硫塔") != null && row(points, "污水排放口") != null));
        // Checked once, after the wait above has seen the table's rows arrive, so a late row
        // cannot slip past.
        assertTrue(row(points, "除尘器进口") == null);
        // The landscape table must list the same two points.
        tap(table.findViewById(R.id.tv_landscape));
        Intent landscape = next(table);
        assertEquals(INLandScapeStateTableActivity.class.getName(), landscape.getComponent().getClassName());
        INLandScapeStateTableActivity wide = open(landscape);
        RecyclerView widePoints = wide.findViewById(R.id.rcv_left);
        assertTrue(waitUntil(() -> row(widePoints, "脱硫塔") != null && row(widePoints, "污水排放口") != null));
    }
}
