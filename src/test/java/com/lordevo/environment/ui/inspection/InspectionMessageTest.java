package com.lordevo.environment.ui.inspection;

import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.open;
import static com.lordevo.environment.ui.common.AppFlow.settle;
import static com.lordevo.environment.ui.common.AppFlow.text;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static com.lordevo.environment.ui.inspection.PatrolTest.next;
import static com.lordevo.environment.ui.inspection.PatrolTest.row;
import static com.lordevo.environment.ui.inspection.PatrolTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.inspection.msg.INMsgActivity;
import com.norvabex.baselib.event.EventBusUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** J55 the patrol messages: listed, and all marked read on opening. */
@RunWith(RobolectricTestRunner.class)
public class InspectionMessageTest {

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
    public void messagesListAndAllRead() {
        InspectionMainActivity main = open(logInAndLand("company_patrol"));
        View dot = main.findViewById(R.id.view_msg_point);
        assertTrue("unread dot", waitUntil(() -> dot.getVisibility() == View.VISIBLE));
        tap(main.findViewById(R.id.rl_home_msg));
        Intent intent = next(main);
        assertEquals(INMsgActivity.class.getName(), intent.getComponent().getClassName());
        INMsgActivity msgs = open(intent);
        RecyclerView list = msgs.findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> list.getChildCount() == 2));
        // newest first: today's reminder, then yesterday's abnormal notice
        assertTrue(row(list, "炼钢车间日常巡检将于08:00开始") == list.getChildAt(0));
        assertTrue(row(list, "脱硫塔液位异常，请处理") == list.getChildAt(1));
        msgs.finish();
        // the home's counts come back with nothing unread
        EventBusUtils.post(4164);
        settle();
        assertTrue(waitUntil(() -> "3".equals(text(main, R.id.tv_point_count))));
        settle();
        assertEquals(View.GONE, dot.getVisibility());
    }
}
