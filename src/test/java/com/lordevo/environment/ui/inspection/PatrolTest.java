/*
 * Drives whole patrols through the app's screens: log in, open the execution tab, sometimes switch
 * the current plan, start a patrol, post a scanned point code through EventBusUtils, answer that
 * point's check items and submit. Results are then checked on the patrol screen's progress text or
 * read straight from the BackendServer over HTTP with the session token. setUp rewrites the
 * server's JSON so both shift windows span the whole day and 脱硫塔 carries one real-scene picture.
 * executionTab must run before start, and the static helpers tap, row, hasText and next are also
 * used by other tests in this package.
 */
package com.lordevo.environment.ui.inspection;

import static com.lordevo.environment.ui.common.AppFlow.latestToast;
import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.open;
import static com.lordevo.environment.ui.common.AppFlow.text;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.inspection.home_point_detail.INHomePointDetailActivity;
import com.lordevo.environment.ui.inspection.main.InspectionMainActivity;
import com.lordevo.environment.ui.inspection.select_plan.INSelectPlanActivity;
import com.lordevo.environment.ui.inspection.start_inspection.SelectPointToScanCodeActivity;
import com.lordevo.environment.ui.inspection.start_inspection.StartInspectionActivity;
import com.lordevo.environment.ui.inspection.start_inspection.feedback_err.FeedBackErrorActivity;
import com.lordevo.environment.util.LocationHelper;
import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvabex.baselib.event.EventBusUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

