/*
 * Shows the logged-in user's inspection messages in a list with pull-to-refresh and load-more, and
 * opens an error-image detail screen when a message is tapped. On load it attaches the adapter,
 * asks the presenter to mark all messages read and requests page 1. A refresh resets page to 1,
 * and a load-more increments it. Results come back through showMessages or through showError with
 * the empty-page code. The page field is shared state: hideLoading, showMessages and showError all
 * branch on it.
 */
package com.lordevo.environment.ui.inspection.msg;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INMsgListAdapter;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.GetINMsgList;
import com.lordevo.environment.ui.inspection.in_error.detail.INErrorImageDetailActivity;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class INMsgActivity extends BaseActivity<MessageContract.MessageView, MessagePresenterImpl> implements MessageContract.MessageView {

	@BindView(R.id.toolbar)
	Toolbar				toolbar;
	@BindView(R.id.refreshlayout)
	SmartRefreshLayout	refreshlayout;
	@BindView(R.id.rcv_list)
	RecyclerView		rcv_list;
	
	/**
	 * Page to request next, starting at 1. It is incremented before a load-more request and
	 * stepped back when that page comes back empty.
	 */
	int									page		= 1;
	
	INMsgListAdapter adapter;
	
	/**
	 * Mutated in place (cleared or appended to) and then followed by notifyDataSetChanged. The
	 * same list instance is handed to the adapter in onLoadData.
	 */
	List<GetINMsgList.INMsg>			messages	= new ArrayList<>();
	
	DefaultLoadingLayout				loadingLayout;
	
	private void loadMessages() {
		presenter.requestMessages(AppContext.getInstance().getTokenInfo().getId(), page);
	}
	
	@Override
	public void hideLoading() {
		// Finishes whichever gesture started the request. Page 1 comes from a refresh or the
		// initial load, and later pages come from load-more.
		if (page == 1)
			refreshlayout.finishRefresh();
		else
			refreshlayout.finishLoadMore();
	}

	@Override
	protected void initView() {
		initBlackToolbar(toolbar);
		rcv_list.setLayoutManager(new LinearLayoutManager(this));
		
		loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rcv_list);
		loadingLayout.hideEmptyAgreen();
		loadingLayout.hideErrorButton();
		
		refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				page = 1;
				presenter.setLoading(true);
				loadMessages();
			}
			
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				page++;
				presenter.setLoading(true);
				loadMessages();
			}
		});
	}

	@Override
	public void showMessages(List<GetINMsgList.INMsg> msgs) {
		loadingLayout.onShowData();
		// Load-more stays on only when a full page arrived, matching the pageSize of 30 that the
		// presenter sends. For example, 30 items keep it enabled and 12 items disable it.
		refreshlayout.setEnableLoadMore((msgs.size() == 30));
		// Clearing only on page 1 lets a refresh replace the list while later pages append to it.
		if (page == 1)
			messages.clear();
		
		messages.addAll(msgs);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onLoadData() {
		rcv_list.setAdapter(adapter = new INMsgListAdapter(this, messages));
		adapter.setItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {
				// The tapped message's count, url, relevance id and name are copied into an
				// ErrorImage, with the relevance id becoming the plan id, so the detail screen can
				// open from a message.
				ErrorImageList.ErrorImage image = new ErrorImageList.ErrorImage();
				image.setCount(messages.get(position).getCount());
				image.setFlatImage(messages.get(position).getUrl());
				image.setPlanId(messages.get(position).getRelevanceId());
				image.setPlanName(messages.get(position).getName());
				Intent intent = new Intent(INMsgActivity.this,INErrorImageDetailActivity.class);
				intent.putExtra("error",image);
				startActivity(intent);
			}
		});
		
		// The mark-read request goes out before the first page request. Its result reaches
		// onMessagesMarkedRead, which does nothing.
		presenter.markAllMessagesRead(AppContext.getInstance().getTokenInfo().getId());
		
		loadMessages();
	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.showToast(msg);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ac_in_msg;
	}

	@Override
	protected MessagePresenterImpl createPresenter() {
		return new MessagePresenterImpl(this);
	}

	@Override
	protected int getTopViewId() {
		return R.id.toolbar;
	}

	@Override
	protected boolean isStatusBarDark() {
		return true;
	}

	@Override
	public void showError(int id) {
		// 69712 is reported when a page holds no messages
		if (id == 69712) {
			// Only code 69712 is handled and other codes are ignored. On page 1, an empty result
			// clears the list and shows the empty state. On a later page, load-more is turned off
			// and page steps back to the last page that had data, so an empty page 3 leaves page
			// at 2.
			if (page == 1) {
				messages.clear();
				adapter.notifyDataSetChanged();
				loadingLayout.onEmpty("暂无消息");
			}
			else {
				refreshlayout.setEnableLoadMore(false);
				page--;
			}
		}
	}

	@Override
	public void onMessagesMarkedRead(boolean success) {

	}

}
