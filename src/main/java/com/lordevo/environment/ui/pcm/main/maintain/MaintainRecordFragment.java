/*
 * Shows a paged, pull-to-refresh list of maintenance records, filtered by a date range, a status
 * and a search text. Every trigger — refresh, load more, search key, search button, clearing the
 * search box, date picker, status picker or a 4197 event — updates the shared filter fields and
 * pageNum, then calls fetchRecords. The presenter answers with showRecords, onError or
 * hideLoading. Those callbacks read pageNum to decide whether to replace or append the list and
 * which refresh indicator to finish. pageNum must therefore still hold the requested page when the
 * answer arrives.
 */
package com.lordevo.environment.ui.pcm.main.maintain;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.MaintainRecordListAdapter;
import com.lordevo.environment.bean.MaintainList;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.pcm.company.maintain.maintain_record.MaintainRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseMvpFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MaintainRecordFragment extends BaseMvpFragment<MaintainContract.View, MaintainPresenter> implements MaintainContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Filter state read by fetchRecords on every request; records is the adapter's backing list
     * and is replaced on page 1 and appended on later pages.
     */
    String searchText = "";
    int pageNum = 1;
    List<MaintainList.Maintain> records = new ArrayList<>();
    String startDate = "", endDate = "";
    /**
     * Set before each edit so afterTextChanged can tell that the box went from non-empty to empty.
     */
    boolean hadSearchText = false;
    MaintainRecordListAdapter recordAdapter;
    DefaultLoadingLayout loadingLayout;
    List<String> statusOptions = new ArrayList<>();
    int statusIndex = 0;//0:全部状态;1:正常;2:延期
    //养护状态：0-全部 1-正常 2-延期
    int taskStatus = 0;

    @Override
    public void showPlans(List<MaintainList.Maintain> r) {

    }

    /**
     * 收到刷新事件时自动刷新列表
     */
    @Subscribe
    public void mrfEvent(EventBean bean) {
        // Only event 4197 triggers a reload; autoRefresh goes through onRefresh, which restarts at
        // page 1.
        if (bean.getEvent() == 4197) {
            refreshlayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain_record;
    }

    @Override
    public void loadData() {
        // Registration happens here rather than in initView, so events are received only once data
        // loading has started.
        EventBusUtils.register(this);
        // The default range runs from seven days ago to today, and the same strings are shown in
        // the two date fields.
        startDate = DateUtils.toDateOnly(DateUtils.getDaysAgo(7));
        endDate = DateUtils.getToday();
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        rcvList.setAdapter(recordAdapter = new MaintainRecordListAdapter(context, records));
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(activity, MaintainRecordActivity.class);
                // pos indexes the same records list the adapter displays, so it stays valid only
                // while both are changed together.
                intent.putExtra("equipId", records.get(pos).getEquipId());
                intent.putExtra("equipName", records.get(pos).getEquipName());
                intent.putExtra("taskType", records.get(pos).getTaskType());
                // Concatenating with an empty string passes the type name as a String extra.
                intent.putExtra("taskTypeName", records.get(pos).getTaskTypeName() + "");
                startActivity(intent);
            }
        });
        fetchRecords();

    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 so showRecords replaces the list; setLoading(true)
                // marks the request as coming from the refresh layout.
                pageNum = 1;
                presenter.setLoading(true);
                fetchRecords();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is advanced before the request, and onError steps it back if that page
                // comes back empty.
                pageNum++;
                presenter.setLoading(true);
                fetchRecords();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records whether the old text was non-empty, using the text before this edit.
                hadSearchText = !TextUtils.isEmpty(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a change from some text to none resets the search, so typing into an empty
                // box does not send a request.
                if (hadSearchText && TextUtils.isEmpty(s.toString())) {
                    searchText = "";
                    presenter.setLoading(false);
                    pageNum = 1;
                    fetchRecords();
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // 软键盘搜索键
            if (actionId == 3) {
                KeyboardUtils.hideKeyboard(etSearch);
                searchText = etSearch.getText().toString().trim();
                presenter.setLoading(false);
                pageNum = 1;
                fetchRecords();
                handled = true;
            }
            return handled;
        });
        // The loading layout wraps the list so that empty and data states can be swapped over it.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
    }

    @OnClick({R.id.tv_search, R.id.ll_time,R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search: {
                searchText = etSearch.getText().toString().trim();
                // The search button refuses an empty query with a toast, whereas clearing the box
                // reloads without a name filter.
                if (TextUtils.isEmpty(searchText)) {
                    ToastUtils.showToast("请输入设施类型或名称");
                    return;
                }
                pageNum = 1;
                fetchRecords();
                break;
            }
            case R.id.ll_time: {
                DialogUtils.showDateRangePicker(activity, startDate, endDate, DateUtils.getToday()
                        , new DialogUtils.DateRangeListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void onRangeSelected(Date startDate, Date endDate) {
                                String startTmp = DateUtils.formatDate(startDate);
                                String endTmp = DateUtils.formatDate(endDate);
                                MaintainRecordFragment.this.startDate = DateUtils.toDateOnly(startTmp);
                                tvTimeStart.setText(MaintainRecordFragment.this.startDate);
                                MaintainRecordFragment.this.endDate = DateUtils.toDateOnly(endTmp);
                                tvTimeEnd.setText(MaintainRecordFragment.this.endDate);
                                presenter.setLoading(false);
                                pageNum = 1;
                                fetchRecords();
                            }
                        });
                break;
            }
            case R.id.tv_status: {

                // Options are added only on the first open, and their order must match the status
                // codes because the picked position is sent as taskStatus.
                if (statusOptions.size() == 0) {
                    statusOptions.add("全部");
                    statusOptions.add("正常");
                    statusOptions.add("延期");
                }
                DialogUtils.showStringPicker(activity, "选择养护状态", statusOptions, statusIndex, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int position, String d) {
                        //0:全部状态;1:正常;2:延期
                        MaintainRecordFragment.this.taskStatus = position;
                        MaintainRecordFragment.this.statusIndex = position;
                        // Position 0 shows a wider label instead of the picked option text.
                        if (MaintainRecordFragment.this.statusIndex == 0) {
                            tv_status.setText("全部养护状态");
                        } else {
                            tv_status.setText(d);
                        }
                        presenter.setLoading(false);
                        pageNum = 1;
                        fetchRecords();
                    }
                });
                break;
            }
        }
    }

    private void fetchRecords() {
        // The company id is read from AppContext on each call, so a changed company is used by the
        // next request.
        presenter.loadRecords(AppContext.getInstance().getCompany().getId(), startDate,
                endDate, taskStatus, searchText, pageNum);
    }

    @Override
    protected MaintainPresenter createPresenter() {
        return new MaintainPresenter(activity);
    }

    @Override
    public void showRecords(List<MaintainList.Maintain> r) {
        loadingLayout.onShowData();
        // A full page of 30 may be followed by more, so load more stays enabled; 12 items, for
        // example, means this was the last page.
        refreshlayout.setEnableLoadMore(r.size() == 30);
        // Page 1 replaces the list, so a new search or filter never mixes with older results.
        if (pageNum == 1) {
            records.clear();
        }
        records.addAll(r);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onError(int code) {
        // 无数据
        if (code == 69703) {
            refreshlayout.setEnableLoadMore(false);
            // On page 1 the list is cleared and the empty message is shown, so stale rows from an
            // earlier filter disappear.
            if (pageNum == 1) {
                records.clear();
                recordAdapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无养护记录");
            } else {
                // A failed load more rolls pageNum back, so if page 3 is empty it returns to 2 and
                // the next attempt asks for page 3 again.
                pageNum--;
            }
        }
    }

    @Override
    public void hideLoading() {
        // The indicator to stop depends on pageNum: page 1 came from a refresh or a new filter,
        // and later pages from load more.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else refreshlayout.finishLoadMore();
    }

}
