/*
 * Shows a company's product lines grouped under their workshops, in a pull-to-refresh list.
 * initView reads the fragment arguments to pick the company id and sets up the loading layout.
 * loadData then either shows the empty state, when that id is empty, or asks LineListPresenter for
 * the lines. In both cases loadData creates the adapter over the workShops list. The presenter
 * answers through showProductLines, which rebuilds that list in place, or through showErrorCode
 * and hideLoading.
 */
package com.lordevo.environment.ui.pcm.main.line_list;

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
import com.lordevo.environment.adapter.WorkShopListAdapter;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.lordevo.environment.bean.WorkShop;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ControlLineListFragment extends BaseMvpFragment<LineListContract.View, LineListPresenter>
        implements LineListContract.View {


    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * workShops is created once and handed to the adapter. showProductLines clears and refills
     * this same list instead of assigning a new one.
     */
    WorkShopListAdapter adapter;
    List<WorkShop> workShops = new ArrayList<>();
    /**
     * Filled in initView. If it is still empty, loadData shows the empty state instead of
     * requesting data.
     */
    String companyId = "";
    boolean isEpbCompany=false;
    boolean isSeeError=false;

    DefaultLoadingLayout loadingLayout;

    /**
     * Takes the same arguments as newInstanceSeeError, with isSeeError fixed to false.
     */
    public static Fragment newInstance(boolean isEPBCompany,String companyId) {
        Fragment fragment = new ControlLineListFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isEPBCompany",isEPBCompany);
        bundle.putString("companyId",companyId);
        bundle.putBoolean("isSeeError",false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes duplicates from the given list in place, keeping the first occurrence of each in its
     * original order, and returns that same list. Whether two entries are duplicates is decided by
     * WorkShop's equals and hashCode.
     */
    private List<WorkShop> distinctWorkShops(List<WorkShop> workShops){
        Set set = new LinkedHashSet(workShops.size());
        set.addAll(workShops);
        workShops.clear();
        workShops.addAll(set);
        return workShops;

    }



    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> mEntity) {
        loadingLayout.onShowData();
        List<WorkShop> wsl=new ArrayList<>();
        for(int i=0;i<mEntity.size();i++){
            WorkShop workShop=new WorkShop();
            // A line with an empty workshop id gets a blank workshop with an empty id, an empty
            // name and null equips, so all such lines can share one group.
            if(!TextUtils.isEmpty(mEntity.get(i).getWorkshopId())){
                workShop.setWorkshopEquips(mEntity.get(i).getWorkshopEquips());
                workShop.setWorkshopId(mEntity.get(i).getWorkshopId());
                workShop.setWorkshopName(mEntity.get(i).getWorkshopName());
                workShop.setWorkshopName(mEntity.get(i).getWorkshopName());
            }else{
                workShop.setWorkshopId("");
                workShop.setWorkshopEquips(null);
                workShop.setWorkshopName("");
            }
            workShop.setProductLine(new ArrayList<>());
            wsl.add(workShop);
        }

        LogUtils.log("wsl.size1="+wsl.size());

        // The return value is not used because the duplicates are removed from wsl itself.
        distinctWorkShops(wsl);
        LogUtils.log("wsl.size2="+wsl.size());

        // Each line is appended to every workshop whose id matches its own, and two empty ids
        // count as a match. For example, lines A and B in workshop w1 and line C with no workshop
        // end up as w1 holding A and B and a blank workshop holding C, provided the duplicate
        // removal merged the two w1 entries.
        for(int i=0;i<mEntity.size();i++){
            for(int j=0;j<wsl.size();j++){
                if(TextUtils.isEmpty(wsl.get(j).getWorkshopId())&&TextUtils.isEmpty(mEntity.get(i).getWorkshopId())){
                    List<GetProductLineList.ProductLineData> ls=new ArrayList<>();
                    ls.add(mEntity.get(i));
                    // The line is added to whatever getProductLine() returns, and that list is
                    // then set back on the workshop.
                    List<GetProductLineList.ProductLineData> ls2=wsl.get(j).getProductLine();
                    ls2.addAll(ls);
                    wsl.get(j).setProductLine(ls2);
                }else{
                    if(TextUtils.equals(wsl.get(j).getWorkshopId(),mEntity.get(i).getWorkshopId())){
                        List<GetProductLineList.ProductLineData> ls=new ArrayList<>();
                        ls.add(mEntity.get(i));
                        List<GetProductLineList.ProductLineData> ls2=wsl.get(j).getProductLine();
                        ls2.addAll(ls);
                        wsl.get(j).setProductLine(ls2);
                    }
                }
            }
        }

        // Refilling workShops, rather than replacing it, keeps the list the adapter was
        // constructed with up to date before notifyDataSetChanged.
        workShops.clear();
        workShops.addAll(wsl);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation.
        refreshlayout.finishRefresh();
    }

    @Override
    public void loadData() {

        // Depends on initView having already set companyId and loadingLayout. With no company id,
        // refresh is turned off and the empty message is shown. The adapter is still created, so
        // the list gets an adapter in both cases.
        if(TextUtils.isEmpty(companyId)){
            refreshlayout.setEnableRefresh(false);
            loadingLayout.onEmpty("企业暂无监管线");
        }else{
            presenter.loadProductLines(companyId);
        }
        adapter = new WorkShopListAdapter(activity, workShops,companyId);
        rcv_list.setAdapter(adapter);
    }

    @Override
    public void initView() {
        rcv_list.setLayoutManager(new LinearLayoutManager(activity));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity,refreshlayout);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_data_xf);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        // A pull sets the presenter's loading flag before reloading the same company.
        refreshlayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
            presenter.setLoading(true);
            presenter.loadProductLines(companyId);
        });

        isEpbCompany=getArguments().getBoolean("isEPBCompany");
        isSeeError=getArguments().getBoolean("isSeeError");
        // An EPB company uses the id passed in the arguments. Otherwise the id comes from the
        // company held by AppContext.
        if(isEpbCompany){
            companyId=getArguments().getString("companyId");
        }else{
            companyId = AppContext.getInstance().getCompany().getId();
        }


    }

    @Override
    public void showProductLineList(List<ProductLineList.ProductLine2> s) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected LineListPresenter createPresenter() {
        return new LineListPresenter(activity);
    }

    @Override
    public void showErrorCode(int errCode) {
        // Only code 69638 changes the UI, and it shows the same empty message that loadData uses.
        // Any other code is ignored.
        if(errCode==69638){
            loadingLayout.onEmpty("企业暂无监管线");
        }
    }

    public static Fragment newInstanceSeeError(boolean isEpbCompany, String companyId ,boolean isSeeError) {
        Fragment fragment = new ControlLineListFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isEPBCompany",isEpbCompany);
        bundle.putString("companyId",companyId);
        bundle.putBoolean("isSeeError",isSeeError);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_control_line_list;
    }
}
