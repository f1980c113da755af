/*
 * Exercises abnormal-point reporting and handling in two ways: through ErrorPointPresenterImpl
 * with Recorder as its view, and through the in_error activities, all against a BackendServer on a
 * free local port. setUp logs in over HTTP, stores the session and a company built from the token
 * in AppContext, and attaches the presenter to a plain host activity. Presenter calls answer on
 * another thread, so every check goes through waitFor, which runs the main looper and polls. Each
 * setUp starts a fresh server, so within one test the later checks see what the earlier steps
 * stored.
 */
package com.lordevo.environment.ui.inspection.in_error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.PostLoginBean;
import com.lordevo.environment.bean.Token;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.lordevo.environment.errorpoint.ErrorPointContract;
import com.lordevo.environment.errorpoint.ErrorPointPresenterImpl;
import com.lordevo.environment.ui.common.AppFlow;
import com.lordevo.environment.ui.inspection.in_error.detail.INErrorDetail2Activity;
import com.lordevo.environment.ui.inspection.in_error.detail.INErrorImageDetailActivity;
import com.lordevo.environment.ui.inspection.in_error.detail.INPostErrorActivity;
import com.lordevo.environment.ui.inspection.in_error.to_do.INToDoErrorActivity;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.utils.AesCipher;
import com.norvabex.baselib.utils.PasswordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * An abnormal point is reported and handled, through ErrorPointPresenterImpl (the presenter of
 * the in_error screens) and the screens themselves, against the backend stand-in on loopback.
 * company_patrol (华北钢铁, c3) has one open abnormal point in the data file: 脱硫塔 of plan pl2.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorPointFlowTest {

    private BackendServer server;
    private Activity host;
    private ErrorPointPresenterImpl presenter;
    private final Recorder view = new Recorder();

    /** What the presenter hands its view. */
    static class Recorder implements ErrorPointContract.ErrorPointView {
        List<ErrorImageList.ErrorImage> images;
        List<PointErrorContentList.PointErrorInfo> contents;
        PatrolLogPlanPointVo detail;
        /**
         * A Boolean, not a boolean, so that null means no answer yet, as distinct from a failed
         * submit.
         */
        Boolean submitted;
        /**
         * Error codes pile up across calls, so a later call's code is read at a later index.
         */
        final List<Integer> errors = new ArrayList<>();
        final List<String> messages = new ArrayList<>();

        @Override public void showErrorImages(List<ErrorImageList.ErrorImage> errorImages) { images = errorImages; }
        @Override public void showErrorContents(List<PointErrorContentList.PointErrorInfo> infos) { contents = infos; }
        @Override public void showErrorPointDetail(PatrolLogPlanPointVo pointVo) { detail = pointVo; }
        @Override public void showSubmitResult(boolean success) { submitted = success; }
        @Override public void onRequestError(int code) { errors.add(code); }
        @Override public void hideLoading() { }
        @Override public void showMessage(String msg) { messages.add(msg); }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() then gives that address, and
        // setChildUrl points the app's calls at it.
        server = new BackendServer().start(0);
        AppContext.getInstance().setChildUrl(server.baseUrl());
        Token token = login("company_patrol", "Demo@2024ab");
        AppContext.getInstance().saveSession(token);
        // The company is built by hand from the token's company id, since no company selection
        // runs in this test.
        CompanyList.Company company = new CompanyList.Company();
        company.setId(token.getInfo().getCompanyId());
        company.setCompanyName("华北钢铁有限公司");
        AppContext.getInstance().setCompany(company);
        // A bare activity created and set up only to give the presenter a context.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new ErrorPointPresenterImpl(host);
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Token login(String username, String password) throws Exception {
        PostLoginBean body = new PostLoginBean();
        body.setUsername(username);
        // The password is hashed and then encrypted before it is sent, with an empty verify code;
        // the token is the body of the BaseBean answer.
        body.setPassword(AesCipher.encrypt(PasswordUtils.hash(password)));
        body.setVerifyCode("");
        Request request = new Request.Builder().url(server.baseUrl() + "sso/sso/v1/app/login")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            BaseBean<Token> bean = new Gson().fromJson(response.body().string(), new TypeToken<BaseBean<Token>>() {}.getType());
            return bean.getBody();
        }
    }

    /** Runs the main looper until the condition holds: the calls answer on an io thread first. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 20 ms sleep, about 10 s plus idle time, before an
        // AssertionError that names what was awaited.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private ErrorImageList.ErrorImage loadPlan(String planId) throws InterruptedException {
        view.images = null;
        // Page 1 with no search text; the matching plan is picked from the whole list by plan id.
        presenter.loadErrorImages(AppContext.getInstance().getCompany().getId(), null, 1);
        waitFor("the abnormal plans", () -> view.images != null);
        for (ErrorImageList.ErrorImage image : view.images) if (planId.equals(image.getPlanId())) return image;
        throw new AssertionError("plan " + planId + " not listed");
    }

    private PointErrorContentList.PointErrorInfo loadPoint(String planId, String pointName) throws InterruptedException {
        view.contents = null;
        presenter.getPointErrorContents(planId);
        waitFor("the plan's points", () -> view.contents != null);
        for (PointErrorContentList.PointErrorInfo info : view.contents) if (pointName.equals(info.getPointName())) return info;
        throw new AssertionError(pointName + " not on plan " + planId);
    }

    @Test
    public void abnormalPointIsReportedAndHandled() throws Exception {
        // Before the report, pl2 has one open point.
        assertEquals(1, loadPlan("pl2").getCount());

        // report: 污水排放口 (pt3, plan pl2) found abnormal on its one check item
        PointErrorContentList.ErrorCheck check = new PointErrorContentList.ErrorCheck();
        check.setCheckId("pt3k0");
        check.setCheckName("水色正常");
        check.setCheckValue("异常");
        ErrorPointList.ErrorPoint report = new ErrorPointList.ErrorPoint();
        report.setPointId("pt3");
        report.setAbnormalContent("排放口水色发黑");
        report.setCheckList(Collections.singletonList(check));
        presenter.submitErrorPoint(report);
        // The messages go in the assert message, so a failed submit shows why.
        waitFor("the report's answer", () -> view.submitted != null);
        assertTrue(view.messages.toString(), view.submitted);

        ErrorImageList.ErrorImage plan = loadPlan("pl2");
        // The new report makes pl2's open count 2.
        assertEquals("two open points on the plan", 2, plan.getCount());

        // the plan's floor image screen lists the new point first (newest report first)
        Intent detailIntent = new Intent(host, INErrorImageDetailActivity.class).putExtra("error", plan);
        ActivityController<INErrorImageDetailActivity> detail = Robolectric.buildActivity(INErrorImageDetailActivity.class, detailIntent).setup();
        TextView pointName = detail.get().findViewById(R.id.tv_point_name);
        waitFor("the selected point's name", () -> "污水排放口".contentEquals(pointName.getText()));
        // The count label shows the same two open points as the presenter's count.
        assertEquals("2个", ((TextView) detail.get().findViewById(R.id.tv_error_point_num)).getText().toString());
        // closed before the to-do screen: its reload on the "handled" event would place the point
        // icons, GifImageViews whose native library does not load on the JVM
        detail.pause().stop().destroy();

        PointErrorContentList.PointErrorInfo point = loadPoint("pl2", "污水排放口");
        // Status 1 is open here, and 0 after handling below.
        assertEquals("open", 1, point.getStatus());
        assertEquals("排放口水色发黑", point.getAbnormalContent());
        assertEquals(1, point.getAbnormalCheckList().size());

        // handle it on the to-do screen: pick the item, write what was done, commit
        Intent todoIntent = new Intent(host, INToDoErrorActivity.class).putExtra("point", point);
        Activity todo = Robolectric.buildActivity(INToDoErrorActivity.class, todoIntent).setup().visible().get();
        RecyclerView items = todo.findViewById(R.id.rcv_list);
        // One row, for the one abnormal check item in the report.
        waitFor("the check items", () -> items.getChildCount() == 1);
        // Clicking the row selects the item, which the commit then handles.
        items.getChildAt(0).performClick();
        ((EditText) todo.findViewById(R.id.et_do_content)).setText("已清理排放口并复测");
        todo.findViewById(R.id.btn_commit).performClick();
        waitFor("the screen to close after a successful commit", todo::isFinishing);

        point = loadPoint("pl2", "污水排放口");
        assertEquals("solved", 0, point.getStatus());
        assertTrue(point.getAbnormalCheckList().isEmpty());
        // Index 0 is the handling record, with type 1; index 1 is the report, with type 0.
        ErrorPointList.ErrorPoint handling = point.getAbnormalList().get(0);
        assertEquals("the handling record comes first", 1, handling.getType());
        assertEquals("已清理排放口并复测", handling.getSolveContent());
        // The handling record's abnormal content is the name of the handled check item, not the
        // report's text.
        assertEquals("水色正常", handling.getAbnormalContent());
        // With the point solved, the plan's open count drops back to 1.
        assertEquals(1, loadPlan("pl2").getCount());

        // the report itself still reads back on the record's detail screen, with the point's check items
        ErrorPointList.ErrorPoint reported = point.getAbnormalList().get(1);
        assertEquals(0, reported.getType());
        Intent recordIntent = new Intent(host, INErrorDetail2Activity.class).putExtra("pointLog", reported).putExtra("point", point);
        Activity record = Robolectric.buildActivity(INErrorDetail2Activity.class, recordIntent).setup().get();
        TextView patrolUser = record.findViewById(R.id.tv_xj_user_name);
        // The patrol user's name is filled in once the detail loads, so a non-empty text marks the
        // end of loading.
        waitFor("the reported point's detail", () -> patrolUser.getText().length() > 0);
        assertEquals("华北钢铁 陈班长", patrolUser.getText().toString());
        RecyclerView checkItems = record.findViewById(R.id.rcv_dynamic_content);
        // The check items list holds the report's one item.
        assertEquals(1, checkItems.getAdapter().getItemCount());
        assertEquals("the site section filled to its end", "暂无视频", ((TextView) record.findViewById(R.id.tv_add_video_num)).getText().toString());
    }

    @Test
    public void anOpenReportIsHandledOnItsOwnScreen() throws Exception {
        // what the abnormal list opens for an open report (脱硫塔's, ab1): its id
        Intent intent = new Intent(host, INPostErrorActivity.class).putExtra("id", "ab1");
        // The screen is built visible so the commit button's click reaches it.
        Activity post = Robolectric.buildActivity(INPostErrorActivity.class, intent).setup().visible().get();
        ((EditText) post.findViewById(R.id.et_do_content)).setText("已补充脱硫液");
        post.findViewById(R.id.btn_commit).performClick();
        waitFor("the screen to close after a successful commit", post::isFinishing);
        assertEquals("处理内容已提交", AppFlow.latestToast());
        boolean stored = false;
        for (ErrorPointList.ErrorPoint record : loadPoint("pl2", "脱硫塔").getAbnormalList()) {
            // |= keeps stored true once any record carries the handling text, wherever it sits in
            // the list.
            stored |= "已补充脱硫液".equals(record.getSolveContent());
        }
        assertTrue("the handling is kept with the report", stored);
    }

    @Test
    public void aPageWithNothingOnItIsReportedAsEmpty() throws Exception {
        // Page 2 holds nothing for this company, and the presenter reports it through
        // onRequestError.
        presenter.loadErrorImages(AppContext.getInstance().getCompany().getId(), null, 2);
        waitFor("the empty page", () -> !view.errors.isEmpty());
        assertEquals(Integer.valueOf(69668), view.errors.get(0));

        // A search that matches no floor image gives the same code, 69668, as an empty page,
        // recorded as the second error.
        presenter.loadErrorImages(AppContext.getInstance().getCompany().getId(), "没有这个平面图", 1);
        waitFor("the empty search", () -> view.errors.size() == 2);
        assertEquals(Integer.valueOf(69668), view.errors.get(1));
    }
}
