/*
 * Drives the company report screens end to end under Robolectric, against the backend that the
 * inherited get reads. The first test hosts ErrorReport3Fragment and waits for alert a1 with
 * declare status 0. It clicks a1's row, captures the started intent and builds PostReport2Activity
 * from it. It then feeds a picked photo back as an activity result, fills in the content and
 * confirms the dialog. Finally it polls the warn detail endpoint for the stored declaration, and
 * the still-hosted list for status 1. The second test walks AdvanceReportFragment rows into
 * AdvanceReport2Activity, once for a pending report and once for a passed one.
 */
package com.lordevo.environment.ui.pcm.main.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.GetReportList;
import com.lordevo.environment.ui.pcm.company.CompanyTestBase;
import com.lordevo.environment.ui.pcm.company.advance_report.AdvanceReport2Activity;
import com.lordevo.environment.ui.pcm.company.report_detail.PostReport2Activity;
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

/**
 * The report lists (ErrorReport3Fragment through ReportPresenter)
 * opens an alert's declaration screen (PostReport2Activity through ReportDetailPresenterImpl); a
 * declaration with a photo (picked, then uploaded by FileUploader) is stored on the stand-in and the
 * list shows the alert declared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportFlowTest extends CompanyTestBase {

    /**
     * Linear search of the list's loaded reports that returns null when the id is absent, so
     * callers can poll on it. Calling equals on id, not on the report's id, keeps a report with a
     * null id from throwing.
     */
    private static GetReportList.Report find(ErrorReport3Fragment list, String id) {
        for (GetReportList.Report r : list.reports) if (id.equals(r.getId())) return r;
        return null;
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose text matches
     * exactly, or null. It uses contentEquals because getText returns a CharSequence that may be a
     * styled span rather than a String, and String.equals would reject it.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void aDeclarationWithAPhotoIsStoredAndShowsInTheReportList() throws Exception {
        // These permissions are granted before any screen starts, so any camera or storage
        // permission check made by the declaration screen finds them already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ErrorReport3Fragment list = host(new ErrorReport3Fragment());
        // The list fills asynchronously, so this polls until a1 arrives; the last argument reads
        // the list size while waiting.
        waitFor("a1 in the report list", () -> find(list, "a1") != null, () -> list.reports.size());
        assertEquals(0, find(list, "a1").getDeclareStatus());
        // Child index equals adapter position only because the freshly hosted list is unscrolled
        // and starts at row 0. The wait below makes sure that many rows are laid out first.
        int row = list.reports.indexOf(find(list, "a1"));
        waitFor("the rows", () -> list.rcvList.getChildCount() > row);
        // The row's text doubles as the failure message, so a mismatch shows what the row did
        // display; this is the label that status 0 maps to.
        assertTrue(texts(list.rcvList.getChildAt(row)), texts(list.rcvList.getChildAt(row)).contains("未申报"));

        list.rcvList.getChildAt(row).performClick();
        // The click's intent is captured rather than run, and the activity is built from it below,
        // so the id extra reaches the screen as it would in the app.
        Intent declareIntent = nextStarted(list.getActivity());
        assertEquals(PostReport2Activity.class.getName(), declareIntent.getComponent().getClassName());
        assertEquals("a1", declareIntent.getStringExtra("id"));
        Activity declare = Robolectric.buildActivity(PostReport2Activity.class, declareIntent).setup().visible().get();
        settle();

        // a photo from the picker, uploaded at once
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence.png");
        // A real 8 by 8 PNG is written, so the path handed back from the picker names an existing,
        // decodable file for the upload to read.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        declare.findViewById(R.id.rl_img_add).performClick();
        settle();
        // The add-image tap must have started an activity for the picker, and its intent is reused
        // below as the request that the result answers.
        Intent picker = nextStarted(declare);
        assertNotNull("the picker opened", picker);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // PictureSelector.putIntentResult packs the single LocalMedia into a result intent, and
        // receiveResult delivers it to the screen as a RESULT_OK answer to the picker intent.
        shadowOf(declare).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        ((EditText) declare.findViewById(R.id.et_err_content)).setText("活性炭更换，吸附箱短时停运");
        // the upload answers before the declaration is sent (its thumbnail shows)
        Thread.sleep(500);
        // Calling settle after the real-time sleep lets whatever the upload queued on the main
        // thread run before the declaration is submitted.
        settle();
        declare.findViewById(R.id.btn_ok).performClick();
        // OK only opens a confirmation dialog; its submit button is found in the dialog's window
        // by its text and clicked to send the declaration.
        Dialog sure = ShadowDialog.getLatestDialog();
        withText(sure.getWindow().getDecorView(), "提交").performClick();

        waitFor("the declaration stored", () -> {
            // Any exception, such as a body or data object being absent, counts as not stored yet,
            // so polling continues instead of failing.
            try {
                JsonObject d = get("user/api/v3/company/warn/detail?id=a1&userId=u4").getAsJsonObject("body").getAsJsonObject("data");
                return d.has("warningDeclare");
            } catch (Exception e) {
                return false;
            }
        });
        JsonObject declared = get("user/api/v3/company/warn/detail?id=a1&userId=u4").getAsJsonObject("body").getAsJsonObject("data").getAsJsonObject("warningDeclare");
        assertEquals("活性炭更换，吸附箱短时停运", declared.get("declareContent").getAsString());
        assertEquals(1, declared.getAsJsonArray("attachment").size());
        // Only the company/declare/ prefix of the stored name is asserted, and the name itself
        // serves as the failure message.
        String stored = declared.getAsJsonArray("attachment").get(0).getAsJsonObject().get("ossName").getAsString();
        assertTrue(stored, stored.contains("company/declare/"));

        // the list reloads on the screen's "declared" event and shows a1 declared
        waitFor("a1 declared in the list", () -> find(list, "a1") != null && find(list, "a1").getDeclareStatus() == 1);
        RecyclerView rows = list.rcvList;
        // The reloaded list may order its reports differently, so the row index is looked up again
        // before the row is checked for the label that status 1 maps to.
        int at = list.reports.indexOf(find(list, "a1"));
        waitFor("its row", () -> rows.getChildCount() > at && texts(rows.getChildAt(at)).contains("已申报"));
    }

    @Test
    public void advanceReportsAreListedAndOpenTheirDetail() throws Exception {
        AdvanceReportFragment list = host(new AdvanceReportFragment());
        // c1 must have exactly one advance report in the default tab; the size is read while
        // waiting.
        waitFor("c1's advance reports", () -> list.reports.size() == 1, () -> list.reports.size());
        assertEquals("ar1", list.reports.get(0).getId());
        waitFor("the row", () -> list.rcvList.getChildCount() == 1);
        String row = texts(list.rcvList.getChildAt(0));
        assertTrue(row, row.contains("1号废气治理线") && row.contains("计划检修引风机"));

        list.rcvList.getChildAt(0).performClick();
        Intent detailIntent = nextStarted(list.getActivity());
        assertEquals("ar1", detailIntent.getStringExtra("id"));
        // The row opens the detail by id with isSeeDetail set, and the screen is built from that
        // same intent so it reads both extras.
        assertTrue(detailIntent.getBooleanExtra("isSeeDetail", false));
        assertEquals(AdvanceReport2Activity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(AdvanceReport2Activity.class, detailIntent).setup().visible().get();
        EditText content = detail.findViewById(R.id.et_err_content);
        // The detail fills its fields after loading, so the content is polled rather than read
        // once.
        waitFor("the report's content", () -> "计划检修引风机".contentEquals(content.getText()), () -> content.getText());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("1号废气治理线"));

        // a passed report (tab 已通过) shows the bureau's answer and when it was given
        list.getView().findViewById(R.id.rb_status_2).performClick();
        // Switching tabs reloads the list, and the wait requires both the data and the single
        // laid-out row to show ar2 before the row is clicked.
        waitFor("the passed report", () -> list.reports.size() == 1 && "ar2".equals(list.reports.get(0).getId()) && list.rcvList.getChildCount() == 1);
        list.rcvList.getChildAt(0).performClick();
        Activity reviewed = Robolectric.buildActivity(AdvanceReport2Activity.class, nextStarted(list.getActivity())).setup().visible().get();
        TextView answer = reviewed.findViewById(R.id.tv_ebp_content);
        waitFor("the review", () -> "同意按计划检修".contentEquals(answer.getText()), () -> answer.getText());
        // isShown also requires every ancestor to be visible, so a hidden answer section fails
        // here even when the text is right.
        assertTrue(answer.isShown());
        // endsWith checks only the time of day and leaves the date part free.
        assertTrue(((TextView) reviewed.findViewById(R.id.tv_sc_time)).getText().toString().endsWith("15:20:00"));
    }
}
