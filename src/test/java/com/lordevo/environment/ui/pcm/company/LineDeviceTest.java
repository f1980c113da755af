/*
 * Opens the screens reached from the company home or its line list under Robolectric, each with
 * the extras its caller passes, and checks that they show the data of the BackendServer that
 * CompanyTestBase starts and logs company_both into before each test. The tall w400dp-h3000dp
 * screen gives lists room to lay out. open builds and shows an activity. waitForText polls the
 * whole view tree, including each list row bound on its own, until every expected string is there;
 * on a timeout it reports the visible texts and a summary of each list. Some tests first fetch
 * data with get and hand it over as the home would, and the last one restarts the server with
 * changed data.
 */
package com.lordevo.environment.ui.pcm.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.pcm.company.adjust_record.AdjustRecordActivity;
import com.lordevo.environment.ui.pcm.company.all_device_power_contrast.AllDevicePowerContrastActivity;
import com.lordevo.environment.ui.pcm.company.device_3d_image.Device3DImage2Activity;
import com.lordevo.environment.ui.pcm.company.device_3d_image.detail.Device3DDetailActivity;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.environment.ui.pcm.company.device_image.DeviceImageActivity;
import com.lordevo.environment.ui.pcm.company.landscape_company_image.LandscapeCompanyImageActivity;
import com.lordevo.environment.ui.pcm.company.realtime_data.RealtimeDataActivity;
import com.lordevo.environment.ui.pcm.company.show_all_hbar_data.ShowAllHbarData2Activity;
import com.lordevo.environment.ui.pcm.company.three_line_chart_detail.ThreeLineChartDetailActivity;
import com.norvabex.baselib.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The screens the company home opens, started with the extras the home (or
 * the line list) passes, show what the stand-in holds for c1's lines and devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h3000dp")
public class LineDeviceTest extends CompanyTestBase {

    /**
     * Copies the extras into an explicit intent for the screen, then runs setup and visible, so
     * the window is attached and views lay out in the configured screen size.
     */
    private static Activity open(Class<? extends Activity> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /**
     * The condition uses allTexts, so a list's rows count even when they are not laid out. The
     * timeout report uses texts plus lists, which shows whether a list had items but no rows on
     * screen.
     */
    private static void waitForText(Activity screen, String... expected) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        waitFor(String.join(", ", expected), () -> {
            String shown = allTexts(root);
            for (String e : expected) if (!shown.contains(e)) return false;
            return true;
        }, () -> texts(root) + lists(root));
    }

