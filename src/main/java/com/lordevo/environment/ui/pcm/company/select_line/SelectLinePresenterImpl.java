/*
 * Fetches a company's product lines and control lines through ApiClient, using the session token
 * from AppContext, and hands each result to the attached SelectLineView. Each load builds a
 * BaseObserver whose onData sends an absent or empty response to showError with that load's own
 * code. A non-empty list goes to showProductLines or showControlLines.
 */
package com.lordevo.environment.ui.pcm.company.select_line;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class SelectLinePresenterImpl extends BasePresenter<SelectLineContract.SelectLineView> implements SelectLineContract.SelectLinePresenter {

    public SelectLinePresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadProductLines(String companyId) {
        // Asks for page 1 with a page size of 99, so a company with more product lines than that
        // gets only the first 99.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
        params.put("pageNum", "1");
        params.put("pageSize", "99");

        BaseObserver<ProductLineList> baseObserver = new BaseObserver<ProductLineList>(activity, this) {
            @Override
            protected void onData(ProductLineList data) {
                // Skips delivery once the view has detached, so a response arriving after the
                // activity is gone touches no views.
                if (!isViewAttached()) {
                    return;
                }
                // A null response, a null list and an empty list all send 69686, which the
                // activity treats as no product lines.
                if (data == null) {
                    getView().showError(69686);
                    return;
                }
                if (data.getData() == null) {
                    getView().showError(69686);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showError(69686);
                    return;
                }

                getView().showProductLines(data.getData());
            }
        };
        // Only this request sets showLoading; the control-line observer keeps whatever default
        // BaseObserver has.
        baseObserver.setShowLoading(true);
        baseObserver.setSilent(isLoading());

        ApiClient
                .getDefaultApi().getProductLines(AppContext.getInstance().getToken(), params)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(baseObserver);
    }

    @Override
    public void loadControlLines(String companyId) {
        BaseObserver<GetProductLineList> baseObserver = new BaseObserver<GetProductLineList>(activity, this) {
            @Override
            protected void onData(GetProductLineList data) {
                if (!isViewAttached()) {
                    return;
                }

                if (data == null) {
                    // Covers the same three empty cases as the product lines, but sends 69638 so
                    // the activity clears the control-line tab instead.
                    getView().showError(69638);
                    return;
                }
                if (data.getData() == null) {
                    getView().showError(69638);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showError(69638);
                    return;
                }

                getView().showControlLines(data.getData());
            }
        };
        baseObserver.setSilent(isLoading());

        // Unlike the product request, the user id and company id go as separate arguments, with no
        // paging parameters.
        ApiClient.getDefaultApi().getProductLineList(AppContext.getInstance().getToken(), AppContext.getInstance().getTokenInfo().getId(), companyId)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(baseObserver);
    }

}
