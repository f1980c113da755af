/*
 * Shows one inspection point's summary and its inspection records for a chosen day. onLoadData
 * reads the point id from the mPointId extra, attaches the adapter to the records list, sets the
 * date to today and calls initImmersionBar, which asks the presenter for the point's detail. The
 * presenter answers through showPointDetail, which fills the header once and refills the list.
 * Tapping the date opens a picker and reloads for the chosen day. Tapping a record that has a time
 * opens INPointCheckDetailActivity for that record.
 */
package com.lordevo.environment.ui.inspection.home_point_detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INInspectionRecordListAdapter;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.bean.in_bean.GetINPointDetail;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 巡检点详情及巡检记录
 */
public class INHomePointDetailActivity extends BaseActivity<PointDetailContract.PointDetailView, PointDetailPresenterImpl> implements PointDetailContract.PointDetailView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_xjl)
    TextView tvXjl;
    @BindView(R.id.tv_ljl)
    TextView tvLjl;
    @BindView(R.id.tv_ycl)
    TextView tvYcl;
    @BindView(R.id.tv_cll)
    TextView tvCll;
    @BindView(R.id.tv_jhxjzs)
    TextView tvJhxjzs;
    @BindView(R.id.ll_top_t_s)
    LinearLayout llTopTS;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    INInspectionRecordListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * Refilled in place by showPointDetail and never reassigned, so the list object handed to the
     * adapter stays the one being changed; item clicks index into it by position.
     */
    List<GetINPointDetail.PointINRecord> records=new ArrayList<>();

    String pointId;
    String selectedDate;
    /**
     * Stays true until the first non-null detail arrives, and the header is filled only then, so
     * later date changes update the records but not the header.
     */
    boolean firstLoad=true;

    /**
     * Requests the detail for the current company, pointId and selectedDate, so both fields must
     * be set before this is called.
     */
    private void initImmersionBar() {
        presenter.loadPointDetail(AppContext.getInstance().getCompany().getId(), pointId, selectedDate);
    }

    @Override
    protected void initView() {
        initWhiteToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // The loading layout wraps the list, and showPointDetail switches it between the empty
        // message and the data; two of its controls are hidden here.
        loadingLayout= SmartLoadingLayout.createDefaultLayout(this,rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
    }

    @Override
    protected void onLoadData() {
        pointId = getIntent().getStringExtra("mPointId");

        rcvList.setAdapter(adapter=new INInspectionRecordListAdapter(this, records));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A record whose time is empty or "-" ignores the tap, so only records with a time
                // open the check detail.
                if(TextUtils.isEmpty(records.get(position).getTime())||TextUtils.equals("-", records.get(position).getTime())){
                    return;
                }
                Intent intent = new Intent(INHomePointDetailActivity.this, INPointCheckDetailActivity.class);
                intent.putExtra("pointName", tvName.getText().toString());
                // The record travels as an Intent extra, so its type has to be Serializable or
                // Parcelable.
                intent.putExtra("PointINRecord", records.get(position));
                intent.putExtra("mPointId", pointId);
                startActivity(intent);
            }
        });
        // Today is both the initial selection and the second value passed to the date picker.
        selectedDate = DateUtils.getToday();
        tvTime.setText(DateUtils.toDisplayDate(selectedDate));
        initImmersionBar();
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @OnClick({R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_time:
                // The picker receives the current selection and today; a chosen date is converted
                // with formatDate and then toDateOnly, shown, and triggers a reload.
                DialogUtils.showDatePickerWithRange(this, selectedDate, DateUtils.getToday(), new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String dd = DateUtils.formatDate(date);
                        selectedDate=DateUtils.toDateOnly(dd);
                        tvTime.setText(DateUtils.toDisplayDate(selectedDate));
                        initImmersionBar();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void showPointDetail(GetINPointDetail.INPointDetail pointDetail) {
        // Records are cleared first, so a null result leaves an empty list and the empty message
        // instead of the previous day's rows.
        records.clear();
        if (pointDetail!=null){
            if (firstLoad){
                tvName.setText(pointDetail.getPointName());
                int status=pointDetail.getStatus();
                // Status codes 1 to 4 each map to a label; any other value leaves the previous
                // text in place.
                if (status==1){
                    tvStatus.setText("状态:正常");
                }
                if (status==2){
                    tvStatus.setText("状态:异常");
                }
                if (status==3){
                    tvStatus.setText("状态:漏检");
                }
                if (status==4){
                    tvStatus.setText("状态:未巡检");
                }
                tvType.setText("所属类型："+pointDetail.getTypeName());
                // Each rate is scaled by 100 and truncated by the int cast, so 0.876 shows as 87%
                // and 0.999 as 99%.
                tvXjl.setText((int)(pointDetail.getPatrolPercent()*100)+"%");
                tvLjl.setText((int)(pointDetail.getMissPercent()*100)+"%");
                tvCll.setText((int)(pointDetail.getDealAbnormalPercent()*100)+"%");
                tvYcl.setText((int)(pointDetail.getAbnormalPercent()*100)+"%");
                // The empty-string prefix turns the total into text before it reaches setText.
                tvJhxjzs.setText(""+pointDetail.getTotalPatrolDays());
            }
            firstLoad=false;
            // Also reached on the first load, so the first result fills both the header and the
            // list.
            records.addAll(pointDetail.getPatrolDetaiList());
            adapter.notifyDataSetChanged();
            if (records.size()==0){
                loadingLayout.onEmpty("暂无数据");
            }else{
                loadingLayout.onShowData();
            }
        }else {
            adapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无数据");
        }
    }


    @Override
    protected PointDetailPresenterImpl createPresenter() {
        return new PointDetailPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_home_point_detail;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCompanyImagePoint(GetINCompanyImageDetail.INCompanyImagePoint companyImageDetail) {

    }

    public void onStatusChanged(int status) {

    }
}
