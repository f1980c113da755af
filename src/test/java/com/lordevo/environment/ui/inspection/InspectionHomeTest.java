package com.lordevo.environment.ui.inspection;

import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.open;
import static com.lordevo.environment.ui.common.AppFlow.text;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** J46 the patrol main screen and J47 its home tab. */
@RunWith(RobolectricTestRunner.class)
public class InspectionHomeTest {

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
        Intent next = logInAndLand("company_patrol");
        assertEquals(InspectionMainActivity.class.getName(), next.getComponent().getClassName());
        InspectionMainActivity main = open(next);
        // company c3 has three points, none inspected today
        assertTrue(waitUntil(() -> "3".equals(text(main, R.id.tv_point_count)) && "3".equals(text(main, R.id.tv_xj_all_num))));
        assertEquals("0", text(main, R.id.tv_xj_num));
        assertEquals("3", text(main, R.id.tv_ljqk_num));
        assertEquals("华北钢铁有限公司", text(main, R.id.tv_title));
    }
}
