/*
 * Lists a company's production lines, each with its electricity and pollution devices merged into
 * one list, and supports pull to refresh. initView sets up the loading layout and refresh listener
 * and picks the company id, and loadData, which relies on both, attaches the adapter and asks
 * LineListPresenter for the lines. The presenter answers through showProductLineList,
 * showErrorCode and hideLoading. The adapter holds productLines itself, so results are copied into
 * that list and the adapter is notified.
 */
package com.lordevo.environment.ui.pcm.main.archives;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.ProductLineListAdapter;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.lordevo.environment.ui.pcm.main.line_list.LineListContract;
import com.lordevo.environment.ui.pcm.main.line_list.LineListPresenter;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 生产线列表
 */

public class ProductLineListFragment extends BaseMvpFragment<LineListContract.View, LineListPresenter> implements LineListContract.View {

    /**
     * Taken from the arguments in EPB mode, otherwise from the logged-in company in AppContext.
     */
    String companyId = "";
    boolean isEpbCompany = false;
    DefaultLoadingLayout loadingLayout;

    ProductLineListAdapter adapter;
    /**
     * The same instance is passed to the adapter, so it is only cleared and refilled, never
     * replaced.
     */
    List<ProductLineList.ProductLine2> productLines = new ArrayList<>();

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    public static Fragment newInstance(boolean isEPBCompany, String companyId) {
        Fragment fragment = new ProductLineListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEPBCompany", isEPBCompany);
        bundle.putString("companyId", companyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_product_line_list;
    }

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @Override
    protected LineListPresenter createPresenter() {
        return new LineListPresenter(activity);
    }

    @Override
    public void loadData() {
        // An empty company id disables pull to refresh and shows the no-production-lines message.
        if (TextUtils.isEmpty(companyId)) {
            refreshlayout.setEnableRefresh(false);
            loadingLayout.onEmpty("企业暂无生产线");
        } else {
            refreshlayout.setEnableRefresh(true);
        }
        adapter = new ProductLineListAdapter(activity, productLines);
        rcv_list.setAdapter(adapter);
        requestProductLineList();
    }

    /**
     * 查询生产线
     */
    private void requestProductLineList() {
        // Sends the company id with the id from the stored token info.
        presenter.loadProductLineList(companyId, AppContext.getInstance().getTokenInfo().getId());
    }

    @Override
    public void initView() {
        rcv_list.setLayoutManager(new LinearLayoutManager(activity));
        // Wraps the list so it can switch between the data view and an empty state with its own
        // icon and white background.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcv_list);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_data_xf);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        // Each pull asks the presenter again; hideLoading ends the refresh animation once the
        // presenter is done.
        refreshlayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            presenter.setLoading(true);
            requestProductLineList();
        });
        // Chooses the company id source the same way ArchivesFragment does.
        isEpbCompany = getArguments().getBoolean("isEPBCompany");
        if (isEpbCompany) {
            companyId = getArguments().getString("companyId");
        } else {
            companyId = AppContext.getInstance().getCompany().getId();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }


    @Override
    public void showProductLineList(List<ProductLineList.ProductLine2> main) {
        loadingLayout.onShowData();

        // Tags each pollution device with type 1 and builds the combined list as electricity
        // devices followed by pollution devices, skipping null lists. A line with 2 electricity
        // and 3 pollution devices gets 5 entries, the last 3 tagged 1.
        for (int i = 0; i < main.size(); i++) {
            List<Device> all = new ArrayList<>();
            List<Device> electricityEquipList = main.get(i).getElectricityEquipList();
            List<Device> pollutionEquipList = main.get(i).getPollutionEquipList();
            for (int j = 0; pollutionEquipList != null && j < pollutionEquipList.size(); j++) {
                pollutionEquipList.get(j).setProduct_line_device_type(1);
            }
            if (electricityEquipList != null) {
                all.addAll(electricityEquipList);
            }
            if (pollutionEquipList != null) {
                all.addAll(pollutionEquipList);
            }
            main.get(i).setAllEquipList(all);
        }
        // Refills the list the adapter holds rather than replacing it, so notifyDataSetChanged
        // shows the new data.
        productLines.clear();
        productLines.addAll(main);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> main) {
    }

    @Override
    public void showErrorCode(int code) {
        // Code 69686 is treated as the company having no production lines: the empty message is
        // shown and the list is emptied. Other codes change nothing here.
        if (code == 69686) {
            loadingLayout.onEmpty("企业暂无生产线");
            productLines.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
