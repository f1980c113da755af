/*
 * Drives the advance-report form as a user would and checks what the backend server then holds for
 * company c1's line l2. `declare` builds the activity and waits for its two lines. It picks line
 * l2 from the picker dialog, writes the period straight into the screen's fields, types the
 * content, then submits through the confirmation dialog. `reportsOfL2` counts the stored reports
 * before and after. The first submission must add one report and close the screen. A second
 * submission of the same period must add nothing and leave the screen open.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.pcm.company.CompanyTestBase;
import com.norvabex.baselib.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * An advance report (AdvanceReport2Activity through AdvanceReportPresenterImpl): its period is
 * checked on the stand-in, then it is stored; the same period again is refused by the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdvanceReportTest extends CompanyTestBase {

    /**
     * Depth-first search from `v` for the first view, in child order, that is a `TextView` whose
     * text equals `text` exactly. The root is tested before its children, so a matching `TextView`
     * root returns itself. The result is null when nothing in the tree matches.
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

    private JsonArray reportsOfL2() throws Exception {
        JsonArray out = new JsonArray();
        // Reads page 1, of up to 50 rows, of c1's l2 reports. The rows sit under body.data.data:
        // the page object, then its row array. Reports past the 50th would not be counted.
        JsonObject page = get("user/api/v1/declare/ahead/company?companyId=c1&lineId=l2&pageNum=1&pageSize=50").getAsJsonObject("body").getAsJsonObject("data");
        for (JsonElement e : page.getAsJsonArray("data")) out.add(e);
        return out;
    }

    /** Fills the form as the user does: the line from its picker, the period, the content; then submits. */
    private AdvanceReport2Activity declare(String begin, String end) throws Exception {
        AdvanceReport2Activity screen = Robolectric.buildActivity(AdvanceReport2Activity.class).setup().visible().get();
        // The line picker only lists lines once the activity has loaded c1's two lines into
        // `productLines`.
        waitFor("c1's lines", () -> screen.productLines.size() == 2);
        screen.findViewById(R.id.tv_line_name).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView rows = picker.findViewById(R.id.rcv_list);
        // The picker's rows are bound after the dialog opens, so the wanted row's text is polled
        // for before it is searched.
        waitFor("the picker rows", () -> withText(rows, "1号废气治理线") != null);
        // The match may be a `TextView` nested inside a row, so the loop below climbs to the
        // `RecyclerView`'s direct child and clicks that whole row.
        View row = withText(rows, "1号废气治理线");
        while (row.getParent() != rows) row = (View) row.getParent();
        row.performClick();
        // Choosing that row must set `lineId` to l2, the line that `reportsOfL2` filters on.
        assertEquals("l2", screen.lineId);
        // the period the range picker hands back (minute precision, 72 h ahead at least)
        screen.beginTime = begin;
        screen.endTime = end;
        ((EditText) screen.findViewById(R.id.et_err_content)).setText("计划停机检修活性炭吸附箱");
        screen.findViewById(R.id.btn_ok).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        // `btn_ok` only opens a confirmation dialog; the report is sent when its button with that
        // label is clicked.
        withText(sure.getWindow().getDecorView(), "提交").performClick();
        return screen;
    }

    @Test
    public void anAdvanceReportIsCheckedAndStored() throws Exception {
        // Counting first lets the test hold whatever reports the server data already has for l2.
        int before = reportsOfL2().size();
        // Both ends take the date part (first ten characters) of `getDaysAgo(-5)` and append a
        // minute-precision time. The period is therefore 08:00 to 18:00 on that one day.
        String begin = DateUtils.getDaysAgo(-5).substring(0, 10) + " 08:00";
        String end = DateUtils.getDaysAgo(-5).substring(0, 10) + " 18:00";

        AdvanceReport2Activity first = declare(begin, end);
        // Submission is asynchronous, so the count is polled; a failed fetch counts as not yet
        // stored.
        waitFor("the report stored", () -> {
            try {
                return reportsOfL2().size() == before + 1;
            } catch (Exception e) {
                return false;
            }
        });
        // it closes 1.5 s after the success toast
        waitFor("the screen to close", () -> {
            // The delayed close sits on the paused main looper, which moves only when the test
            // idles it. Each poll advances it 300 ms, so about five polls pass the 1.5 s delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return first.isFinishing();
        });
        JsonObject stored = null;
        for (JsonElement e : reportsOfL2()) {
            // The server keeps seconds, so ":00" is appended to match the minute-precision
            // `begin`. If several rows match, the last one wins.
            if ((begin + ":00").equals(e.getAsJsonObject().get("beginTime").getAsString())) stored = e.getAsJsonObject();
        }
        // If no stored row had that begin time, `stored` is still null here and the test fails
        // with a `NullPointerException`.
        assertEquals("计划停机检修活性炭吸附箱", stored.get("declareContent").getAsString());
        assertEquals(end + ":00", stored.get("endTime").getAsString());

        // the same period again: the check refuses it and nothing more is stored
        AdvanceReport2Activity second = declare(begin, end);
        // There is no positive signal that the refused request has finished, so settling five
        // times gives it room to finish before the count is taken.
        for (int i = 0; i < 5; i++) settle();
        assertEquals(before + 1, reportsOfL2().size());
        // A refused report keeps the form open, unlike the stored one that closed after its toast.
        assertTrue(!second.isFinishing());
    }
}
