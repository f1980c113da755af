package com.lordevo.environment.ui.pcm.main.alert.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.ui.pcm.company.CompanyTestBase;
import com.lordevo.environment.ui.pcm.company.alert_detail.AlertDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J26: the company's real-time alert list (CompanyTodayAlert2Fragment through AlertPresenter), filtered
 * by level, opens an alert and marks it read on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h3000dp")
public class CompanyAlertTest extends CompanyTestBase {

    private static List<String> ids(List<AlertMessageList.AlertMessage> alerts) {
        List<String> ids = new ArrayList<>();
        for (AlertMessageList.AlertMessage a : alerts) ids.add(a.getId());
        return ids;
    }

    @Test
    public void alertListShowsTheLevelChosenAndMarksOneRead() throws Exception {
        CompanyTodayAlert2Fragment list = host((CompanyTodayAlert2Fragment) CompanyTodayAlert2Fragment.newInstance("c1", false));
        // level 2 is the list's first filter: c1's one real-time level-2 alert (a2, already read)
        waitFor("the level-2 alerts", () -> !list.alerts.isEmpty());
        assertEquals("[a2]", ids(list.alerts).toString());

        list.rb_level1.performClick();
        waitFor("the level-1 alerts", () -> ids(list.alerts).toString().equals("[a1]"), () -> ids(list.alerts) + " checked " + list.rb_level1.isChecked());
        assertEquals(0, list.alerts.get(0).getIsRead());
        waitFor("the row", () -> list.rcvList.getChildCount() == 1);
        String row = texts(list.rcvList.getChildAt(0));
        assertTrue(row, row.contains("1号废气治理线") && row.contains("性炭吸附箱停运"));

        list.rcvList.getChildAt(0).performClick();
        Intent detail = nextStarted(list.getActivity());
        assertEquals(AlertDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a1", detail.getStringExtra("id"));
        waitFor("the row marked read", () -> list.alerts.get(0).getIsRead() == 1);

        JsonObject page = get("user/api/v3/company/warn/real/page?companyId=c1&warnLevel=1&pageNum=1&pageSize=30");
        JsonObject a1 = null;
        for (JsonElement e : page.getAsJsonObject("body").getAsJsonObject("data").getAsJsonArray("data")) {
            if ("a1".equals(e.getAsJsonObject().get("id").getAsString())) a1 = e.getAsJsonObject();
        }
        assertNotNull(a1);
        assertEquals("read on the stand-in", 1, a1.get("isRead").getAsInt());
    }

    @Test
    public void alertDetailShowsTheAlertItsLineAndDevices() throws Exception {
        // the extras the list passes on a tap (CompanyTodayAlert2Fragment)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertDetailActivity.class).putExtra("id", "a1").putExtra("type", 1)
                .putExtra("lineId", "l2").putExtra("topAlertType", 1).putExtra("isFromEPB", false).putExtra("level", 1);
        Activity detail = Robolectric.buildActivity(AlertDetailActivity.class, intent).setup().visible().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the alert", () -> texts(root).contains("治污设施活性炭吸附箱停运，产污设施运行") && texts(root).contains("1号废气治理线"), () -> texts(root));
        assertTrue(texts(root), texts(root).contains("绿源化工有限公司"));
    }
}
