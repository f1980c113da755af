/*
 * Shows a full-screen landscape floor plan with its point markers, plus a horizontal strip of plan
 * thumbnails passed in through the launching intent. onLoadData reads that list and the start
 * position, marks the entry checked and asks the presenter for its detail. The presenter answers
 * through showImageDetail or showMessage, which set the plan image and rebuild the marker icons. A
 * background thread polls the shared volatile fields toolbarVisible, lastInteractionTime and
 * hideScheduled, and after five seconds without interaction posts a message that hideHandler
 * handles on the main thread to hide the toolbar. Taps on the plan, list selection and returning
 * from a point's detail screen restart that timer or show the toolbar again.
 */
package com.lordevo.environment.ui.inspection.landscape_company_image_point;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyHomeImageListAdapter;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.ui.inspection.home_point_detail.INHomePointDetailLandscapeActivity;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.views.INCompanyImagePointTagLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 横屏平面图及点位展示
 */
public class INLandscapeCompanyImagePointActivity extends BaseActivity<LandscapeCompanyImagePointContract.View, LandscapeCompanyImagePointPresenter> implements LandscapeCompanyImagePointContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.iv_tag)
    INCompanyImagePointTagLayout imageTag;

    DefaultLoadingLayout loadingLayout;

    CompanyHomeImageListAdapter adapter;

    /**
     * Replaced in onLoadData by the intent's "list" extra, which may be null; the adapter receives
     * this list, and notifyDataSetChanged is called after its check flags change.
     */
    List<CompanyImageList.CompanyImage> images = new ArrayList<>();

    /**
     * Last detail delivered by the presenter, or null; the see-detail listener reads its points by
     * marker position.
     */
    GetINCompanyImageDetail.INCompanyImageDetail detail;

    /**
     * Rebuilt on each showTags call; entry i wraps point i, so a marker's position is also an
     * index into detail.getPoints().
     */
    List<INCompanyImagePointTagLayout.IconBean> tagItems = new ArrayList<>();

    /**
     * Index of the checked thumbnail; it starts from the intent's "position" extra and must lie
     * within the list.
     */
    int selectedIndex = 0;
    /**
     * toolbarVisible and lastInteractionTime are written on the main thread and read by the hide
     * thread, which is why both are volatile.
     */
    volatile boolean toolbarVisible = true;
    volatile long lastInteractionTime = 0;
    Thread toolbarHideThread;
    /**
     * While true the hide thread sends nothing; it is set when a hide message is queued and
     * cleared once handled, and is also set to keep the toolbar up when there are no images or the
     * first load fails.
     */
    private volatile boolean hideScheduled = false;
    private boolean firstLoad = true; // 标记是否是第一次加载，用于判断是否需要开始倒计时
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so handleMessage may change the toolbar.
     */
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                // 确保在主线程更新UI
                if (toolbarVisible) {
                    toolbarVisible = false;
                    toolbar.setVisibility(View.GONE);
                }
                // Clearing the flag lets the hide thread queue another message the next time the
                // toolbar is shown and then left alone for five seconds.
                hideScheduled = false;
            }
        }
    };

    boolean returningFromDetail = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_landscape_company_image;
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature and fullscreen flags come before super.onCreate because Android
        // requires features to be requested before a content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Resources getResources() {
        // Scales against a 375 dp design width on the shorter screen side; a 2340 x 1080 screen
        // gives scale 2.88, densityDpi (int) 460.8 = 460, swdp (int) 812.5 = 812 and shdp 375, and
        // these go to scaleResources and applyScreenDp on every call.
        final float WIDTH = 375.0f;
        // 横屏下取较小边作为设计稿基准
        final float DEFAULT_SCALE = Math.min(AutoSizeConfig.getInstance().getScreenWidth(),
                AutoSizeConfig.getInstance().getScreenHeight()) * 1.0f / WIDTH;
        Resources resources = super.getResources();
        int densityDpi = (int) (160.0f * DEFAULT_SCALE);
        int swdp = (int) (AutoSizeConfig.getInstance().getScreenWidth() / DEFAULT_SCALE);
        int shdp = (int) (AutoSizeConfig.getInstance().getScreenHeight() / DEFAULT_SCALE);
        scaleResources(resources, DEFAULT_SCALE, densityDpi, DEFAULT_SCALE);

        applyScreenDp(resources, swdp, shdp);
        return resources;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        rcvImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        imageTag.setShowDWButton(true);
        imageTag.setOnLayoutReadyListener(() -> {
        });
        imageTag.setOnIconClickListener(new INCompanyImagePointTagLayout.OnIconClickListener() {
            @Override
            public void onIconClick(View view, boolean showControls) {
            }
        });
        imageTag.setOnImageClickListener(new INCompanyImagePointTagLayout.OnImageClickListener() {
            @Override
            public void onImageClick() {
                // Tapping the plan toggles the toolbar; only showing it restarts the five-second
                // countdown, and hiding by tap leaves hideScheduled as it was.
                if (!toolbarVisible) {
                    lastInteractionTime = System.currentTimeMillis();
                    toolbar.setVisibility(View.VISIBLE);
                    toolbarVisible = true;
                } else {
                    toolbar.setVisibility(View.GONE);
                    toolbarVisible = false;
                }
            }
        });
        lastInteractionTime = System.currentTimeMillis();
        // 导航栏显示5秒无操作后自动隐藏
        toolbarHideThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Loops until onDestroy interrupts the thread, re-checking on every pass without
                // sleeping; with lastInteractionTime 1000, a check at 6000 finds a 5000 ms gap,
                // sets hideScheduled and sends message 1, and nothing more is sent until the
                // handler clears the flag.
                while (!Thread.currentThread().isInterrupted()) {
                    if (toolbarVisible && !hideScheduled) {
                        long time = System.currentTimeMillis();
                        if (time - lastInteractionTime >= 5000) {
                            // The handler is read into a local once, so onDestroy nulling the
                            // field between the check and the send cannot make the send fail.
                            Handler handler = hideHandler;
                            if (handler != null) {
                                hideScheduled = true;
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                }
            }
        });
        toolbarHideThread.start();
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, imageTag);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
    }

    @Override
    protected void onLoadData() {
        // A missing extra leaves images null and leads to the empty state below; the cast expects
        // a serializable list of CompanyImage under "list".
        images = (List<CompanyImageList.CompanyImage>) getIntent().getSerializableExtra("list");
        selectedIndex = getIntent().getIntExtra("position", 0);
        adapter = new CompanyHomeImageListAdapter(this, images);
        rcvImage.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any tap counts as interaction; tapping the thumbnail that is already checked
                // stops here without reloading.
                lastInteractionTime = System.currentTimeMillis();
                if (images.get(position).isCheck()) {
                    return;
                }
                selectedIndex = position;
                String id = images.get(position).getId();
                // Checks are matched by id rather than index, so every entry sharing the tapped id
                // is marked and all others cleared.
                for (CompanyImageList.CompanyImage image : images) {
                    image.setCheck(TextUtils.equals(id, image.getId()));
                }
                adapter.notifyDataSetChanged();
                // 选择新图片时加载其详情
                selectImage(id);
            }
        });
        imageTag.setOnSeeDetailClickListener(new INCompanyImagePointTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View v, int position) {
                // position indexes detail.getPoints() because showTags numbers icons in point
                // order.
                GetINCompanyImageDetail.INCompanyImagePoint point = detail.getPoints().get(position);
                // Makes onResume show the toolbar again and restart the countdown when this screen
                // comes back.
                returningFromDetail = true;
                Intent intent = new Intent(INLandscapeCompanyImagePointActivity.this, INHomePointDetailLandscapeActivity.class);
                intent.putExtra("mPointId", point.getId());
                startActivity(intent);
            }
        });
        if (images == null) {
            // With no list, hideScheduled stays true and no detail is requested, so the hide
            // thread never acts and the toolbar stays visible.
            hideScheduled = true;
            loadingLayout.onEmpty("暂无平面图");
        } else {
            if (images.size() > 0) {
                loadingLayout.onShowData();
                // selectedIndex from the intent is used directly, so it must be below
                // images.size().
                images.get(selectedIndex).setCheck(true);
                adapter.notifyDataSetChanged();
                // 初始加载时如果有图片，标记为第一次加载（用于倒计时）
                firstLoad = true;
                selectImage(images.get(selectedIndex).getId());
            } else {
                hideScheduled = true;
                loadingLayout.onEmpty("暂无平面图");
            }
        }
    }

    public void showLoading(int messageResId) {
    }

    @Override
    public void hideLoading() {
    }

    private void selectImage(String id) {
        presenter.loadImageDetail(id);
    }



    private void showTags(List<GetINCompanyImageDetail.INCompanyImagePoint> points) {
        // Clears the list and the drawn icons first so a new plan never keeps markers of the
        // previous one; failures from the tag view are printed and ignored.
        tagItems.clear();
        try {
            imageTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (points == null) {
            return;
        }

        // Three points yield IconBean(0, p0), IconBean(1, p1) and IconBean(2, p2); an empty list
        // leaves no icons because setIcons is skipped.
        for (int i = 0; i < points.size(); i++) {
            INCompanyImagePointTagLayout.IconBean mIconBean = new INCompanyImagePointTagLayout.IconBean(i, points.get(i));
            tagItems.add(mIconBean);
        }
        try {
            if (tagItems.size() != 0) {
                imageTag.setIcons(tagItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Interrupting ends the poll loop, and nulling hideHandler after removing queued messages
        // means no hide message reaches the toolbar after destruction.
        if (toolbarHideThread != null) {
            toolbarHideThread.interrupt();
            toolbarHideThread = null;
        }
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler = null;
        }
        imageTag.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a return from a point's detail screen restarts the timer here; other resumes leave
        // the toolbar as it was.
        if (returningFromDetail) {
            returningFromDetail = false;
            lastInteractionTime = System.currentTimeMillis();
            toolbarVisible = true;
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected LandscapeCompanyImagePointPresenter createPresenter() {
        return new LandscapeCompanyImagePointPresenter(this);
    }

    @Override
    public void showImageDetail(GetINCompanyImageDetail.INCompanyImageDetail result) {
        // The first result, a detail or null, switches auto-hide on; later results leave
        // hideScheduled alone.
        if (firstLoad) {
            // 首次加载完成，允许导航栏自动隐藏
            firstLoad = false;
            hideScheduled = false;
        }

        detail = result;
        // A null detail clears the icons but does not replace the plan image already shown.
        if (detail != null) {
            imageTag.setImage(detail.getFlatImage());

            showTags(detail.getPoints());
        } else {
            // 清空数据时，确保tagItems和UI也被清空
            tagItems.clear();
            try {
                imageTag.clearIcons();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
        // Only a failure before any result is handled here; hideScheduled true then blocks the
        // hide thread for the rest of the screen's life, since showImageDetail no longer clears
        // it.
        if (firstLoad) {
            // 首次加载失败时显示导航栏，并停止自动隐藏
            firstLoad = false;
            hideScheduled = true;
            lastInteractionTime = System.currentTimeMillis();
            toolbarVisible = true;
            toolbar.setVisibility(View.VISIBLE);
        }
    }
}
