/*
 * Opens company screens that nothing in the app starts, under Robolectric, each with the extras it
 * reads, and checks that each shows the expected strings for alert a1 or a4, advance report ar1,
 * device d1 or line l2 from the logged-in BackendServer of CompanyTestBase. One helper builds,
 * shows, waits on and finishes each screen. This lets several screens run one after another in a
 * single test and session.
 */
package com.lordevo.environment.ui.pcm.company;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lordevo.environment.bean.Device;
import com.lordevo.environment.ui.pcm.company.advance_report.AdvanceReportActivity;
import com.lordevo.environment.ui.pcm.company.advance_report.CompanyAdvanceReportDetailActivity;
import com.lordevo.environment.ui.pcm.company.alert_detail.AlertDetail2Activity;
import com.lordevo.environment.ui.pcm.company.all_device_power_contrast.FromDetailAllDevicePowerContrastActivity;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail2Activity;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetailActivity;
import com.lordevo.environment.ui.pcm.company.report_detail.AdvanceReportDetailActivity;
import com.lordevo.environment.ui.pcm.company.report_detail.PostReportActivity;
import com.lordevo.environment.ui.pcm.company.report_detail.ReportDetailActivity;
import com.norvabex.baselib.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The company screens nothing in the app opens (older versions), started with
 * the extras they read: each shows what the stand-in holds for the alert, report or device given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h3000dp")
public class OtherScreensTest extends CompanyTestBase {

    /**
     * The failure message names the screen and the expected strings, and adds all texts found
     * under its decor view.
     */
    private static void shows(Class<? extends Activity> screen, Intent extras, String... expected) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        waitFor(screen.getSimpleName() + " showing " + String.join(", ", expected), () -> {
            String shown = allTexts(root);
            for (String e : expected) if (!shown.contains(e)) return false;
            return true;
        }, () -> allTexts(root));
        // Finishing each screen before the next call keeps only one screen live at a time within a
        // test.
        activity.finish();
    }

    /**
     * A new Device on each call, so each screen gets its own object with id d1, its name and run
     * status 1.
     */
    private static Device d1() {
        Device d = new Device();
        d.setEquipId("d1");
        d.setEquipName("反应釜");
        d.setRunStatus(1);
        return d;
    }

    @Test
    public void olderDeviceDetails() throws Exception {
        // Both device screens need only the name from the extra.
        shows(DeviceDetailActivity.class, new Intent().putExtra("device", d1()), "反应釜");
        shows(DeviceDetail2Activity.class, new Intent().putExtra("device", d1()), "反应釜");
    }

    @Test
    public void olderAlertAndReportScreens() throws Exception {
        // Alert a1 with type 1 and top alert type 1, matching the extras the alert-detail tests
        // use.
        shows(AlertDetail2Activity.class, new Intent().putExtra("id", "a1").putExtra("type", 1).putExtra("topAlertType", 1),
                "治污设施活性炭吸附箱停运，产污设施运行");
        shows(PostReportActivity.class, new Intent().putExtra("id", "a1").putExtra("type", 1).putExtra("declareStatus", 0)
                .putExtra("lineName", "1号废气治理线"), "治污设施活性炭吸附箱停运，产污设施运行");
        // a declared alert of two days ago, with the end date its report row carries
        String ended = DateUtils.getDaysAgo(2).substring(0, 10) + " 11:40:00";
        // The end date is the date two days back, cut to its first ten characters, plus a fixed
        // time of day. The two report-detail screens get identical extras.
        shows(ReportDetailActivity.class, new Intent().putExtra("id", "a4").putExtra("declareStatus", 1).putExtra("endDate", ended)
                .putExtra("lineName", "1号废气治理线"), "治污设施功率异常波动", "绿源化工有限公司");
        shows(AdvanceReportDetailActivity.class, new Intent().putExtra("id", "a4").putExtra("declareStatus", 1).putExtra("endDate", ended)
                .putExtra("lineName", "1号废气治理线"), "治污设施功率异常波动", "绿源化工有限公司");
        // A window from 08:00 to 18:00 today on line l2.
        shows(FromDetailAllDevicePowerContrastActivity.class, new Intent().putExtra("companyId", "c1").putExtra("lineId", "l2")
                .putExtra("lineName", "1号废气治理线").putExtra("startTime", DateUtils.getToday() + " 08:00:00")
                .putExtra("endTime", DateUtils.getToday() + " 18:00:00"), "1号废气治理线", "引风机");
    }

    @Test
    public void olderAdvanceReportScreens() throws Exception {
        // isSeeDetail is set; the screen must show the report's content for ar1.
        shows(AdvanceReportActivity.class, new Intent().putExtra("id", "ar1").putExtra("isSeeDetail", true), "计划检修引风机");
        shows(CompanyAdvanceReportDetailActivity.class, new Intent().putExtra("id", "ar1"), "计划检修引风机");
    }
}
