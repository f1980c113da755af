/*
 * Shows a read-only list of adjustment records loaded by AdjustRecordPresenter, with a status
 * layout over rl_content. initView sets up the list and the status layout. onLoadData attaches the
 * adapter to the shared records list and starts the load. The presenter then calls showRecords
 * with a non-empty list or onErrorCode. Both callbacks edit records in place and refresh the
 * adapter.
 */
package com.lordevo.environment.ui.pcm.company.adjust_record;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.AdjustRecordListAdapter;
import com.lordevo.environment.bean.AdjustRecord;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class AdjustRecordActivity extends BaseActivity<AdjustRecordContract.AdjustRecordViewContract, AdjustRecordPresenter> implements AdjustRecordContract.AdjustRecordViewContract {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    /**
     * Created in initView, so it exists before either result callback can run.
     */
    DefaultLoadingLayout loadingLayout;
    List<AdjustRecord> records = new ArrayList<>();

    @Override
    public void showRecords(List<AdjustRecord> result) {
        // Switches the status layout back to content before the new records are shown, undoing any
        // earlier empty state.
        loadingLayout.onShowData();
        records.clear();
        records.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

        rcvList.setLayoutManager(new LinearLayoutManager(this));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_content);
        // The empty and error states are shown without their buttons.
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
    }

    @Override
    protected void onLoadData() {
        // The adapter only exists after onLoadData, and both result callbacks dereference it.
        adapter = new AdjustRecordListAdapter(this, records);
        rcvList.setAdapter(adapter);

        presenter.loadRecords();
    }

    @Override
    public void onErrorCode(int pk_code) {
        // 69683: no adjustment records
        if (pk_code == 69683) {
            loadingLayout.onEmpty("暂无调整记录");
            // Clearing records as well keeps the adapter from holding items from an earlier load.
            records.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected AdjustRecordPresenter createPresenter() {
        return new AdjustRecordPresenter(this);
    }

    AdjustRecordListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_adjust_record;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }
}
