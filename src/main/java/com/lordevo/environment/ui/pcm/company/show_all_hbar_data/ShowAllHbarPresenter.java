/*
 * Fetches a company's line list and a line's device statuses through the default API, passing the
 * session token, applies the schedulers from RxTransformers, and hands the results to the attached
 * view. Results that arrive after the view is gone are dropped.
 */
package com.lordevo.environment.ui.pcm.company.show_all_hbar_data;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class ShowAllHbarPresenter extends BasePresenter<ShowAllHbarDataContract.ViewContract> implements
        ShowAllHbarDataContract.PresenterContract {


  public ShowAllHbarPresenter(Activity activity) {
    super(activity);
  }

  @Override
  public void loadProductLines(String companyId) {
    BaseObserver<GetProductLineList> observer = new BaseObserver<GetProductLineList>(activity, this) {
      @Override
      protected void onData(GetProductLineList data) {
        if (!isViewAttached()) return;
        getView().showProductLines(data.getData());
      }
    };
    // The observer is made silent while the presenter already reports a load in progress.
    observer.setSilent(isLoading());
    ApiClient.getDefaultApi().getProductLineList(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId(), companyId)
            .compose(RxTransformers.applySchedulers(this))
            .subscribe(observer);
  }

  @Override
  public void loadDeviceStatus(String userId, String lineId, String dateStr) {
    // Query parameters for the status request; lineId travels under the key configId.
    HashMap<String, String> map = new HashMap<>();
    map.put("userId", userId);
    map.put("configId", lineId);
    map.put("date", dateStr);
    BaseObserver<GetLineDeviceStatusData> observer = new BaseObserver<GetLineDeviceStatusData>(activity, this) {
      @Override
      protected void onData(GetLineDeviceStatusData data) {
        if (!isViewAttached()) return;
        // 69640: reported to the view when there is no data
        if (data == null) {
          getView().showErrorCode(69640);
          return;
        }
        if (data.getData() == null) {
          getView().showErrorCode(69640);
          return;
        }
        // A null body, a null list and an empty list all end in the same error code, so
        // showDeviceStatus only ever receives a non-empty list.
        if (data.getData().size() == 0) {
          getView().showErrorCode(69640);
        } else {
          getView().showDeviceStatus(data.getData());
        }
      }
    };
    // Only the status request turns on the observer's loading display; the line request leaves
    // that setting at its default.
    observer.setShowLoading(true);
    observer.setSilent(isLoading());
    ApiClient.getDefaultApi().getLineDeviceStatus(AppContext.getInstance().getToken(), map)
            .compose(RxTransformers.applySchedulers(this))
            .subscribe(observer);
  }


}
