/*
 * Sends three inspection requests: submitting a patrol point, comparing two image URLs for
 * similarity, and starting a patrol. Each method builds its own anonymous BaseObserver, turns on
 * the loading indicator and subscribes to the ApiClient call. The observer then passes the
 * response data to the view through onPointSubmitted, showImageSimilarity or showPatrolLogShift.
 * The methods share no state beyond the activity and view held by BasePresenter, so they can be
 * called in any order.
 */
package com.lordevo.environment.ui.inspection.start_inspection;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.GetImageSimilarity;
import com.lordevo.environment.bean.in_bean.GetPatrolLogShiftVo;
import com.lordevo.environment.bean.in_bean.PatrolStartQo;
import com.lordevo.environment.bean.in_bean.PostPointData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

/**
 * Presenter for the start-inspection screen. Every request sends the token from getToken() and
 * passes through RxTransformers.applySchedulers(this) before the observer subscribes.
 */
public class StartInspectionPresenterImpl extends BasePresenter<StartInspectionContract.StartInspectionView>
        implements StartInspectionContract.StartInspectionPresenter{
    public StartInspectionPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void submitPoint(PostPointData postPointData) {
        // The observer is configured with its loading settings before subscribe(...), so those
        // settings are already in place when the request starts.
        BaseObserver<BaseBoolData> baseObserver = new BaseObserver<BaseBoolData>(activity,this) {

            @Override
            protected void onData(BaseBoolData response) {
                // When isViewAttached() is false, the result is dropped and the view is never called.
                // The other two observers follow the same rule.
                if (!isViewAttached()) return;
                getView().onPointSubmitted(response.isData());
            }
        };
        baseObserver.setShowLoading(true);
        // Only this request sets a custom loading text; the other two use whatever default
        // BaseObserver has.
        baseObserver.setLoadingText("提交中");
        ApiClient.getDefaultApi().submitPatrolPoint(AppContext.getInstance().getToken(),postPointData)
                .compose(RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }

    @Override
    public void checkImageSimilarity(String url, String shootUrl, int index) {
        // The two URLs go to getImageSimilarity under the keys "url" and "shootUrl"; index is not
        // part of the request.
        HashMap<String,String> map = new HashMap<>();
         map.put("url",url);
        map.put("shootUrl",shootUrl);
        BaseObserver<GetImageSimilarity> baseObserver = new BaseObserver<GetImageSimilarity>(activity,this) {
            @Override
            protected void onData(GetImageSimilarity response) {
                if (!isViewAttached()) return;
                // index is never sent to the server. The closure captures it and hands it back
                // here, so the view knows which image slot the similarity result belongs to.
                getView().showImageSimilarity(response.getData(),index);
            }
        };
        baseObserver.setShowLoading(true);
        ApiClient.getDefaultApi().getImageSimilarity(AppContext.getInstance().getToken(),map)
                .compose(RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }

    @Override
    public void submitStart(PatrolStartQo patrolStartQo) {
        // The response wraps the shift data, and the view receives only response.getData().
        BaseObserver<GetPatrolLogShiftVo> baseObserver = new BaseObserver<GetPatrolLogShiftVo>(activity,this) {
            @Override
            protected void onData(GetPatrolLogShiftVo response) {
                if (!isViewAttached()) return;
                getView().showPatrolLogShift(response.getData());
            }
        };
        baseObserver.setShowLoading(true);
        ApiClient.getDefaultApi().startPatrolProcess(AppContext.getInstance().getToken(),patrolStartQo)
                .compose(RxTransformers.applySchedulers(this)).subscribe(baseObserver);
    }
}
