/*
 * Fetches paged company lists and a company selection tree from the default API and pushes the
 * results into the attached CompanyListContract view. Both list loaders build a string map of
 * paging and filter parameters, send it with the session token from AppContext, and hand a
 * GetCompanyList to a BaseObserver. That observer either shows the non-empty nested list or shows
 * status 69633. The selection loader sends only the token and passes the response data straight to
 * showSelectionData. Every response handler first checks isViewAttached(), so a late reply after
 * the view is gone has no effect.
 */
package com.lordevo.environment.ui.pcm.main.company_list;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.GetCompanyList;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.api.SilentSubscriber;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class CompanyListPresenterImpl extends BasePresenter<CompanyListContract.View> implements CompanyListContract.Presenter {

    public CompanyListPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadCompanies(String userId, int risk, int pageNum, String companyName, String
            region, String auditState, String organizationInfo) {
        // Every value is sent as a string, so numbers are turned into text with + "".
        HashMap<String, String> params = new HashMap();
        params.put("pageNum", pageNum + "");
        // The page size is fixed at 30 here and in loadCompanyPage, so the two loaders page the
        // same way only while both literals match.
        params.put("pageSize", 30 + "");
        params.put("userId", userId);
        // Unlike the optional filters below, dealStatus is put without an emptiness check, so a
        // null or empty auditState is still placed in the map under that key.
        params.put("dealStatus", auditState);
        if (!TextUtils.isEmpty(companyName))
            params.put("companyName", companyName);
        if (!TextUtils.isEmpty(region))
            params.put("industry", region);//区域
        if (!TextUtils.isEmpty(organizationInfo))
            params.put("division", organizationInfo);//组织信息
        // A risk of 0 means no risk filter and leaves the key out; for example, a risk of 2 adds
        // riskStatus = "2".
        if (risk != 0)
            params.put("riskStatus", risk + "");//风险状态
        BaseObserver<GetCompanyList> subscriber =
                new BaseObserver<GetCompanyList>(activity, this) {

                    @Override
                    protected void onData(GetCompanyList data) {
                        // When isViewAttached() returns false, the response is dropped and the view is
                        // left untouched.
                        if (!CompanyListPresenterImpl.this.isViewAttached()) return;
                        // 69633: status shown when there is no list to display
                        if (data == null) {
                            CompanyListPresenterImpl.this.getView().showStatus(69633);
                            return;
                        }
                        // The checks go from the outside in, so each getData() call runs only once
                        // its holder is known to be non-null.
                        if (data.getData() == null) {
                            CompanyListPresenterImpl.this.getView().showStatus(69633);
                            return;
                        }
                        if (data.getData().getData() == null) {
                            CompanyListPresenterImpl.this.getView().showStatus(69633);
                            return;
                        }
                        // A null at any level and an empty list all end in the same status, so
                        // showCompanies only ever receives a non-empty list.
                        if (data.getData().getData().size() == 0) {
                            CompanyListPresenterImpl.this.getView().showStatus(69633);
                            return;
                        }
                        CompanyListPresenterImpl.this.getView().showCompanies(data.getData().getData());
                    }
                };
        // A loading indicator is requested, and the silent flag copies the presenter's isLoading()
        // value at the moment of the call.
        subscriber.setShowLoading(true);
        subscriber.setSilent(isLoading());
        // The token is read afresh on each call, and the observable is composed with
        // RxTransformers.applySchedulers(this) before the observer subscribes.
        ApiClient.getDefaultApi().getOperateAppCompanyPage(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(subscriber);
    }

    /**
     * Same paging and filters as loadCompanies, but against getCompanyPage, with companyStatus in
     * place of dealStatus.
     */
    @Override
    public void loadCompanyPage(String userId, int risk, int pageNum, String companyName, String
            region, String companyClass,
                                String organizationInfo) {
        HashMap<String, String> params = new HashMap();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", 30 + "");
        params.put("userId", userId);
        if (!TextUtils.isEmpty(companyName))
            params.put("companyName", companyName);
        // A companyStatus filter is added only when companyClass is non-empty, and this method
        // puts no dealStatus key at all.
        if (!TextUtils.isEmpty(companyClass))
            params.put("companyStatus", companyClass);
        if (!TextUtils.isEmpty(region))
            params.put("industry", region);//区域
        if (!TextUtils.isEmpty(organizationInfo))
            params.put("division", organizationInfo);//组织信息
        if (risk != 0)
            params.put("riskStatus", risk + "");//风险状态

        BaseObserver<GetCompanyList> subscriber =
                new BaseObserver<GetCompanyList>(activity, this) {
                    @Override
                    protected void onData(GetCompanyList data) {
                        // A response that arrives after the view is detached is dropped here, as
                        // in loadCompanies.
                        if (!CompanyListPresenterImpl.this.isViewAttached()) return;
                        // 69633: status shown when there is no list to display
                        if (data == null) {
                            CompanyListPresenterImpl.this.getView().showStatus(69633);
                            return;
                        }
                        if (data.getData() == null) {
                            CompanyListPresenterImpl.this.getView().showStatus(69633);
                            return;
                        }
                        if (data.getData().getData() == null) {
                            CompanyListPresenterImpl.this.getView().showStatus(69633);
                            return;
                        }
                        if (data.getData().getData().size() == 0) {
                            CompanyListPresenterImpl.this.getView().showStatus(69633);
                            return;
                        }
                        CompanyListPresenterImpl.this.getView().showCompanies(data.getData().getData());
                    }
                };
        // This uses the same loading and silent settings as loadCompanies.
        subscriber.setShowLoading(true);
        subscriber.setSilent(isLoading());
        ApiClient.getDefaultApi().getCompanyPage(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(subscriber);
    }


    @Override
    public void loadDivisionTree(String userId) {
        // This uses a SilentSubscriber rather than the BaseObserver used by the list loaders.
        SilentSubscriber<CompanySelection> subscriber = new SilentSubscriber<CompanySelection>
                (activity, this) {

            @Override
            protected void onData(CompanySelection data) {
                if (!CompanyListPresenterImpl.this.isViewAttached()) return;
                // The response's data is passed on as it is, without the null and empty checks
                // that the list loaders apply.
                CompanyListPresenterImpl.this.getView().showSelectionData(data.getData());
            }
        };
        // No loading indicator is requested for the selection tree, unlike the two list requests.
        subscriber.setShowLoading(false);
        subscriber.setSilent(isLoading());
        // Only the token is sent with this request, and no parameter map is built.
        ApiClient.getDefaultApi().getCompanySelection(AppContext.getInstance().getToken())
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(subscriber);
    }
}
