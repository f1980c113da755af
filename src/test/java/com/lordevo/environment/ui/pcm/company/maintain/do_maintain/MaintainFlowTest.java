/*
 * Drives the company's maintenance screens against the server started by `CompanyTestBase`. Each
 * next activity is built by Robolectric from the intent the previous one started, which
 * `nextStarted` takes. The first test follows one task from the open-task list through a posted
 * scan event, the work screen, two picked photos and two signatures (the second through the
 * landscape pad) to submission. After each stage it checks record m1's detail on the server, then
 * opens the records list, the device's history and the record's detail. The second test restarts
 * the server with its JSON data rewritten to hold 36 done records and checks that a pull-up loads
 * those past the first page of 30.
 */
package com.lordevo.environment.ui.pcm.company.maintain.do_maintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.MaintainList;
import com.lordevo.environment.ui.pcm.company.CompanyTestBase;
import com.lordevo.environment.ui.pcm.company.maintain.maintail_detail.MaintainDetailActivity;
import com.lordevo.environment.ui.pcm.company.maintain.maintain_record.MaintainRecordActivity;
import com.lordevo.environment.ui.pcm.company.maintain.maintain_sign.LandscapeMaintainSignActivity;
import com.lordevo.environment.ui.pcm.company.maintain.maintain_sign.MaintainSignActivity;
import com.lordevo.environment.ui.pcm.main.maintain.MaintainDoFragment;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.pcm.main.maintain.MaintainRecordFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvabex.baselib.event.EventBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A maintenance task of the list is scanned, started, photographed, signed and submitted
 * (MaintainToDoActivity → MaintainStartDoActivity → MaintainSignActivity (+Landscape), MaintainDoPresenter and
 * FileUploader against the stand-in), then shows in the records and opens the device's history and
 * the record's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaintainFlowTest extends CompanyTestBase {

    /**
     * Writes an 8×8 PNG into the application cache directory, so the upload code gets a real,
     * decodable image. Reusing a name overwrites the earlier file.
     */
    private static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Builds a `LocalMedia` with only its path set, the form in which the pick callbacks receive a
     * chosen file.
     */
    private static LocalMedia picked(File f) {
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        return m;
    }

    /** A finger stroke on a signature pad. */
    private static void stroke(View pad) {
        // Sends down, move and up at 0, 10 and 20 ms after one shared down time, going from (2,2)
        // to (30,20) in the pad's pixels, with no modifier keys.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 20, 12, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 30, 20, 0));
    }

    /** A stroke on the sign screen's pad, then its commit button. */
    private static void sign(MaintainSignActivity signScreen) throws InterruptedException {
        // Waiting on `isFinishing` shows the sign screen accepted the stroke and returned its
        // result.
        stroke(signScreen.findViewById(R.id.sign_view));
        signScreen.findViewById(R.id.btn_commit).performClick();
        waitFor("the signature handed back", signScreen::isFinishing);
    }

    @Test
    public void aTaskIsStartedSignedSubmittedAndShowsInTheRecords() throws Exception {
        // Granting these up front lets the screens pass their permission checks without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // c1's open tasks; the first is 更换活性炭 on 活性炭吸附箱 (m1, d4)
        MaintainDoFragment tasks = host(new MaintainDoFragment());
        RecyclerView taskList = tasks.getView().findViewById(R.id.rcv_list);
        // The third argument supplies the row texts for the failure message when the two rows
        // never appear.
        waitFor("the open tasks", () -> taskList.getChildCount() == 2, () -> texts(taskList));
        assertTrue(texts(taskList.getChildAt(0)), texts(taskList.getChildAt(0)).contains("活性炭吸附箱"));
        taskList.getChildAt(0).performClick();
        Intent todoIntent = nextStarted(tasks.getActivity());
        // The row hands the task over as a Serializable extra named "maintain"; its equipment id
        // must be d4.
        MaintainList.Maintain task = (MaintainList.Maintain) todoIntent.getSerializableExtra("maintain");
        assertEquals("d4", task.getEquipId());

        // The device's code is scanned (ScanerCodeActivity hands it back as event 4196)
        MaintainToDoActivity todo = Robolectric.buildActivity(MaintainToDoActivity.class, todoIntent).setup().get();
        // The posted value joins a prefix, the equipment id d4 and the task's type with "&". The
        // to-do screen handles event 4196 as it would the scanner's answer.
        EventBusUtils.post(4196, "GGES&d4&" + task.getTaskType());
        // `peekNextStartedActivity` leaves the intent in place, so `nextStarted` can still take it
        // on the next line.
        waitFor("the started task", () -> shadowOf(todo).peekNextStartedActivity() != null);
        Intent startIntent = nextStarted(todo);
        assertEquals(MaintainStartDoActivity.class.getName(), startIntent.getComponent().getClassName());
        // Once the scan is accepted, the server already shows record m1 with the in-progress
        // status name.
        JsonObject started = get("basis/api/v1/base/maintain/company/record/record/detail?recordId=m1").getAsJsonObject("body");
        assertEquals("维护中", started.get("taskStatusName").getAsString());

        MaintainStartDoActivity doing = Robolectric.buildActivity(MaintainStartDoActivity.class, startIntent).setup().get();
        assertEquals("更换活性炭", doing.tvTaskName.getText().toString());
        // the two head photos the camera picker answers with
        new HbHeadPickCallback(doing).onResult(Collections.singletonList(picked(photo("hb.png"))));
        new YhHeadPickCallback(doing).onResult(Collections.singletonList(picked(photo("yh.png"))));
        // both signatures through the sign screen
        doing.findViewById(R.id.rl_hb_sign).performClick();
        // The click on the first sign tile starts the sign screen; it is built from that intent
        // and signed.
        sign(Robolectric.buildActivity(MaintainSignActivity.class, nextStarted(doing)).setup().get());
        // the second one on the landscape pad, which hands it back to the sign screen
        doing.findViewById(R.id.rl_yh_sign).performClick();
        MaintainSignActivity signScreen = Robolectric.buildActivity(MaintainSignActivity.class, nextStarted(doing)).setup().get();
        // This switches to the landscape pad. Its saved signature goes back to the sign screen,
        // whose commit then hands it on to the work screen.
        signScreen.findViewById(R.id.tv_landscape).performClick();
        LandscapeMaintainSignActivity landscape = Robolectric.buildActivity(LandscapeMaintainSignActivity.class, nextStarted(signScreen)).setup().get();
        stroke(landscape.findViewById(R.id.sign_view));
        landscape.findViewById(R.id.iv_save).performClick();
        waitFor("the landscape signature handed back", landscape::isFinishing);
        signScreen.findViewById(R.id.btn_commit).performClick();
        waitFor("the signature handed on", signScreen::isFinishing);
        // Idling the main looper delivers the sign screens' results to the work screen before its
        // paths are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Both paths being set shows that both signatures reached the work screen.
        assertTrue(doing.hbSignPath != null && doing.yhSignPath != null);

        // Submission uploads the photos and signatures, and the screen closes once the server
        // answers.
        doing.findViewById(R.id.btn_commit).performClick();
        waitFor("the submitted task to close its screen", doing::isFinishing);
        JsonObject done = get("basis/api/v1/base/maintain/company/record/record/detail?recordId=m1").getAsJsonObject("body");
        assertEquals("已完成", done.get("taskStatusName").getAsString());
        // One image in each list matches the one photo picked for each head.
        assertEquals(1, done.getAsJsonArray("epImages").size());
        assertEquals(1, done.getAsJsonArray("maintainPicImages").size());

        // The records list it first, and it opens the device's maintenance history
        MaintainRecordFragment records = host(new MaintainRecordFragment());
        RecyclerView recordList = records.getView().findViewById(R.id.rcv_list);
        // The submitted task joins one other done record, so two rows are expected.
        waitFor("the records", () -> recordList.getChildCount() == 2, () -> texts(recordList));
        assertTrue(texts(recordList.getChildAt(0)), texts(recordList.getChildAt(0)).contains("活性炭吸附箱"));
        recordList.getChildAt(0).performClick();
        Intent history = nextStarted(records.getActivity());
        assertEquals(MaintainRecordActivity.class.getName(), history.getComponent().getClassName());
        // A record row opens the history of its device, passed as `equipId`.
        assertEquals("d4", history.getStringExtra("equipId"));
        Activity historyScreen = Robolectric.buildActivity(MaintainRecordActivity.class, history).setup().get();
        View root = historyScreen.getWindow().getDecorView();
        // The completion time the server recorded is used to pick the new record out of the
        // history's rows.
        String when = done.get("actualMaintainTime").getAsString();
        waitFor("the device's history with the new record", () -> texts(root).contains(when) && texts(root).contains("活性炭吸附箱"), () -> texts(root));

        // the record opens its detail: what was done, when
        RecyclerView historyList = historyScreen.findViewById(R.id.rcv_list);
        waitFor("the history rows", () -> historyList.getChildCount() >= 1);
        // Only rows whose text contains that time are clicked, so the detail opened is the new
        // record's.
        for (int i = 0; i < historyList.getChildCount(); i++) {
            if (texts(historyList.getChildAt(i)).contains(when)) historyList.getChildAt(i).performClick();
        }
        Intent recordIntent = nextStarted(historyScreen);
        assertEquals(MaintainDetailActivity.class.getName(), recordIntent.getComponent().getClassName());
        // The detail screen must be opened for record m1, the task submitted above.
        assertEquals("m1", recordIntent.getStringExtra("recordId"));
        Activity record = Robolectric.buildActivity(MaintainDetailActivity.class, recordIntent).setup().visible().get();
        View recordRoot = record.getWindow().getDecorView();
        waitFor("the record's detail", () -> texts(recordRoot).contains("更换活性炭") && texts(recordRoot).contains(when), () -> texts(recordRoot));
    }

    @Test
    public void aPullUpLoadsTheRecordsPastTheFirstPageOfThirty() throws Exception {
        // c1 with 36 done records: 引风机 (m4) then 养护设备01…35, newest first
        server.stop();
        server = AppFlow.startServer(json -> {
            // Matches from m4's opening brace to the last "}" on the same line, because `.` does
            // not cross line breaks. The m4 record must therefore sit on a single line of the
            // data.
            Matcher m4 = Pattern.compile("\\{\"id\": \"m4\".*\\}").matcher(json);
            // If there is no match, `group()` below throws `IllegalStateException` and the
            // server's rewrite fails.
            m4.find();
            StringBuilder more = new StringBuilder(m4.group());
            // Adds 35 copies, mr1 to mr35, named with two digits and dated a day before m4 at
            // 10:(59−i). That gives mr1 10:58 down to mr35 10:24, so newest first lists m4, then
            // 01, then 35 last.
            for (int i = 1; i <= 35; i++) {
                more.append(", ").append(m4.group().replace("\"m4\"", "\"mr" + i + "\"").replace("引风机", String.format("养护设备%02d", i))
                        .replace("${today-7} 15:00:00", String.format("${today-8} 10:%02d:00", 59 - i)));
            }
            // m4's text is replaced by itself plus the copies, so the 36 records stay in the same
            // array.
            return json.replace(m4.group(), more.toString());
        });
        // This pause before logging in gives the restarted server time before the app's first
        // requests.
        Thread.sleep(600);
        AppFlow.logInAndLand("company_both");

        MaintainRecordFragment records = host(new MaintainRecordFragment());
        RecyclerView recordList = records.getView().findViewById(R.id.rcv_list);
        // 30 is the first page: m4 plus copies 01 to 29, by the ordering set above.
        waitFor("the first page", () -> recordList.getAdapter().getItemCount() == 30, () -> recordList.getAdapter().getItemCount());
        // the pull-up at the list's end
        SmartRefreshLayout refresh = records.getView().findViewById(R.id.refreshlayout);
        refresh.autoLoadMore();
        // Two seconds of looper time let the layout's load-more callbacks and delayed steps run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 30 + 6 = 36: the second page holds copies 30 to 35.
        waitFor("the second page", () -> recordList.getAdapter().getItemCount() == 36, () -> recordList.getAdapter().getItemCount());
        // Copy 30 is the first row of the second page, so its presence proves the page was
        // appended.
        assertTrue(allTexts(recordList).contains("养护设备30"));
    }
}