/** A patrol started on a chosen plan, a point scanned, filled in and submitted. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTest {

    private BackendServer server;

    /** The stand-in's data with the steel plant's plans on shift all day, so the test runs at any hour. */
    @Before
    public void setUp() throws Exception {
        // Each replace needs an exact match on the JSON text; if the data's spacing or values
        // differ, nothing is replaced, no shift is in progress, and start() times out waiting for
        // 开始巡检.
        server = AppFlow.startServer(json -> json
                .replace("\"startTime\": \"08:00\", \"endTime\": \"12:00\"", "\"startTime\": \"00:00\", \"endTime\": \"23:59\"")
                .replace("\"startTime\": \"14:00\", \"endTime\": \"18:00\"", "\"startTime\": \"00:00\", \"endTime\": \"23:59\"")
                // 脱硫塔 with a real-scene picture to take again on each patrol
                .replace("\"pointName\": \"脱硫塔\", ", "\"pointName\": \"脱硫塔\", \"PatrolLogPlanPointImageList\": [{\"id\": \"pt2i1\", \"imageId\": \"pt2i1\", \"pointId\": \"pt2\", \"name\": \"塔体全景\", \"url\": \"/files/plan/plant-c3.png\"}], "));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a view the way a user does: a moment later (past the double-tap guard, animations done). */
    static void tap(View v) {
        try {
            // Real time passes first, then the main looper's clock is moved on by a second and its
            // due tasks run, so a guard on either clock and any posted animation are both past
            // when the click lands.
            Thread.sleep(550);
        } catch (InterruptedException ignored) {
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    /** The row of a list whose text (anywhere in it) contains the given text. */
    static View row(RecyclerView list, String contains) {
        // A RecyclerView only has child views for rows it has laid out, so when it has fewer
        // children than adapter items it is laid out 8000 px tall to create views for the rest.
        // The width is at least 320 so that a list never laid out, and still 0 wide, gets room;
        // e.g. an unmeasured list with 8 items is laid out 320 by 8000.
        if (list.getAdapter() != null && list.getChildCount() < list.getAdapter().getItemCount()) {
            // rows beyond the small screen: lay the list out tall enough to hold them all
            int w = Math.max(list.getWidth(), 320);
            list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + 8000);
        }
        // The first matching child in layout order is returned; null comes back when nothing
        // matches or the adapter is not set yet, which lets waitUntil callers keep polling.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), contains)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Searches the view tree depth-first and stops at the first TextView whose text contains the
     * given text; views that are neither TextView nor ViewGroup never match.
     */
    static boolean hasText(View v, String contains) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(contains);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), contains)) return true;
        }
        return false;
    }

    static Intent next(Activity from) {
        // The wait's result is not checked here; the assert below reports a timeout with the name
        // of the activity that opened nothing.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so each call to next consumes
        // one started activity.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), i);
        return i;
    }

    /** Logs in as the steel plant's patrol user and opens the execution tab on its current plan. */
    static InspectionMainActivity executionTab() {
        // Returns only once the current plan has loaded from the server and shows 炼钢车间日常巡检, the
        // plan that start() expects.
        InspectionMainActivity main = open(logInAndLand("company_patrol"));
        tap(main.findViewById(R.id.ll_tab3));
        assertTrue(waitUntil(() -> text(main, R.id.tv_current_plan).contains("炼钢车间日常巡检")));
        return main;
    }

    /** Taps 开始巡检 on the execution tab, once the shift has begun, and opens the patrol screen. */
    static SelectPointToScanCodeActivity start(InspectionMainActivity main) {
        // tv_start reads 开始巡检 only once the shift has begun, which setUp's all-day shift times
        // make true at any hour.
        assertTrue(waitUntil(() -> "开始巡检".equals(text(main, R.id.tv_start))));
        tap(main.findViewById(R.id.ll_start));
        Intent started = next(main);
        // The component check ensures the tap opened the patrol screen before it is launched with
        // open().
        assertEquals(SelectPointToScanCodeActivity.class.getName(), started.getComponent().getClassName());
        SelectPointToScanCodeActivity patrol = open(started);
        assertEquals("炼钢车间日常巡检", text(patrol, R.id.tv_plan_name));
        return patrol;
    }

    @Test
    public void feedbackOnAPointIsStored() throws Exception {
        InspectionMainActivity main = executionTab();
        SelectPointToScanCodeActivity patrol = start(main);
        // pick the point 脱硫塔 from the point list, then 异常反馈
        tap(patrol.findViewById(R.id.rl_point_name));
        // The point list opens in a dialog; getLatestDialog returns the most recently shown one,
        // which is the picker this tap just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView names = picker.findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> row(names, "脱硫塔") != null));
        row(names, "脱硫塔").performClick();
        // Clicking a name in the picker sets that point on the patrol screen, and the feedback
        // screen takes it from there.
        assertEquals("脱硫塔", text(patrol, R.id.tv_point_name));
        tap(patrol.findViewById(R.id.tv_error));
        Intent intent = next(patrol);
        assertEquals(FeedBackErrorActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackErrorActivity feedback = open(intent);
        assertEquals("脱硫塔", text(feedback, R.id.tv_point_name));
        RecyclerView options = feedback.findViewById(R.id.rcv_err_list);
        assertTrue(waitUntil(() -> row(options, "跑冒滴漏") != null));
        row(options, "跑冒滴漏").performClick();
        ((EditText) feedback.findViewById(R.id.et_detail_err)).setText("脱硫塔底部渗漏");
        tap(feedback.findViewById(R.id.btn_commit));
        // The feedback screen finishes itself after a successful commit, so waiting on isFinishing
        // waits for the server's answer.
        assertTrue(waitUntil(feedback::isFinishing));
        // the stand-in answers the point's feedback with the one stored
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "patrol/api/v1/patrol/log/feedback/point?pointId=pt2").openConnection();
        c.setRequestProperty("token", AppContext.getInstance().getToken());
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("脱硫塔底部渗漏") && body.contains("cc2"));
    }

    @Test
    public void patrolStartedOnAPlanAndAPointSubmittedShowsDone() {
        InspectionMainActivity main = executionTab();
        // Two plans are current for this login.
        assertEquals("2", text(main, R.id.tv_plan_num));
        // the clock of the execution tab runs from the stand-in's time
        assertTrue(waitUntil(() -> text(main, R.id.tv_time).matches("\\d{2}:\\d{2}:\\d{2}")));
        String clock = text(main, R.id.tv_time);
        assertTrue(waitUntil(() -> !clock.equals(text(main, R.id.tv_time))));

        // Choose the other plan from the current ones, then the first again, and start
        tap(main.findViewById(R.id.ll_current_plan));
        Intent pick = next(main);
        assertEquals(INSelectPlanActivity.class.getName(), pick.getComponent().getClassName());
        INSelectPlanActivity select = open(pick);
        RecyclerView plans = select.findViewById(R.id.rcv_current);
        assertTrue(waitUntil(() -> row(plans, "炼钢车间日常巡检") != null && row(plans, "环保设施巡检") != null));
        row(plans, "环保设施巡检").performClick();
        // Choosing a plan closes the selection screen straight away, so this is asserted without
        // waiting.
        assertTrue(select.isFinishing());
        assertTrue(waitUntil(() -> text(main, R.id.tv_current_plan).contains("环保设施巡检")));
        // Switching back checks selection in the other direction and leaves 炼钢车间日常巡检 current, as
        // start() requires.
        tap(main.findViewById(R.id.ll_current_plan));
        INSelectPlanActivity select2 = open(next(main));
        RecyclerView plans2 = select2.findViewById(R.id.rcv_current);
        assertTrue(waitUntil(() -> row(plans2, "炼钢车间日常巡检") != null));
        row(plans2, "炼钢车间日常巡检").performClick();
        assertTrue(waitUntil(() -> text(main, R.id.tv_current_plan).contains("炼钢车间日常巡检")));
        SelectPointToScanCodeActivity patrol = start(main);
        // 0/2 is points done over points on the plan: two points, none done yet.
        assertEquals("0/2", text(patrol, R.id.tv_progress));

        // The scanner reads point pt1's code; its check items are answered and submitted
        EventBusUtils.post(4100, "GGESpt1");
        Intent inspect = next(patrol);
        assertEquals(StartInspectionActivity.class.getName(), inspect.getComponent().getClassName());
        StartInspectionActivity point = open(inspect);
        assertEquals("除尘器进口", text(point, R.id.tv_title));
        RecyclerView checks = point.findViewById(R.id.rcv_dynamic_content);
        // The two check items of pt1 are awaited as two laid-out rows before each is answered.
        assertTrue(waitUntil(() -> checks.getChildCount() == 2));
        for (int i = 0; i < 2; i++) {
            // A final copy of i is needed for use inside the lambda.
            final int row = i;
            // Each check item has its own option list, so 正常 is searched within that item's list,
            // not in the outer one.
            assertTrue(waitUntil(() -> row(((RecyclerView) checks.getChildAt(row).findViewById(R.id.rcv_check_list)), "正常") != null));
            row((RecyclerView) checks.getChildAt(row).findViewById(R.id.rcv_check_list), "正常").performClick();
        }
        tap(point.findViewById(R.id.btn_commit));
        assertTrue(waitUntil(point::isFinishing));
        // The patrol screen counts the submitted point, moving progress from 0/2 to 1/2.
        assertTrue(waitUntil(() -> "1/2".equals(text(patrol, R.id.tv_progress))));
    }

    @Test
    public void realScenePictureIsTakenComparedAndSubmitted() throws Exception {
        InspectionMainActivity main = executionTab();
        SelectPointToScanCodeActivity patrol = start(main);
        // Permissions are granted on the application so the camera, storage and location steps of
        // the point screen go ahead without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        EventBusUtils.post(4100, "GGESpt2");
        StartInspectionActivity point = open(next(patrol));
        assertEquals("脱硫塔", text(point, R.id.tv_title));
        // the device reports where it is
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        // The location is fed straight into LocationHelper as a fix at 39.9, 116.4, the way a
        // location update arrives.
        LocationHelper.getInstance().onLocationChanged(here);
        RecyclerView checks = point.findViewById(R.id.rcv_dynamic_content);
        assertTrue(waitUntil(() -> checks.getChildCount() == 2));
        for (int i = 0; i < 2; i++) {
            final int r = i;
            assertTrue(waitUntil(() -> row((RecyclerView) checks.getChildAt(r).findViewById(R.id.rcv_check_list), "正常") != null));
            row((RecyclerView) checks.getChildAt(r).findViewById(R.id.rcv_check_list), "正常").performClick();
        }
        // take the picture: the camera screen answers with a photo file
        RecyclerView pictures = point.findViewById(R.id.rcv_dynamic_image);
        // An empty text matches any TextView, so this only waits until the first picture group has
        // a row.
        assertTrue(waitUntil(() -> row(pictures, "") != null));
        RecyclerView slots = pictures.getChildAt(0).findViewById(R.id.rcv_image_child);
        assertTrue(waitUntil(() -> row(slots, "") != null));
        // The slot's ll_image_num opens the camera screen, whose started intent next() returns so
        // its result can be answered.
        slots.getChildAt(0).findViewById(R.id.ll_image_num).performClick();
        Intent camera = next(point);
        // A real 40 by 30 PNG is written, so the upload reads an actual image file.
        File photo = File.createTempFile("scene", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        List<LocalMedia> shot = new ArrayList<>();
        shot.add(media);
        // receiveResult hands the point screen the intent PictureSelector builds from the list, as
        // the camera screen would on success.
        shadowOf(point).receiveResult(camera, Activity.RESULT_OK, PictureSelector.putIntentResult(shot));
        // and a short video of the site (the picker ignores a second opening within 0.8 s)
        Thread.sleep(800);
        tap(point.findViewById(R.id.rl_video_site));
        Intent gallery = next(point);
        File clip = File.createTempFile("site", ".mp4");
        // 2048 zero bytes give the clip a non-empty file to upload.
        Files.write(clip.toPath(), new byte[2048]);
        LocalMedia video = new LocalMedia();
        video.setPath(clip.getAbsolutePath());
        List<LocalMedia> recorded = new ArrayList<>();
        recorded.add(video);
        shadowOf(point).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(recorded));
        // the picture's upload fails once (its file is away); 提交 works again after it
        File away = new File(photo.getPath() + ".away");
        // With the photo renamed away, its path no longer exists, so the first commit fails at the
        // upload with the toast checked below.
        assertTrue(photo.renameTo(away));
        tap(point.findViewById(R.id.btn_commit));
        assertTrue(waitUntil(() -> "文件上传失败".equals(latestToast())));
        // The file is renamed back, so the same point screen can commit again without being
        // reopened.
        assertTrue(away.renameTo(photo));
        tap(point.findViewById(R.id.btn_commit));
        assertTrue(waitUntil(point::isFinishing));
        assertTrue(waitUntil(() -> "1/2".equals(text(patrol, R.id.tv_progress))));
        // the stand-in holds the check with the uploaded picture and its similarity
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "patrol/api/v2/patrol/point/pointDetail?pointId=pt2&reportDayId=rd-"
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())).openConnection();
        c.setRequestProperty("token", AppContext.getInstance().getToken());
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"value\":\"正常\""));
        // the real-scene slot carries the uploaded picture and the stand-in's similarity figure
        assertTrue(body, body.matches("(?s).*\"attachmentList\":\\[\\{[^}]*\"name\":\"video\".*"));
        // shootUrl must be a full http URL with /files/ in its path, and a similarity field must
        // be present.
        assertTrue(body, body.matches("(?s).*\"realImage\":\\[\\{[^}]*\"shootUrl\":\"http[^\"]+/files/[^\"]+\".*") && body.contains("\"similarity\":\""));
    }

    /** Starts the patrol, scans point pt1 (除尘器进口) and answers its two check items. */
    private StartInspectionActivity answeredPoint1(String second) {
        InspectionMainActivity main = executionTab();
        SelectPointToScanCodeActivity patrol = start(main);
        EventBusUtils.post(4100, "GGESpt1");
        StartInspectionActivity point = open(next(patrol));
        RecyclerView checks = point.findViewById(R.id.rcv_dynamic_content);
        assertTrue(waitUntil(() -> checks.getChildCount() == 2));
        String[] answers = {"正常", second};
        for (int i = 0; i < 2; i++) {
            // Both the list and the answer are final so the wait's lambda can use them.
            final RecyclerView options = checks.getChildAt(i).findViewById(R.id.rcv_check_list);
            final String answer = answers[i];
            assertTrue(waitUntil(() -> row(options, answer) != null));
            row(options, answer).performClick();
        }
        return point;
    }

    @Test
    public void anAbnormalCheckIsStoredAbnormal() {
        StartInspectionActivity point = answeredPoint1("异常");
        ((EditText) point.findViewById(R.id.et_site_description)).setText("风机有异响");
        tap(point.findViewById(R.id.btn_commit));
        assertTrue(waitUntil(point::isFinishing));
        // The point detail screen is opened directly with the point id, not through the patrol
        // screens.
        INHomePointDetailActivity detail = open(AppFlow.intent(INHomePointDetailActivity.class).putExtra("mPointId", "pt1"));
        // The status text is searched over the whole window, wherever the screen places it.
        assertTrue(waitUntil(() -> hasText(detail.getWindow().getDecorView(), "状态:异常")));
    }

    @Test
    public void aCheckItemWithoutControlsDoesNotStopThePointsSubmit() throws Exception {
        // point pt1's check item 无异响 comes with an empty control list
        server.stop();
        // Only the 08:00 to 12:00 window is widened here, and 脱硫塔 gets no picture. The reluctant
        // .*? stops at the first closing of pt1k1c's control list, and replaceFirst swaps that
        // list for an empty one.
        server = AppFlow.startServer(json -> json
                .replace("\"startTime\": \"08:00\", \"endTime\": \"12:00\"", "\"startTime\": \"00:00\", \"endTime\": \"23:59\"")
                .replaceFirst("\\[\\{\"id\": \"pt1k1c\".*?\"value\": \"0\"}]}]", "[]"));
        SelectPointToScanCodeActivity patrol = start(executionTab());
        EventBusUtils.post(4100, "GGESpt1");
        StartInspectionActivity point = open(next(patrol));
        RecyclerView checks = point.findViewById(R.id.rcv_dynamic_content);
        // Only the first item is answered, because the second has no options to choose.
        assertTrue(waitUntil(() -> row((RecyclerView) checks.getChildAt(0).findViewById(R.id.rcv_check_list), "正常") != null));
        row((RecyclerView) checks.getChildAt(0).findViewById(R.id.rcv_check_list), "正常").performClick();
        tap(point.findViewById(R.id.btn_commit));
        assertTrue(waitUntil(point::isFinishing));
        assertTrue(waitUntil(() -> "1/2".equals(text(patrol, R.id.tv_progress))));
    }

    @Test
    public void aVideoOver50MbThatCompressingDoesNotShrinkIsUploadedAsItIs() throws Exception {
        // The storage permission lets the screen read the picked video file; camera is granted
        // along with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartInspectionActivity point = answeredPoint1("正常");
        tap(point.findViewById(R.id.rl_video_site));
        Intent gallery = next(point);
        File clip = File.createTempFile("site", ".mp4");
        clip.deleteOnExit();
        try (RandomAccessFile f = new RandomAccessFile(clip, "rw")) {
            // 51L << 20 is 51 × 1048576 = 53477376 bytes, just over 50 MB; setLength sets the size
            // at once instead of writing every byte.
            f.setLength(51L << 20);
        }
        LocalMedia video = new LocalMedia();
        video.setPath(clip.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(video);
        shadowOf(point).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // the compressor stand-in copies: the output is no smaller, so the original is uploaded
        tap(point.findViewById(R.id.btn_commit));
        assertTrue(waitUntil(point::isFinishing));
    }
}
