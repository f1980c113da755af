/*
 * Shows one company's real-time readings for its production lines, filtered by line and by a
 * minute slot. loadData reads the company id and requests the product lines and the time limit.
 * showProductLines fills the picker names, and showTimeLimit picks the current minute slot and
 * fetches data through loadLineList. showLineList then puts the reply on screen. The two pickers
 * update lineId or selectedTime and fetch again, and the reply refills dataList, which the adapter
 * holds.
 */
package com.lordevo.environment.ui.pcm.company.realtime_data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.RealtimeDataListAdapter;
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.ToastUtils;
import androidx.fragment.app.Fragment;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductLineRealTimeDataFragment extends BaseFragment<RealtimeDataContract.RealtimeDataView, RealtimeDataPresenterImpl> implements RealtimeDataContract.RealtimeDataView {

    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.ll_line_name)
    LinearLayout llLineName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    /**
     * Built in loadData over dataList; showEmpty and showLineList use it, so both depend on
     * loadData having run.
     */
    RealtimeDataListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * Index into lineNames, 0 being the all-lines label; the picker reopens at this index.
     */
    int selectedIndex = 0;
    String selectedTime;

    /**
     * Cleared and refilled in place, never replaced, since the adapter keeps a reference to this
     * list.
     */
    List<GetLineRealTimeData.LineListData> dataList = new ArrayList<>();
    List<ProductLineList.ProductLine2> lineList = new ArrayList<>();
    List<String> lineNames = new ArrayList<>();
    ArrayList<Integer> timeOptions = new ArrayList<>();

    String companyId;
    /**
     * Null before the first pick, empty string for the all-lines label, otherwise the chosen
     * line's id.
     */
    String lineId;

    public static Fragment newInstance(String companyId) {
        ProductLineRealTimeDataFragment f = new ProductLineRealTimeDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_line_realtime_data;
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected RealtimeDataPresenterImpl createPresenter() {
        return new RealtimeDataPresenterImpl(activity);
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }

    @Override
    public void showEmpty(int index) {
        // Reacts only to this code; any other index leaves the list and layout as they are.
        if (index == 69688) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无实时数据");
        }
    }

    @Override
    public void showRealtimeData(List<GetLineRealTimeData.LineListData> dataList) {
    }

    @Override
    public void showProductLineData(List<GetProductLineList.ProductLineData> dataList) {
    }

    @Override
    public void showProductLines(List<ProductLineList.ProductLine2> dataList) {
        // lineNames gets the all-lines label first, so entry i+1 corresponds to lineList entry i.
        // An empty reply keeps lineList empty, and a tap on the line row then reloads instead of
        // opening the picker.
        lineList.clear();
        lineList.addAll(dataList);
        lineNames.clear();
        lineNames.add("全部生产线");
        for (ProductLineList.ProductLine2 line : lineList) {
            lineNames.add(line.getName());
        }
    }

    @Override
    public void showLineList(List<GetLineRealTimeData.LineListData> dataList) {
        // onShowData runs before the list is refilled, so a page left in the empty state by
        // showEmpty can display data again.
        loadingLayout.onShowData();
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showTimeLimit(int timeLimit) {
        // Example with timeLimit 20 at minute 59: size is 3 and the options are 0, 20 and 40. The
        // chosen slot is 40, giving "40"; at minute 0 the slot is 0, written "00".
        int currentMinute = DateUtils.getCurrentMinute();
        timeOptions.clear();
        // timeLimit has to be positive, as 60 is divided by it; above 60 the size is 0,
        // timeOptions stays empty and the slot is "00".
        int size = 60 / timeLimit;
        for (int i = 0; i < size; i++) {
            int time = i * timeLimit;
            if (time < 60) {
                timeOptions.add(time);
            }
        }
        // latest minute option that is not after the current minute
        int selectedOption = 0;
        for (int i = 0; i < timeOptions.size(); i++) {
            if (timeOptions.get(i) <= currentMinute) {
                selectedOption = timeOptions.get(i);
            }
        }
        String minute = "";
        if (selectedOption < 10) {
            minute = "0" + selectedOption;
        } else {
            minute = selectedOption + "";
        }
        LogUtils.log("-----mTimeList=" + timeOptions.toString());
        // Each time-limit reply overwrites selectedTime, dropping a time the user picked before.
        selectedTime = DateUtils.getCurrentDateHour() + ":" + minute;
        tvTime.setText(selectedTime);
        loadRealtimeData();
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            companyId = getArguments().getString("companyId");
        }
        // The extra true argument is the only difference from the adapter the control-line
        // fragment builds.
        rcvList.setAdapter(adapter = new RealtimeDataListAdapter(activity, dataList, true));
        loadBaseData();
    }

    private void loadBaseData() {
        if (!TextUtils.isEmpty(companyId)) {
            presenter.loadProductLines(companyId);
        }
        // A null or empty companyId skips both requests without notice here, unlike
        // loadRealtimeData below.
        if (!TextUtils.isEmpty(companyId)) {
            presenter.loadTimeLimit(AppContext.getInstance().getTokenInfo().getId(), companyId);
        }
    }

    private void loadRealtimeData() {
        if (!TextUtils.isEmpty(companyId)) {
            // The time is sent with ":00" appended to the minute text; lineId goes as it stands,
            // null or empty included.
            presenter.loadLineList(AppContext.getInstance().getTokenInfo().getId(), companyId, lineId, selectedTime + ":00");
        } else {
            ToastUtils.showToast("companyId为空");
        }
    }

    @OnClick({R.id.ll_line_name, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_line_name:
                // With the line list still empty, this re-runs both base requests, including the
                // time limit, rather than showing an empty picker.
                if (lineList.size() == 0) {
                    ToastUtils.showToast("正在获取生产线列表");
                    LoadingUtils.show(activity, "");
                    loadBaseData();
                } else {
                    showProductLinePicker();
                }
                break;
            case R.id.ll_time:
                DialogUtils.showDateTimeWithMinutes(activity, selectedTime, "2050-01-01 00:00", timeOptions, new DialogUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String ymdhms = DateUtils.formatDate(date);
                        // The chosen date is reduced to minute precision before it is displayed
                        // and sent.
                        selectedTime = DateUtils.formatToMinute(ymdhms);
                        tvTime.setText(selectedTime);
                        //获取实时数据
                        loadRealtimeData();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    private void showProductLinePicker() {
        DialogUtils.showStringPicker(activity, "选择生产线", lineNames, selectedIndex, new DialogUtils.OptionSelectListener() {
            @Override
            public void onItemSelected(int index, String str) {
                selectedIndex = index;
                tvLineName.setText(str);
                // Index 0 is the all-lines label, so the rest map to lineList one lower: index 3
                // reads lineList.get(2).
                if (index == 0) {
                    lineId = "";
                } else {
                    lineId = lineList.get(index - 1).getId();
                }
                loadRealtimeData();
            }
        });
    }
}
