/*
 * Shows a floor-plan image with point markers for one entry of a list of company images passed in
 * the intent, and lets the user switch images from a horizontal strip. onLoadData reads the list
 * and start position, marks that entry checked and asks the presenter for its details. The
 * presenter answers through showImageDetail, which sets the image and rebuilds the markers in
 * showPoints. imageList, currentPosition, imageDetail and tagList are shared between these steps
 * and the click handlers, which open a point's detail screen or pass the same list and position to
 * a landscape screen.
 */
package com.lordevo.environment.ui.inspection.landscape_company_image_point;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.adapter.CompanyHomeImageListAdapter;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.inspection.home_point_detail.INHomePointDetailActivity;
import com.lordevo.environment.views.INCompanyImagePointTagLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class INCompanyImagePointActivity extends BaseActivity<LandscapeCompanyImagePointContract.View, LandscapeCompanyImagePointPresenter> implements LandscapeCompanyImagePointContract.View {

    CompanyHomeImageListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * Replaced in onLoadData by the intent's "list" extra, which is null when that extra is
     * absent.
     */
    List<CompanyImageList.CompanyImage> imageList = new ArrayList<>();
    /**
     * Latest detail returned by the presenter; it is null when none was returned.
     */
    GetINCompanyImageDetail.INCompanyImageDetail imageDetail;

    /**
     * Marker data that showPoints rebuilds each time a detail arrives.
     */
    List<INCompanyImagePointTagLayout.IconBean> tagList = new ArrayList<>();
    /**
     * Index of the checked image; it is passed on to the landscape screen.
     */
    int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_company_image_point;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        //设置布局管理器
        rcvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));

        // 设置是否显示点位标记详情按钮
        imageTag.setShowDWButton(true);
        // 设置图片准备就绪监听
        imageTag.setOnLayoutReadyListener(() -> {});

        // 设置图标点击监听
        imageTag.setOnIconClickListener(new INCompanyImagePointTagLayout.OnIconClickListener() {
            @Override
            public void onIconClick(View view, boolean isSelected) {

            }
        });
        // The loading layout is built around the tag view, so its empty and data states apply to
        // the plan area.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, imageTag);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
    }

    @Override
    protected void onLoadData() {
        //执行展示操作
        imageList = (List<CompanyImageList.CompanyImage>) getIntent().getSerializableExtra("list");
        currentPosition = getIntent().getIntExtra("position", 0);
        rcvImage.setAdapter(adapter = new CompanyHomeImageListAdapter(this, imageList));
        //每个列表的view点击事件，切换显示
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the image that is already checked does nothing, so its detail is not
                // loaded again.
                if(imageList.get(position).isCheck()){
                    return;
                }
                currentPosition = position;
                String id = imageList.get(position).getId();
                // The checked flag is set by id match. Example: tapping id B in [A, B, C] leaves
                // only B checked.
                for (CompanyImageList.CompanyImage item : imageList) {
                    item.setCheck(TextUtils.equals(id, item.getId()));
                }
                adapter.notifyDataSetChanged();
                loadImageDetail(id);
            }
        });
        imageTag.setOnSeeDetailClickListener(new INCompanyImagePointTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View view, int position) {
                // position is used as an index into the current detail's points list to find the
                // point whose id is sent on.
                GetINCompanyImageDetail.INCompanyImagePoint point = imageDetail.getPoints().get(position);
                Intent intent = new Intent(INCompanyImagePointActivity.this, INHomePointDetailActivity.class);
                intent.putExtra("mPointId", point.getId());
                startActivity(intent);
            }
        });

        // A null list and an empty list lead to the same result: the strip is hidden and the empty
        // state is shown.
        if (imageList != null) {
            if (imageList.size() > 0) {
                rl_image_list.setVisibility(View.VISIBLE);
                loadingLayout.onShowData();
                // The start position from the intent is checked and loaded without a tap.
                imageList.get(currentPosition).setCheck(true);
                adapter.notifyDataSetChanged();
                loadImageDetail(imageList.get(currentPosition).getId());
            } else {
                rl_image_list.setVisibility(View.GONE);
                loadingLayout.onEmpty("暂无平面图");
            }
        } else {
            rl_image_list.setVisibility(View.GONE);
            loadingLayout.onEmpty("暂无平面图");
        }
    }

    @Override
    protected LandscapeCompanyImagePointPresenter createPresenter() {
        return new LandscapeCompanyImagePointPresenter(INCompanyImagePointActivity.this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    public void onLoadingState(int i) {

    }

    public void onDataRefreshed() {

    }

    @Override
    protected void onDestroy() {
        // The tag view is released before the base class tears down the activity.
        imageTag.release();
        super.onDestroy();
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.rl_image_list)
    RelativeLayout rl_image_list;

    @BindView(R.id.iv_tag)
    INCompanyImagePointTagLayout imageTag;
    @BindView(R.id.tv_landscape)
    TextView tvLandscape;

    /**
     * Sends the current list, with each item's checked flag, and the position to the landscape
     * screen; the cast makes the list go in as a Serializable extra.
     */
    @OnClick(R.id.tv_landscape)
    public void onViewClicked() {
        //跳转到横屏
        //重新设置一下参数
        Intent intent = new Intent(INCompanyImagePointActivity.this, INLandscapeCompanyImagePointActivity.class);
        intent.putExtra("list", (Serializable) imageList);
        intent.putExtra("position", currentPosition);
        startActivity(intent);
    }
    /**
     * The result comes back through showImageDetail.
     */
    private void loadImageDetail(String id) {
        presenter.loadImageDetail(id);
    }

    @Override
    public void showImageDetail(GetINCompanyImageDetail.INCompanyImageDetail data) {
        imageDetail = data;
        if (imageDetail != null) {
            imageTag.setImage(imageDetail.getFlatImage());
            showPoints(imageDetail.getPoints());
        } else {
            // With no detail the markers are cleared but setImage is not called.
            tagList.clear();
            try {
                imageTag.clearIcons();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 显示图标标记
     */
    private void showPoints(List<GetINCompanyImageDetail.INCompanyImagePoint> points) {
        // Old markers are cleared before new ones are added, so those of the previous image are
        // removed first.
        tagList.clear();

        try {
            imageTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (points == null) {
            return;
        }

        for (int i = 0; i < points.size(); i++) {
            // Each IconBean gets the point together with its index i in the list.
            INCompanyImagePointTagLayout.IconBean iconBean = new INCompanyImagePointTagLayout.IconBean(i, points.get(i));
            tagList.add(iconBean);
        }

        try {
            // An empty points list leaves the view with no icons and skips setIcons.
            if (tagList.size() == 0) {
                return;
            }
            imageTag.setIcons(tagList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
