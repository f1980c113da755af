/*
 * Drives the company alert screens under Robolectric against the backend server prepared by
 * CompanyTestBase. The real-time list fragment is hosted for c1, its level and line filters are
 * clicked, and the resulting alert ids are compared as one string. A row tap must start
 * AlertDetailActivity with that alert's id and set isRead in the list and in the server's page
 * response. The detail tests build AlertDetailActivity from the extras the list sends, once
 * against a modified dataset and once submitting a handling with a picked photo, which is then
 * read back through the detail endpoint and a reopened screen.
 */
package com.lordevo.environment.ui.pcm.main.alert.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordevo.environment.bean.AlertMessageList;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.pcm.company.CompanyTestBase;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.environment.ui.pcm.company.select_line.SelectLineActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The company's real-time alert list (CompanyTodayAlert2Fragment through AlertPresenter), filtered
 * by level and by line (SelectLineActivity), the history list by type, opens an alert and marks it read on the stand-in; the alert's
 * detail (AlertDetailActivity) shows it, and its handling with a photo (FileUploader) is stored and listed
 * among its reviews.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h3000dp")
public class CompanyAlertTest extends CompanyTestBase {

    /**
     * Keeps list order, so toString gives a comparable form: a list holding only alert a1 becomes
     * "[a1]".
     */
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
        // Comparing the string form checks content and order together: an empty list, an extra
        // alert or a different alert all fail.
        assertEquals("[a2]", ids(list.alerts).toString());

        // The level radio triggers a reload; the exact-id wait below keeps the left-over a2 list
        // from passing, and its second lambda supplies the ids and the radio state as diagnostics.
        list.rb_level1.performClick();
        waitFor("the level-1 alerts", () -> ids(list.alerts).toString().equals("[a1]"), () -> ids(list.alerts) + " checked " + list.rb_level1.isChecked());
        // The flag is checked as 0 before the tap, so the later value of 1 is shown to come from
        // opening the row.
        assertEquals(0, list.alerts.get(0).getIsRead());
        // Awaited on its own because list.alerts can be filled before the RecyclerView has laid
        // out its row.
        waitFor("the row", () -> list.rcvList.getChildCount() == 1);
        String row = texts(list.rcvList.getChildAt(0));
        assertTrue(row, row.contains("1号废气治理线") && row.contains("性炭吸附箱停运"));

        // The tap must both start the detail screen with extra "id" set to the alert's id and mark
        // the in-memory alert read.
        list.rcvList.getChildAt(0).performClick();
        Intent detail = nextStarted(list.getActivity());
        assertEquals(AlertDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a1", detail.getStringExtra("id"));
        waitFor("the row marked read", () -> list.alerts.get(0).getIsRead() == 1);

        // Requests the same page the list loads (level 1, page 1, 30 per page) so the read flag is
        // checked on the server, not only on the in-memory alert.
        JsonObject page = get("user/api/v3/company/warn/real/page?companyId=c1&warnLevel=1&pageNum=1&pageSize=30");
        JsonObject a1 = null;
        // Scans body.data.data for a1; a1 stays null when absent, which assertNotNull then
        // reports.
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
        // setup().visible() runs the lifecycle through resume and attaches the window, so the
        // decor view's texts include the loaded content.
        Activity detail = Robolectric.buildActivity(AlertDetailActivity.class, intent).setup().visible().get();
        View root = detail.getWindow().getDecorView();
        // Both texts are required so the wait cannot end on a partly loaded screen.
        waitFor("the alert", () -> texts(root).contains("治污设施活性炭吸附箱停运，产污设施运行") && texts(root).contains("1号废气治理线"), () -> texts(root));
        assertTrue(texts(root), texts(root).contains("绿源化工有限公司"));
    }

