/*
 * Sends the advance report screen's requests and passes each server answer back to the attached
 * view. Each public method builds its parameters and wraps one view callback in a BaseObserver. It
 * sets that observer's loading flags and subscribes it to an ApiClient call, which carries the app
 * token and goes through RxTransformers.applySchedulers(this). Begin and end times from the view
 * get ":00" appended before sending, so callers pass them without seconds. The methods share no
 * state beyond what the base presenter holds.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetAdvanceReportDetail;
import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.UploadFileInfo;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明: 预申报
 */
public class AdvanceReportPresenterImpl extends BasePresenter<AdvanceReportContract.View> implements AdvanceReportContract.Presenter {
    public AdvanceReportPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void checkBeginTime(String lineId, String beginTime, String endTime) {
        // The check request is a flat string map. A time ending in "08:30" is sent ending in
        // "08:30:00"; a time that already has seconds would get a second ":00".
        HashMap<String, String> map = new HashMap<>();
        map.put("lineId", lineId);
        map.put("beginTime", beginTime + ":00");
        map.put("endTime", endTime + ":00");
        BaseObserver<BaseBoolData> baseObserver = new BaseObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onData(BaseBoolData data) {
                // If isViewAttached() returns false, the result is dropped and never reaches the view.
                if (!isViewAttached()) return;
                getView().onBeginTimeChecked(data.isData());
            }
        };
        // The silent flag takes the presenter's isLoading() state at the moment the request
        // starts, and no loading indicator is requested for this check.
        baseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().checkAdvanceReportBeginTime(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }

    @Override
    public void submitAdvanceReport(String companyId, String lineId, String beginTime, String endTime, String declareContent, Map<String, String> imgList, String videoUrl) {
        // Submission sends one AdvanceReport object rather than a map, and its times get the same
        // ":00" suffix as in checkBeginTime.
        GetAdvanceReportList.AdvanceReport advanceReport = new GetAdvanceReportList.AdvanceReport();
        advanceReport.setBeginTime(beginTime + ":00");
        advanceReport.setEndTime(endTime + ":00");
        advanceReport.setLineId(lineId);
        advanceReport.setCompanyId(companyId);
        advanceReport.setDeclareContent(declareContent);
        // imgList must not be null because size() is called on it. The attachment list is built
        // and set only when there is at least one image or a non-empty video URL; otherwise the
        // report's attachment is never set.
        if (imgList.size() > 0 || !TextUtils.isEmpty(videoUrl)) {
            List<UploadFileInfo> fileInfoList = new ArrayList<>();
            if (imgList.size() > 0) {
                // Images are named image_0, image_1 and so on, in the map's iteration order. The
                // map's values become the storage names and its keys are ignored. For example, two
                // images plus a video give image_0, image_1, then video.
                int i = 0;
                for (Map.Entry<String, String> entry : imgList.entrySet()) {
                    String key = entry.getValue();
                    UploadFileInfo fileInfo = new UploadFileInfo();
                    fileInfo.setName("image_" + i++);
                    fileInfo.setOssName(key);
                    fileInfoList.add(fileInfo);
                }

            }
            // When there is a video, it is added after all images under the fixed name "video".
            if (!TextUtils.isEmpty(videoUrl)) {
                UploadFileInfo fileInfo = new UploadFileInfo();
                fileInfo.setName("video");
                fileInfo.setOssName(videoUrl);
                fileInfoList.add(fileInfo);
            }
            advanceReport.setAttachment(fileInfoList);
        }

        BaseObserver<BaseBoolData> baseObserver = new BaseObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onData(BaseBoolData data) {
                if (!isViewAttached()) return;
                getView().onReportSubmitted(data.isData());
            }
        };
        // Unlike checkBeginTime, this request turns the loading indicator on.
        baseObserver.setShowLoading(true);
        baseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().submitAdvanceReport(AppContext.getInstance().getToken(), advanceReport)
                .compose(RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }

    @Override
    public void loadProductLines(String productId) {
        // Besides productId, this request sends the logged-in user's id, and the returned list's
        // data goes to showProductLines.
        BaseObserver<GetProductLineList> baseObserver = new BaseObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onData(GetProductLineList data) {
                if (!isViewAttached()) return;
                getView().showProductLines(data.getData());
            }
        };
        baseObserver.setShowLoading(true);
        baseObserver.setSilent(isLoading());
        // A user must be logged in, because getTokenInfo() is dereferenced for its id.
        ApiClient.getDefaultApi().getProductLineList(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId(), productId)
                .compose(RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }

    @Override
    public void loadAdvanceReportDetail(String id) {
        // Loads one report by id and hands data.getData() to showAdvanceReport with the loading
        // indicator on.
        BaseObserver<GetAdvanceReportDetail> baseObserver = new BaseObserver<GetAdvanceReportDetail>(activity, this) {
            @Override
            protected void onData(GetAdvanceReportDetail data) {
                if (!isViewAttached()) return;
                getView().showAdvanceReport(data.getData());
            }
        };
        baseObserver.setShowLoading(true);
        baseObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getAdvanceReportDetail(AppContext.getInstance().getToken(), id)
                .compose(RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }
}
