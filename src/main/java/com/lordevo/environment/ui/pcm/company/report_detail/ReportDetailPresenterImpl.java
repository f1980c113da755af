/*
 * Each method builds a BaseObserver, sets its loading and silent flags, and calls one ApiClient
 * endpoint with the session token from AppContext. The call passes through
 * RxTransformers.applySchedulers(this) before subscribe starts it. Each onData returns early when
 * no view is attached. Missing or empty lists turn into showErrorCode with a fixed code, and a
 * submission becomes a single boolean for the view.
 */
package com.lordevo.environment.ui.pcm.company.report_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.UploadFileInfo;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads alert details, company images and line device status for one warning, and submits advance
 * reports. Every result goes to the View returned by getView().
 */
public class ReportDetailPresenterImpl extends BasePresenter<ReportDetailContract.View> implements
        ReportDetailContract.Presenter {

    /**
     * The activity handed to the superclass is the one each BaseObserver below is built with.
     */
    public ReportDetailPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadAlertDetail(String warnId) {
        BaseObserver<GetAlertDetailData> observer = new BaseObserver<GetAlertDetailData>(activity, this) {
            @Override
            protected void onData(GetAlertDetailData result) {
                // When isViewAttached() returns false, the result is dropped without touching the
                // view.
                if (!isViewAttached()) {
                    return;
                }
                getView().showAlertDetail(result.getData());
            }


        };
        observer.setShowLoading(true);
        // Silent mode takes isLoading() as it stands when the call is made, so a request started
        // while another is loading gets the flag set.
        observer.setSilent(isLoading());
        // The warning id plus the logged-in user's id from the token info select the detail;
        // compose binds the schedulers to this presenter before subscribe fires the request.
        ApiClient.getDefaultApi()
                .getAlertDetail(AppContext.getInstance().getToken(), warnId, AppContext.getInstance().getTokenInfo().getId())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadDeclareDetail(String warnId) {
        // Differs from loadAlertDetail only in calling getAlertDeclareDetail instead of getAlertDetail.
        BaseObserver<GetAlertDetailData> observer = new BaseObserver<GetAlertDetailData>(activity, this) {
            @Override
            protected void onData(GetAlertDetailData result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showAlertDetail(result.getData());
            }


        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi()
                .getAlertDeclareDetail(AppContext.getInstance().getToken(), warnId, AppContext.getInstance().getTokenInfo().getId())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadAdvanceReportDetail(String warnId) {
        // Same as loadAlertDetail, for a report declared ahead (getAlertAheadDetail).
        BaseObserver<GetAlertDetailData> observer = new BaseObserver<GetAlertDetailData>(activity, this) {
            @Override
            protected void onData(GetAlertDetailData result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showAlertDetail(result.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi()
                .getAlertAheadDetail(AppContext.getInstance().getToken(), warnId, AppContext.getInstance().getTokenInfo().getId())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadCompanyImages(String warnId, String warnType, String loginId) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("warnId", warnId);
        parms.put("warnType", warnType);
        // The login id passed in is sent under the key loginUserId.
        parms.put("loginUserId", loginId);
        BaseObserver<CompanyImageList> observer = new BaseObserver<CompanyImageList>(activity, this) {
            @Override
            protected void onData(CompanyImageList loginResult) {
                if (!isViewAttached()) {
                    return;
                }
                // error code for an empty image list
                if (loginResult == null) {
                    getView().showErrorCode(69672);
                    return;
                }
                // A null list and an empty list both give 69672, so the view cannot tell them
                // apart; only a list with at least one item reaches showCompanyImages.
                if (loginResult.getData() !=null){
                    if (loginResult.getData().size() == 0){
                        getView().showErrorCode(69672);
                    }else {
                        getView().showCompanyImages(loginResult.getData());
                    }
                }else {
                    getView().showErrorCode(69672);
                }
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi()
                .getPlantWarnImages(AppContext.getInstance().getToken(),parms)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadLineDeviceStatus(String warnId, String startDate) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("warnId", warnId);
        parms.put("startDate", startDate);
        // The user id comes from the session here, not from a parameter as in loadCompanyImages.
        parms.put("userId", AppContext.getInstance().getTokenInfo().getId());
        // Unlike the other loaders, this observer never calls setShowLoading(true); only the
        // silent flag is set below.
        BaseObserver<GetLineDeviceStatusData> observer = new BaseObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onData(GetLineDeviceStatusData loginResult) {
                if (!isViewAttached()) {
                    return;
                }
                // error code for an empty device status list
                if (loginResult == null) {
                    getView().showErrorCode(69640);
                    return;
                }
                // Null data and an empty list both produce 69640; a non-empty list goes to
                // showDeviceStatus.
                if (loginResult.getData() !=null){
                    if (loginResult.getData().size() == 0){
                        getView().showErrorCode(69640);
                    }else {
                        getView().showDeviceStatus(loginResult.getData());
                    }
                }else {
                    getView().showErrorCode(69640);
                }
            }

            @Override
            protected void showError(String message) {
                // Hides loading first, so the indicator is cleared even when isViewAttached() stops
                // the view update.
                super.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                // Failures of this request reach the view as code 4354 with the server's message,
                // not through showErrorCode.
                getView().showError(4354, message);
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi()
                .getWarningRunningData(AppContext.getInstance().getToken(),parms)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void submitAdvanceReport(String companyId, String userId, String warnId, String content, Map<String, String> images, String videoName) {
        // The userId argument becomes declareUserId, and warnId becomes warningId.
        GetAdvanceReportList.AdvanceReport reportParam = new GetAdvanceReportList.AdvanceReport();
        reportParam.setCompanyId(companyId);
        reportParam.setWarningId(warnId);
        reportParam.setDeclareContent(content);
        reportParam.setDeclareUserId(userId);
        // images must be non-null because size() is called. When there are no images and videoName
        // is empty, no attachment list is set at all.
        if (images.size() > 0 || !TextUtils.isEmpty(videoName)) {
            List<UploadFileInfo> attachments = new ArrayList<>();
            if (images.size() > 0) {
                int index = 0;
                // Names follow the map's iteration order, and keys are ignored. Two images give
                // "image_0" and "image_1", each with its map value as the OSS name.
                for (Map.Entry<String, String> image : images.entrySet()) {
                    UploadFileInfo info = new UploadFileInfo();
                    info.setName("image_" + index);
                    info.setOssName(image.getValue());
                    attachments.add(info);
                    index++;
                }
            }
            // The video, if any, is always added after the images and named "video".
            if (!TextUtils.isEmpty(videoName)) {
                UploadFileInfo info = new UploadFileInfo();
                info.setName("video");
                info.setOssName(videoName);
                attachments.add(info);
            }
            reportParam.setAttachment(attachments);
        }

        BaseObserver<BaseBoolData> observer = new BaseObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onData(BaseBoolData submitAdvanceReportResult) {
                if (!isViewAttached()) {
                    return;
                }
                // A missing result counts as a failed submission; otherwise the server's boolean
                // is passed through.
                if (submitAdvanceReportResult == null) {
                    getView().showSubmitResult(false);
                    return;
                }
                getView().showSubmitResult(submitAdvanceReportResult.isData());
            }
        };
        observer.setSilent(isLoading());
        observer.setShowLoading(true);
        ApiClient.getDefaultApi()
                .submitCompanyAdvanceReport(AppContext.getInstance().getToken(),reportParam)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

}
