/*
 * Lists inspection error images for the current company, page by page, with keyword search. Every
 * load goes through initImmersionBar(), which asks the presenter for the current pageIndex and
 * searchKeyword. Pull-to-refresh, search, clearing the search box and an event-bus event all reset
 * pageIndex to 1 first, while load-more increments it. Results arrive in showErrorImages, which
 * replaces the list on page 1 and appends to it otherwise. onRequestError and hideLoading read the
 * same pageIndex to choose between the empty state and rolling back a page.
 */
package com.lordevo.environment.ui.inspection.in_error.all_err_image;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INAllErrorImageListAdapter;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.lordevo.environment.errorpoint.ErrorPointContract;
import com.lordevo.environment.errorpoint.ErrorPointPresenterImpl;
import com.lordevo.environment.ui.inspection.in_error.detail.INErrorImageDetailActivity;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class INErrorImageListActivity extends BaseActivity<ErrorPointContract.ErrorPointView, ErrorPointPresenterImpl> implements ErrorPointContract.ErrorPointView {

  @BindView(R.id.et_search)
  EditText et_search;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rcv_list)
  RecyclerView rcvList;
  @BindView(R.id.refreshlayout)
  SmartRefreshLayout refreshlayout;
  String searchKeyword;
  /**
   * Backing list shared with the adapter. It is changed in place and followed by
   * notifyDataSetChanged(), so it must not be replaced with a new list.
   */
  List<ErrorImageList.ErrorImage> errorImages = new ArrayList<>();
  INAllErrorImageListAdapter adapter;
  /**
   * One-based page number of the most recent request.
   */
  int pageIndex = 1;
  int selectedIndex = -1;
  DefaultLoadingLayout loadingLayout;

  @Override
  protected boolean isStatusBarDark() {
    return true;
  }

  @Override
  protected int getTopViewId() {
    return R.id.view_top;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ac_in_error_image_list;
  }

  @Override
  protected void initView() {
    initBlackToolbar(toolbar);
    rcvList.setLayoutManager(new LinearLayoutManager(this));
    refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Both refresh gestures call presenter.setLoading(true) before requesting; the search and
        // event-driven reloads do not.
        pageIndex = 1;
        presenter.setLoading(true);
        initImmersionBar();
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // If this page comes back empty, onRequestError decrements pageIndex again, so the next
        // load-more retries the same page number.
        pageIndex++;
        presenter.setLoading(true);
        initImmersionBar();
      }
    });
    et_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Clearing the field drops the keyword and reloads from page 1.
        if (TextUtils.isEmpty(s.toString())) {
          searchKeyword = "";
          pageIndex = 1;
          initImmersionBar();
        }
      }
    });

    // The keyboard search action, unlike the search button, also accepts an empty keyword and
    // shows a loading dialog.
    et_search.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        KeyboardUtils.hideKeyboard(et_search);
        searchKeyword = et_search.getText().toString().trim();
        pageIndex = 1;
        LoadingUtils.show(this, "");
        initImmersionBar();
        return true;
      }
      return false;
    });

    loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
    loadingLayout.hideErrorButton();
    loadingLayout.hideEmptyAgreen();
    loadingLayout.replaceEmptyBg(-1);

  }

  @Override
  protected void onLoadData() {
    EventBusUtils.register(this);
    // searchKeyword is still null at this point, so the first request sends a null keyword.
    rcvList.setAdapter(adapter = new INAllErrorImageListAdapter(this, errorImages));
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent(INErrorImageListActivity.this, INErrorImageDetailActivity.class);
        intent.putExtra("error", errorImages.get(position));
        startActivity(intent);
      }
    });
    initImmersionBar();
  }

  @Subscribe
  public void INELAEvent(EventBean eventBean) {
    // Event code 4161 reloads the list from page 1 with the current keyword; other events are
    // ignored.
    if (eventBean.getEvent() == 4161) {
      pageIndex = 1;
      initImmersionBar();
    }
  }

  @Override
  public void showSubmitResult(boolean isSuccess) {
  }

  private void initImmersionBar() {
    presenter.loadErrorImages(AppContext.getInstance().getCompany().getId(), searchKeyword, pageIndex);
  }

  @Override
  protected void onDestroy() {
    if (et_search != null) {
      KeyboardUtils.hideKeyboard(et_search);
    }
    super.onDestroy();
  }

  @Override
  protected ErrorPointPresenterImpl createPresenter() {
    return new ErrorPointPresenterImpl(this);
  }

  @Override
  public void showMessage(String info) {
    ToastUtils.showToast(info);
  }

  @Override
  public void showErrorContents(List<PointErrorContentList.PointErrorInfo> errorImages) {

  }

  @Override
  public void onRequestError(int event) {
    // Only event 69668 is handled. On page 1 it clears the list and shows the empty state. On a
    // later page it undoes the load-more increment and turns load-more off; for example, a failed
    // page 3 leaves pageIndex at 2.
    if (event == 69668) {
      if (pageIndex == 1) {
        errorImages.clear();
        adapter.notifyDataSetChanged();
        loadingLayout.onEmpty("暂无巡检异常");
      } else {
        pageIndex--;
        refreshlayout.setEnableLoadMore(false);
      }
    }
  }

  @Override
  public void showErrorImages(List<ErrorImageList.ErrorImage> errorImages) {
    loadingLayout.onShowData();
    // A full page of 20 keeps load-more on. A page of 12 items, for example, means there is no
    // further page, so load-more is turned off.
    refreshlayout.setEnableLoadMore(errorImages.size() == 20);
    if (pageIndex == 1) {
      this.errorImages.clear();
    }
    this.errorImages.addAll(errorImages);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void hideLoading() {
    // Stops whichever indicator started the request. Page 1 means a refresh, search or reload; any
    // later page means load-more.
    if (pageIndex == 1) {
      refreshlayout.finishRefresh();
    } else {
      refreshlayout.finishLoadMore();
    }
  }

  @Override
  public void showErrorPointDetail(PatrolLogPlanPointVo patrolLogPlanPointVo) {

  }

  @OnClick(R.id.tv_search)
  public void onViewClicked() {
    searchKeyword = et_search.getText().toString().trim();
    // An empty or blank keyword shows a toast and sends nothing. trim() makes an entry of only
    // spaces count as empty.
    if (TextUtils.isEmpty(searchKeyword)) {
      ToastUtils.showToast("请输入平面图名称");
      return;
    }
    pageIndex = 1;
    initImmersionBar();
  }
}
