/*
 * Lets the user pick reasons from a list fetched by SelectReasonPresenter and hands the picked
 * items back over the event bus. onLoadData reads the intent extras, builds the adapter and then
 * asks the presenter to load. The presenter answers through showReasons or onErrorCode. reasonList
 * is the one list shared with the adapter, so each load and each click edits it in place and then
 * calls notifyDataSetChanged. Tapping tv_ok collects the checked items, posts them and closes the
 * screen.
 */
package com.lordevo.environment.ui.oam.select_yw_reason;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.SelectIdAndName;
import com.lordevo.environment.adapter.SelectYWReasonAdapter;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class OAMSelectReasonActivity extends BaseActivity<SelectReasonContract.ReasonViewContract, SelectReasonPresenter> implements SelectReasonContract.ReasonViewContract {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    private List<SelectIdAndName> reasonList = new ArrayList<>();
    /**
     * Ids to show as already checked, parsed from the comma-separated "reason" extra; stays null
     * when that extra is missing or empty.
     */
    private String[] selectedReasons;
    private boolean singleSelect = false;

    @Override
    public void showReasons(List<SelectIdAndName> result) {
        reasonList.clear();
        reasonList.addAll(result);
        // Pre-checks each loaded item whose id equals one of the parsed ids, compared exactly:
        // with the extra "3,7", the items with ids "3" and "7" start checked and all others stay
        // unchecked.
        if (null != selectedReasons && selectedReasons.length > 0) {
            for (int i = 0; i < reasonList.size(); i++) {
                for (int j = 0; j < selectedReasons.length; j++) {
                    if (reasonList.get(i).getId().equals(selectedReasons[j])) {
                        reasonList.get(i).setCheck(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcv_list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onLoadData() {
        String stringExtra = getIntent().getStringExtra("reason");
        // When true, a click clears every check before checking the clicked row; otherwise a click
        // toggles only that row.
        singleSelect = getIntent().getBooleanExtra("isSelectOnly", false);

        if (null != stringExtra && !stringExtra.isEmpty()) {
            if (stringExtra.contains(",")) {
                selectedReasons = stringExtra.split(",");
            }else{
                selectedReasons=new String[]{stringExtra};
            }
        }

        adapter = new SelectYWReasonAdapter(this, reasonList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (singleSelect) {
                    for (int i = 0; i < reasonList.size(); i++) {
                        reasonList.get(i).setCheck(false);
                    }
                    reasonList.get(pos).setCheck(true);
                } else {
                    reasonList.get(pos).setCheck(!reasonList.get(pos).isCheck());
                }
                adapter.notifyDataSetChanged();
            }
        });


        rcv_list.setAdapter(adapter);

        // Runs last so that selectedReasons and the adapter are both in place when showReasons is
        // called.
        presenter.loadReasons();
    }

    SelectYWReasonAdapter adapter;
    List<SelectIdAndName> checkedItems = new ArrayList<>();

    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ok) { //完成
            // checkedItems is rebuilt from scratch on each tap, and that same list object is the
            // one posted.
            checkedItems.clear();
            for (int i = 0; i < reasonList.size(); i++) {
                SelectIdAndName reason = reasonList.get(i);
                if (reason.isCheck()) {
                    checkedItems.add(reason);
                }
            }

            // With nothing checked, a toast is shown and the screen stays open, so no event is
            // posted.
            if (checkedItems.size() == 0) {
                ToastUtils.showToast("请选择告警原因");
                return;
            }
            // hand the selected reasons back through the event bus
            EventBusUtils.post(4201, checkedItems);
            finish();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected SelectReasonPresenter createPresenter() {
        return new SelectReasonPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onErrorCode(int pk_code) {
        // The code is ignored; every error shows the same toast and leaves the list as it was.
        ToastUtils.showToast("暂无告警原因信息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_oam_select_reason;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }
}
