/*
 * Hosts a line list by placing an ArchivesFragment into R.id.fl_line_list. It passes true plus the
 * intent extras "companyId", "isSeeError" and "showSCX", and both booleans default to false. The
 * activity loads no data and has no presenter.
 */
package com.lordevo.environment.ui.pcm.company.line_list;

import com.lordevo.environment.R;
import com.lordevo.environment.ui.pcm.main.archives.ArchivesFragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

public class LineListActivity extends BaseActivity {
    @Override
    protected void initView() {
        // replace swaps out any fragment already in the container; the transaction is committed at
        // once during initView.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_line_list, ArchivesFragment.newInstance(true, getIntent().getStringExtra("companyId"), getIntent().getBooleanExtra("isSeeError", false), getIntent().getBooleanExtra("showSCX", false))).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_list3;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen's work is done by the fragment.
        return null;
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }
}
