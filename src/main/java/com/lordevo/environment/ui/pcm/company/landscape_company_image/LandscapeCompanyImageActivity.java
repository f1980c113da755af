/*
 * Shows a company's images full screen in landscape: a horizontal strip picks which image the tag
 * layout shows large, along with that image's device point tags. The list and starting index come
 * from the intent extras "list" and "position" in onLoadData. Picking an item marks only that
 * image checked, redraws the strip, and reloads the large image and its tags. A background thread
 * checks every 500 ms and, once 5 s have passed since the last touch, posts message 1 to the
 * main-thread handler, which hides the toolbar. Tapping the image toggles the toolbar, and
 * onDestroy stops the thread and clears the handler.
 */
package com.lordevo.environment.ui.pcm.company.landscape_company_image;

import android.content.Intent;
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
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.environment.views.CompanyHomeImageTagLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏全屏展示企业首页图片
 */
public class LandscapeCompanyImageActivity extends BaseActivity<LandscapeCompanyImageContract.View, LandscapeCompanyImagePresenter> implements LandscapeCompanyImageContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.iv_tag)
    CompanyHomeImageTagLayout imageTag;

    /**
     * Created in onLoadData over images; its item clicks switch the shown image.
     */
    CompanyHomeImageListAdapter adapter;

    /**
     * 自动隐藏Toolbar的线程
     */
    Thread hideThread;

    /**
     * Replaced in onLoadData by the list from the "list" extra; each entry's check flag marks the
     * image shown large.
     */
    List<CompanyImageList.CompanyImage> images = new ArrayList<>();
    /**
     * Rebuilt by loadTags for the current image; the see-detail listener uses its index to look up
     * which device to open.
     */
    List<CompanyHomeImageTagLayout.IconBean> tags = new ArrayList<>();
    /**
     * Index into images of the image shown large, starting from the "position" extra, default 0.
     */
    int position = 0;
    /**
     * Volatile because the polling thread reads it while the main thread writes it.
     */
    volatile boolean toolbarVisible = true;
    // 上次触摸屏幕的时间
    volatile long lastTouchTime = 0;
    
    // 防止重复发送隐藏消息
    private volatile boolean hidePending = false;
    
    /**
     * Message 1 hides the toolbar only if it is still visible, but always clears hidePending so
     * the poller can queue a later hide.
     */
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (toolbarVisible) {
                    toolbarVisible = false;
                    toolbar.setVisibility(View.GONE);
                }
                // 重置标志
                hidePending = false;
            }
        }
    };

    /**
     * Clears both the local tag list and the layout's icons before rebuilding, so tags from the
     * previous image never linger; three points become IconBeans with indices 0, 1 and 2.
     */
    private void loadTags(List<CompanyImageList.DevicePoint> points) {
        tags.clear();
        try {
            imageTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The null check comes after the clearing, so a missing point list still wipes the old
        // tags.
        if (points == null) return;
        for (int i = 0; i < points.size(); i++) {
            CompanyHomeImageTagLayout.IconBean bean = new CompanyHomeImageTagLayout.IconBean(i, points.get(i));
            tags.add(bean);
        }
        try {
            if (tags.size() != 0) {
                imageTag.addIcons(tags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window calls come before super.onCreate because Android requires
        // requestWindowFeature before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_landscape_company_image;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // Horizontal, not reversed, so the thumbnails scroll left to right.
        rcvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        imageTag.setClickCanChangeBig(true);
        imageTag.setShowDWButton(true);
        // Only showing the toolbar refreshes lastTouchTime, which gives a newly shown toolbar a
        // full 5 s before it auto-hides.
        imageTag.setOnImageClickListener(new CompanyHomeImageTagLayout.OnImageClickListener() {
            @Override
            public void onImageClick() {
                if (!toolbarVisible) {
                    lastTouchTime = System.currentTimeMillis();

                    toolbar.setVisibility(View.VISIBLE);
                    toolbarVisible = true;
                } else {
                    toolbar.setVisibility(View.GONE);
                    toolbarVisible = false;
                }
            }
        });

        // Starts the first 5 s countdown from view setup.
        lastTouchTime = System.currentTimeMillis();

        hideThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs until interrupted; the InterruptedException from sleep is the only way out.
                while (true) {
                    Handler handler = hideHandler;
                    // The handler is copied to a local so a value nulled in onDestroy is seen
                    // consistently. hidePending stops repeat sends while a message is queued. With
                    // a touch at t, the poll at t+4.5 s skips and the poll at t+5.0 s sends.
                    if (toolbarVisible && !hidePending && System.currentTimeMillis() - lastTouchTime >= 5000 && handler != null) {
                        hidePending = true;
                        handler.sendEmptyMessage(1);
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // 线程被中断，退出循环
                        break;
                    }
                }
            }
        });
        hideThread.start();
    }

    @Override
    protected void onLoadData() {
        // Unchecked cast of the serialized extra; a missing extra is handled by the check below.
        images = (List<CompanyImageList.CompanyImage>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);

        rcvImage.setAdapter(adapter = new CompanyHomeImageListAdapter(this, images));
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 更新触摸时间
                lastTouchTime = System.currentTimeMillis();

                // Clicking the image already shown does nothing.
                if (images.get(position).isCheck()) return;
                LandscapeCompanyImageActivity.this.position = position;

                String sId = images.get(position).getId();
                // Checks every entry whose id equals the clicked one and unchecks the rest.
                for (CompanyImageList.CompanyImage image : images) {
                    image.setCheck(TextUtils.equals(sId, image.getId()));
                }

                adapter.notifyDataSetChanged();

                imageTag.setImage(images.get(position).getUrl());
                loadTags(images.get(position).getPositions());
            }
        });

        // Builds a Device from the tag at the clicked index and opens DeviceDetail3Activity with
        // it under "device".
        imageTag.setOnSeeDetailClickListener(new CompanyHomeImageTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View v, int index) {
                Device device = new Device();
                device.setEquipId(tags.get(index).deviceId + "");
                device.setEquipName(tags.get(index).deviceName);
                Intent intent = new Intent(LandscapeCompanyImageActivity.this, DeviceDetail3Activity.class);
                intent.putExtra("device", device);
                startActivity(intent);
            }
        });

        // With no images, the listeners stay installed but nothing is shown.
        if (images == null || images.size() == 0) {
            return;
        }
        images.get(position).setCheck(true);
        adapter.notifyDataSetChanged();

        imageTag.setImage(images.get(position).getUrl());
        loadTags(images.get(position).getPositions());
    }

    @Override
    public void showMessage(String msg) {

    }

    public void showCode(int code) {

    }

    public void onRetry() {

    }

    @Override
    protected LandscapeCompanyImagePresenter createPresenter() {
        return new LandscapeCompanyImagePresenter(this);
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }

    @Override
    protected boolean isScreenAdaptEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // 停止并清理线程
        if (hideThread != null) {
            // Interrupting wakes the sleep so the polling loop breaks.
            hideThread.interrupt();
            hideThread = null;
        }
        
        // 清理Handler
        if (hideHandler != null) {
            // Drops any queued hide message so it never touches views after destroy; once the
            // field is null, the poller's check stops any further sends.
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler = null;
        }
        
        // 释放图片标签控件资源
        imageTag.release();
        
        super.onDestroy();
    }
}
