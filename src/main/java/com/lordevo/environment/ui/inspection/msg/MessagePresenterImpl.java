/*
 * Issues the message-screen API calls and forwards their results to an attached MessageView.
 * markAllMessagesRead posts an INPostReadMsg carrying the user id and passes the returned flag to
 * onMessagesMarkedRead. requestMessages asks for one page of 30 messages and delivers the list, or
 * error 69712 when the response or its list is null or empty. Both calls send the session token,
 * apply the presenter's schedulers, show loading and take their silent flag from isLoading().
 */
package com.lordevo.environment.ui.inspection.msg;

import android.app.Activity;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.api.BaseObserver;
import com.lordevo.environment.bean.in_bean.GetINMsgList;
import com.lordevo.environment.bean.in_bean.INPostReadMsg;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.RxTransformers;

import java.util.HashMap;

public class MessagePresenterImpl extends BasePresenter<MessageContract.MessageView> implements MessageContract.MessagePresenter {
	public MessagePresenterImpl(Activity activity) {
		super(activity);
	}
	
	@Override
	public void markAllMessagesRead(String userId) {
		INPostReadMsg markMsg = new INPostReadMsg();
		markMsg.setLoginUserId(userId);
		BaseObserver<BaseBoolData> observer =
			new BaseObserver<BaseBoolData>(activity,this){

				@Override
				protected void onData(BaseBoolData testData) {
					if(!isViewAttached())return;
					// The server's result flag is forwarded unchanged to onMessagesMarkedRead.
					getView().onMessagesMarkedRead(testData.isData());
				}};
			observer.setShowLoading(true);
			observer.setSilent(isLoading());
		ApiClient.getDefaultApi()
				.markAllMessagesRead(AppContext.getInstance().getToken(),markMsg)
				.compose(RxTransformers.applySchedulers(this))
				.subscribe(observer);
	}
	
	@Override
	public void requestMessages(String userId, int page) {
		HashMap<String,String> params =
			new HashMap();
		
		params.put("userId",userId);
		// The page number is sent as a decimal string, with 1 as the first page, matching the
		// value the activity uses on refresh.
		params.put("pageNum",page+"");
		// This size must stay equal to the 30 that INMsgActivity.showMessages compares against to
		// decide whether another page may exist.
		params.put("pageSize","30");
		
		BaseObserver<GetINMsgList.INMsgList> observer =
			new BaseObserver<GetINMsgList.INMsgList>(activity,this){

				@Override
				protected void onData(GetINMsgList.INMsgList testData) {
					// When isViewAttached() returns false, the response is dropped and the view is
					// left as it was.
					if(!isViewAttached())return;
					// 69712 is reported when a page holds no messages
					if(testData==null){
						getView().showError(69712);
						return;
					}
					if(testData.getData()==null){
						getView().showError(69712);
						return;
					}
					if(testData.getData().size()==0){
						getView().showError(69712);
						return;
					}
					getView().showMessages(testData.getData());
				}};
			observer.setShowLoading(true);
			observer.setSilent(isLoading());
		ApiClient.getDefaultApi()
				.getInMessagePage(AppContext.getInstance().getToken(),params)
				.compose(RxTransformers.applySchedulers(this))
				.subscribe(observer);
	}
}
