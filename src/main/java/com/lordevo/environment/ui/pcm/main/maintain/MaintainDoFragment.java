/*
 * Lists the company's pending maintenance tasks with search, pull-to-refresh and paged load-more.
 * Every request goes through loadMaintains with the current keyword and pageNum, so each trigger
 * sets those two fields first. The presenter replies with showPlans, which replaces or appends to
 * the shared maintains list, or with onError, which handles code 69702. hideLoading stops
 * whichever gesture matches the page. An event-bus subscription refreshes the list when event 4197
 * arrives, and tapping a row opens MaintainToDoActivity for that task.
 */
package com.lordevo.environment.ui.pcm.main.maintain;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.MaintainDoListAdapter;
import com.lordevo.environment.bean.MaintainList;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.pcm.company.maintain.do_maintain.MaintainToDoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MaintainDoFragment extends BaseMvpFragment<MaintainContract.View, MaintainPresenter> implements
    MaintainContract.View {
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.rcv_list)
  RecyclerView rcvList;
  @BindView(R.id.refreshlayout)
  SmartRefreshLayout refreshlayout;
  @BindView(R.id.et_search)
  EditText etSearch;
  MaintainDoListAdapter adapter;
  DefaultLoadingLayout loadingLayout;
  /**
   * Search term sent with every request; it stays empty until a search sets it.
   */
  String keyword = "";
  /**
   * Page index that starts at 1. Page 1 replaces the list and higher pages append to it.
   */
  int pageNum = 1;
  List<MaintainList.Maintain> maintains = new ArrayList<>();
  /**
   * Records before each edit whether the box held text, so that clearing the box can be detected.
   */
  boolean hasText = false;

  @Override
  public void loadData() {
    // Registering here lets mdfEvent receive the refresh event.
    EventBusUtils.register(this);
    rcvList.setAdapter(adapter = new MaintainDoListAdapter(context, maintains));
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, MaintainToDoActivity.class);
        // The tapped position indexes the same list the adapter shows, and that task is passed as
        // the "maintain" extra.
        intent.putExtra("maintain", maintains.get(position));
        startActivity(intent);
      }
    });
    loadMaintains();
  }

  @Override
  public void initView() {
    rcvList.setLayoutManager(new LinearLayoutManager(context));
    refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and load-more moves to the next page; both set the loading
        // flag before requesting.
        pageNum = 1;
        presenter.setLoading(true);
        loadMaintains();
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        presenter.setLoading(true);
        loadMaintains();
      }
    });
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        hasText = !TextUtils.isEmpty(s.toString());
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Reloads only when the box goes from some text to empty, so clearing the field drops the
        // search without the search key being pressed.
        if (hasText) {
          if (TextUtils.isEmpty(s.toString())) {
            keyword = "";
            pageNum = 1;
            presenter.setLoading(false);
            loadMaintains();
          }
        }
      }
    });
    etSearch.setOnEditorActionListener((v, actionId, event) -> {
      boolean ret = false;
      // The keyboard search action trims the text and restarts from page 1; returning true
      // consumes the action.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        KeyboardUtils.hideKeyboard((View) etSearch);
        keyword = etSearch.getText().toString().trim();
        pageNum = 1;
        presenter.setLoading(false);
        loadMaintains();
        ret = true;
      }
      return ret;
    });
    loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
    loadingLayout.hideEmptyAgreen();
    loadingLayout.hideErrorButton();
  }

  private void loadMaintains() {
    presenter.loadPlans(AppContext.getInstance().getCompany().getId(), keyword, pageNum);
  }

  @Override
  protected MaintainPresenter createPresenter() {
    return new MaintainPresenter(activity);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_maintain_do;
  }

  @Override
  public void showMessage(String msg) {
    ToastUtils.showToast(msg);
  }

  @Override
  public void onError(int code) {
    // On code 69702, load-more is turned off. On page 1 the list is cleared and the empty page
    // shown. On a later page pageNum steps back, so after a failed page 3 it is 2 again and the
    // next load-more asks for 3.
    if (code == 69702) {
      refreshlayout.setEnableLoadMore(false);//没有数据不能上拉加载更多
      if (pageNum == 1) {
        maintains.clear();
        adapter.notifyDataSetChanged();
        loadingLayout.onEmpty("暂无养护执行任务");
      } else {
        pageNum--;
      }
    }
  }

  @Override
  public void showPlans(List<MaintainList.Maintain> maintains) {
    loadingLayout.onShowData();
    // Load-more stays enabled only after a full page of 30 arrives. For example, 30 items allow
    // another page, while 13 mark the last one.
    refreshlayout.setEnableLoadMore(maintains.size() == 30);
    // Page 1 replaces the list and later pages append to it.
    if (pageNum == 1)
      this.maintains.clear();
    this.maintains.addAll(maintains);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void hideLoading() {
    // pageNum picks which gesture to stop: page 1 comes from a refresh or search, and later pages
    // come from load-more.
    if (pageNum == 1)
      refreshlayout.finishRefresh();
    else
      refreshlayout.finishLoadMore();
  }

  @Override
  public void showRecords(List<MaintainList.Maintain> maintains) {

  }

  @Subscribe
  public void mdfEvent(EventBean eventBean) {
    if (eventBean.getEvent() == 4197) {//更新养护执行列表
      // autoRefresh runs the onRefresh listener, which resets to page 1 and reloads.
      refreshlayout.autoRefresh();
    }
  }

  @OnClick(R.id.tv_search)
  public void onViewClicked() {
    // keyword is assigned before the empty check, so pressing search with an empty box still
    // clears the stored keyword for later refreshes and pages, even though no request is sent.
    keyword = etSearch.getText().toString().trim();
    if (TextUtils.isEmpty(keyword)) {
      ToastUtils.showToast("请输入设施类型或名称");
      return;
    }
    pageNum = 1;
    loadMaintains();
  }



}
