/*
 * Shows a company's product lines grouped into workshops in a pull-to-refresh list. initView reads
 * the fragment arguments and takes the company id either from them or from the current app
 * company, then sets up the toolbar and the refresh gesture. loadData requests lines through
 * LineListPresenter and attaches a WorkShopListAdapter over the shared workShops list. The
 * presenter answers with showProductLines, which rebuilds that list in place and notifies the
 * adapter, or with showErrorCode, which shows the empty page. hideLoading ends the refresh
 * animation.
 */
package com.lordevo.environment.ui.pcm.main.line_list;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.WorkShopListAdapter;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.lordevo.environment.bean.WorkShop;
import com.lordevo.environment.util.ToastUtils;
import androidx.fragment.app.Fragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LineListFragment extends BaseFragment<LineListContract.View, LineListPresenter> implements LineListContract.View {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rcv_list)
  RecyclerView rcv_list;
  @BindView(R.id.ll_content)
  LinearLayout ll_content;
  @BindView(R.id.iv_member_info)
  ImageView iv_member_info;
  @BindView(R.id.refreshlayout)
  SmartRefreshLayout refreshlayout;
  DefaultLoadingLayout loadingLayout;//空页面状态
  /**
   * Backing list shared with the adapter; showProductLines replaces its contents rather than the
   * reference, so the adapter keeps seeing the same list.
   */
  List<WorkShop> workShops = new ArrayList<>();
  WorkShopListAdapter adapter;
  /**
   * Empty until initView assigns it; loadData treats an empty id as a company with no lines and
   * makes no request.
   */
  String companyId = "";
  boolean isEpbCompany = false;
  boolean isSeeError = false;//查看异常

  /**
   * Builds the fragment with isSeeError fixed to false; initView reads these arguments back.
   */
  public static Fragment newInstance(boolean isEPBCompany, String companyId) {
    Bundle args = new Bundle();
    args.putBoolean("isEPBCompany", isEPBCompany);
    args.putString("companyId", companyId);
    args.putBoolean("isSeeError", false);
    LineListFragment fragment = new LineListFragment();
    fragment.setArguments(args);
    return fragment;
  }




  /**
   * Same as the two-argument form, but the caller chooses isSeeError, which initView stores.
   */
  public static Fragment newInstance(boolean isEPBCompany, String companyId,boolean isSeeError) {
    Bundle args = new Bundle();
    args.putBoolean("isEPBCompany", isEPBCompany);
    args.putString("companyId", companyId);
    args.putBoolean("isSeeError",isSeeError);
    LineListFragment fragment = new LineListFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void loadData() {
    // With no company id there is nothing to fetch, so pull-to-refresh is switched off and the
    // empty page is shown instead of calling the presenter.
    if(TextUtils.isEmpty(companyId)) {
      refreshlayout.setEnableRefresh(false);
      loadingLayout.onEmpty("企业暂无监管线");
    }else {
      refreshlayout.setEnableRefresh(true);
      presenter.loadProductLines(companyId);
    }
    // The adapter takes the current companyId, so it must be built after the id is set; initView
    // calls loadData only after assigning it.
    adapter = new WorkShopListAdapter(activity, workShops, companyId);
    rcv_list.setAdapter(adapter);
  }


  @Override
  public void initView() {
    rcv_list.setLayoutManager(new LinearLayoutManager(activity));
    loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, refreshlayout);
    loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_data_xf);
    loadingLayout.hideErrorButton();
    loadingLayout.hideEmptyAgreen();
    loadingLayout.replaceEmptyBg(Color.WHITE);
    // Pull-to-refresh sets the presenter's loading flag first, so loadProductLines passes true to
    // its observer's setSilent; hideLoading ends the animation.
    refreshlayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
      presenter.setLoading(true);
      presenter.loadProductLines(companyId);
    });
    // Both factories put these keys, so the Bundle is present when the fragment is created through
    // newInstance.
    isEpbCompany = getArguments().getBoolean("isEPBCompany");//判断是否是代企业查看监管线
    isSeeError = getArguments().getBoolean("isSeeError");//判断查看监管线
    // When opened on behalf of a company, the id comes from the arguments, the member icon is
    // hidden and the back arrow finishes the host activity; loadData runs here right after the id
    // is set.
    if(isEpbCompany) {
      iv_member_info.setVisibility(View.GONE);
      companyId = getArguments().getString("companyId");
      toolbar.setTitle("");
      toolbar.setNavigationIcon(R.mipmap.ic_black_back);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          activity.finish();
        }
      });
      loadData();
    }else{
      // Otherwise the member icon posts event 4120 on the event bus, and the company id comes from
      // the logged-in app context.
      iv_member_info.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          EventBusUtils.post(4120);
        }
      });
      companyId = AppContext.getInstance().getCompany().getId();
    }
  }

  @Override
  protected LineListPresenter createPresenter() {
    return new LineListPresenter(activity);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.ac_line_list;
  }

  @Override
  protected int getTopViewId() {
    return R.id.view_line_list_top;
  }



  @Override
  public void showMessage(String msg) {
    ToastUtils.showToast(msg);
  }

  @Override
  public void showErrorCode(int code) {
    // Only code 69638 is acted on. The presenter sends it when the response, its data or its list
    // is empty, so the page shows the empty message. Other codes are ignored here.
    if (code == 69638) {
     loadingLayout.onEmpty("企业暂无监管线");
    }
  }

  @Override
  public void hideLoading() {
    // Ends the pull-to-refresh animation started by the refresh listener.
    refreshlayout.finishRefresh();
  }

  @Override
  public void showProductLines(List<GetProductLineList.ProductLineData> productLineDataList) {
    //1.得到所有生产线信息（截取车间名相同的生产线）
    List<WorkShop> workShopLists = new ArrayList<>();
    // Groups flat product lines by workshop in three passes: one WorkShop per line, duplicate
    // removal, then each line appended to the matching workshops. For lines A and B in workshop w1
    // and line C with no workshop, every entry with id w1 receives A and B, and every blank entry
    // receives C.
    for(int i = 0; i < productLineDataList.size(); i++) {
      WorkShop workShop = new WorkShop();
      // Lines without a workshop id get a blank WorkShop whose id is an empty string rather than
      // null, so all such entries compare alike in the matching pass.
      if(!TextUtils.isEmpty(productLineDataList.get(i).getWorkshopId())) {
        workShop.setWorkshopEquips(productLineDataList.get(i).getWorkshopEquips());
        workShop.setWorkshopId(productLineDataList.get(i).getWorkshopId());
        workShop.setWorkshopName(productLineDataList.get(i).getWorkshopName());
        workShop.setWorkshopName(productLineDataList.get(i).getWorkshopName());
      }else {
        workShop.setWorkshopId("");
        workShop.setWorkshopEquips(null);
        workShop.setWorkshopName("");
      }
      // Each entry starts with its own empty list, so the matching pass can append to it.
      workShop.setProductLine(new ArrayList<GetProductLineList.ProductLineData>());
      workShopLists.add(workShop);
    }
    // Drops entries that WorkShop's equals and hashCode treat as equal and keeps first-seen order;
    // the list is changed in place, so the return value is not needed.
    removeDuplicates(workShopLists);
    // Every line is checked against every remaining workshop, so a line is appended to each entry
    // that shares its id.
    for(int i = 0; i < productLineDataList.size(); i++) {
      for(int j = 0; j < workShopLists.size(); j++){
        // Checked first because TextUtils.equals would not match a null line id against the empty
        // string stored above, while isEmpty treats null and empty alike.
        if(TextUtils.isEmpty(workShopLists.get(j).getWorkshopId()) && TextUtils.isEmpty(productLineDataList.get(i).getWorkshopId())) {
          List<GetProductLineList.ProductLineData> dataList = new ArrayList<>();
          dataList.add(productLineDataList.get(i));
          List<GetProductLineList.ProductLineData> curData = workShopLists.get(j).getProductLine();
          curData.addAll(dataList);
          workShopLists.get(j).setProductLine(curData);
        }else if(TextUtils.equals(workShopLists.get(j).getWorkshopId(), productLineDataList.get(i).getWorkshopId())) {
          List<GetProductLineList.ProductLineData> dataList = new ArrayList<>();
          dataList.add(productLineDataList.get(i));
          List<GetProductLineList.ProductLineData> curData = workShopLists.get(j).getProductLine();
          curData.addAll(dataList);
          workShopLists.get(j).setProductLine(curData);
        }
      }
    }
    // Contents are swapped in place, so the adapter, which holds this same list, sees the new data
    // when notified.
    workShops.clear();
    workShops.addAll(workShopLists);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showProductLineList(List<ProductLineList.ProductLine2> productLineDataList) {
  }


  /**
   * A LinkedHashSet sized to the input removes duplicates while keeping insertion order, and the
   * result is copied back into the caller's list.
   */
  private  List<WorkShop> removeDuplicates(List<WorkShop> list) {
    Set<WorkShop> set  = new LinkedHashSet<WorkShop>(list.size());
    set.addAll(list);
    list.clear();
    list.addAll(set);
    return list;
  }
}
