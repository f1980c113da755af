/*
 * Hosts the two real-time data fragments in a pager and switches between them with a radio group.
 * initView reads the company id from the intent, builds the fragment list through
 * initImmersionBar, attaches the pager adapter and wires the radio buttons. The activity has no
 * presenter and loads nothing itself; the fragments make the requests.
 */
package com.lordevo.environment.ui.pcm.company.realtime_data;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.views.NoOffscreenScrollViewPager;

import java.util.ArrayList;

public class RealtimeDataActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vp_data)
    NoOffscreenScrollViewPager vp_data;
    @BindView(R.id.rb_status_2)
    RadioButton rbStatus2;
    @BindView(R.id.rb_status_1)
    RadioButton rbStatus1;
    @BindView(R.id.rg_status)
    RadioGroup rgStatus;

    /**
     * Null until initImmersionBar runs; while it is null the adapter reports zero pages.
     */
    private ArrayList<Fragment> fragments = null;
    String companyId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_realtime_data;
    }

    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm, 0) {

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                // Returns the stored instance rather than a new one, so the pager shows the
                // fragments built in initImmersionBar.
                return fragments.get(i);
            }
        };
        vp_data.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // Read before initImmersionBar, because each fragment copies companyId into its arguments
        // when it is created.
        companyId = getIntent().getStringExtra("companyId");
        initImmersionBar();
        initViewPager();
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button 1 selects page 0, the control-line fragment, and button 2 selects page 1,
                // the production-line fragment, matching the order in fragments.
                switch (checkedId) {
                    case R.id.rb_status_1:
                        if (vp_data != null) {
                            vp_data.setCurrentItem(0);
                        }
                        break;
                    case R.id.rb_status_2:
                        if (vp_data != null) {
                            vp_data.setCurrentItem(1);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected void onLoadData() {

    }

    /**
     * Builds the pager's pages for the same companyId, control lines first and production lines
     * second; a new call replaces the list with fresh instances.
     */
    public void initImmersionBar() {
        fragments = new ArrayList<>();
        fragments.add(ControlLineRealTimeDataFragment.newInstance(companyId));
        fragments.add(ProductLineRealTimeDataFragment.newInstance(companyId));
    }
}
