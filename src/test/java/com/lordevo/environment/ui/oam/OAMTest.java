/*
 * Runs the maintenance user's screens under Robolectric against a BackendServer that setUp starts
 * fresh for each test and tearDown stops. Each test logs in with logInAndLand, opens activities
 * through AppFlow.open, and polls with waitUntil, because the screens fill in only after the
 * server answers. The first test checks the home's company list, its filtering by a two-level
 * industry pick, and the intent that opens a company's alerts. The second declares an alert with a
 * reason, a photo and a text, then reopens it to read back what was stored. The third restarts the
 * server with a declaration already in its data and checks that a refresh shows its photos once.
 */
package com.lordevo.environment.ui.oam;

import static com.lordevo.environment.ui.common.AppFlow.click;
import static com.lordevo.environment.ui.common.AppFlow.latestToast;
import static com.lordevo.environment.ui.common.AppFlow.logInAndLand;
import static com.lordevo.environment.ui.common.AppFlow.text;
import static com.lordevo.environment.ui.common.AppFlow.waitUntil;
import static com.lordevo.environment.ui.common.CommonJobsTest.clickRow;
import static com.lordevo.environment.ui.pcm.epb.BureauTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.common.select_industry.SelectIndustryActivity;
import com.lordevo.environment.ui.oam.alert_detail.OAMAlertDetailActivity;
import com.lordevo.environment.ui.oam.select_yw_reason.OAMSelectReasonActivity;
import com.lordevo.environment.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The maintenance user against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OAMTest {

    /**
     * Replaced inside a test when that test needs different data; tearDown stops whichever
     * instance is current at the end.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so a declaration stored by one test cannot show up in
        // another.
        server = AppFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeListsTheCompaniesAndFiltersThemByIndustry() throws Exception {
        // logInAndLand hands back the intent the login started, which must point at the
        // maintenance home.
        Intent landed = logInAndLand("oam_worker");
        assertEquals(OAMHomeActivity.class.getName(), landed.getComponent().getClassName());
        OAMHomeActivity home = AppFlow.open(landed);
        final RecyclerView list = home.findViewById(R.id.rcv_list);
        // The adapter is filled only after the list call answers, so the test polls until both
        // companies are there before reading their names.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("[绿源化工有限公司, 清河印染有限公司]", names(list, R.id.tv_name).toString());

        click(home, R.id.ll_title_layout1);
        // Tapping the title starts the top-level industry picker, which the test builds from the
        // recorded intent.
        SelectIndustryActivity top = AppFlow.open(shadowOf(home).getNextStartedActivity());
        Thread.sleep(1100); // SelectIndustryActivity ignores a tap within its double-click interval of the last one
        clickRow(top.findViewById(R.id.rcv_list), 1);
        // A second pause, so the tap in the child picker is not dropped as a double click either.
        Thread.sleep(1100);
        // Picking a top-level row starts a second-level picker for that category.
        SelectIndustryActivity child = AppFlow.open(shadowOf(top).getNextStartedActivity());
        clickRow(child.findViewById(R.id.rcv_list), 0); // 纺织业
        // After the child pick, the home reloads its list and only the one matching company stays.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("[清河印染有限公司]", names(list, R.id.tv_name).toString());

        // Tapping the remaining row starts the company's alert list, with company id c2 and the
        // isFromOAM flag as extras.
        clickRow(list, 0);
        Intent alerts = shadowOf(home).getNextStartedActivity();
        assertEquals(CompanyAlertListActivity.class.getName(), alerts.getComponent().getClassName());
        assertEquals("c2", alerts.getStringExtra("companyId"));
        assertTrue(alerts.getBooleanExtra("isFromOAM", false));
    }

    /** The alert as CompanyTodayAlert2Fragment opens it in maintenance mode. */
    private static Intent alertDetail() {
        // Builds alert a1 on line l2 with fixed extras. Each call returns a new intent, so a
        // second open in the same test starts a fresh screen that loads again from the server.
        return AppFlow.intent(OAMAlertDetailActivity.class).putExtra("id", "a1").putExtra("type", 1)
                .putExtra("lineId", "l2").putExtra("topAlertType", 1).putExtra("isFromEPB", false).putExtra("level", 1);
    }

    @Test
    public void alertDeclaredWithAReasonAndAPhotoIsStoredAndShowsAsDeclared() throws Exception {
        logInAndLand("oam_worker");
        final OAMAlertDetailActivity detail = AppFlow.open(alertDetail());
        // The company name appears only once the detail has loaded, so the taps below act on a
        // filled screen.
        assertTrue(waitUntil(() -> "绿源化工有限公司".equals(text(detail, R.id.tv_name))));

        // the reason
        click(detail, R.id.tv_alert_reason_yw);
        // Tapping the reason field starts the reason picker.
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(OAMSelectReasonActivity.class.getName(), pick.getComponent().getClassName());
        OAMSelectReasonActivity reasons = AppFlow.open(pick);
        final RecyclerView reasonList = reasons.findViewById(R.id.rcv_list);
        // Waiting for at least three rows guarantees that row 1 exists before it is tapped.
        assertTrue(waitUntil(() -> reasonList.getAdapter().getItemCount() >= 3));
        clickRow(reasonList, 1); // 停电
        click(reasons, R.id.tv_ok);
        // On OK the picker finishes itself.
        assertTrue(reasons.isFinishing());

        // a photo from the picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permissions are granted before the tap, so the add-image tap goes on to start the
        // picker for a result.
        click(detail, R.id.rl_img_add);
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        // A real 20 by 20 JPEG is written to the cache directory, so the upload carries actual
        // file content.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Feeds the picker's result back to the detail screen as PictureSelector's result intent
        // holding the one LocalMedia, the same route a real pick takes.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        final File uploads = new File("target/backend-uploads/company/declare");
        // The file count is taken before the upload, so files left over from earlier runs do not
        // make the check pass.
        final int before = uploads.exists() ? uploads.list().length : 0;
        assertTrue("the photo never reached the backend", waitUntil(() -> uploads.exists() && uploads.list().length > before));

        // declare
        ((EditText) detail.findViewById(R.id.et_err_content)).setText("已恢复供电，设施重新运行");
        click(detail, R.id.btn_ok);
        // The declare button opens a confirmation dialog; the declaration is sent from its sure
        // button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(waitUntil(() -> "提交成功".equals(latestToast())));

        // opened again, the alert shows the declaration
        final OAMAlertDetailActivity again = AppFlow.open(alertDetail());
        // Reopening loads the alert again from the server, so these fields show the stored
        // declaration rather than what was typed.
        assertTrue(waitUntil(() -> "运维 孙工".equals(text(again, R.id.tv_yw_member))));
        assertEquals("停电", text(again, R.id.tv_alert_reason_yw));
        assertEquals("已恢复供电，设施重新运行", text(again, R.id.et_err_content));
    }

    @Test
    public void aPullToRefreshKeepsTheDeclarationsTwoPhotosOnce() throws Exception {
        // alert a1 already declared by 运维 孙工 with two photos
        server.stop();
        // The transform inserts, at the head of the data's declarations array, a declaration for
        // a1 with a reason, a text and two attachments.
        server = AppFlow.startServer(json -> json.replace("\"declarations\": [", "\"declarations\": [\n    {\"id\": \"dc9\", \"warningId\": \"a1\", \"companyId\": \"c1\", "
                + "\"reason\": \"r1\", \"reasonName\": \"设备检修\", \"maintainResultContent\": \"已更换活性炭\", \"maintainDeclareTime\": \"${today} 10:00:00\", "
                + "\"maintainDeclareUserId\": \"u7\", \"maintainDeclareUserName\": \"运维 孙工\", \"maintainAttachment\": [{\"name\": \"image_0\", "
                + "\"ossName\": \"/files/company/declare/a4-carbon.jpg\"}, {\"name\": \"image_1\", \"ossName\": \"/files/company/declare/a4-fan.jpg\"}]},"));
        Thread.sleep(600);
        logInAndLand("oam_worker");
        final OAMAlertDetailActivity detail = AppFlow.open(alertDetail());
        assertTrue(waitUntil(() -> "运维 孙工".equals(text(detail, R.id.tv_yw_member))));
        // Both seeded attachments are counted on the first load.
        assertEquals("2/3", text(detail, R.id.tv_image_num));

        // pull to refresh
        final SmartRefreshLayout refresh = detail.findViewById(R.id.refreshlayout);
        // autoRefresh starts the pull-to-refresh from code. idleFor then moves the main looper's
        // clock on two seconds, so the layout's delayed work runs.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // State None means the refresh has finished.
        assertTrue(waitUntil(() -> refresh.getState() == RefreshState.None));
        // settle lets late answers land before the counts are read.
        AppFlow.settle();
        assertEquals("2/3", text(detail, R.id.tv_image_num));
        // If the reload added the photos on top of those already shown, both the count text and
        // the number of children would grow.
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.ll_add_image)).getChildCount()); // two photos and the add button
    }
}