    @Test
    public void alertDetailShowsALineWhoseFirstDeviceHasNoReadings() throws Exception {
        // the stand-in's data with 引风机 (d3, the first device of line l2) given no readings
        server.stop();
        // The old server is stopped before the new one starts; the transform moves the first l2
        // equipment record from id d3 to d0, and the reassigned field lets the base class stop
        // this server afterwards.
        server = AppFlow.startServer(json -> json.replace("{\"equipId\": \"d3\", \"lineId\": \"l2\"", "{\"equipId\": \"d0\", \"lineId\": \"l2\""));
        // Logs in again against the restarted server before the screen makes its requests.
        AppFlow.logInAndLand("company_both");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertDetailActivity.class).putExtra("id", "a1").putExtra("type", 1)
                .putExtra("lineId", "l2").putExtra("topAlertType", 1).putExtra("isFromEPB", false).putExtra("level", 1);
        Activity detail = Robolectric.buildActivity(AlertDetailActivity.class, intent).setup().visible().get();
        View root = detail.getWindow().getDecorView();
        // the 治污 devices' run chart is drawn, for 活性炭吸附箱 (d4) after the device without readings
        HorizontalBarChart chart = detail.findViewById(R.id.chart_hbar_z);
        // Non-null chart data is the whole check: the run chart must still be filled when the
        // line's first device yields no readings.
        waitFor("the 治污 run chart", () -> chart.getData() != null, () -> texts(root));
    }

    /** Opens the line picker of the list (SelectLineActivity) and picks the line of that name. */
    private static void pickLine(CompanyTodayAlert2Fragment list, String name) throws Exception {
        // Robolectric records the started intent but does not launch it, so the picker is built
        // separately from that intent.
        list.getView().findViewById(R.id.ll_line_name).performClick();
        Intent pick = nextStarted(list.getActivity());
        assertEquals(SelectLineActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(SelectLineActivity.class, pick).setup().visible().get();
        RecyclerView lines = picker.findViewById(R.id.rcv_list);
        // c1 has exactly two lines; waiting for both rows keeps the name search from running on a
        // partial list.
        waitFor("the lines", () -> lines.getChildCount() == 2, () -> texts(lines));
        // Clicks every row whose texts contain the name, so the name must match only one line.
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (texts(lines.getChildAt(i)).contains(name)) lines.getChildAt(i).performClick();
        }
        // A finishing picker shows the row click completed the pick.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void alertListFiltersByLine() throws Exception {
        CompanyTodayAlert2Fragment list = host((CompanyTodayAlert2Fragment) CompanyTodayAlert2Fragment.newInstance("c1", false));
        waitFor("the level-2 alerts", () -> !list.alerts.isEmpty());
        list.rb_level1.performClick();
        waitFor("the level-1 alerts", () -> ids(list.alerts).toString().equals("[a1]"));

        // 1号合成产线 (l1) has no real-time alert: the list says so
        pickLine(list, "1号合成产线");
        // The wait uses the empty-state text rather than the list, so list.alerts is not proven
        // empty at this point.
        waitFor("the empty list", () -> texts(list.getView()).contains("暂无实时警报"), () -> texts(list.getView()));
        assertEquals("1号合成产线", list.tvLineName.getText().toString());

        // 1号废气治理线 (l2) has a1
        list.alerts.clear();
        pickLine(list, "1号废气治理线");
        waitFor("l2's alert", () -> ids(list.alerts).toString().equals("[a1]"), () -> ids(list.alerts));
        assertEquals("l2", list.alerts.get(0).getLineId());
    }

    @Test
    public void alertHandlingWithAPhotoIsStoredAndShowsInTheReviews() throws Exception {
        // Grants camera and storage permissions up front so the photo picker path is not stopped
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the administrative handling form is the bureau's, on a level-2 alert
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertDetailActivity.class).putExtra("id", "a2").putExtra("type", 2)
                .putExtra("lineId", "l2").putExtra("topAlertType", 2).putExtra("isFromEPB", true).putExtra("level", 2);
        Activity detail = Robolectric.buildActivity(AlertDetailActivity.class, intent).setup().visible().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the alert", () -> texts(root).contains("引风机电流低于下限"));

        // a photo from the picker, uploaded through FileUploader at once
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8×8 PNG into the cache directory so the upload has an existing file
            // with content.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        detail.findViewById(R.id.rl_img_add).performClick();
        settle();
        Intent picker = nextStarted(detail);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Feeds back one LocalMedia pointing at that file through PictureSelector's own result
        // format, as the picker would return it.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The sleep and settle let the upload finish before the form is filled and submitted.
        Thread.sleep(500);
        settle();
        ((EditText) detail.findViewById(R.id.et_err_content)).setText("已责令企业更换活性炭");
        // btn_ok opens a confirmation dialog; the submit happens only after its "提交" button is
        // clicked.
        detail.findViewById(R.id.btn_ok).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        clickText(sure.getWindow().getDecorView(), "提交");
        waitFor("the screen to close after the submit", detail::isFinishing);

        // Reads the alert back for user u4; the first review must carry the entered text and
        // exactly one attachment, the uploaded photo.
        JsonObject stored = get("user/api/v3/company/warn/detail?id=a2&userId=u4").getAsJsonObject("body").getAsJsonObject("data");
        JsonObject review = stored.getAsJsonArray("warnReviewList").get(0).getAsJsonObject();
        assertEquals("已责令企业更换活性炭", review.get("reviewContent").getAsString());
        assertEquals(1, review.getAsJsonArray("attachments").size());

        // the alert opened again lists the review
        Activity again = Robolectric.buildActivity(AlertDetailActivity.class, intent).setup().visible().get();
        View root2 = again.getWindow().getDecorView();
        waitFor("the review", () -> allTexts(root2).contains("已责令企业更换活性炭"), () -> allTexts(root2));
    }

    /**
     * Depth-first search from v that clicks the first TextView whose text equals the given text
     * exactly. A match returns performClick's result, so a match without a click handler returns
     * false and the search continues among later siblings. Returns false when nothing matches.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void historyListShowsTheTypeChosen() throws Exception {
        CompanyHistoryAlert2Fragment history = host((CompanyHistoryAlert2Fragment) CompanyHistoryAlert2Fragment.newInstance("c1", null, null, false, false));
        // c1's level-2 history: a4 (power, category 2) and a7 (offline, category 3)
        history.getView().findViewById(R.id.rb_status_2).performClick();
        waitFor("the category-2 history", () -> ids(history.alertMessages).toString().equals("[a4]"), () -> ids(history.alertMessages));
        history.getView().findViewById(R.id.rb_status_3).performClick();
        waitFor("the category-3 history", () -> ids(history.alertMessages).toString().equals("[a7]"), () -> ids(history.alertMessages));
    }
}
