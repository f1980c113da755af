/*
 * Shows the run-time records of one named item passed in by the launching intent. onLoadData reads
 * the name for the heading and the serialized list, then hands that list to a
 * DeviceDetailRunTimeNewAdapter on a vertical RecyclerView. No presenter is created, because
 * nothing is loaded here.
 */
package com.lordevo.environment.ui.pcm.company.device_detail;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.DeviceDetailRunTimeNewAdapter;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

import java.util.List;

public class RunTimeListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_runtime_list;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcv_list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onLoadData() {
        // The heading is the passed name followed by a run-records suffix; a missing name shows as
        // "null" before the suffix.
        String name = getIntent().getStringExtra("name");
        tv_name.setText(name + "运行记录");
        // This is a raw List cast, so the element type is whatever the sender serialized, and the
        // adapter receives the list as it was given.
        List list = (List) getIntent().getSerializableExtra("list");
        DeviceDetailRunTimeNewAdapter runTimeNewAdapter = new DeviceDetailRunTimeNewAdapter(this, list, false);
        rcv_list.setAdapter(runTimeNewAdapter);
    }
}
