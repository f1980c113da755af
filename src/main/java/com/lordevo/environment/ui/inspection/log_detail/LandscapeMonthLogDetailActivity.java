/*
 * Shows a month's log table full screen, taking its title and rows from the launching Intent
 * instead of from a presenter. One list backs two RecyclerViews, a left one and a right one, and a
 * pair of scroll listeners keeps them at the same vertical position by passing each list's scroll
 * deltas to the other. initView prepares the layout managers, the listeners and the loading
 * layout. onLoadData then builds the adapters and picks the empty or data state, and onDestroy
 * detaches the listeners before the base class tears down.
 */
package com.lordevo.environment.ui.inspection.log_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INLogLeftPointListAdapter;
import com.lordevo.environment.adapter.INLogRightContentListAdapter;
import com.lordevo.environment.bean.in_bean.GetMonthLogDetail;
import com.lordevo.environment.views.TouchHorizontalScrollView;
import com.lordevo.environment.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.List;

public class LandscapeMonthLogDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;


    /**
     * Both adapters are created in onLoadData over the same row list, so row positions line up
     * between the two lists.
     */
    INLogLeftPointListAdapter leftAdapter;
    INLogRightContentListAdapter rightAdapter;
    DefaultLoadingLayout loadingLayout;//加载状态
    /**
     * Kept as fields so onDestroy can remove exactly the listener instances that were added.
     */
    RecyclerView.OnScrollListener leftScrollListener, rightScrollListener;

    /**
     * Ties the two lists together. Each listener copies its own list's scrolling onto the other
     * list, and passes true to setIntercept on the opposite side's container while its list is
     * moving, then false once the list is idle.
     */
    private void initImmersionBar() {
        leftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    horizontalScrollview.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls made while this list is dragging or settling are forwarded. Calling
                // scrollBy on the other list fires that list's onScrolled while its state is still
                // idle, so this check stops the copied movement from bouncing back and forth.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvRight.scrollBy(dx, dy);
                }
            }
        };
        rcvLeft.addOnScrollListener(leftScrollListener);
        rightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    rlLeft.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvLeft.scrollBy(dx, dy);
                }
            }
        };
        rcvRight.addOnScrollListener(rightScrollListener);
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
    protected int getLayoutId() {
        return R.layout.ac_in_landscape_month_log_detail;
    }

    @Override
    protected boolean isScreenAdaptEnabled() {
        return true;
    }


    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; all data arrives through the Intent extras read in onLoadData.
        return null;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so both window calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // The right list refuses horizontal scrolling, so it moves only vertically, and that
        // vertical movement is what the listeners copy.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止滑动
            }
        });
        initImmersionBar();
        // The empty state is shown first and stays until onLoadData finds rows.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        loadingLayout.onEmpty("暂无数据");
    }

    @Override
    protected void onLoadData() {
        String title = getIntent().getStringExtra("title");
        // This is an unchecked cast of the serialized extra. It is null when the extra is absent,
        // and the same reference goes to both adapters.
        List<GetMonthLogDetail.MonthLogDetailTable> tableData = (List<GetMonthLogDetail.MonthLogDetailTable>) getIntent().getSerializableExtra("tableList");
        leftAdapter = new INLogLeftPointListAdapter(this, tableData);
        rcvLeft.setAdapter(leftAdapter);
        rightAdapter = new INLogRightContentListAdapter(this, tableData);
        rcvRight.setAdapter(rightAdapter);
        tv_title.setText(title);
        // Null and empty lists both keep the empty message; only a list with at least one row
        // switches to the data view.
        if (tableData == null) {
            loadingLayout.onEmpty("暂无数据");
        } else {
            if (tableData.size() == 0) {
                loadingLayout.onEmpty("暂无数据");
            } else {
                loadingLayout.onShowData();
            }
        }
    }


    @Override
    public void onDestroy() {
        try {
            // The views may already be null here, hence the checks. The try block keeps a failure
            // during cleanup from skipping super.onDestroy.
            if (rcvLeft != null) {
                rcvLeft.removeOnScrollListener(leftScrollListener);
            }
            if (rcvRight != null) {
                rcvRight.removeOnScrollListener(rightScrollListener);
            }
            leftScrollListener = null;
            rightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
