/*
 * Drives a full-screen landscape page for one inspection point and keeps three pieces of shared
 * state: pointId, reportDate and the records list. The adapter is bound to records before the
 * first request is sent, because every response clears and refills that list and then notifies the
 * adapter. The header views are written only while firstLoad is still true. Later responses,
 * triggered by picking a new date, refresh only the record list. Tapping a row hands that row's
 * record to the check detail screen.
 */
package com.lordevo.environment.ui.inspection.home_point_detail;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Shows one inspection point in landscape, with the point's header statistics and its inspection
 * records for a chosen date. A request is sent from onLoadData and on each date change, and the
 * result arrives in showPointDetail.
 */
public class INHomePointDetailLandscapeActivity extends BaseActivity<PointDetailContract.PointDetailView, PointDetailPresenterImpl>
        implements PointDetailContract.PointDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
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
    @BindView(R.id.tv_no_record)
    TextView tv_no_record;

    /**
     * Date-only string sent with every detail request. onLoadData sets it to today, and a
     * confirmed date pick replaces it.
     */
    String reportDate;
    INInspectionRecordListAdapter recordAdapter;
    /**
     * The adapter is built from this list and only notified afterwards, so the list is cleared and
     * refilled in place rather than replaced.
     */
    List<GetINPointDetail.PointINRecord> records = new ArrayList<>();
    String pointId;
    /**
     * Stays true until the first non-null detail arrives. Only that response writes the name,
     * status, type and percentage header.
     */
    boolean firstLoad = true;

    // Scales resources so the shorter screen side always measures 375 units.
    @Override
    public Resources getResources() {
        // Worked example on a 1080×2340 screen: scaleFactor = 1080/375 = 2.88, the density
        // argument is (int)(160×2.88) = 460, and the dp size becomes 375×812 (2340/2.88 = 812.5,
        // truncated). Using the minimum side gives the same numbers in either orientation.
        float width = 375;
        float w = width;
        float scaleFactor = Math.min(AutoSizeConfig.getInstance().getScreenWidth(), AutoSizeConfig.getInstance().getScreenHeight()) * 1.0f / w;
        Resources resources = super.getResources();
        int screenWidth = (int) (AutoSizeConfig.getInstance().getScreenWidth() / scaleFactor);
        int screenHeight = (int) (AutoSizeConfig.getInstance().getScreenHeight() / scaleFactor);
        scaleResources(resources, scaleFactor, (int) (160.0f * scaleFactor), scaleFactor);
        applyScreenDp(resources, screenWidth, screenHeight);
        return resources;
    }
    /**
     * Sends the point detail request for the current company, pointId and reportDate. It is called
     * after the first load and after each picked date, and the reply comes back through
     * showPointDetail.
     */
    private void initImmersionBar() {
        presenter.loadPointDetail(AppContext.getInstance().getCompany().getId(), pointId, reportDate);
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_home_point_detail_landscape;
    }

    @Override
    protected void initView() {
        initWhiteToolbar(toolbar);
        // The layout manager refuses vertical scrolling, so the record list does not scroll on its
        // own.
        rcvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void onLoadData() {
        // Read from the "mPointId" extra; it is used unchanged in the request and passed on to the
        // next screen.
        pointId = getIntent().getStringExtra("mPointId");

        // The adapter must exist before the request goes out, because showPointDetail calls
        // notifyDataSetChanged on it without a null check.
        rcvList.setAdapter(recordAdapter = new INInspectionRecordListAdapter(this, records));
        recordAdapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // Rows whose time is empty or "-" are not opened; tapping them does nothing.
                if (TextUtils.isEmpty(records.get(position).getTime()) ||
                        TextUtils.equals("-", records.get(position).getTime()))
                    return;
                Intent intent = new Intent(INHomePointDetailLandscapeActivity.this,
                        INPointCheckDetailLandcapeActivity.class);
                intent.putExtra("pointName", tvName.getText().toString());
                // The record travels as a Serializable extra, and the check detail screen reads it
                // back under the same "PointINRecord" key.
                intent.putExtra("PointINRecord", records.get(position));
                intent.putExtra("mPointId", pointId);
                startActivity(intent);
            }
        });

        // Today is both the starting reportDate and the limit passed to the date picker.
        reportDate = DateUtils.getToday();
        tvTime.setText(DateUtils.toDisplayDate(reportDate));
        initImmersionBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so the window is
        // configured before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题栏。
        //设置全屏。
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }
    @Override
    protected PointDetailPresenterImpl createPresenter() {
        return new PointDetailPresenterImpl(this);
    }



    @OnClick({R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The picker opens on the current reportDate, with today passed as the range
                // limit.
                DialogUtils.showDatePickerWithRange(this, reportDate, DateUtils.getToday(), new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The chosen Date is formatted and then reduced to its date part, so
                        // requests always carry a date-only string.
                        String s = DateUtils.formatDate(date);

                        reportDate = DateUtils.toDateOnly(s);

                        tvTime.setText(DateUtils.toDisplayDate(reportDate));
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
    public void showCompanyImagePoint(GetINCompanyImageDetail.INCompanyImagePoint point) {

    }


    @Override
    public void showPointDetail(GetINPointDetail.INPointDetail detail) {
        // The list is cleared before the null check, so a null response also empties it.
        records.clear();
        if (detail != null) {
            if (firstLoad) {
                tvName.setText(detail.getPointName());
                // Status codes 1 to 4 each set a fixed label; any other value leaves the previous
                // status text in place.
                int status = detail.getStatus();
                if (status == 1)
                    tvStatus.setText("状态:正常");

                if (status == 2)
                    tvStatus.setText("状态:异常");

                if (status == 3)
                    tvStatus.setText("状态:漏检");

                if (status == 4)
                    tvStatus.setText("状态:未巡检");

                tvType.setText("所属类型：" + detail.getTypeName());

                // The rates arrive as fractions and are truncated, not rounded: 0.856 gives 85.6,
                // cast to int gives "85%".
                tvXjl.setText((int) (detail.getPatrolPercent() * 100) + "%");
                tvLjl.setText((int) (detail.getMissPercent() * 100) + "%");
                tvCll.setText((int) (detail.getDealAbnormalPercent() * 100) + "%");
                tvYcl.setText((int) (detail.getAbnormalPercent() * 100) + "%");

                tvJhxjzs.setText(detail.getTotalPatrolDays() + "");

            }
            // Set on every non-null response, so from the second response onward the header above
            // stays as the first response left it.
            firstLoad = false;
            records.addAll(detail.getPatrolDetaiList());
            recordAdapter.notifyDataSetChanged();

            // Exactly one of the list and the empty-record text is visible at a time.
            if (records.size() == 0) {
                rcvList.setVisibility(View.GONE);
                tv_no_record.setVisibility(View.VISIBLE);
            } else {
                rcvList.setVisibility(View.VISIBLE);
                tv_no_record.setVisibility(View.GONE);

            }
        } else {
            // The list was already cleared above, so notifying shows it empty before the
            // empty-record text replaces it.
            recordAdapter.notifyDataSetChanged();
            rcvList.setVisibility(View.GONE);
            tv_no_record.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showToast(str);
    }

    public void onStatus(int status) {

    }

    public void onComplete() {

    }
}
