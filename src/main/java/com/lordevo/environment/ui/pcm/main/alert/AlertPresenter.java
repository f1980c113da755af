/*
 * Turns the alert screen's requests into calls on the default API and maps each reply onto
 * AlertContract.View. List replies are unwrapped through one or two getData() layers. A null
 * reply, a null layer or an empty list becomes showEmpty with a fixed code for that request, in
 * place of the show callback. Paged requests send their filters as a string map that leaves out
 * blank optional values, and every call also passes the token from AppContext. Mark-as-read,
 * company info, selection and operate unit replies are forwarded without those emptiness checks.
 */
package com.lordevo.environment.ui.pcm.main.alert;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.GetAlertCompanyList;
import com.lordevo.environment.bean.GetAlertList;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetCompanyInfo;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.OperateUnit;
import com.lordevo.environment.bean.ReadAlertMessage;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;
import com.norvabex.baselib.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Every request here follows the same order. It builds the params, then creates a BaseObserver
 * whose onData checks isViewAttached() first. It calls setSilent(isLoading()), then subscribes
 * through RxTransformers.applySchedulers(this). Results reach the view only through
 * getView().
 */
public class AlertPresenter extends BasePresenter<AlertContract.View> implements AlertContract.Presenter {


    /**
     * The activity goes to BasePresenter, and the observers below take the inherited activity
     * field.
     */
    public AlertPresenter(Activity activity) {
        super(activity);
    }


