/*
 * Builds and sends the server requests for one alert's detail screen, then hands each result to
 * the attached view. Each method gathers its parameters, adding the token and usually the current
 * user's id from AppContext. It sends the request through the default ApiClient API, with
 * schedulers bound to this presenter, and subscribes a BaseObserver subclass. Every onData first
 * checks isViewAttached(), so a response that arrives after the view is detached is dropped. The
 * methods share no state beyond the view and the activity inherited from BasePresenter, and no
 * call order is required.
 */
package com.lordevo.environment.ui.pcm.company.alert_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.ReadAlertMessage;
import com.lordevo.environment.bean.UploadFileInfo;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备预警详情  Presenter
 */

public class AlertDetailPresenter extends BasePresenter<AlertDetailContract.View> implements AlertDetailContract.Presenter {

    /**
     * Passes the Activity to BasePresenter; each observer below is built with the inherited
     * activity field.
     */
    public AlertDetailPresenter(Activity context) {
        super(context);
    }

    @Override
    public void markAlertRead(final String id, final int type, final int tab) {
        HashMap<String, String> pageData = new HashMap<>();
        pageData.put("id", id);
        pageData.put("type", type + "");
        // The user id is read from AppContext's token info on every call, not cached, so it always
        // reflects the current login.
        pageData.put("userId", AppContext.getInstance().getTokenInfo().getId());

        BaseObserver<ReadAlertMessage> dataObserver = new BaseObserver<ReadAlertMessage>(activity, this) {
            @Override
            protected void onData(ReadAlertMessage data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onAlertRead(true, tab);
            }

        };

        // isLoading() is passed to setSilent on each request in this class, tying the observer's
        // silent mode to the presenter's loading state at subscribe time.
        dataObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().readAlertMessage(AppContext.getInstance().getToken(), pageData)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(dataObserver);
    }

    @Override
    public void loadPlantWarnImages(String warnId, String warnType, String loginUserId) {
        HashMap<String, String> options = new HashMap<>();
        options.put("warnId", warnId);//预警Id
        options.put("warnType", warnType);//预警类型
        options.put("loginUserId", loginUserId);//登陆用户Id

        BaseObserver<CompanyImageList> dataObserver = new BaseObserver<CompanyImageList>(activity, this) {
            @Override
            protected void onData(CompanyImageList data) {
                if (!isViewAttached()) {
                    return;
                }

                // A null response, a null list and an empty list all produce the same
                // showErrorCode(69672), so the view cannot tell them apart. Only a non-empty list
                // reaches showCompanyImages.
                if (data == null) {
                    getView().showErrorCode(69672);
                    return;
                }

                if (data.getData() == null) {
                    getView().showErrorCode(69672);
                    return;
                }

                if (data.getData().size() == 0) {
                    getView().showErrorCode(69672);
                    return;
                }

                getView().showCompanyImages(data.getData());
            }
        };

        // The image request and both detail requests turn on the observer's loading display; the
        // running-data and submit requests leave it at the observer's default.
        dataObserver.setShowLoading(true);
        dataObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getPlantWarnImages(AppContext.getInstance().getToken(), options)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(dataObserver);
    }

    @Override
    public void loadWarningRunningData(final String warnId, String startDate) {
        HashMap<String, String> options = new HashMap<>();
        options.put("warnId", warnId);//预警Id
        options.put("userId", AppContext.getInstance().getTokenInfo().getId());

        // TextUtils.isEmpty is true for both null and "", so in either case the startDate key is
        // left out of the map rather than sent empty.
        if (!TextUtils.isEmpty(startDate)) {
            options.put("startDate", startDate);//表计开始时间
        }

        BaseObserver<GetLineDeviceStatusData> dataObserver = new BaseObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onData(GetLineDeviceStatusData data) {
                if (!isViewAttached()) {
                    return;
                }

                // All three empty cases report 69640, the same code that loadHistoryWarningRunningData uses.
                if (data == null) {
                    getView().showErrorCode(69640);
                    return;
                }
                if (data.getData() == null) {
                    getView().showErrorCode(69640);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showErrorCode(69640);
                    return;
                }

                getView().showWarningRunningData(data.getData());
            }

            // showError is overridden so the view receives code 4354 together with the message.
            // super.hideLoading() runs before the attach check, so it happens even when the view
            // is already gone.
            @Override
            protected void showError(String msg) {
                super.hideLoading();
                if (!isViewAttached()) {
                    return;
                }

                getView().showError(4354, msg);
            }
        };

        dataObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getWarningRunningData(AppContext.getInstance().getToken(), options)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(dataObserver);
    }

    @Override
    public void requestAlertDetail(String warnId) {
        BaseObserver<GetAlertDetailData> dataObserver = new BaseObserver<GetAlertDetailData>(activity, this) {
            @Override
            protected void onData(GetAlertDetailData data) {
                if (!isViewAttached()) {
                    return;
                }
                // data.getData() is passed to the view as is, with none of the null or empty
                // checks the list loaders use.
                getView().showAlertSummary(data.getData());
            }
        };
        dataObserver.setShowLoading(true);
        dataObserver.setSilent(isLoading());
        // This endpoint takes the warnId and user id as separate arguments instead of an options
        // map.
        ApiClient.getDefaultApi().getAlertDetail(AppContext.getInstance().getToken(), warnId, AppContext.getInstance().getTokenInfo().getId())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(dataObserver);
    }

    @Override
    public void loadHistoryWarningRunningData(String warnId, String startDate) {
        HashMap<String, String> options = new HashMap<>();
        options.put("warnId", warnId);//预警Id
        options.put("userId", AppContext.getInstance().getTokenInfo().getId());
        if (!TextUtils.isEmpty(startDate)) {
            options.put("startDate", startDate);//表计开始时间
        }

        BaseObserver<GetLineDeviceStatusData> dataObserver = new BaseObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onData(GetLineDeviceStatusData data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    getView().showErrorCode(69640);
                    return;
                }
                if (data.getData() == null) {
                    getView().showErrorCode(69640);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showErrorCode(69640);
                    return;
                }
                getView().showHistoryRunningData(data.getData());
            }

            @Override
            protected void showError(String msg) {
                super.hideLoading();
                if (!isViewAttached()) {
                    return;
                }

                getView().showError(4354, msg);
            }
        };
        dataObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getHistoryWarningRunningData(AppContext.getInstance().getToken(), options)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(dataObserver);
    }

    @Override
    public void loadAlertHistoryDetail(String warnId) {
        BaseObserver<GetAlertDetailData> dataObserver = new BaseObserver<GetAlertDetailData>(activity, this) {
            @Override
            protected void onData(GetAlertDetailData data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showAlertDetail(data.getData());
            }
        };

        dataObserver.setShowLoading(true);
        dataObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getAlertHistoryDetail(AppContext.getInstance().getToken(), warnId, AppContext.getInstance().getTokenInfo().getId())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(dataObserver);
    }

    @Override
    public void submitYwReport(String companyId, String warnId, String reviewUserId, String reviewContent, Map<String, String> mapImages, String video) {
        GetAlertDetailData.WarnReview data = new GetAlertDetailData.WarnReview();
        data.setCompanyId(companyId);
        data.setWarnId(warnId);
        data.setReviewUserId(reviewUserId);
        data.setReviewContent(reviewContent);

        // mapImages is dereferenced with size(), so callers must pass a map, even an empty one,
        // never null.
        if (mapImages.size() > 0 || !TextUtils.isEmpty(video)) {
            List<UploadFileInfo> attachments = new ArrayList<>();
            if (mapImages.size() > 0) {
                int count = 0;
                // Map keys are ignored; each value becomes an ossName. Names are numbered in the
                // map's iteration order. For example, two images and a video give image_0,
                // image_1, then video.
                for (Map.Entry<String, String> item : mapImages.entrySet()) {
                    UploadFileInfo info = new UploadFileInfo();
                    info.setName("image_" + count);
                    info.setOssName(item.getValue());
                    attachments.add(info);
                    count++;
                }
            }

            // The video entry is always appended after all images, so it is last in the list.
            if (!TextUtils.isEmpty(video)) {
                UploadFileInfo info = new UploadFileInfo();
                info.setName("video");
                info.setOssName(video);
                attachments.add(info);
            }
            // The list goes through setAttachments here, whereas submitWarnReport uses
            // setMaintainAttachment.
            data.setAttachments(attachments);
        }

        BaseObserver<BaseBoolData> dataObserver = new BaseObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onData(BaseBoolData data) {
                if (!isViewAttached()) {
                    return;
                }
                // Success is signalled only through onSubmitResult(true); the boolean in the body is
                // not inspected.
                getView().onSubmitResult(true);
            }
        };

        dataObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().submitWarnReview(AppContext.getInstance().getToken(), data)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(dataObserver);
    }

    @Override
    public void submitWarnReport(String companyId, String warningId, String maintainUserId, String resultContent, String reason, Map<String, String> mapImages, String video) {
        GetAlertDetailData.WarnReview data = new GetAlertDetailData.WarnReview();
        data.setCompanyId(companyId);
        data.setWarningId(warningId);
        data.setMaintainDeclareUserId(maintainUserId);
        data.setMaintainResultContent(resultContent);
        data.setReason(reason);

        // As above, the list is attached only when there is an image or a video, and mapImages
        // must not be null.
        if (mapImages.size() > 0 || !TextUtils.isEmpty(video)) {
            List<UploadFileInfo> attachments = new ArrayList<>();
            if (mapImages.size() > 0) {
                int count = 0;
                for (Map.Entry<String, String> item : mapImages.entrySet()) {
                    UploadFileInfo info = new UploadFileInfo();
                    info.setName("image_" + count);
                    info.setOssName(item.getValue());
                    attachments.add(info);
                    count++;
                }
            }

            if (!TextUtils.isEmpty(video)) {
                UploadFileInfo info = new UploadFileInfo();
                info.setName("video");
                info.setOssName(video);
                attachments.add(info);
            }
            // Uses setMaintainAttachment rather than setAttachments, matching the maintenance
            // fields set above.
            data.setMaintainAttachment(attachments);
        }
        String wr = "----wr=" + data;
        BaseObserver<BaseBoolData> dataObserver = new BaseObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onData(BaseBoolData data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onSubmitResult(true);
            }
        };

        // No setShowLoading(true) is made for either submit, unlike the image and detail loads.
        dataObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().submitMaintainWarnDeclare(AppContext.getInstance().getToken(), data)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(dataObserver);
    }
}