    /** Each list under a view: its id, items and rows shown (what a timed-out wait saw). */
    private static String lists(View v) {
        // Each list is written as its entry name, adapter items, child rows and height. For
        // example, " [rcv_list 3/0 h=0 hidden]" means three items, no rows and zero height. It
        // uses -1 when there is no adapter and "?" when the view has no id.
        StringBuilder sb = new StringBuilder();
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
            sb.append(" [").append(v.getId() == View.NO_ID ? "?" : v.getResources().getResourceEntryName(v.getId())).append(' ')
                    .append(rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()).append('/').append(rv.getChildCount())
                    .append(" h=").append(v.getHeight()).append(v.isShown() ? "" : " hidden").append(']');
        }
        // Recursion reaches nested groups, including the rows inside a list.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(lists(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void realtimeDataShowsTheCompanysLines() throws Exception {
        // Only the company id is passed; the line name appears after the screen's own call
        // answers.
        Activity screen = open(RealtimeDataActivity.class, new Intent().putExtra("companyId", "c1"));
        waitForText(screen, "1号合成产线");
    }

    @Test
    public void deviceDetailShowsTheDevicePicked() throws Exception {
        // as the line list hands it over (DeviceListChildTwoAdapter, ProductLineListAdapter): under "device"
        Device d1 = new Device();
        // Id, name and run status are all that is set. The name and the status are checked at once
        // below, with no wait, since they come from the extra rather than from the server.
        d1.setEquipId("d1");
        d1.setEquipName("反应釜");
        d1.setRunStatus(1);
        Activity screen = open(DeviceDetail3Activity.class, new Intent().putExtra("device", d1));
        assertEquals("反应釜", ((TextView) screen.findViewById(R.id.tv_device_name)).getText().toString());
        // Run status 1 is shown as 正在运行.
        assertEquals("正在运行", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        // the stand-in's readings of d1 (12:00: 45.2 kW, 68.5 A) in the real-time table
        waitForText(screen, "45.2", "68.5");
    }

    @Test
    public void allLineBarsShowTheLinesDevices() throws Exception {
        // Besides the ids, the screen gets the line name, today's date and the isFromHome flag.
        Activity screen = open(ShowAllHbarData2Activity.class, new Intent().putExtra("companyId", "c1").putExtra("lineId", "l2")
                .putExtra("lineName", "1号废气治理线").putExtra("selectTime", DateUtils.getToday()).putExtra("isFromHome", true));
        // the line's two 治污 devices (引风机, 活性炭吸附箱) go to the charts as bars
        HorizontalBarChart c = screen.findViewById(R.id.chart_hbar_c), z = screen.findViewById(R.id.chart_hbar_z);
        // The wait passes when either of the two charts has entries, so it does not depend on
        // which chart the devices land in.
        waitFor("the line's device bars", () -> (c.getData() != null && c.getData().getEntryCount() > 0) || (z.getData() != null && z.getData().getEntryCount() > 0));
        // The title comes from the lineName extra.
        assertEquals("1号废气治理线", ((TextView) screen.findViewById(R.id.tv_line_name)).getText().toString());
    }

    @Test
    public void powerContrastFromTheHome() throws Exception {
        // the home passes companyId, lineId (the line's configId) and selectTime
        Activity screen = open(AllDevicePowerContrastActivity.class, new Intent().putExtra("companyId", "c1")
                .putExtra("lineId", "l2").putExtra("selectTime", DateUtils.getToday()));
        // Both the line's name and one of its devices must appear.
        waitForText(screen, "1号废气治理线", "引风机");
    }

    @Test
    public void powerContrastFromTheLineList() throws Exception {
        // the line list (WorkShopListAdapter) passes the line under "WorkShop" with companyId
        GetProductLineList.ProductLineData line = new GetProductLineList.ProductLineData();
        // configId and lineId are both set to l2 on the line object.
        line.setConfigId("l2");
        line.setConfigName("1号废气治理线");
        line.setLineId("l2");
        // No lineId extra is passed here, so the screen has to take the line from the object under
        // WorkShop.
        Activity screen = open(AllDevicePowerContrastActivity.class, new Intent().putExtra("companyId", "c1").putExtra("WorkShop", line));
        waitForText(screen, "1号废气治理线", "引风机");
    }

    @Test
    public void trendDetailOpensTheAdjustRecords() throws Exception {
        // The trend screen gets an empty list and day 7; only its record button is used.
        Activity trend = open(ThreeLineChartDetailActivity.class, new Intent().putExtra("list", new ArrayList<>()).putExtra("day", 7));
        trend.findViewById(R.id.tv_record).performClick();
        // The adjust-record screen is built from the very intent the tap started, so it runs with
        // the extras the trend screen passes.
        Intent next = nextStarted(trend);
        assertEquals(AdjustRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(AdjustRecordActivity.class, next).setup().visible().get();
        waitForText(records, "1号废气治理线引风机电流下限由20A调整为25A");
        // Only the first ten characters of the date three days back are matched, so the time of
        // day does not matter.
        assertTrue(texts(records.getWindow().getDecorView()).contains(DateUtils.getDaysAgo(3).substring(0, 10)));
    }

    @Test
    public void deviceHealthShowsTheDevicePicked() throws Exception {
        // the 3D view hands the tapped device's id on (Device3DImage2Activity → Device3DDetailActivity)
        Activity screen = open(Device3DDetailActivity.class, new Intent().putExtra("equipId", "d3"));
        // 引风机 (d3) is a 治污 device with two alerts in the stand-in, declared in time
        waitForText(screen, "引风机", "治污设施", "近期有2次预警", "异常申报良好");
    }

    @Test
    public void plantImageShowsTheCompanysImages() throws Exception {
        // the home passes the plane images it loaded (getPlaneImagesByCompany) and the one shown
        CompanyImageList images = gson.fromJson(get("user/api/v3/homepage/basics/plane/image/c1").getAsJsonObject("body"), CompanyImageList.class);
        // The plane-image endpoint's body is parsed as a CompanyImageList and must hold two
        // images.
        assertEquals(2, images.getData().size());
        // Position 1 opens on the second image, while both images' labels are expected in the
        // texts.
        Activity screen = open(LandscapeCompanyImageActivity.class, new Intent().putExtra("list", new ArrayList<>(images.getData())).putExtra("position", 1));
        waitForText(screen, "合成车间-1号合成产线", "合成车间-1号废气治理线");
    }

    @Test
    public void deviceImagesDropTheTagsOfTheImageBefore() throws Exception {
        // as the alert detail passes them: 1号废气治理线's image, whose device has an open alert,
        // then an image that comes without positions
        CompanyImageList images = gson.fromJson(get("user/api/v3/homepage/basics/plane/image/c1").getAsJsonObject("body"), CompanyImageList.class);
        // The images go in reverse order. The second entry then has its positions cleared, which
        // changes that same parsed object.
        ArrayList<CompanyImageList.CompanyImage> list = new ArrayList<>();
        list.add(images.getData().get(1));
        list.add(images.getData().get(0));
        list.get(1).setPositions(null);
        Activity screen = open(DeviceImageActivity.class, new Intent().putExtra("list", list).putExtra("position", 0));
        // iv_tag is the group holding the image's tag views.
        android.view.ViewGroup tags = screen.findViewById(R.id.iv_tag);
        assertTrue("the alerting device is tagged", tagCount(tags) > 0);

        // Tapping the line name opens a picker dialog with one row per image.
        screen.findViewById(R.id.rl_line_name).performClick();
        androidx.recyclerview.widget.RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rcv_list);
        waitFor("the picker rows", () -> rows.getChildCount() == 2);
        // Picking the second image, which has no positions, must switch the name and leave no tags
        // from the first image behind.
        rows.getChildAt(1).performClick();
        assertEquals(list.get(1).getName(), ((TextView) screen.findViewById(R.id.tv_line_name)).getText().toString());
        assertEquals(0, tagCount(tags));
    }

    /**
     * Only children whose tag is an IconBean count, so other views in the same group are not taken
     * for tags.
     */
    private static int tagCount(android.view.ViewGroup tags) {
        int n = 0;
        for (int i = 0; i < tags.getChildCount(); i++) if (tags.getChildAt(i).getTag() instanceof com.lordevo.environment.views.CompanyHomeImageTagLayout.IconBean) n++;
        return n;
    }

    @Test
    public void threeDViewShowsTheLinesDevices() throws Exception {
        // the home passes its 3D lines (getProductLineList), the one shown and the company
        GetProductLineList lines = gson.fromJson(get("user/api/v1/product/line/?userId=u4&companyId=c1").getAsJsonObject("body"), GetProductLineList.class);
        // The line list comes from the server for user u4 and company c1, and is passed with
        // position 0 and the company id.
        Activity screen = open(Device3DImage2Activity.class, new Intent().putExtra("list", new ArrayList<>(lines.getData()))
                .putExtra("position", 0).putExtra("companyId", "c1"));
        waitForText(screen, "1号合成产线", "1号废气治理线");
        screen.finish();
    }

    @Test
    public void threeDViewChartsALineWhoseFirstDeviceHasNoReadings() throws Exception {
        // the stand-in's data with 反应釜 (d1, the first 产污 device of line l1) given no readings
        GetProductLineList lines = gson.fromJson(get("user/api/v1/product/line/?userId=u4&companyId=c1").getAsJsonObject("body"), GetProductLineList.class);
        // The lines are fetched before the restart, so the intent still carries the original list,
        // while the new data has d1's entry on l1 relabelled d0.
        server.stop();
        server = AppFlow.startServer(json -> json.replace("{\"equipId\": \"d1\", \"lineId\": \"l1\"", "{\"equipId\": \"d0\", \"lineId\": \"l1\""));
        // Logs in again on the restarted server before the screen is opened.
        AppFlow.logInAndLand("company_both");
        Activity screen = open(Device3DImage2Activity.class, new Intent().putExtra("list", new ArrayList<>(lines.getData()))
                .putExtra("position", 0).putExtra("companyId", "c1"));
        // the 产污 run chart gets a bar for both devices, 反应釜's empty and 离心机's (d2) after it
        HorizontalBarChart c = screen.findViewById(R.id.chart_hbar_c);
        // The wait reports the screen's texts if the chart never gets data.
        waitFor("the 产污 run chart", () -> c.getData() != null, () -> texts(screen.getWindow().getDecorView()));
        // One entry per device: 反应釜's empty bar is kept, so the count is two and not one.
        assertEquals(2, c.getData().getDataSetByIndex(0).getEntryCount());
        screen.finish();
    }
}
