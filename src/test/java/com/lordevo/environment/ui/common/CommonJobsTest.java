/*
 * Exercises screens shared by several user kinds, each test against its own BackendServer. It
 * covers the two-level industry pick and the EventBus event it sends back, and push-notification
 * taps routed by user kind. It also covers QR scans fed straight to the scanner, the big-image
 * counters, the find-password form check and the video screens' URL. The test registers itself on
 * EventBus only where it needs the event; tearDown unregisters it. clickRow lays a list out until
 * the row's view holder exists. scan reaches ActivityScanerCode's private scanner and decodes a
 * generated frame, so no camera is involved.
 */
package com.lordevo.environment.ui.common;

import static com.lordevo.environment.ui.common.AppFlow.click;
import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.Industry;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.ui.common.find_pwd.FindPwdActivity;
import com.lordevo.environment.ui.common.mine.MineActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgLandcapeActivity;
import com.lordevo.environment.ui.common.select_industry.SelectIndustryActivity;
import com.lordevo.environment.ui.inspection.scanercode.ScanerCodeActivity;
import com.lordevo.environment.ui.pcm.epb.scan_code.EBPScanCodeDetailActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.scanecode.ActivityScanerCode;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

/** Industry pick, a push tap, a scan result reaching the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    private BackendServer server;
    /**
     * Every EventBean delivered while this test object is registered, in arrival order.
     */
    private final List<EventBean> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppFlow.startServer();
    }

    @After
    public void tearDown() {
        // Undoes the register call made in industryPickReturnsTheChosenLevel before the server
        // goes away.
        EventBusUtils.unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        events.add(bean);
    }

    /** Lays a list out and taps its row. */
    public static void clickRow(final RecyclerView list, final int position) {
        // Each attempt measures and lays the list out at 1080 by 5000 pixels, tall enough for
        // several rows. The view holder for the position exists only once the adapter has that row
        // and a layout has bound it. waitUntil repeats this while answers arrive.
        assertTrue("row " + position + " never showed", waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return list.findViewHolderForAdapterPosition(position) != null;
        }));
        // click idles the main looper before and after the tap, so the row's handler and what it
        // posts both run.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Expects the row to be bound already, for example by clickRow; otherwise
     * findViewHolderForAdapterPosition returns null.
     */
    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void industryPickReturnsTheChosenLevel() throws Exception {
        logInAndLand("epb_city");
        EventBusUtils.register(this);
        // Event_Contract 5001 is the code the finished pick is posted under, checked against the
        // event at the end.
        Intent first = AppFlow.intent(SelectIndustryActivity.class).putExtra("isFirst", true).putExtra("Event_Contract", 5001);
        SelectIndustryActivity top = AppFlow.open(first);
        RecyclerView list = top.findViewById(R.id.rcv_list);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3)); // 全部行业 + the two top levels
        Thread.sleep(1100); // SelectIndustryActivity ignores a tap within its double-click interval of the last one
        // Row 1 is the first real level; row 0 is the 全部行业 entry.
        clickRow(list, 1);
        assertEquals("全部行业", rowText(list, 0, R.id.tv_name));
        assertEquals("制造业", rowText(list, 1, R.id.tv_name));

        // Tapping a top level opens the same screen again for its children rather than posting an
        // event.
        Intent second = shadowOf(top).getNextStartedActivity();
        assertEquals(SelectIndustryActivity.class.getName(), second.getComponent().getClassName());
        Thread.sleep(1100); // the screen ignores a second tap within its double-click interval
        SelectIndustryActivity child = AppFlow.open(second);
        assertEquals("制造业", AppFlow.text(child, R.id.tv_title));
        RecyclerView children = child.findViewById(R.id.rcv_list);
        // Tapping a child row posts the event and is meant to close both levels.
        clickRow(children, 1);
        assertEquals("化学原料和化学制品制造业", rowText(children, 1, R.id.tv_name));

        // Exactly one event: the earlier top-level tap must not have posted one of its own. The
        // event has code 5001 and carries the Industry with code C26.
        assertEquals(1, events.size());
        assertEquals(5001, events.get(0).getEvent());
        assertEquals("C26", ((Industry) events.get(0).getObj()).getCode());
        // Both levels finish, so the user returns to the screen that asked.
        assertTrue(child.isFinishing());
        assertTrue(top.isFinishing());
    }

    @Test
    public void pushTapOpensItsAlertWhileTheAppRuns() {
        // The landing screen is opened first so an activity is running when the tap arrives.
        AppFlow.open(logInAndLand("epb_city"));
        // Builds the broadcast the push library sends for an opened notification. The extra JSON
        // carries type 1 and the company and warning ids the app routes on.
        Intent opened = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":1,\"companyId\":\"c1\",\"companyName\":\"绿源化工有限公司\",\"lineName\":\"1号废气治理线\",\"warnId\":\"a1\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        // The receiver starts the next screen from the application context, so the started
        // activity is read from the application's shadow.
        assertTrue(waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && CompanyAlertListActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        Intent alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // For a bureau user the tap opens the company's alert list, passing the company id and
        // name through.
        assertEquals("c1", alert.getStringExtra("companyId"));
        assertEquals("绿源化工有限公司", alert.getStringExtra("companyName"));
    }

    /** A camera frame showing the text as a QR code. */
    static byte[] qrFrame(String text, int size) throws Exception {
        // Encodes the text as a size by size QR matrix and writes one byte per pixel, row by row:
        // dark modules become 0 and light ones 255, like the luminance plane of a preview frame.
        // For size 300 the frame is 90,000 bytes, and pixel (x, y) sits at y * 300 + x.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    /** Shows the code to the scan screen's camera. */
    public static void scan(Activity scanScreen, String text) throws Exception {
        // Reads the private scanner field by reflection so a frame can be decoded without a
        // camera. The test fails if decodeFrame returns false, and settle then lets the result
        // reach the screens.
        Field f = ActivityScanerCode.class.getDeclaredField("scanner");
        f.setAccessible(true);
        ActivityScanerCode.Scanner scanner = (ActivityScanerCode.Scanner) f.get(scanScreen);
        assertTrue(scanner.decodeFrame(qrFrame(text, 300), 300, 300));
        AppFlow.settle();
    }

    @Test
    public void pushTapOpensTheAlertDetailForACompanyUser() {
        // A company monitoring user gets another target for the same kind of tap: the alert
        // detail, marked as coming from a push and carrying the warning with id a3.
        AppFlow.open(logInAndLand("company_monitor"));
        Intent opened = new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":1,\"companyId\":\"c2\",\"companyName\":\"清河印染有限公司\",\"lineName\":\"印染产线\",\"warnId\":\"a3\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        assertTrue(waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && com.lordevo.environment.ui.pcm.company.alert_detail.AlertDetailActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        Intent alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(alert.getBooleanExtra("isFromJPush", false));
        assertEquals("a3", ((com.lordevo.environment.bean.AlertMessageList.AlertMessage) alert.getSerializableExtra("alert")).getId());
    }

    @Test
    public void scanOfAnUnknownCodeOpensTheEmptyResult() throws Exception {
        logInAndLand("oam_worker");
        // Camera permission is granted before the scan screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // SYSSTATUS 1 is the state in which MineActivity shows the scan icon, as the next test
        // asserts.
        MineActivity mine = AppFlow.open(AppFlow.intent(MineActivity.class).putExtra("SYSSTATUS", 1));
        click(mine, R.id.iv_scan_Code);
        Activity scanner = AppFlow.open(shadowOf(mine).getNextStartedActivity());
        // Plain text, not the companyId/equipId JSON the next test scans.
        scan(scanner, "not-an-equipment-code");
        // The empty-result screen is read from mine's shadow, not from the scanner screen where
        // the decode happened.
        Intent empty = shadowOf(mine).getNextStartedActivity();
        assertEquals(com.lordevo.environment.ui.pcm.epb.scan_code.ScanCodeEmptyActivity.class.getName(), empty.getComponent().getClassName());
        assertTrue(AppFlow.open(empty) != null);
    }

    @Test
    public void scanResultReachesTheScreenThatAsked() throws Exception {
        logInAndLand("oam_worker");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MineActivity mine = AppFlow.open(AppFlow.intent(MineActivity.class).putExtra("SYSSTATUS", 1));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_scan_Code).getVisibility());
        click(mine, R.id.iv_scan_Code);
        Intent scan = shadowOf(mine).getNextStartedActivity();
        assertEquals(ScanerCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner screen receives the event code its result is reported under; MineActivity
        // passes 4209.
        assertEquals(4209, scan.getIntExtra("eventCode", 0));

        Activity scanner = AppFlow.open(scan);
        // JSON with companyId and equipId is read as an equipment code. The detail screen is
        // started from mine with both ids as extras.
        scan(scanner, "{\"companyId\":\"c1\",\"equipId\":\"d1\"}");
        // The scanner screen finishes itself once a code is decoded.
        assertTrue(scanner.isFinishing());
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(EBPScanCodeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d1", detail.getStringExtra("equipId"));
        assertEquals("c1", detail.getStringExtra("companyId"));
    }

    @Test
    public void bigImagesShowThePictureCounter() {
        logInAndLand("company_both");
        ArrayList<UploadFileInfo> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            UploadFileInfo image = new UploadFileInfo();
            // Each image gets a URL on the server's files path. The counter depends only on the
            // list size and the starting position.
            image.setOssName(server.baseUrl() + "files/p" + i + ".jpg");
            images.add(image);
        }
        Activity portrait = AppFlow.open(AppFlow.intent(SeeBigImgActivity.class).putExtra("position", 1).putExtra("imglist", images));
        // The counter is one-based: starting at position 1 of 3 images shows 2/3, and position 0
        // shows 1/3.
        assertEquals("2/3", AppFlow.text(portrait, R.id.tv_num));
        Activity landscape = AppFlow.open(AppFlow.intent(SeeBigImgLandcapeActivity.class).putExtra("position", 0).putExtra("imglist", images));
        assertEquals("1/3", AppFlow.text(landscape, R.id.tv_num));
    }

    @Test
    public void findPasswordChecksItsForm() {
        FindPwdActivity find = AppFlow.open(AppFlow.intent(FindPwdActivity.class));
        ((android.widget.EditText) find.findViewById(R.id.et_phone)).setText("13800000005");
        ((android.widget.EditText) find.findViewById(R.id.et_captcha)).setText("123456");
        ((android.widget.EditText) find.findViewById(R.id.et_pwd)).setText("Newpass@2025x");
        ((android.widget.EditText) find.findViewById(R.id.et_pwd_again)).setText("Newpass@2025y");
        // The two passwords differ only in their last letter. The toast is read right after the
        // tap with no waiting, so the mismatch is reported by the form itself.
        click(find, R.id.btn_ok);
        assertEquals("两次密码不一致", AppFlow.latestToast());
    }

    @Test
    public void videoScreensPlayTheUrlGiven() {
        String url = server.baseUrl() + "files/site.mp4";
        // Both orientations of the player screen must hand the url extra to the player unchanged.
        for (Class<?> screen : new Class<?>[]{com.lordevo.environment.ui.common.play_video.PlayVideoActivity.class, com.lordevo.environment.ui.common.play_video.PlayVideoLandcapeActivity.class}) {
            Activity video = AppFlow.open(AppFlow.intent(screen).putExtra("url", url));
            com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer player = video.findViewById(R.id.video_player);
            assertEquals(url, player.getUrl());
        }
    }
}
