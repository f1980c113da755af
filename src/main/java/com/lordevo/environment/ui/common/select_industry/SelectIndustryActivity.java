/*
 * Lets the user walk an industry tree one screen per level and returns the chosen leaf over the
 * event bus. The top level, opened with isFirst true, asks SelectIndustryPresenter for the tree,
 * and showIndustries fills the list. Each deeper level gets its children, parent industry and
 * event code through intent extras. Tapping an entry with children opens another instance of this
 * screen. Tapping one without children posts it under eventCode and closes the screen, and SIEvent
 * closes the other open instances that share that code.
 */
package com.lordevo.environment.ui.common.select_industry;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.SelectIndustryAdapter;
import com.lordevo.environment.bean.Industry;
import com.lordevo.environment.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SelectIndustryActivity extends BaseActivity<SelectIndustryContract.View, SelectIndustryPresenter> implements SelectIndustryContract.View {


    /**
     * The code used both to post the selection and to match it in SIEvent; it stays -1 if the
     * Event_Contract extra is absent.
     */
    int eventCode = -1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;

    SelectIndustryAdapter adapter;
    /**
     * The list the adapter shows; onLoadData may swap in the intent's child list before the
     * adapter is built, so later changes act on whichever list the adapter holds.
     */
    List<Industry> industries = new ArrayList<>();
    Industry industry;

    @BindView(R.id.tv_title)
    TextView tv_title;

    // Closes every level of the selection once the chosen industry has been posted.
    @Subscribe
    public void SIEvent(EventBean bean) {

        if (bean.getEvent() == eventCode) {
            finish();
        }
    }

    @Override
    public void showIndustries(List<Industry> mList) {
        // The list is rebuilt in place instead of reassigned because the adapter keeps this same
        // list; the result is one prepended entry with an empty code, followed by every item of
        // mList.
        industries.clear();
        Industry industry = new Industry();
        industry.setCode("");
        industry.setName("全部行业");

        industries.add(industry);
        industries.addAll(mList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadStatus(int state) {

    }

    @Override
    protected int getLayoutId() {

        return R.layout.ac_select_industry;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

        rcv_list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onLoadData() {
        // The instance registers before any item can be tapped, so it receives the event that it
        // or a deeper level posts.
        EventBusUtils.register(this);
        boolean isFirst = getIntent().getBooleanExtra("isFirst", false);
        industry = (Industry) getIntent().getSerializableExtra("industry");
        if (industry != null) {
            tv_title.setText(industry.getName());
        }
        eventCode = getIntent().getIntExtra("Event_Contract", -1);
        List<Industry> mIndustries = (List<Industry>) getIntent().getSerializableExtra("child_list");
        if (mIndustries != null) {
            industries = mIndustries;
        }
        LogUtils.log("----mList=" + industries.toString());

        adapter = new SelectIndustryAdapter(this, industries);
        rcv_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isFastDoubleClick()) return;

                // An entry whose children are null or empty is a leaf, so it is posted and this
                // level closes. Otherwise the children, the entry itself (for the next title) and
                // the same event code go to a new instance.
                if (industries.get(position).getChildren() == null) {
                    EventBusUtils.post(eventCode, industries.get(position));
                    finish();
                } else if (industries.get(position).getChildren().size() == 0) {
                    EventBusUtils.post(eventCode, industries.get(position));
                    finish();
                } else {
                    Intent intent = new Intent(SelectIndustryActivity.this, SelectIndustryActivity.class);
                    intent.putExtra("child_list", (Serializable) industries.get(position).getChildren());
                    intent.putExtra("industry", industries.get(position));

                    intent.putExtra("Event_Contract", eventCode);

                    startActivity(intent);
                }

            }
        });

        // Only the top level loads the list from the server; sub-levels receive it through the intent.
        if (isFirst) {
            presenter.loadIndustries();
        }
    }

    @Override
    protected SelectIndustryPresenter createPresenter() {
        return new SelectIndustryPresenter(this);
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }
}
