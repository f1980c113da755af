/*
 * Fetches report screen data from the backend through ApiClient and hands the results to the
 * ReportContract view. Each load checks its inputs, builds the request (for the report lists, a
 * map holding only the filters that are set), and subscribes a BaseObserver after applying
 * RxTransformers.applySchedulers with this presenter. The observer ignores results once it is no
 * longer enabled, shows a per-request message code when the response, its data or its list is null
 * or empty, and otherwise passes the list to the view. Every call reads the token from AppContext,
 * and most also read the user id from its token info, so both must be set first.
 */
package com.lordevo.environment.ui.pcm.main.report;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.GetReportList;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;
import com.norvabex.baselib.utils.LogUtils;

import java.util.HashMap;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements
    ReportContract.Presenter {
  public ReportPresenter(Activity activity) {
    super(activity);
  }

  @Override
  public void loadProductLines(String companyId) {
    // A missing company id only logs and returns, so the view gets no callback at all.
    if(TextUtils.isEmpty(companyId)){
      LogUtils.log("companyId为空");
      return;
    }
    BaseObserver<GetProductLineList> baseObserver = new BaseObserver<GetProductLineList>(activity, this) {
      @Override
      protected void onData(GetProductLineList getProductLines) {
        // When isEnabled is false the response is dropped without touching the view.
        if(!isEnabled()){
          return;
        }
        // A null response, a null list and an empty list all end in the same message code, so the
        // view cannot tell them apart.
        if(getProductLines == null){
          getView().showMessage(69638);
          return;
        }
        if(getProductLines.getData() == null){
          getView().showMessage(69638);
          return;
        }
        if(getProductLines.getData().size() == 0){
          getView().showMessage(69638);
          return;
        }
        getView().showProductLines(getProductLines.getData());
      }
    };
    // setSilent takes the current isLoading state, so a request started while another is in flight
    // is marked silent.
    baseObserver.setSilent(isLoading());

    // This call passes the user id as a separate argument rather than in a map.
    ApiClient.getDefaultApi().getProductLineList(AppContext.getInstance().getToken(),AppContext.getInstance().getTokenInfo().getId(),companyId).compose(
        RxTransformers.applySchedulers(this)).subscribe(
        baseObserver);
  }

  @Override
  public void loadAlertTypes(String companyId) {
    BaseObserver<GetAlertType> baseObserver = new BaseObserver<GetAlertType>(activity, this) {
      @Override
      protected void onData(GetAlertType getAlertType) {
        if(!isEnabled()){
          return;
        }
        if(getAlertType == null){
          getView().showMessage(69649);
          return;
        }
        if(getAlertType.getData() == null){
          getView().showMessage(69649);
          return;
        }
        if(getAlertType.getData().size() == 0){
          getView().showMessage(69649);
          return;
        }
        // Reached only with a non-empty list.
        getView().showAlertTypes(getAlertType.getData());
      }
    };
    baseObserver.setSilent(isLoading());
    ApiClient.getDefaultApi().getAlertType(AppContext.getInstance().getToken(),companyId).compose(
        RxTransformers.applySchedulers(this)).subscribe(
        baseObserver);
  }

  @Override
  public void loadReports(String companyId, int declareStatus, int maintainStatus, String lineId,
      String beginTime, String endTime, int pageNum, int minOnTime, int maxOnTime, int category, int type) {
    if(TextUtils.isEmpty(companyId)){
      LogUtils.log("companyId为空");
      return;
    }
    // Both dates or neither: one without the other shows a toast and stops before any request,
    // e.g. beginTime set with endTime empty asks for the end time.
    if(TextUtils.isEmpty(beginTime)){
      if(!TextUtils.isEmpty(endTime)){
        ToastUtils.showToast("请选择开始时间");
        return;
      }
    }else {
      if(TextUtils.isEmpty(endTime)){
        ToastUtils.showToast("请选择结束时间");
        return;
      }
    }

    // Only set filters go into the map; -1 for an int and an empty string for text mean unset.
    HashMap<String,String> hashMap = new HashMap<>();
    hashMap.put("companyId",companyId);
    if(!TextUtils.isEmpty(lineId)){
      hashMap.put("lineId",lineId);
    }
    if(!TextUtils.isEmpty(beginTime)){
      hashMap.put("startDate",beginTime);
    }
    if(!TextUtils.isEmpty(endTime)){
      hashMap.put("endDate",endTime);
    }
    if(declareStatus != -1){
      hashMap.put("declareStatus",""+declareStatus);
    }
    if(maintainStatus != -1){
      hashMap.put("maintainStatus",""+maintainStatus);
    }
    // category has no -1 check, so it is always sent, even as -1.
    hashMap.put("category",""+category);
    if(type != -1){
      hashMap.put("type",""+type);
    }
    // For example minOnTime 5 with maxOnTime -1 sends only minOnTime=5.
    if(maxOnTime != -1){
      hashMap.put("maxOnTime",""+maxOnTime);
    }
    if(minOnTime != -1){
      hashMap.put("minOnTime",""+minOnTime);
    }
    // Pages are fixed at 20 items; pageNum is passed through as given.
    hashMap.put("pageNum",""+pageNum);
    hashMap.put("pageSize", "20");
    hashMap.put("userId", AppContext.getInstance().getTokenInfo().getId());
    BaseObserver<GetReportList> baseObserver = new BaseObserver<GetReportList>(activity, this) {
      @Override
      protected void onData(GetReportList getReportList) {
        if(!isEnabled()){
          return;
        }
        if(getReportList == null){
          getView().showMessage(69650);
          return;
        }
        if(getReportList.getData() == null){
          getView().showMessage(69650);
          return;
        }
        // The list sits two levels deep: the response holds a page object, and that object holds
        // the list.
        if(getReportList.getData().getData() == null){
          getView().showMessage(69650);
          return;
        }
        if(getReportList.getData().getData().size() == 0){
          getView().showMessage(69650);
          return;
        }
        getView().showReports(getReportList.getData().getData());
      }
    };
    baseObserver.setSilent(isLoading());
    // Besides the silent flag, this asks BaseObserver to show its loading display for the request.
    baseObserver.setShowLoading(true);
    ApiClient.getDefaultApi().getReportDeclarePage(AppContext.getInstance().getToken(),hashMap).compose(
        RxTransformers.applySchedulers(this)).subscribe(
        baseObserver);
  }

  @Override
  public void loadAdvanceReports(String companyId, int result, String lineId, String beginTime,
      String endTime, int pageNum) {
    if(TextUtils.isEmpty(companyId)){
      LogUtils.log("companyId为空");
      return;
    }
    if(TextUtils.isEmpty(beginTime)){
      if(!TextUtils.isEmpty(endTime)){
        ToastUtils.showToast("请选择开始时间");
        return;
      }
    }else {
      if(TextUtils.isEmpty(endTime)){
        ToastUtils.showToast("请选择结束时间");
        return;
      }
    }

    HashMap<String,String> hashMap = new HashMap<>();
    hashMap.put("companyId",companyId);
    if(!TextUtils.isEmpty(lineId)){
      hashMap.put("lineId",lineId);
    }
    if(!TextUtils.isEmpty(beginTime)){
      // Dates are widened to whole days: begin gets the start of the day and end its last second,
      // so begin X and end X covers all of day X. These keys are beginTime and endTime, not
      // startDate and endDate as in loadReports.
      hashMap.put("beginTime",beginTime + " 00:00:00");
    }
    if(!TextUtils.isEmpty(endTime)){
      hashMap.put("endTime",endTime + " 23:59:59");
    }
    // result -1 leaves the outcome filter off.
    if(result != -1){
      hashMap.put("result",""+result);
    }
    hashMap.put("pageNum",""+pageNum);
    hashMap.put("pageSize", "20");
    hashMap.put("userId", AppContext.getInstance().getTokenInfo().getId());
    BaseObserver<GetAdvanceReportList> baseObserver = new BaseObserver<GetAdvanceReportList>(activity, this) {
      @Override
      protected void onData(GetAdvanceReportList getReportList) {
        if(!isEnabled()){
          return;
        }
        if(getReportList == null){
          // Uses its own message code, separate from the one for the error report list.
          getView().showMessage(69651);
          return;
        }
        if(getReportList.getData() == null){
          getView().showMessage(69651);
          return;
        }
        if(getReportList.getData().getData() == null){
          getView().showMessage(69651);
          return;
        }
        if(getReportList.getData().getData().size() == 0){
          getView().showMessage(69651);
          return;
        }
        getView().showAdvanceReports(getReportList.getData().getData());
      }
    };
    baseObserver.setSilent(isLoading());
    baseObserver.setShowLoading(true);
    ApiClient.getDefaultApi().getCompanyAdvanceReports(AppContext.getInstance().getToken(),hashMap).compose(
        RxTransformers.applySchedulers(this)).subscribe(
        baseObserver);
  }
}
