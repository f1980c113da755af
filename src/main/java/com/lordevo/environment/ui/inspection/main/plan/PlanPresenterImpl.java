/*
 * Fetches inspection plans over the API and hands the results to an attached PlanView. Each query
 * builds a string parameter map, creates a BaseObserver whose onData checks the response, and
 * subscribes it to a token-authenticated API call with the presenter's schedulers applied. A null
 * response, a null list or an empty list becomes a showError code. Otherwise the list goes to
 * showPlanNames or showCompanyPlans.
 */
package com.lordevo.environment.ui.inspection.main.plan;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.CompanyPlanList;
import com.lordevo.environment.bean.in_bean.PersonPlanList;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class PlanPresenterImpl extends BasePresenter<PlanContract.PlanView> implements PlanContract.PlanPresenter {

	public PlanPresenterImpl(Activity activity) {
		super(activity);
	}

	@Override
	public void queryPersonPlans(String userId, String planStartTime, String planEndTime) {
		HashMap<String,String> params = new HashMap<>();
		// The arguments planStartTime and planEndTime are sent under the keys startDate and
		// endDate.
		params.put("userId",userId);
		params.put("startDate",planStartTime);
		params.put("endDate",planEndTime);
		BaseObserver<PersonPlanList> observer=
				new BaseObserver<PersonPlanList>(activity,this) {
					@Override
					protected void onData(PersonPlanList testData) {
						// When isViewAttached() returns false, the response is dropped without
						// touching the view.
						if(!isViewAttached())return;
						// 69698 is reported when no personal plans are returned
						if(testData==null){
							getView().showError(69698);
							return;
						}
						if(testData.getData()==null){
							getView().showError(69698);
							return;
						}
						if(testData.getData().size()==0){
							getView().showError(69698);
							return;
						}
						getView().showPlanNames(testData.getData());
					}
				};
		// Unlike queryCompanyPlans, where the loading flag is forced on, here it follows
		// isEnabled().
		observer.setShowLoading(this.isEnabled());
		observer.setSilent(this.isLoading());
		ApiClient.getDefaultApi()
				.getPersonPlanList(AppContext.getInstance().getToken(),params)
				.compose(RxTransformers.applySchedulers(this))
				.subscribe(observer);
	}

	@Override
	public void queryCompanyPlans( String companyId, String deptName) {
		HashMap<String,String> params = new HashMap<>();
		// deptName is sent only when it is neither null nor empty, which leaves the filter out of
		// the request. companyId is always put into the map, even when it is null.
		if(!TextUtils.isEmpty(deptName))
			params.put("deptName",deptName);
		params.put("companyId",companyId);
		BaseObserver<CompanyPlanList> observer=
				new BaseObserver<CompanyPlanList>(activity,this) {
					@Override
					protected void onData(CompanyPlanList testData) {
						if(!isViewAttached())return;
						// 69697 is reported when no company plans are returned
						if(testData==null){
							getView().showError(69697);
							return;
						}
						if(testData.getData()==null){
							getView().showError(69697);
							return;
						}
						if(testData.getData().size()==0){
							getView().showError(69697);
							return;
						}
						getView().showCompanyPlans(testData.getData());
					}
				};
		// The loading indicator is always requested for the company query, whatever isEnabled()
		// returns.
		observer.setShowLoading(true);
		observer.setSilent(this.isLoading());
		ApiClient.getDefaultApi()
				.getCompanyPlanPage(AppContext.getInstance().getToken(),params)
				.compose(RxTransformers.applySchedulers(this))
				.subscribe(observer);
	}
}
