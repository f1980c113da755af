/*
 * Builds requests for the risk company list and its filter options, sends them through the default
 * API with the current token, and routes each result to the attached view. Both loads use
 * observers that show loading, take their silent mode from isLoading(), and drop results once the
 * view is detached. List requests ask for 20 companies per page and add each filter only when it
 * is set.
 */
package com.lordevo.environment.ui.pcm.epb.risk_company_list;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class RiskCompanyListPresenterImpl extends BasePresenter<RiskCompanyListContract.RiskCompanyListView>
        implements RiskCompanyListContract.RiskCompanyListPresenter {
    public RiskCompanyListPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadCompanyList(String mLoginUserId, String mCountyId, String mSearchText, int mCompanyRisk,
                                int mPageNumber) {
        // loginUserId is always put in the map, even when null, since HashMap accepts null values;
        // the other filters are added only when non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("loginUserId", mLoginUserId);
        if (!TextUtils.isEmpty(mCountyId)) {
            map.put("divisionCode", mCountyId);
        }
        if (!TextUtils.isEmpty(mSearchText)) {
            map.put("searchKey", mSearchText);
        }
        // A risk of 0 means no risk filter; for example, a risk of 2 sends riskStatus "2".
        if (mCompanyRisk!=0){
            map.put("riskStatus",""+mCompanyRisk);
        }
        // The page size is fixed at 20, and pageNum is the caller's page number sent as a string.
        map.put("pageSize", "20");
        map.put("pageNum",""+mPageNumber);
        BaseObserver<CompanyList> companyListObserver = new BaseObserver<CompanyList>(activity, this) {
            @Override
            protected void onData(CompanyList companyList) {
                // When isViewAttached() returns false the result is dropped and no view method runs.
                if (!isViewAttached()) {
                    return;
                }
                // A null response, null data and an empty list all lead to the same result screen
                // with code 69673, so the view cannot tell an empty later page from an empty first
                // result.
                if(companyList==null){
                    getView().showResultFragment(69673);
                    return;
                }
                if(companyList.getData()==null){
                    getView().showResultFragment(69673);
                    return;
                }
                if(companyList.getData().size()==0){
                    getView().showResultFragment(69673);
                    return;
                }
                getView().showCompanyList(companyList.getData());
            }

            @Override
            protected void showError(String message) {
                // The base error handling runs first, and only then is an attached view told that
                // the refresh failed.
                super.showError(message);
                if (isViewAttached()) {
                    getView().onRefreshFailed();
                }
            }
        };
        companyListObserver.setShowLoading(true);
        // Silent mode is set from isLoading() as it reads when the request starts.
        companyListObserver.setSilent(isLoading());
        // The token is read from the app instance at call time, and applySchedulers(this) is
        // applied before the observer subscribes.
        ApiClient.getDefaultApi().getCompanyDiskList(AppContext.getInstance().getToken(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(companyListObserver);
    }

    @Override
    public void loadSelectionData(String mLoginUserId) {
        // Unlike loadCompanyList, no user id goes into the request; only the token is sent.
        BaseObserver<CompanySelection> companySelectionObserver = new BaseObserver<CompanySelection>(activity, this) {
            @Override
            protected void onData(CompanySelection companySelection) {
                if (!isViewAttached()) {
                    return;
                }
                // getData() is handed to the view as returned, without the null and empty checks
                // the list path makes.
                getView().showSelectionData(companySelection.getData());
            }
        };
        companySelectionObserver.setShowLoading(true);
        companySelectionObserver.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanySelection(AppContext.getInstance().getToken())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(companySelectionObserver);
    }
}
