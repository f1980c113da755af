/*
 * Presenter that fetches inspection-point data over the network and hands it to the attached view.
 * Each load method packs its arguments into a string map of request parameters. It then builds a
 * BaseObserver whose onData forwards the response's data to the matching view callback. Finally it
 * subscribes that observer to an ApiClient call made with the current user token and scheduled
 * through RxTransformers.applySchedulers(this).
 */
package com.lordevo.environment.ui.inspection.home_point_detail;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.GetINCompanyImagePointDetail;
import com.lordevo.environment.bean.in_bean.GetINPointDetail;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;
import java.util.Map;

public class PointDetailPresenterImpl extends BasePresenter<PointDetailContract.PointDetailView>
    implements PointDetailContract.PointDetailPresenter {

  public PointDetailPresenterImpl(Activity activity) {
    super(activity);
  }

  @Override
  public void loadCompanyImagePoint(String companyId, String reportDayId, String pointId, String startTime, String endTime) {
    // Keys are the parameter names sent to getINPointDetail. A null argument is stored as a null
    // value, since HashMap allows null values.
    HashMap<String,String> map = new HashMap<>();
    map.put("companyId",companyId);
    map.put("pointId",pointId);
    map.put("reportDayId", reportDayId);
    map.put("startTime", startTime);
    map.put("endTime", endTime);
    BaseObserver<GetINCompanyImagePointDetail> observer =
            new BaseObserver<GetINCompanyImagePointDetail>(activity, this) {
              @Override
              protected void onData(GetINCompanyImagePointDetail t) {
                // Results reach the view only when isViewAttached() returns true. Otherwise the
                // response is dropped.
                if (isViewAttached()) {
                  if (null == t){
                    getView().showCompanyImagePoint(null);
                    return;
                  }
                  getView().showCompanyImagePoint(t.getData());
                }
              }
            };
    // The observer is set to show a loading indicator, and its silent flag copies the presenter's
    // isLoading() state at the moment of the call.
    observer.setShowLoading(true);
    observer.setSilent(isLoading());
    ApiClient.getDefaultApi().getINPointDetail(AppContext.getInstance().getToken(), map)
            .compose(RxTransformers.applySchedulers(this))
            .subscribe(observer);
  }

  /**
   * 获取巡检点详情
   */
  @Override
  public void loadPointDetail(String companyId, String pointId, String time) {

    HashMap<String, String> map = new HashMap<>();
    map.put("companyId", companyId);
    map.put("pointId", pointId);
    // The time argument goes out under the key day, not time.
    map.put("day", time);
    BaseObserver<GetINPointDetail> observer =
        new BaseObserver<GetINPointDetail>(activity, this) {
          @Override
          protected void onData(GetINPointDetail t) {
            // As above, nothing reaches the view unless isViewAttached() returns true, and a null body
            // is passed on as null.
            if (isViewAttached()) {
              if (null == t){
                getView().showPointDetail(null);
                return;
              }
              getView().showPointDetail(t.getData());
            }
          }
        };
    observer.setShowLoading(true);
    observer.setSilent(isLoading());
    // This method calls getPointStatisticsDetail, while loadCompanyImagePoint calls
    // getINPointDetail. Each call's response type matches its observer.
    ApiClient.getDefaultApi()
        .getPointStatisticsDetail(AppContext.getInstance().getToken(), map)
        .compose(RxTransformers.applySchedulers(this))
        .subscribe(observer);
  }

}
