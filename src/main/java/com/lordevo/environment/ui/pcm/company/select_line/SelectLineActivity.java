/*
 * Lets the user pick one line of a company and returns the choice to the screen that opened it
 * through an event bus post, then finishes. Two radio buttons switch between control lines and
 * product lines. onLoadData reads the company id, the preselected id and the event code from the
 * launching intent, builds the adapter and starts both requests. The presenter answers through
 * showControlLines, showProductLines or showError. Each answer is converted into SelectIdAndName
 * entries and cached in its own list, and displayedLines, which the adapter renders, is refilled
 * from whichever cache showingControlLines marks as active.
 */
package com.lordevo.environment.ui.pcm.company.select_line;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.SelectIdAndName;
import com.lordevo.environment.adapter.SelectLineAdapter;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.lordevo.environment.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectLineActivity extends BaseActivity<SelectLineContract.SelectLineView, SelectLinePresenterImpl>
        implements SelectLineContract.SelectLineView {
    @BindView(R.id.rb_control_line)
    RadioButton rbControlLine;
    @BindView(R.id.rb_product_line)
    RadioButton rbProductLine;
    @BindView(R.id.rg_line)
    RadioGroup rgLine;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Company whose lines are requested; it is read from the intent in onLoadData and reused on
     * every pull-to-refresh.
     */
    String companyId;

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Overlay built over the list that swaps between the data view and an empty-state message.
     */
    DefaultLoadingLayout loadingLayout;

    /**
     * Caches filled by the presenter callbacks; they are kept even while their tab is hidden, so
     * switching tabs redraws without a new request.
     */
    List<SelectIdAndName> productLines = new ArrayList<>();
    List<SelectIdAndName> controlLines = new ArrayList<>();
    /**
     * The only list the adapter holds; it is cleared and refilled in place rather than replaced,
     * because the adapter was given this same instance.
     */
    List<SelectIdAndName> displayedLines = new ArrayList<>();

    /**
     * Starts true to match the control-line button being bolded in initView; the show callbacks
     * only touch displayedLines when their kind of line matches this flag.
     */
    boolean showingControlLines = true;
    SelectLineAdapter adapter;

    /**
     * Id of the line chosen on an earlier visit, or empty; the adapter receives it and the click
     * handler compares each tap against it.
     */
    String selectedId;
    int eventCode;

    /**
     * Requests both lists at once, on first load and on every pull-to-refresh; the responses may
     * arrive in either order because each callback checks the active tab itself.
     */
    private void initImmersionBar() {
        presenter.loadControlLines(companyId);
        presenter.loadProductLines(companyId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_line;
    }

    @Override
    protected SelectLinePresenterImpl createPresenter() {
        return new SelectLinePresenterImpl(this);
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
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        // A pull reloads both lists; hideLoading ends the refresh indicator when the presenter
        // reports completion.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initImmersionBar();
            }
        });

        rgLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches redraw from the cache without a network call; an empty cache shows
                // that tab's empty-state text, so a tab whose request came back empty stays empty
                // until the next refresh.
                switch (checkedId) {
                    case R.id.rb_control_line:
                        rbControlLine.getPaint().setFakeBoldText(true);
                        rbProductLine.getPaint().setFakeBoldText(false);
                        showingControlLines = true;
                        displayedLines.clear();
                        displayedLines.addAll(controlLines);
                        adapter.notifyDataSetChanged();
                        if (displayedLines.size() == 0) {
                            loadingLayout.onEmpty("暂无监管线");
                        } else {
                            loadingLayout.onShowData();
                        }
                        break;
                    case R.id.rb_product_line:
                        rbControlLine.getPaint().setFakeBoldText(false);
                        rbProductLine.getPaint().setFakeBoldText(true);
                        showingControlLines = false;
                        displayedLines.clear();
                        displayedLines.addAll(productLines);
                        adapter.notifyDataSetChanged();
                        if (displayedLines.size() == 0) {
                            loadingLayout.onEmpty("暂无生产线");
                        } else {
                            loadingLayout.onShowData();
                        }
                        break;
                }
            }
        });
        // Only the bold styling is set here; the listener above handles it on later changes.
        rbControlLine.getPaint().setFakeBoldText(true);

    }

    @Override
    protected void onLoadData() {
        companyId = getIntent().getStringExtra("companyId");
        selectedId = getIntent().getStringExtra("id");
        // Read under the key "evenCode", defaulting to 0 if the caller omits it; every post from
        // this screen uses it.
        eventCode = getIntent().getIntExtra("evenCode", 0);

        // The adapter is created here with displayedLines and selectedId; the radio listener and
        // the show callbacks all call notifyDataSetChanged on it.
        adapter = new SelectLineAdapter(this, displayedLines, selectedId);
        rcvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: with selectedId empty, any tap posts the tapped entry; with selectedId
                // "8", tapping id "9" posts that entry, while tapping id "8" takes the inner else
                // branch below.
                if (TextUtils.isEmpty(selectedId)) {
                    EventBusUtils.post(eventCode, displayedLines.get(position));
                    finish();
                } else {
                    if (!TextUtils.equals(selectedId, displayedLines.get(position).getId())) {
                        EventBusUtils.post(eventCode, displayedLines.get(position));
                        finish();
                    } else {
                        // Tapping the already selected line clears the selection
                        ToastUtils.showToast("已取消选择该分线");
                        // The replacement entry carries an empty id, so the receiver sees no
                        // specific line selected.
                        SelectIdAndName s = new SelectIdAndName();
                        s.setId("");
                        s.setName("全部分线");
                        EventBusUtils.post(eventCode, s);
                        finish();
                    }
                }
            }
        });

        initImmersionBar();
    }

    @Override
    public void showProductLines(List<ProductLineList.ProductLine2> productLines) {
        // Rebuilds the cache from scratch, so a refresh replaces entries rather than appending
        // them.
        this.productLines.clear();
        for (ProductLineList.ProductLine2 s : productLines) {
            SelectIdAndName s2 = new SelectIdAndName();
            s2.setId(s.getId());
            s2.setName(s.getName());
            this.productLines.add(s2);
        }
        // While the control tab is active, the new data only waits in the cache until the user
        // switches.
        if (!showingControlLines) {
            loadingLayout.onShowData();
            displayedLines.clear();
            displayedLines.addAll(this.productLines);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showControlLines(List<GetProductLineList.ProductLineData> controlLines) {
        this.controlLines.clear();
        for (GetProductLineList.ProductLineData s : controlLines) {
            SelectIdAndName s2 = new SelectIdAndName();
            // Control lines map their config id and config name onto the same id/name shape, so
            // the adapter and click handler need not know which tab an entry came from.
            s2.setId(s.getConfigId());
            s2.setName(s.getConfigName());
            this.controlLines.add(s2);
        }
        if (showingControlLines) {
            loadingLayout.onShowData();
            displayedLines.clear();
            displayedLines.addAll(this.controlLines);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh indicator.
        refreshlayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showError(int showLoading_requestUserInfo_error) {
        // 69686: no product lines returned; 69638: no control lines returned
        if (showLoading_requestUserInfo_error == 69686) {
            // Clearing the cache matters after a refresh: otherwise switching back to this tab
            // would show lines from an earlier response.
            productLines.clear();
            if (!showingControlLines) {
                displayedLines.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无生产线");
            }
        }
        if (showLoading_requestUserInfo_error == 69638) {
            controlLines.clear();
            if (showingControlLines) {
                displayedLines.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无监管线");
            }
        }
    }
}
