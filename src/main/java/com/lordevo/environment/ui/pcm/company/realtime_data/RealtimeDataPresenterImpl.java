/*
 * Loads the realtime-data screen's data from the default API and passes it to the view. Each load
 * method builds a request from a parameter map or plain arguments plus the current token, then
 * subscribes a BaseObserver tied to the activity and this presenter. In onData, that observer
 * either forwards the payload to one view method or calls showEmpty with a code specific to that
 * loader. The class declares no fields of its own; the activity, view and flags come from
 * BasePresenter.
 */
package com.lordevo.environment.ui.pcm.company.realtime_data;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.GetTimeLimit;
import com.lordevo.environment.bean.ProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.List;

/**
 * 实时数据 presenter
 */
public class RealtimeDataPresenterImpl  extends BasePresenter<RealtimeDataContract.RealtimeDataView> implements RealtimeDataContract.RealtimeDataPresenter {
    /**
     * The activity goes to BasePresenter and reaches every BaseObserver through the inherited
     * activity field.
     */
    public RealtimeDataPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProductLines(String companyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        // Here the login id comes from the stored token info, whereas loadRealtimeData and
        // loadLineList take it as an argument.
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        // Only the first page of at most 99 lines is requested, so any line past the 99th is not
        // fetched.
        params.put("pageNum", "1");
        params.put("pageSize", "99");
        BaseObserver<ProductLineList> observer = new BaseObserver<ProductLineList>(activity, this) {
            @Override
            protected void onData(ProductLineList result) {
                // The response arrives after this method has returned, so every view call is
                // skipped if isEnabled() is false by then.
                if (!RealtimeDataPresenterImpl.this.isEnabled())
                    return;

                // A null response, a null list and an empty list all end in the same
                // showEmpty(69686), so the view cannot tell them apart.
                if (result == null) {
                    getView().showEmpty(69686);
                    return;
                }

                if (result.getData() == null) {
                    getView().showEmpty(69686);
                    return;
                }

                if (result.getData().size() == 0) {
                    getView().showEmpty(69686);
                    return;
                }
                getView().showProductLines(result.getData());

            }
        };
        // Both observer flags are set before subscribe(), because subscribing starts the request.
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        // The token is read from getToken() each time a request is built, not once per presenter.
        ApiClient.getDefaultApi().getProductLines(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadRealtimeData(String id, String companyId, String lineID, String date) {
        HashMap<String,String> params = new HashMap<>();
        params.put("loginUserId", id);
        params.put("companyId", companyId);
        params.put("dateTime", date);
        // configId is sent only for a non-empty lineID, so null or "" leaves the key out instead
        // of sending a blank value.
        if (!TextUtils.isEmpty(lineID)) {
            params.put("configId", lineID);
        }

        BaseObserver<GetLineRealTimeData> observer = new BaseObserver<GetLineRealTimeData>(activity, this) {
            @Override
            protected void onData(GetLineRealTimeData result) {
                if (!RealtimeDataPresenterImpl.this.isEnabled())
                    return;

                // Same three-way empty check as the product lines, but with code 69687 so the view
                // can react per request.
                if (result == null) {
                    getView().showEmpty(69687);
                    return;
                }

                if (result.getData() == null) {
                    getView().showEmpty(69687);
                    return;
                }

                if (result.getData().size() == 0) {
                    getView().showEmpty(69687);
                    return;
                }
                getView().showRealtimeData(result.getData());

            }
        };
        observer.setSilent(isLoading());
        observer.setShowLoading(true);
        ApiClient.getDefaultApi().getLineRealTimeData(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadLineList(String id, String companyId, String lineID, String date) {
        HashMap<String,String> params = new HashMap<>();
        params.put("loginUserId", id);
        params.put("companyId", companyId);
        params.put("dateTime", date);
        // The same lineID argument is sent here under the key lineId, not configId, and again only
        // when it is non-empty.
        if (!TextUtils.isEmpty(lineID)) {
            params.put("lineId", lineID);
        }
        // The payload is the list itself rather than a wrapper with getData(), so only null and
        // size are checked.
        BaseObserver<List<GetLineRealTimeData.LineListData>> observer = new BaseObserver<List<GetLineRealTimeData.LineListData>>(activity, this) {
            @Override
            protected void onData(List<GetLineRealTimeData.LineListData> result) {
                if (!RealtimeDataPresenterImpl.this.isEnabled())
                    return;

                if (result == null) {
                    // Code 69688 marks an empty line list; a list of size 0 takes the same branch
                    // as null.
                    getView().showEmpty(69688);
                    return;
                }

                if (result.size() == 0) {
                    getView().showEmpty(69688);
                    return;
                }
                getView().showLineList(result);

            }
        };
        observer.setSilent(isLoading());
        observer.setShowLoading(true);
        ApiClient.getDefaultApi().getEnvLineKeyFactorData(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadProductLineList(String companyID) {
        // No parameter map is built here: the token, the login id and companyID go to the API as
        // separate arguments.
        BaseObserver<GetProductLineList> observer = new BaseObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onData(GetProductLineList result) {
                if (!RealtimeDataPresenterImpl.this.isEnabled())
                    return;

                if (result == null) {
                    // An empty product-line list reports code 69638 through the same null,
                    // null-data and size-0 checks.
                    getView().showEmpty(69638);
                    return;
                }

                if (result.getData() == null) {
                    getView().showEmpty(69638);
                    return;
                }

                if (result.getData().size() == 0) {
                    getView().showEmpty(69638);
                    return;
                }
                getView().showProductLineData(result.getData());

            }
        };
        // Only the silent flag is set here, so showLoading keeps BaseObserver's default for this
        // request.
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getProductLineList(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId(), companyID)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }

    @Override
    public void loadTimeLimit(String id, String lineID) {
        // The request carries just the login id and the second argument under companyId, with no
        // date.
        HashMap<String,String> params = new HashMap<>();
        params.put("loginUserId", id);
        params.put("companyId", lineID);
        BaseObserver<GetTimeLimit> observer = new BaseObserver<GetTimeLimit>(activity, this) {
            @Override
            protected void onData(GetTimeLimit result) {
                if (!RealtimeDataPresenterImpl.this.isEnabled())
                    return;

                // The value goes straight to showTimeLimit, so this loader has no showEmpty
                // branch.
                getView().showTimeLimit( result.getData());

            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getTimeLimitConfig(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(observer);
    }
}
