/*
 * Shows one image from a list passed in the launching intent and draws a tag on it for each of its
 * device points that is in warning. onLoadData reads the list and start position, then
 * showCurrentImage sets the title and image and rebuilds the tags through loadDevicePoints and
 * buildTags; choosing another entry in the rl_line_name picker runs the same path. Tapping a tag's
 * detail opens DeviceDetail3Activity for that tag's device. There is no presenter, and the tag
 * view is released in onDestroy.
 */
package com.lordevo.environment.ui.pcm.company.device_image;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.views.CompanyHomeImageTagLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DeviceImageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.rl_line_name)
    RelativeLayout rlLineName;
    @BindView(R.id.iv_tag)
    CompanyHomeImageTagLayout ivTag;
    /**
     * Tags currently drawn on ivTag; buildTags refills it and the detail click reads it back by
     * index.
     */
    List<CompanyHomeImageTagLayout.IconBean> tagList = new ArrayList<>();
    List<CompanyImageList.CompanyImage> imageList = new ArrayList<>();
    List<String> imageNames = new ArrayList<>();
    List<CompanyImageList.DevicePoint> devicePoints = new ArrayList<>();
    CompanyImageList.CompanyImage currentImage;
    /**
     * Entry preselected in the picker; it changes only when the user picks, not from the intent's
     * position.
     */
    int selectedIndex = 0;

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // Once the tag layout is ready the current tags are re-added, so tags built before layout
        // still get placed.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            ivTag.addIcons(tagList);
        });
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            ivTag.addIcons(tagList);
        });
        ivTag.setClickCanChangeBig(true);
        ivTag.setShowDWButton(false);
        ivTag.setOnSeeDetailClickListener(new CompanyHomeImageTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View v, int index) {
                Device device = new Device();
                // index is the tag's position in tagList, and deviceId becomes a string by
                // concatenation.
                device.setEquipId(tagList.get(index).deviceId + "");
                device.setEquipName(tagList.get(index).deviceName);
                Intent intent = new Intent(DeviceImageActivity.this, DeviceDetail3Activity.class);
                intent.putExtra("device", device);
                startActivity(intent);
            }
        });
    }

    private void showCurrentImage() {
        tvLineName.setText(currentImage.getName());
        ivTag.setImage(currentImage.getUrl());
        loadDevicePoints();
    }

    private void loadDevicePoints() {
        devicePoints.clear();
        // Tags are rebuilt for every image; one without positions clears the previous image's tags.
        if (currentImage.getPositions() != null) {
            devicePoints.addAll(currentImage.getPositions());
        }
        buildTags();
    }

    private void buildTags() {
        tagList.clear();
        // Errors from the tag view are printed and swallowed so the rebuild still runs.
        try {
            ivTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // only points currently in warning state get a tag
        List<CompanyImageList.DevicePoint> filterList = new ArrayList<>();
        for (int i = 0; i < devicePoints.size(); i++) {
            if (devicePoints.get(i).getIsWarn() == 1) {
                filterList.add(devicePoints.get(i));
            }
        }
        for (int i = 0; i < filterList.size(); i++) {
            // Each kept point is marked abnormal and tagged with i, its position among the warning
            // points: if points 0 to 4 have isWarn 0,1,0,1,1, points 1, 3 and 4 get tags 0, 1 and
            // 2.
            filterList.get(i).setAbnormalStatus(1);
            CompanyHomeImageTagLayout.IconBean f = new CompanyHomeImageTagLayout.IconBean(i, filterList.get(i));
            tagList.add(f);
        }
        try {
            // With no warning points addIcons is skipped and the cleared view stays empty.
            if (tagList.size() != 0) {
                ivTag.addIcons(tagList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onLoadData() {
        // position defaults to 0 when absent; the list extra has to be present and hold that
        // position, as it is iterated and indexed directly.
        int position = getIntent().getIntExtra("position", 0);
        imageList = (List<CompanyImageList.CompanyImage>) getIntent().getSerializableExtra("list");
        imageNames.clear();
        // imageNames keeps imageList's order so a picker index maps back to the same image.
        for (CompanyImageList.CompanyImage image : imageList) {
            imageNames.add(image.getName());
        }
        currentImage = imageList.get(position);
        showCurrentImage();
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
    protected int getLayoutId() {
        return R.layout.ac_device_image;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        try {
            if (ivTag != null) ivTag.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_line_name)
    public void onViewClicked() {
        if (imageList == null || imageList.size() == 0) return;
        DialogUtils.showStringPicker(this, "选择平面图", imageNames, selectedIndex, new DialogUtils.OptionSelectListener() {
            @Override
            public void onItemSelected(int index, String value) {
                // Storing the index makes the next picker open on this choice.
                selectedIndex = index;
                tvLineName.setText(value);
                currentImage = imageList.get(selectedIndex);
                showCurrentImage();
            }
        });
    }
}
