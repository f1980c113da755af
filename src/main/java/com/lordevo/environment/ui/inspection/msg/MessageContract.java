/*
 * Declares the message screen's presenter, which marks all of a user's messages read and requests
 * a numbered page, and its view, which receives a page of messages, an error code or the mark-read
 * result.
 */
package com.lordevo.environment.ui.inspection.msg;

import com.lordevo.environment.bean.in_bean.GetINMsgList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class MessageContract {

	public static interface MessagePresenter extends IPresenter{
		public void markAllMessagesRead(String userId);
		public void requestMessages(String userId, int page);
	}
	
	public static interface MessageView extends IView{
		public void showError(int id);
		public void showMessages(List<GetINMsgList.INMsg> messages);
		public void onMessagesMarkedRead(boolean success);
	}
}
