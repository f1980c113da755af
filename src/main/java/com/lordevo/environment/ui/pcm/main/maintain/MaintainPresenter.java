/*
 * Builds the request parameters for the maintenance record and plan list endpoints and subscribes
 * a BaseObserver to each call. The calls carry the app token and are scheduled through
 * RxTransformers bound to this presenter. Each observer passes a non-empty page to the attached
 * view. Null, missing or empty data becomes onError with a code specific to the request, so the
 * view can tell the record list's code from the plan list's.
 */
package com.lordevo.environment.ui.pcm.main.maintain;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.MaintainList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.Map;

public class MaintainPresenter extends BasePresenter<MaintainContract.View>
        implements MaintainContract.Presenter {

    public MaintainPresenter(Activity a) {
        super(a);
    }

    @Override
    public void loadRecords(String companyId, String startDate, String endDate, int taskStatus, String name, int pageNum) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("companyId", companyId);
        paramsMap.put("pageNum", pageNum + "");
        // The page size is fixed at 30, and the fragment compares returned sizes with 30 to decide
        // whether more pages may exist.
        paramsMap.put("pageSize", 30 + "");
        paramsMap.put("startTime", startDate);
        paramsMap.put("endTime", endDate);
        // Name and status are optional filters: an empty name and taskStatus 0 are left out of the
        // map, so 0 means no status filter.
        if (!TextUtils.isEmpty(name)) {
            paramsMap.put("name", name);
        }
        if (taskStatus != 0) {
            paramsMap.put("taskStatus", taskStatus+"");
        }
        BaseObserver<MaintainList> ob = new BaseObserver<MaintainList>(
                activity, this) {
            @Override
            protected void onData(MaintainList data) {
                // The response can arrive after the view is detached, so the observer checks
                // isViewAttached before calling getView.
                if (!MaintainPresenter.this.isViewAttached()) {
                    return;
                }
                if (data == null) {
                    MaintainPresenter.this.getView().onError(69703);
                    return;
                }
                if (data.getData() == null) {
                    MaintainPresenter.this.getView().onError(69703);
                    return;
                }
                // An empty page is reported the same way as a missing one, so showRecords only
                // ever receives at least one item.
                if (data.getData().size() == 0) {
                    MaintainPresenter.this.getView().onError(69703);
                    return;
                }
                MaintainPresenter.this.getView().showRecords(data.getData());
            }
        };
        ob.setShowLoading(true);
        // The loading flag set by the caller through setLoading is passed on as the silent flag,
        // so refresh and load-more requests differ from search and filter requests.
        ob.setSilent(isLoading());
        ApiClient.getDefaultApi().getMaintainRecordPage(AppContext.getInstance().getToken(), paramsMap)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(ob);
    }

    @Override
    public void loadPlans(String companyId, String name, int pageNum) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("companyId", companyId);
        paramsMap.put("pageNum", pageNum + "");
        paramsMap.put("pageSize", 30 + "");
        if (!TextUtils.isEmpty(name)) {
            paramsMap.put("name", name);
        }
        BaseObserver<MaintainList> ob = new BaseObserver<MaintainList>(
                activity, this) {
            @Override
            protected void onData(MaintainList data) {
                if (!MaintainPresenter.this.isViewAttached()) {
                    return;
                }
                if (data == null) {
                    // Plan failures use a different code from record failures, and the record
                    // fragment only reacts to the record code.
                    MaintainPresenter.this.getView().onError(69702);
                    return;
                }
                if (data.getData() == null) {
                    MaintainPresenter.this.getView().onError(69702);
                    return;
                }
                if (data.getData().size() == 0) {
                    MaintainPresenter.this.getView().onError(69702);
                    return;
                }
                MaintainPresenter.this.getView().showPlans(data.getData());
            }
        };
        ob.setShowLoading(true);
        ob.setSilent(isLoading());
        ApiClient.getDefaultApi().getMaintainProcessPage(AppContext.getInstance().getToken(), paramsMap)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(ob);
    }

}
