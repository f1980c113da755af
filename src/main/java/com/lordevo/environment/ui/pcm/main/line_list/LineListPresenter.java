/*
 * Fetches product-line data for LineListFragment and hands it to the attached view. Each call
 * builds a BaseObserver whose onData checks that the view is still attached. It turns a null
 * response, null data or an empty list into an error code and otherwise passes the list on.
 * Requests carry the current app token, run through RxTransformers.applySchedulers and use the
 * presenter's loading flag to decide whether the observer is silent.
 */
package com.lordevo.environment.ui.pcm.main.line_list;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class LineListPresenter extends BasePresenter<LineListContract.View> implements LineListContract.Presenter{
  public LineListPresenter(Activity context) {
    super(context);
  }

  @Override
  public void loadProductLines(String companyId) {
    new HashMap<String, String>().put("companyId", companyId);
    BaseObserver<GetProductLineList> observer = new BaseObserver<GetProductLineList>(activity, this) {
      @Override
      protected void onData(GetProductLineList t) {
        // A response can arrive after the view has gone, and nothing is delivered then.
        if (!isViewAttached())
          return;
        // A null response, null data and an empty list all map to code 69638, which the view shows
        // as no lines.
        if (t == null) {
          getView().showErrorCode(69638);
          return;
        }
        if (t.getData() == null) {
          getView().showErrorCode(69638);
          return;
        }
        if (t.getData().size() == 0) {
          getView().showErrorCode(69638);
          return;
        }
        getView().showProductLines(t.getData());
      }
    };
    // The loading indicator is requested, but setSilent receives the loading flag that the
    // fragment sets before a pull-to-refresh, so refreshes pass true.
    observer.setShowLoading(true);
    observer.setSilent(isLoading());
    ApiClient.getDefaultApi().getProductLineAllDetail(AppContext.getInstance().getToken(), companyId)
        .compose(RxTransformers.applySchedulers(this))
        .subscribe(observer);
  }

  @Override
  public void loadProductLineList(String companyId, String leaderId) {
    HashMap<String, String> params = new HashMap<>();
    params.put("companyId", companyId);
    params.put("loginUserId", leaderId);
    // Asks only for the first page with a size of 99, so up to 99 lines come back in one call.
    params.put("pageNum", "1");
    params.put("pageSize", "99");
    BaseObserver<ProductLineList> observer = new BaseObserver<ProductLineList>(activity, this) {
      @Override
      protected void onData(ProductLineList t) {
        if (!isViewAttached())
          return;
        // Empty results here report 69686 instead of 69638.
        if (t == null) {
          getView().showErrorCode(69686);
          return;
        }
        if (t.getData() == null) {
          getView().showErrorCode(69686);
          return;
        }
        if (t.getData().size() == 0) {
          getView().showErrorCode(69686);
          return;
        }
        getView().showProductLineList(t.getData());
      }
    };
    observer.setShowLoading(true);
    observer.setSilent(isLoading());
    ApiClient.getDefaultApi().getProductLines(AppContext.getInstance().getToken(), params)
        .compose(RxTransformers.applySchedulers(this))
        .subscribe(observer);
  }

}