    @Override
    public void loadProductLines(String companyId) {
        // TextUtils.isEmpty is true for null or an empty string, so a missing company id stops
        // here with only a log line and no view callback.
        if (TextUtils.isEmpty(companyId)) {
            LogUtils.log("companyId为空");
            return;
        }
        BaseObserver<GetProductLineList> observer = new BaseObserver<GetProductLineList>(activity, this) {

            @Override
            protected void onData(GetProductLineList getProductLineList) {
                // When isViewAttached() returns false the response is dropped and the view is left as
                // it was.
                if (!isViewAttached())
                    return;
                // A null reply, a null list or an empty list all end at showEmpty(69638), so
                // showProductLines never receives an empty list.
                if (getProductLineList == null) {
                    getView().showEmpty(69638);
                    return;
                }
                if (getProductLineList.getData() == null) {
                    getView().showEmpty(69638);
                    return;
                }
                if (getProductLineList.getData().size() == 0) {
                    getView().showEmpty(69638);
                    return;
                }
                getView().showProductLines(getProductLineList.getData());

            }


        };
        observer.setSilent(isLoading());
        // The user id comes from the stored token info, not from a parameter, and is sent next to
        // the caller's companyId.
        ApiClient.getDefaultApi().getProductLineList(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId(), companyId)
                .compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadCompanyInfo(String companyId) {
        BaseObserver<GetCompanyInfo> observer = new BaseObserver<GetCompanyInfo>(activity, this) {
            @Override
            protected void onData(GetCompanyInfo companyInfo) {
                if (!isViewAttached()) return;
                // The inner data goes to the view without the emptiness checks the list loads
                // apply.
                getView().showCompanyInfo(companyInfo.getData());
            }
        };
        // loadCompanyInfo, markAllAlertsRead and the three paged alert-list loads call
        // setShowLoading(true); the other requests do not.
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyInfo(AppContext.getInstance().getToken(), companyId).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void markAllAlertsRead(String companyId, int status) {
        // status becomes text by string concatenation, so 1 is sent as "1" under the "type" key.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());
        params.put("type", "" + status);
        BaseObserver<BaseBoolData> observer = new BaseObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onData(BaseBoolData baseBoolData) {
                if (!isViewAttached()) return;
                // Any response that passes isViewAttached() is reported as success; the body is not
                // inspected.
                getView().onAllAlertsRead(true);
            }
        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().readAllAlerts(AppContext.getInstance().getToken(), params).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }



    @Override
    public void loadCompanySelection(String companyId) {
        BaseObserver<CompanySelection> observer = new BaseObserver<CompanySelection>(activity, this) {
            @Override
            protected void onData(CompanySelection companySelection) {
                if (!isViewAttached()) return;
                // The selection data is passed on as received, without null or empty handling.
                getView().showCompanySelection(companySelection.getData());

            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanySelection(AppContext.getInstance().getToken()).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadAlertTypes(String companyId) {
        BaseObserver<GetAlertType> observer = new BaseObserver<GetAlertType>(activity, this) {


            @Override
            protected void onData(GetAlertType getAlertType) {
                if (!isViewAttached()) return;
                // Same three-step guard as the other list loads, here reporting code 69649.
                if (getAlertType == null) {
                    getView().showEmpty(69649);
                    return;
                }
                if (getAlertType.getData() == null) {
                    getView().showEmpty(69649);
                    return;
                }
                if (getAlertType.getData().size() == 0) {
                    getView().showEmpty(69649);
                    return;
                }
                getView().showAlertTypes(getAlertType.getData());
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getAlertType(AppContext.getInstance().getToken(), companyId).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadOperateUnits() {
        BaseObserver<List<OperateUnit>> observer = new BaseObserver<List<OperateUnit>>(activity, this) {

            @Override
            protected void onData(List<OperateUnit> operateUnits) {
                if (!isViewAttached()) return;
                // The list is forwarded as received, so a null or empty list reaches
                // showOperateUnits directly.
                getView().showOperateUnits(operateUnits);
            }
        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getOperateUnitList(AppContext.getInstance().getToken()).compose(RxTransformers.applySchedulers(this)).subscribe(observer);

    }


    @Override
    public void loadAlertCompanies(String userId, int pageNo, String division, String warnLevel, String operateUnitId, String companyName) {
        // pageNum, pageSize and userId are always put, while division, companyName and
        // operateUnitId are put only when non-empty. For example, pageNo 2, an empty division and
        // operateUnitId "7" give pageNum "2", pageSize "30", userId, warnLevel and operateUnitId,
        // with no division key.
        HashMap<String,String> params=new HashMap<>();
        params.put("pageNum",""+pageNo);
        params.put("pageSize","30");
        params.put("userId",userId);
        if(!TextUtils.isEmpty(division)){
            params.put("division",division);
        }
        if(!TextUtils.isEmpty(companyName)){
            params.put("companyName",companyName);
        }

        // warnLevel is put without a check, so an empty or null value is still sent as its own
        // entry, unlike the filters around it.
        params.put("warnLevel",warnLevel);

        if(!TextUtils.isEmpty(operateUnitId)){
            params.put("operateUnitId",operateUnitId);
        }

        BaseObserver<GetAlertCompanyList> observer = new BaseObserver<GetAlertCompanyList>(activity, this) {
            @Override
            protected void onData(GetAlertCompanyList getAlertCompanyList) {
                if (!isViewAttached()) return;
                // The list sits two levels deep, in getData().getData(). A null at either level,
                // or an empty list, ends at showEmpty(69639).
                if (getAlertCompanyList == null) {
                    getView().showEmpty(69639);
                    return;
                }
                if (getAlertCompanyList.getData() == null) {
                    getView().showEmpty(69639);
                    return;
                }
                if (getAlertCompanyList.getData().getData() == null) {
                    getView().showEmpty(69639);
                    return;
                }
                if (getAlertCompanyList.getData().getData().size() == 0) {
                    getView().showEmpty(69639);
                    return;
                }
                getView().showAlertCompanies(getAlertCompanyList.getData().getData());
            }


        };
        observer.setSilent(isLoading());

        // This plain variant calls getAlertCompanyCountPage. The dated variant calls
        // getCompanyWarnCountPage, with the same checks and code but a different view callback.
        ApiClient.getDefaultApi().getAlertCompanyCountPage(AppContext.getInstance().getToken(),
                params)
                .compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadAlertCompaniesByDate(String userId, int pageNo, String startDate, String endDate, String division, String warnLevel, String operateUnitId, String companyName) {
        // Builds the same map as loadAlertCompanies, plus startDate and endDate. Each date is
        // added only when non-empty, so a blank date is not sent at all.
        HashMap<String,String> params=new HashMap<>();
        params.put("pageNum",""+pageNo);
        params.put("pageSize","30");
        params.put("userId",userId);
        if(!TextUtils.isEmpty(division)){
            params.put("division",division);
        }
        if(!TextUtils.isEmpty(startDate)){
            params.put("startDate",startDate);
        }
        if(!TextUtils.isEmpty(endDate)){
            params.put("endDate",endDate);
        }
        if(!TextUtils.isEmpty(companyName)){
            params.put("companyName",companyName);
        }

        params.put("warnLevel",warnLevel);

        if(!TextUtils.isEmpty(operateUnitId)){
            params.put("operateUnitId",operateUnitId);
        }

        BaseObserver<GetAlertCompanyList> observer = new BaseObserver<GetAlertCompanyList>(activity, this) {
            @Override
            protected void onData(GetAlertCompanyList getAlertCompanyList) {
                if (!isViewAttached()) return;
                if (getAlertCompanyList == null) {
                    getView().showEmpty(69639);
                    return;
                }
                if (getAlertCompanyList.getData() == null) {
                    getView().showEmpty(69639);
                    return;
                }
                if (getAlertCompanyList.getData().getData() == null) {
                    getView().showEmpty(69639);
                    return;
                }
                if (getAlertCompanyList.getData().getData().size() == 0) {
                    getView().showEmpty(69639);
                    return;
                }
                // The reply goes to showAlertCompaniesByDate rather than showAlertCompanies, which
                // keeps the dated results on their own callback.
                getView().showAlertCompaniesByDate(getAlertCompanyList.getData().getData());
            }


        };
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyWarnCountPage(AppContext.getInstance().getToken(),params)
                .compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadCompanyAlerts(String userId, int category, int dealStatus, int warnLevel, String lineId, int pageNum, String companyId) {
        // userId is optional here, unlike the company loads, and category and warnLevel are ints
        // always sent as text. With category 1, dealStatus 0, warnLevel 2 and pageNum 3, the map
        // holds pageNum "3", pageSize "30", category "1", warnLevel "2" and no dealStatus key.
        HashMap<String,String> params=new HashMap<>();
        params.put("pageNum",""+pageNum);
        params.put("pageSize","30");
        if(!TextUtils.isEmpty(userId)){
            params.put("userId",userId);
        }
        params.put("category",""+category);
        params.put("warnLevel",""+warnLevel);
        // A dealStatus of 0 leaves the key out of the map entirely.
        if(dealStatus!=0){
            params.put("dealStatus",""+dealStatus);
        }
        if(!TextUtils.isEmpty(lineId)){
            params.put("lineId",lineId);
        }

        // A blank companyId is only logged; the request still goes out without a companyId entry.
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        } else {
            LogUtils.log("getCompanyAlertList--companyId为空");
        }

        BaseObserver<GetAlertList> observer = new BaseObserver<GetAlertList>(activity, this) {
            @Override
            protected void onData(GetAlertList getAlertList) {
                if (!isViewAttached()) return;
                if (getAlertList == null) {
                    getView().showEmpty(69635);
                    return;
                }
                if (getAlertList.getData() == null) {
                    getView().showEmpty(69635);
                    return;
                }
                if (getAlertList.getData().getData() == null) {
                    getView().showEmpty(69635);
                    return;
                }
                if (getAlertList.getData().getData().size() == 0) {
                    getView().showEmpty(69635);
                    return;
                }

                // totalNum is read from the inner data object, apart from the page list, so the
                // view gets both the total and the current rows.
                getView().showCompanyAlerts(getAlertList.getData().getTotalNum(),getAlertList.getData().getData());

            }


        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().getRealAlertPage(AppContext.getInstance().getToken(), params).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadAlertMessages(String loginUserId, String companyId, String startTime, String endTime, int pageNum) {
        // loginUserId is optional, but companyId, startTime and endTime are always put, even when
        // they are null or empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "30");
        if (!TextUtils.isEmpty(loginUserId)) {
            params.put("loginUserId", loginUserId);
        }
        params.put("companyId", companyId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);


        BaseObserver<GetAlertList> observer = new BaseObserver<GetAlertList>(activity, this) {


            @Override
            protected void onData(GetAlertList getAlertList) {
                if (!isViewAttached()) return;
                if (getAlertList == null) {
                    // This load reports an empty result with code 69704, a code no other request
                    // here uses.
                    getView().showEmpty(69704);
                    return;
                }

                if (getAlertList.getData() == null) {
                    getView().showEmpty(69704);
                    return;
                }
                if (getAlertList.getData().getData() == null) {
                    getView().showEmpty(69704);
                    return;
                }
                if (getAlertList.getData().getData().size() == 0) {
                    getView().showEmpty(69704);
                    return;
                }

                getView().showAlertMessages(getAlertList.getData().getTotalNum(), getAlertList.getData().getData());
            }

        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        // Rows are fetched with getFaultAnalysisPage and delivered to showAlertMessages.
        ApiClient.getDefaultApi().getFaultAnalysisPage(AppContext.getInstance().getToken(), params).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void loadCompanyAlertsByDate(String userId, int category, int dealStatus, int warnLevel, String lineId, String startDate, String endDate, int pageNum, String companyId) {
        // Builds the same map as loadCompanyAlerts, with startDate and endDate added only when
        // non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "30");
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        params.put("category", "" + category);
        params.put("warnLevel", "" + warnLevel);
        if (dealStatus != 0) {
            params.put("dealStatus", "" + dealStatus);
        }
        if (!TextUtils.isEmpty(lineId)) {
            params.put("lineId", lineId);
        }

        if (!TextUtils.isEmpty(startDate)) {
            params.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDate", endDate);
        }

        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        } else {
            LogUtils.log("getCompanyAlertList--companyId为空");
        }

        BaseObserver<GetAlertList> observer = new BaseObserver<GetAlertList>(activity, this) {
            @Override
            protected void onData(GetAlertList getAlertList) {
                if (!isViewAttached()) return;
                if (getAlertList == null) {
                    getView().showEmpty(69635);
                    return;
                }
                if (getAlertList.getData() == null) {
                    getView().showEmpty(69635);
                    return;
                }
                if (getAlertList.getData().getData() == null) {
                    getView().showEmpty(69635);
                    return;
                }
                if (getAlertList.getData().getData().size() == 0) {
                    getView().showEmpty(69635);
                    return;
                }
                // This load shares code 69635 with loadCompanyAlerts but reports through
                // showCompanyAlertsByDate.
                getView().showCompanyAlertsByDate(getAlertList.getData().getTotalNum(), getAlertList.getData().getData());
            }


        };
        observer.setShowLoading(true);
        observer.setSilent(isLoading());
        // Dated alerts come from getAlertHistoryPage, undated ones from getRealAlertPage.
        ApiClient.getDefaultApi().getAlertHistoryPage(AppContext.getInstance().getToken(), params).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

    @Override
    public void markAlertRead(String id, int type, int position) {
        // The user id comes from the token info, and type is sent as text.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "" + type);
        params.put("userId", "" + AppContext.getInstance().getTokenInfo().getId());
        BaseObserver<ReadAlertMessage> observer = new BaseObserver<ReadAlertMessage>(activity, this) {

            @Override
            protected void onData(ReadAlertMessage readAlertMessage) {
                if (!isViewAttached()) return;

                // The caller's position returns unchanged with true for any reply that gets this
                // far; the reply body is not read.
                getView().onAlertRead(true, position);
            }
        };
        // There is no setShowLoading call here, unlike in markAllAlertsRead.
        observer.setSilent(isLoading());
        ApiClient.getDefaultApi().readAlertMessage(AppContext.getInstance().getToken(), params).compose(RxTransformers.applySchedulers(this)).subscribe(observer);
    }

}
