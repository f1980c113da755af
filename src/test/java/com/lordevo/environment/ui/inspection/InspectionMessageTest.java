/*
 * Checks the patrol messages and their read state. The home screen shows an unread dot, and the
 * list shows two messages newest first. After the list is closed, the backend must report both as
 * read, and a fresh home screen must hide the dot. The read state is checked on the server itself
 * through messagesOfU6, which calls the message list endpoint over HTTP with the app's current
 * token.
 */
package com.lordevo.environment.ui.inspection;

import static com.lordevo.environment.ui.common.AppFlow.intent;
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

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.inspection.msg.INMsgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** The patrol messages: listed, and all marked read on opening. */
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

    /**
     * Sends a GET to patrol/api/v1/msg/pageList for user u6 with the session token in the token
     * header and returns the body as UTF-8; an error status makes getInputStream throw an
     * IOException.
     */
    private String messagesOfU6() throws java.io.IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "patrol/api/v1/msg/pageList?userId=u6").openConnection();
        c.setRequestProperty("token", AppContext.getInstance().getToken());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void messagesListAndAllRead() throws Exception {
        InspectionMainActivity main = open(logInAndLand("company_patrol"));
        View dot = main.findViewById(R.id.view_msg_point);
        // The dot must be visible before anything is opened, so the later GONE check shows a
        // change caused by reading the messages.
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
        // the stand-in holds both as read, and a new home shows no unread dot
        assertTrue(messagesOfU6(), waitUntil(() -> messagesOfU6().contains("\"isRead\":1") && !messagesOfU6().contains("\"isRead\":0")));
        // A new main screen must finish loading its counts, and settle() is called before the
        // dot's visibility is read.
        InspectionMainActivity again = open(intent(InspectionMainActivity.class));
        assertTrue(waitUntil(() -> "3".equals(text(again, R.id.tv_point_count))));
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.view_msg_point).getVisibility());
    }
}
