/*
 * Shows one warning report for a production line and lets the company submit a declaration for it,
 * with text, up to three photos and one video. onLoadData reads the report id and mode from the
 * intent and asks the presenter for the detail and the line's device statuses. The presenter
 * answers through the show* callbacks, which fill the header, the status bar chart, the power line
 * chart and the tagged site image. Photos are uploaded as soon as they are taken. The video is
 * uploaded only on submit, compressed first if it is large, and the upload result reaches
 * submitReport through uiHandler. In advance-report mode the screen is read-only.
 */
package com.lordevo.environment.ui.pcm.company.report_detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.AlertVideoPagerAdapter;
import com.lordevo.environment.adapter.ReportYWShowImageVideoAdapter;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.bean.GetAllPowerDate;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.dialog.ErrContentDialog;
import com.lordevo.environment.dialog.SureCancelDialog;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.VideoCompressor;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.pcm.company.all_device_power_contrast.FromDetailAllDevicePowerContrastActivity;
import com.lordevo.environment.ui.pcm.company.device_image.DeviceImageActivity;
import com.lordevo.environment.ui.pcm.company.show_all_hbar_data.ShowAllHbarDataActivity;
import com.lordevo.environment.views.DeviceImageTagLayout;
import com.lordevo.environment.views.HBarClickMarkerView;
import com.lordevo.environment.views.HomeLineAllDevicePowerMarkerView;
import com.lordevo.environment.views.InterceptScrollRelativeLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolManager;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works as the View side of ReportDetailContract: it calls presenter methods and the presenter
 * calls back showDeviceStatus, showAlertDetail, showCompanyImages, showSubmitResult and the error
 * methods. Most shared state lives in fields, so the order of the callbacks matters only where one
 * method reads what another one filled in.
 */
public class PostReportActivity extends BaseActivity<ReportDetailContract.View, ReportDetailPresenterImpl> implements ReportDetailContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rg_report)
    RadioGroup rgReport;
    @BindView(R.id.rb_hbar)
    RadioButton rbHbar;
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_image)
    RadioButton rbImage;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.iv_tag)
    DeviceImageTagLayout ivTag;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.chart_bar)
    HorizontalBarChart chartBar;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.isrl_hbar)
    InterceptScrollRelativeLayout isrl_hbar;

    @BindView(R.id.chart_all_power)
    LineChart chartAllPower;

    @BindView(R.id.tv_err_content)
    TextView tv_err_content;
    @BindView(R.id.tv_see_all_content)
    TextView tv_see_all_content;
    @BindView(R.id.tv_see_more_hbr)
    TextView tv_see_more_hbr;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;


    @BindView(R.id.tv_end_time_txt)
    TextView tv_end_time_txt;

    @BindView(R.id.et_err_content)
    EditText et_err_content;
    @BindView(R.id.tv_image_num)
    TextView tv_image_num;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;
    @BindView(R.id.rl_image_tag)
    RelativeLayout rl_image_tag;

    @BindView(R.id.ll_no_video)
    LinearLayout ll_no_video;

    /**
     * Pages through videoList. It is created in onLoadData before any load starts, so
     * bindAlertDetail can call notifyDataSetChanged on it.
     */
    AlertVideoPagerAdapter videoAdapter;
    /**
     * Shows ywAttachments, the maintenance attachments copied in by bindAlertDetail.
     */
    ReportYWShowImageVideoAdapter ywImageAdapter;

    @BindView(R.id.vp_video)
    ViewPager vp_video;

    @BindView(R.id.view_data)
    View view_data;

    @BindView(R.id.tv_err_content_title)
    TextView tv_err_content_title;


    @BindView(R.id.ll_sc)
    LinearLayout ll_sc;
    @BindView(R.id.ll_err_times)
    LinearLayout ll_err_times;
    
    @BindView(R.id.tv_time_s_e)
    TextView tv_time_s_e;

    @BindView(R.id.tv_sc_content)
    TextView tv_sc_content;
    @BindView(R.id.tv_sc_type)
    TextView tv_sc_type;
    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_file_title)
    TextView tv_file_title;

    @BindView(R.id.tv_file_title2)
    TextView tv_file_title2;
    @BindView(R.id.rl_yw)
    RelativeLayout rl_yw;

    /**
     * Created lazily, either by the large-video branch of the submit dialog or by handler message
     * 3, and reused for every later upload on this screen.
     */
    LoadingDialog progressDialog;
    /**
     * Built only after chartBar has been laid out (see initView), so every use checks it for null
     * first.
     */
    DefaultLoadingLayout loadingLayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_status1_7)
    RelativeLayout rl_status1_7;
    @BindView(R.id.rl_status8)
    RelativeLayout rl_status8;
    @BindView(R.id.view_image_tag)
    View view_image_tag;

    @BindView(R.id.ll_hbar)
    LinearLayout llHbar;
    @BindView(R.id.ll_yw)
    LinearLayout ll_yw;

    @BindView(R.id.ll_no_yw)
    LinearLayout ll_no_yw;

    @BindView(R.id.rcv_yw_image)
    RecyclerView rcvYwImage;
    @BindView(R.id.iv_video_add)
    ImageView iv_video_add;


    @BindView(R.id.btn_ok)
    Button btn_ok;


    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;

    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;

    @BindView(R.id.rl_img_add)
    RelativeLayout rlImgAdd;

    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;

    @BindView(R.id.tv_yw_time)
    TextView tvYwTime;
    @BindView(R.id.tv_yw_member)
    TextView tvYwMember;
    @BindView(R.id.tv_yw_content)
    TextView tvYwContent;

    @BindView(R.id.tv_alert_reason)
    TextView tv_alert_reason;

    @BindView(R.id.ll_video_num)
    LinearLayout ll_video_num;
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;

    @BindView(R.id.iv_delete_video)
    ImageView iv_delete_video;

    /**
     * Created on the first tap of either add button and reused after that.
     */
    RxPermissions permissions;

    //视频路径
    private String videoOssName;
    /**
     * videoLocalPath holds a picked video that has not been uploaded yet, and videoOssName holds
     * the remote name of an uploaded or existing video. Submission and playback look at the local
     * path first.
     */
    private String videoLocalPath;

    /**
     * Passed unchanged to every device status request and never reassigned in this class.
     */
    String keyword = "";
    /**
     * Filled by showCompanyImages. Only the first image is drawn here, but the whole list is
     * handed to DeviceImageActivity.
     */
    List<CompanyImageList.CompanyImage> companyImages = new ArrayList<>();
    /**
     * Rebuilt by showDeviceTags and re-applied by ivTag's layout-ready listener, so tags added
     * before the layout is measured are placed again once it is ready.
     */
    List<DeviceImageTagLayout.IconBean> deviceTags = new ArrayList<>();


    //已添加的图片
    private Map<String, String> uploadedImages = new HashMap<>();

    /**
     * 1 means the camera was opened for a photo and 2 means it was opened for a video.
     * onActivityResult reads it to decide whether a result is uploaded at once or only kept as
     * videoLocalPath.
     */
    private int pickMode = 1;

    /**
     * Filled in place by showDeviceStatus. The chart formatters, the marker views and the "see
     * more" screen all read this same list, so it is cleared and refilled rather than replaced.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatusList = new ArrayList<>();


    /**
     * Set from the "id" extra. An empty id stops every load in onLoadData.
     */
    String reportId = "";
    /**
     * Warning texts from the detail. The first one is shown inline, and all of them are shown by
     * ErrContentDialog.
     */
    List<String> warningContents = new ArrayList<>();
    List<UploadFileInfo> ywAttachments = new ArrayList<>();


    //申报状态
    int declareStatus = -1;

    /**
     * Holds at most one entry, built from the detail's video URL.
     */
    List<GetAlertDetailData.AlertVideo> videoList = new ArrayList<>();

    /**
     * True when the "isAdvanceReport" extra is set. It makes the declaration fields read-only and
     * hides the add-image and add-video actions.
     */
    boolean isAdvanceReport = false;
    /**
     * Sent as a string to loadCompanyImages together with reportId.
     */
    int reportType = 0;


    /**
     * Runs on the thread that created the activity and handles the upload progress messages. what
     * 1 carries an UploadFileInfo: type 1 becomes an image tile, and anything else is taken as the
     * uploaded video and triggers submitReport. 2 carries a progress string, 3 shows the upload
     * dialog, and 4 dismisses it.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages can arrive from upload threads after the screen has closed, so once
            // onDestroy has set the flag they are dropped without touching views.
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    final UploadFileInfo fileInfo = (UploadFileInfo) msg.obj;
                    // An uploaded image goes through addImageThumbnail with an empty local path,
                    // so its remote name is what is stored in uploadedImages and later submitted.
                    if (fileInfo.getFileType() == 1) {
                        addImageThumbnail("", fileInfo.getOssName());

                    } else {
                        if (iv_delete_video != null) {
                            iv_delete_video.setVisibility(View.VISIBLE);
                        }
                        // The video is the last step before submission: a successful upload stores
                        // the remote name and submits right away, so the confirm dialog never
                        // calls submitReport itself when a local video is pending.
                        videoOssName = fileInfo.getOssName();
                        submitReport();
                    }
                    break;
                case 2:
                    String process = (String) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setProgress(process);
                    }
                    break;

                case 3: //视频上传
                    // The dialog may already exist from the compression step, which created it
                    // with a different message. The message is reset here so both paths show the
                    // same upload text.
                    if (progressDialog == null) {
                        progressDialog = new LoadingDialog(PostReportActivity.this, "文件上传中...", "1%");
                    }
                    progressDialog.setMessage("文件上传中...");
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                case 4:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
            }

        }
    };

    GetAlertDetailData.AlertDetailData alertDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_post_err_report;
    }


    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    /**
     * Sets up the horizontal status chart. Each bar is one device, stacked from its runs of equal
     * status along a time axis whose unit is one status sample.
     */
    private void initBarChart() {
        chartBar.setNoDataText("暂无数据");
        chartBar.setBackgroundColor(Color.WHITE);
        chartBar.setTouchEnabled(true);
        chartBar.setDrawGridBackground(false);
        chartBar.setHighlightFullBarEnabled(false);
        chartBar.setScaleXEnabled(true);
        chartBar.setScaleYEnabled(false);
        chartBar.setPinchZoom(false);
        chartBar.setDoubleTapToZoomEnabled(false);
        chartBar.setDrawBarShadow(false);
        chartBar.setDrawValueAboveBar(false);
        // Both value axes are on. The left one has its labels blanked below, and the right one
        // gets the time formatter in renderHbarChart.
        chartBar.getAxisLeft().setEnabled(true);
        chartBar.getAxisRight().setEnabled(true);
        chartBar.getDescription().setEnabled(false);
        chartBar.getLegend().setEnabled(false);
        chartBar.setTouchHBar(true);

        XAxis xAxis = chartBar.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);

        //左侧坐标轴不显示文字
        YAxis axisLeft = chartBar.getAxisLeft();
        // Granularity 1 with minimum 0 keeps the ticks on whole sample indexes, which the
        // right-axis formatter turns into times.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setGranularity(1f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        YAxis axisRight = chartBar.getAxisRight();
        axisRight.setGranularity(1f);
        axisRight.setAxisMinimum(0f);
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Sets up the power chart, one line per device, that renderPowerLines fills. Only horizontal
     * scaling and dragging are allowed.
     */
    private void initAllPowerChart() {

        chartAllPower.setBackgroundColor(Color.WHITE);

        chartAllPower.setNoDataText("暂无数据");
        //关闭描述
        chartAllPower.getDescription().setEnabled(false);

        // 缩放,拖拽   禁止上下拖动
        chartAllPower.setTouchEnabled(true);
        chartAllPower.setDrawGridBackground(false);

        chartAllPower.setDragEnabled(true);
        chartAllPower.setScaleXEnabled(true);
        chartAllPower.setScaleYEnabled(false);
        chartAllPower.setPinchZoom(false);
        chartAllPower.setDoubleTapToZoomEnabled(false);

        chartAllPower.getLegend().setEnabled(false);

        // Granularity 1 keeps the labels on whole sample indexes, which the formatter maps to
        // times.
        XAxis xAxis = chartAllPower.getXAxis();
        xAxis.setGranularity(1f);
        //     一个界面上显示八个
        xAxis.setLabelCount(8);// 显示文字的个数
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 显示文字位置

    }

    /**
     * 提交申报
     */
    private void submitReport() {
        // Sends the declaration with the trimmed text, the remote names gathered in uploadedImages
        // and videoOssName. videoOssName is null until a detail or a delete sets it, and "" when
        // there is no video.
        presenter.submitAdvanceReport(AppContext.getInstance().getCompany().getCompanyId(),
                AppContext.getInstance().getTokenInfo().getId(),
                reportId,
                et_err_content.getText().toString().trim(), uploadedImages, videoOssName);

    }

    /**
     * Turns deviceStatusList into one stacked BarEntry per device. Each run of equal consecutive
     * statuses becomes one stack value whose size is the run length. legendMap gives every run a
     * global index counted over all bars, so position k of the color array belongs to the k-th run
     * taken in bar order. indexPartIndexStatus keeps, per device, the status of each run for the
     * marker view.
     */
    private void renderHbarChart() {

        //时间点的个数
        int maxStatus = 0;

        //key为色块的index ,value为status
        Map<Integer, Integer> legendMap = new HashMap<>();

        //项目的key就是表的index ,项目的value就是   BarEntry 的 index  、status
        Map<Integer, Map<Integer, Integer>> indexPartIndexStatus = new HashMap<>();
        //BarEntry数组
        List<BarEntry> barList = new ArrayList<>();
        //每一段色块的index
        int index = 0;

        // Set when any sample has status 8. It selects which of the two legend rows is shown at
        // the end.
        boolean statusHas8 = false;

        // The number of samples is taken from the first device whose status list is not empty. It
        // caps both value axes.
        for (int i = 0; i < deviceStatusList.size(); i++) {
            if (maxStatus == 0) {
                maxStatus = deviceStatusList.get(i).getRunningStatuses().size();
            }
            // keyIndex counts runs within the current device, while index counts runs across every
            // device.
            int keyIndex = 0;
            int statusLast = -1;
            //连续相同状态合并为一段，key为段的index，value为该段的长度
            Map<Integer, Integer> xx = new HashMap<>();

            // Maps the run index within this device to the status of that run.
            Map<Integer, Integer> deviceIndexStatus = new HashMap<>();
            for (int j = 0; j < deviceStatusList.get(i).getRunningStatuses().size(); j++) {
                int status = deviceStatusList.get(i).getRunningStatuses().get(j).getStatus();

                //这些状态表示设备异常
                if (status == 2 || status == 5 || status == 6 || status == 7 || status == 8) {
                    // Statuses 2, 5, 6, 7 and 8 mark the device as an error. The x-axis label then
                    // adds a marker, and the flag is kept on the shared list objects.
                    deviceStatusList.get(i).setError(true);
                }

                if (status == 8) {
                    statusHas8 = true;
                }
                // The first sample opens run 0 with length 1.
                if (statusLast == -1) {
                    xx.put(keyIndex, 1);
                    statusLast = status;
                    deviceIndexStatus.put(keyIndex, status);
                } else {
                    // The same status as before extends the current run. The else branch inside it
                    // only runs if the run has no entry yet.
                    if (statusLast == status) {
                        if (xx.containsKey(keyIndex)) {
                            xx.put(keyIndex, xx.get(keyIndex) + 1);
                        } else {
                            xx.put(keyIndex, 1);
                            deviceIndexStatus.put(keyIndex, status);
                        }
                    } else {
                        // A change of status opens a new run in both counters. Example: statuses
                        // [1,1,2,2,2,1] give runs {0:2, 1:3, 2:1} and statuses {0:1, 1:2, 2:1}.
                        statusLast = status;
                        keyIndex += 1;
                        xx.put(keyIndex, 1);
                        deviceIndexStatus.put(keyIndex, status);
                        index += 1;
                    }
                }
                // Written for every sample, so each global run index ends up holding the status of
                // its run.
                legendMap.put(index, status);
            }

            indexPartIndexStatus.put(i, deviceIndexStatus);

            // Moves the global counter past this device's last run, so the next device starts at a
            // fresh index. In the example above, legend keys 0 to 2 are used and the next device
            // starts at 3. A device with no samples adds nothing.
            if (xx.size() > 0) {
                index += 1;
            }
            // Run indexes are 0..n-1 without gaps, so the map fills the stack array in time order.
            float[] nn = new float[xx.size()];

            for (Map.Entry<Integer, Integer> myEntry : xx.entrySet()) {
                nn[myEntry.getKey()] = myEntry.getValue();
            }
            // The x value is the position in deviceStatusList, which is the index the x-axis
            // formatter reads.
            barList.add(new BarEntry(i, nn));
        }

        BarDataSet set1 = new BarDataSet(barList, "");
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // The array is sized by the number of runs. A status outside 0–8 leaves its slot at 0.
        int[] da = new int[legendMap.size()];
        for (Map.Entry<Integer, Integer> myEntry : legendMap.entrySet()) {
            if (myEntry.getValue() == 0) {
                da[myEntry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (myEntry.getValue() == 1) {
                da[myEntry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (myEntry.getValue() == 2) {
                da[myEntry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (myEntry.getValue() == 3) {
                da[myEntry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (myEntry.getValue() == 4) {
                da[myEntry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (myEntry.getValue() == 5) {
                da[myEntry.getKey()] = Color.parseColor("#F99172");
            }
            if (myEntry.getValue() == 6) {
                da[myEntry.getKey()] = Color.parseColor("#FFC301");
            }

            if (myEntry.getValue() == 7) {
                da[myEntry.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (myEntry.getValue() == 8) {
                da[myEntry.getKey()] = Color.parseColor("#EE6200");
            }
        }
        set1.setColors(da);
        // A low alpha lets the tapped bar stay visible under the highlight.
        set1.setHighLightAlpha(20);
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(Color.BLACK);

        BarData data = new BarData(set1);
        chartBar.setData(data);

        // The marker reads the same device list and the per-device run statuses to describe a
        // tapped segment.
        MarkerView mv = new HBarClickMarkerView(this, deviceStatusList, indexPartIndexStatus);
        mv.setChartView(chartBar); // For bounds control
        chartBar.setMarker(mv); // Set the marker to the chart


        // Both value axes end at the sample count, so a full bar spans the whole axis.
        chartBar.getAxisLeft().setAxisMaximum(maxStatus);
        chartBar.getAxisRight().setAxisMaximum(maxStatus);


        if (deviceStatusList.size() != 0) {

            // The time labels come only from the first device's samples, on the assumption that
            // every device shares the same time points.
            if (deviceStatusList.get(0).getRunningStatuses() != null) {
                chartBar.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Example: value 3 shows only the time of sample 3 when sample 2 has the
                        // same month-day, and the month-day plus hour-minute when the day has
                        // changed. A fractional value such as 0.5 gets no label.
                        if (value < deviceStatusList.get(0).getRunningStatuses().size()) {
                            int currentIndex = (int) value;
                            if (currentIndex == deviceStatusList.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            if (value == 0) {
                                return deviceStatusList.get(0).getRunningStatuses().get(currentIndex).getTime();
                            } else {
                                if (value >= 1) {
                                    if (TextUtils.equals(deviceStatusList.get(0).getRunningStatuses().get(currentIndex - 1).getMD(),
                                            deviceStatusList.get(0).getRunningStatuses().get(currentIndex).getMD())) {
                                        return deviceStatusList.get(0).getRunningStatuses().get(currentIndex).getTime();
                                    } else {
                                        return deviceStatusList.get(0).getRunningStatuses().get(currentIndex).getMD_HM();
                                    }
                                } else {
                                    return "";
                                }
                            }
                        } else {
                            return "";
                        }
                    }
                });
            }
            // With more than ten devices, vertical scaling is allowed and the viewport is
            // stretched so the rows stay readable, and the "see more" link is shown. Otherwise the
            // viewport goes back to scale 1.
            if (deviceStatusList.size() > 10) {
                tv_see_more_hbr.setVisibility(View.VISIBLE);
                chartBar.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                setHbarScale(deviceStatusList.size());
            } else {
                tv_see_more_hbr.setVisibility(View.GONE);
                chartBar.setScaleYEnabled(false);
                isrl_hbar.setScrollView(null);
                // Resets any stretch left over from an earlier render that had more devices.
                Matrix m = new Matrix();
                m.postScale(1f, 1f); //长和宽放大缩小的比例
                chartBar.getViewPortHandler().refresh(m, chartBar, false);
            }


            XAxis xAxis = chartBar.getXAxis();
            // One label per device, so each bar gets its own name.
            xAxis.setLabelCount(deviceStatusList.size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < deviceStatusList.size()) {
                        int currentIndex = (int) value;
                        if (currentIndex == deviceStatusList.size()) {
                            return "";
                        }
                        // Effect 0 adds one suffix, 1 adds another, and any other value adds the
                        // third.
                        int effect = deviceStatusList.get(currentIndex).getEffect();

                        String effrctStr;
                        if (effect == 0) {
                            effrctStr = "(产)";
                        } else if (effect == 1) {
                            effrctStr = "(治)";
                        } else {
                            effrctStr = "(总电)";
                        }


                        // The error marker relies on setError having run in the loop above for
                        // this same list.
                        String nameStr = deviceStatusList.get(currentIndex).getEquipName() + effrctStr + (deviceStatusList.get(currentIndex).isError() ? "<异常>" : "");
                        return nameStr;
                    } else {
                        return "";
                    }
                }
            });

        }


        chartBar.animateY(1200);


        // Only one of the two status legends is shown at a time, depending on whether status 8
        // appeared anywhere.
        if (statusHas8) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * Scales the device axis by count × hbarScaleFactor. For example, 25 devices give a 2.5×
     * stretch, so about ten bars fill the visible height.
     */
    private void setHbarScale(int count) {
        Matrix m = new Matrix();
        m.postScale(1f, count * hbarScaleFactor);
        chartBar.getViewPortHandler().refresh(m, chartBar, false);
    }

    /**
     * Builds one smoothed line per device. The x value is the sample index and the y value is the
     * power reading parsed with KeyboardUtils.toFloat.
     */
    private void renderPowerLines() {

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < deviceStatusList.size(); i++) {
            List<Entry> values = new ArrayList<>();
            for (int j = 0; j < deviceStatusList.get(i).getRunningPowers().size(); j++) {
                float minutesTemp = KeyboardUtils.toFloat(deviceStatusList.get(i).getRunningPowers().get(j).getPower());
                values.add(new Entry(j, minutesTemp));
            }
            LineDataSet lineDataSet = new LineDataSet(values, deviceStatusList.get(i).getEquipName());
            //线形
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //曲线的平滑度
            lineDataSet.setCubicIntensity(0.1f);
            lineDataSet.setDrawFilled(false);
            //不绘制圆点和数值
            lineDataSet.setDrawCircles(false);
            //曲线的宽度
            lineDataSet.setLineWidth(2f);

            lineDataSet.setDrawValues(false);
            // A color of -1 means none has been assigned yet. The random color is written back to
            // the device, so later renders and the marker view use the same color for that device.
            if (deviceStatusList.get(i).getColor() == -1) {
                int color = UIUtils.getRandomColor();
                lineDataSet.setColor(color);
                deviceStatusList.get(i).setColor(color);
            } else {
                lineDataSet.setColor(deviceStatusList.get(i).getColor());
            }
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            dataSets.add(lineDataSet);
        }

        // This branch cannot be reached from refreshCharts, which returns early for an empty list,
        // but it clears the chart when no data sets are built.
        if (dataSets.size() == 0) {
            chartAllPower.clear();
        } else {

            LineData lineData = new LineData(dataSets);
            chartAllPower.setData(lineData);
            // Like the bar chart, the labels come from the first device's samples, here by their
            // hour-minute.
            chartAllPower.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < deviceStatusList.get(0).getRunningPowers().size()) {
                        return deviceStatusList.get(0).getRunningPowers().get((int) value).getHM();
                    } else {
                        return "";
                    }
                }
            });
            MarkerView mv = new HomeLineAllDevicePowerMarkerView(this, deviceStatusList);
            mv.setChartView(chartAllPower); // For bounds control
            chartAllPower.setMarker(mv); // Set the marker to the chart

            // Only the left value axis stays on, for the power values.
            chartAllPower.getAxisRight().setEnabled(false);
            chartAllPower.animateX(1200);

        }

    }


    /**
     * Each device adds 0.1 to the vertical zoom once there are more than ten of them.
     */
    private float hbarScaleFactor = 0.1f;


    /**
     * Set in onDestroy and read by uiHandler to ignore late upload messages.
     */
    boolean destroyed = false;

    /**
     * Called after every device status load. It also ends the loading overlay that the retry
     * button started.
     */
    private void refreshCharts() {
        if (loadingLayout != null) {
            loadingLayout.onShowData();
        }
        // An empty result clears both charts so that stale bars and lines from an earlier load are
        // not left on screen.
        if (deviceStatusList.size() == 0) {
            if (chartBar != null) {
                chartBar.clear();
            }
            if (chartAllPower != null) {
                chartAllPower.clear();
            }
        } else {
            renderHbarChart();
            renderPowerLines();
        }
    }

    /**
     * Replaces the tags on the site image with the points whose isWarn is 1. The icons are
     * numbered by their position among those points, not in the full list.
     */
    private void showDeviceTags(List<CompanyImageList.DevicePoint> points) {
        deviceTags.clear();
        // The tag view may throw if it is not ready yet. The exception is caught so that the tag
        // list is still rebuilt, and the layout-ready listener applies it later.
        try {
            ivTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null list leaves the view with no tags.
        if (points == null) {
            return;
        }
        //只显示预警的点位
        List<CompanyImageList.DevicePoint> warnPoints = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i).getIsWarn() == 1) {
                warnPoints.add(points.get(i));
            }
        }
        for (int i = 0; i < warnPoints.size(); i++) {
            DeviceImageTagLayout.IconBean iconBean = new DeviceImageTagLayout.IconBean(i,
                    warnPoints.get(i).getName(), warnPoints.get(i).getX(), warnPoints.get(i).getY(), 2);
            deviceTags.add(iconBean);
        }
        // Nothing is added when no point is in the warning state.
        try {
            if (deviceTags.size() != 0) {
                ivTag.addIcons(deviceTags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An advance report loads its own detail, and any other report loads the alert detail. Both
     * then request the device statuses for the charts.
     */
    private void loadReport() {
        if (isAdvanceReport) {
            presenter.loadAdvanceReportDetail(reportId);
        } else {
            loadAlertDetail();
        }
        loadCompanyImages();
    }

    /**
     * Requests the line's device statuses for this report. The retry button of the loading overlay
     * calls it as well.
     */
    private void loadCompanyImages() {
        presenter.loadLineDeviceStatus(reportId, keyword);
    }

    private void loadAlertDetail() {
        presenter.loadAlertDetail(reportId);
    }

    /**
     * Fills the whole screen from an alert detail and resets the local image and video state
     * first, so a pull-to-refresh does not duplicate tiles. At the end it asks for the company's
     * site images, which need the company id from this detail.
     */
    private void bindAlertDetail(GetAlertDetailData.AlertDetailData data) {
        if (data == null) {
            ToastUtils.showToast("获取详情失败，请稍后再试");
            return;
        }
        // Images and the video are rebuilt from the detail's attachments below, so anything picked
        // or uploaded earlier in this session is dropped on refresh.
        uploadedImages.clear();
        // The add tile is the strip's last child. Anything beyond it is an image tile, so the
        // strip is emptied and the add tile put back.
        if (llAddImage.getChildCount() > 1) {
            llAddImage.removeAllViews();
            llAddImage.addView(rlImgAdd);
            rlImgAdd.setVisibility(View.VISIBLE);
        }


        ll_video_num.setVisibility(View.VISIBLE);
        iv_video_play.setVisibility(View.GONE);
        iv_delete_video.setVisibility(View.GONE);
        iv_video_add.setImageResource(R.mipmap.ic_add_img_line_bg);

        // Cleared before the attachments are read, so a report without a video attachment submits
        // an empty video name.
        videoOssName = "";
        videoLocalPath = "";

        this.alertDetail = data;
        if (data.getCompany() != null) {
            tvName.setText(data.getCompany().getCompanyName());
            // Company statuses 0, 1 and 2 each set a label, and other values leave the previous
            // text.
            if (data.getCompany().getStatus() == 0) {
                tvStatus.setText("正常");
            }
            if (data.getCompany().getStatus() == 1) {
                tvStatus.setText("限产");
            }
            if (data.getCompany().getStatus() == 2) {
                tvStatus.setText("停产");
            }
            tvIndustry.setText(data.getCompany().getIndustryClass());
            tvPeople.setText(data.getCompany().getChargePerson());
            tvPhone.setText(data.getCompany().getPhone());
            tvAddress.setText(data.getCompany().getAddressDetail());
        }

        tv_start_time.setText(TextUtils.isEmpty(data.getWarningStartDate()) ? "-" : data.getWarningStartDate());
        // For a warning still running there is no end date, so the label changes and the current
        // time is shown instead.
        if (TextUtils.isEmpty(data.getWarningEndDate())) {
            tv_end_time_txt.setText("当前时间：");
            tv_end_time.setText(DateUtils.getCurrentTime());
        } else {
            tv_end_time.setText(data.getWarningEndDate());
        }


        warningContents.clear();
        warningContents.addAll(data.getWarningContents() == null ? new ArrayList<>() : data.getWarningContents());

        if (warningContents.size() != 0) {
            String warning_content = warningContents.get(0);
            SpannableString str = new SpannableString(warning_content);
            // Bolds the text up to the closing bracket, without the bracket itself. For "【A】b" the
            // bold span covers characters 0 and 1. Without a bracket the first four characters are
            // bolded.
            if (warning_content.contains("】")) {
                str.setSpan(new StyleSpan(Typeface.BOLD), 0, warning_content.indexOf("】"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                str.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_err_content.setText(str);

            // The "see all" link appears only when there is more than one warning text.
            if (warningContents.size() > 1) {
                tv_see_all_content.setVisibility(View.VISIBLE);
            } else {
                tv_see_all_content.setVisibility(View.GONE);
            }
        } else {
            tv_see_all_content.setVisibility(View.GONE);
        }

        // Declare-ahead data turns the form into a read-only view of that earlier declaration and
        // of its review result.
        if (data.getDeclareAhead() != null) {

            tv_type.setText("已提前申报");
            tv_type.setVisibility(View.VISIBLE);
            et_err_content.setEnabled(false);
            et_err_content.setText(data.getDeclareAhead().getAheadDeclareContent());
            // The period runs from the early declaration's start to the warning's end date.
            if (!TextUtils.isEmpty(data.getDeclareAhead().getAheadBeginTime())) {
                tv_time_s_e.setText(DateUtils.formatToMinute(data.getDeclareAhead().getAheadBeginTime()) + " ~ " + DateUtils.formatToMinute(data.getWarningEndDate()));
            }
            tv_sc_content.setText(data.getDeclareAhead().getAheadResultContent());

            // Result 0 means not reviewed, and the review block is hidden. Results 1 and 2 show
            // the block with their labels.
            if (data.getDeclareAhead().getAheadResult() == 0) {
                tv_sc_type.setText("未审查");
                ll_sc.setVisibility(View.GONE);
            } else {
                ll_sc.setVisibility(View.VISIBLE);

                if (1 == data.getDeclareAhead().getAheadResult()) {
                    tv_sc_type.setText("已通过");
                }
                if (2 == data.getDeclareAhead().getAheadResult()) {
                    tv_sc_type.setText("未通过");
                }
            }
        }
        // Attachment names decide the slot: any name containing "image_" becomes an image tile,
        // the name "video" becomes the video, and other names are ignored. A video here cannot be
        // deleted.
        if (data.getAttachment() != null) {
            for (UploadFileInfo fileInfo : data.getAttachment()) {
                if (fileInfo.getName().contains("image_")) {
                    addImageThumbnail("", fileInfo.getOssName());
                } else {
                    if (TextUtils.equals("video", fileInfo.getName())) {
                        videoOssName = fileInfo.getOssName();

                        iv_video_play.setVisibility(View.VISIBLE);

                        ll_video_num.setVisibility(View.INVISIBLE);

                        iv_delete_video.setVisibility(View.GONE);


                        ImageUtil.createBuilder(PostReportActivity.this)
                                .load(videoOssName).setVideo(true).into(iv_video_add);

                    }
                }
            }
        }


        // Without a video URL the pager is hidden and the empty placeholder is shown.
        if (TextUtils.isEmpty(data.getVideoUrl())) {
            vp_video.setVisibility(View.INVISIBLE);
            ll_no_video.setVisibility(View.VISIBLE);
        } else {
            vp_video.setVisibility(View.VISIBLE);
            ll_no_video.setVisibility(View.INVISIBLE);
            videoList.clear();
            // The URL is wrapped in a single AlertVideo because the pager adapter works on a list.
            GetAlertDetailData.AlertVideo alertVideo = new GetAlertDetailData.AlertVideo();
            alertVideo.setDownloadURL(data.getVideoUrl());
            videoList.add(alertVideo);
            videoAdapter.notifyDataSetChanged();
        }
        //处理运维信息
        if (data.getWarningDeclare() == null) {
            ll_yw.setVisibility(View.GONE);
            ll_no_yw.setVisibility(View.VISIBLE);
            tv_alert_reason.setText("-");
        } else {
            // The maintenance block is shown only when a maintenance user id is present.
            if (TextUtils.isEmpty(data.getWarningDeclare().getMaintainDeclareUserId())) {
                ll_yw.setVisibility(View.GONE);
                ll_no_yw.setVisibility(View.VISIBLE);

            } else {
                ll_yw.setVisibility(View.VISIBLE);
                ll_no_yw.setVisibility(View.GONE);
                tvYwMember.setText(data.getWarningDeclare().getMaintainDeclareUserName());
                tvYwContent.setText(data.getWarningDeclare().getMaintainResultContent());
                tvYwTime.setText(data.getWarningDeclare().getMaintainDeclareTime());

                // The maintenance attachment list is only replaced when the new one is not empty.
                if (data.getWarningDeclare().getMaintainAttachment() != null &&
                        data.getWarningDeclare().getMaintainAttachment().size() != 0) {
                    rcvYwImage.setVisibility(View.VISIBLE);
                    ywAttachments.clear();
                    ywAttachments.addAll(data.getWarningDeclare().getMaintainAttachment());
                    ywImageAdapter.notifyDataSetChanged();
                }
            }

            // Text already declared replaces the edit box text, and an empty value keeps whatever
            // the declare-ahead branch set.
            if (!TextUtils.isEmpty(data.getWarningDeclare().getDeclareContent())) {
                et_err_content.setText(data.getWarningDeclare().getDeclareContent());
            }
            if (!TextUtils.isEmpty(data.getWarningDeclare().getReasonName())) {
                tv_alert_reason.setText(data.getWarningDeclare().getReasonName());
            } else {
                tv_alert_reason.setText("-");
            }

            // Same name rules as the top-level attachments, but a video from this declaration gets
            // a delete button, so the user can remove it before resubmitting.
            if (data.getWarningDeclare().getAttachment() != null && data.getWarningDeclare().getAttachment().size() != 0) {
                for (UploadFileInfo fileInfo : data.getWarningDeclare().getAttachment()) {
                    if (fileInfo.getName().contains("image_")) {
                        addImageThumbnail("", fileInfo.getOssName());
                    } else {
                        if (TextUtils.equals("video", fileInfo.getName())) {
                            videoOssName = fileInfo.getOssName();

                            iv_video_play.setVisibility(View.VISIBLE);

                            ll_video_num.setVisibility(View.INVISIBLE);

                            iv_delete_video.setVisibility(View.VISIBLE);


                            ImageUtil.createBuilder(PostReportActivity.this)
                                    .load(videoOssName).setVideo(true).into(iv_video_add);

                        }
                    }
                }
            }
        }
        // Site images are only requested when the detail includes a company.
        if (data.getCompany() != null) {
            presenter.loadCompanyImages(reportId, "" + reportType, data.getCompany().getId());
        }
    }


    /**
     * Sets up the charts, the pull-to-refresh, the tab switcher and the click handlers. Loading
     * itself starts in onLoadData.
     */
    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

        initBarChart();
        initAllPowerChart();
        // Pull-to-refresh reloads both the detail and the charts. hideLoading ends the refresh
        // animation.
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            presenter.setLoading(true);
            loadReport();
        });

        rcvYwImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Posted so the loading overlay is built over the chart only after the chart has been laid
        // out. Its retry button reloads just the device statuses.
        chartBar.post(() -> {
            loadingLayout = SmartLoadingLayout.createDefaultLayout(PostReportActivity.this, chartBar);
            loadingLayout.hideEmptyAgreen();
            loadingLayout.setErrorButtonListener(v -> {
                loadingLayout.onLoading();
                loadCompanyImages();
            });
        });


        // The four tabs share one pattern: the checked tab is bold at size 16, the others are
        // plain at size 14, and only the matching panel is visible.
        rgReport.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {

                case R.id.rb_data:
                    rbHbar.getPaint().setFakeBoldText(false);
                    rbData.getPaint().setFakeBoldText(true);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(false);


                    rbHbar.setTextSize(14);
                    rbData.setTextSize(16);
                    rbImage.setTextSize(14);
                    rbVideo.setTextSize(14);


                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.VISIBLE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);

                    break;
                case R.id.rb_hbar:
                    rbHbar.getPaint().setFakeBoldText(true);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(false);

                    rbHbar.setTextSize(16);
                    rbData.setTextSize(14);
                    rbImage.setTextSize(14);
                    rbVideo.setTextSize(14);

                    llHbar.setVisibility(View.VISIBLE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);

                    break;


                case R.id.rb_image:
                    rbHbar.getPaint().setFakeBoldText(false);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(true);
                    rbVideo.getPaint().setFakeBoldText(false);

                    rbHbar.setTextSize(14);
                    rbData.setTextSize(14);
                    rbImage.setTextSize(16);
                    rbVideo.setTextSize(14);

                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.GONE);

                    break;
                case R.id.rb_video:
                    rbHbar.getPaint().setFakeBoldText(false);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(true);

                    rbHbar.setTextSize(14);
                    rbData.setTextSize(14);
                    rbImage.setTextSize(14);
                    rbVideo.setTextSize(16);
                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);

                    break;
                default:
                    break;
            }
        });

        // Checked after the listener is set, so the listener runs once and applies the initial tab
        // styling and panel.
        rgReport.check(R.id.rb_hbar);

        view_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the power comparison for this line and warning period. It does nothing
                // until a detail has been bound, and an open warning uses the current time as its
                // end.
                if (alertDetail != null) {
                    Intent intent = new Intent(PostReportActivity.this, FromDetailAllDevicePowerContrastActivity.class);
                    intent.putExtra("companyId", alertDetail.getCompany().getId());
                    intent.putExtra("lineId", alertDetail.getLineId());
                    intent.putExtra("lineName", tvLineName.getText().toString().trim());
                    intent.putExtra("startTime", alertDetail.getWarningStartDate());
                    intent.putExtra("endTime", TextUtils.isEmpty(alertDetail.getWarningEndDate()) ? DateUtils.getCurrentTime() : alertDetail.getWarningEndDate());
                    startActivity(intent);
                }
            }
        });

        rbHbar.getPaint().setFakeBoldText(true);

        // Re-applies the current tags whenever the image layout becomes ready, since icons need
        // the measured layout to be placed.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            ivTag.addIcons(deviceTags);
        });

        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            ivTag.addIcons(deviceTags);
        });
        // The site image works here as a preview only: names, enlarging on tap and the extra
        // button are turned off. A tap on view_image_tag opens the full viewer.
        ivTag.setShowName(false);
        ivTag.setClickCanChangeBig(false);
        ivTag.setShowDWButton(false);
    }

    /**
     * Shows the first site image and its warning tags. The caller must pass a list with at least
     * one image, because element 0 is read without a check.
     */
    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> companyImages) {
        ll_no_image.setVisibility(View.INVISIBLE);
        rl_image_tag.setVisibility(View.VISIBLE);
        this.companyImages.clear();
        this.companyImages.addAll(companyImages);
        ivTag.setImage(this.companyImages.get(0).getUrl());
        showDeviceTags(this.companyImages.get(0).getPositions());
    }

    /**
     * Reads the intent extras, switches the layout to read-only for advance reports, attaches the
     * adapters and then starts loading.
     */
    @Override
    protected void onLoadData() {
        reportId = getIntent().getStringExtra("id");
        reportType = getIntent().getIntExtra("type", 0);
        // declareStatus defaults to 0 here. It only picks the label set at the end, which
        // bindAlertDetail may replace when declare-ahead data is present.
        declareStatus = getIntent().getIntExtra("declareStatus", 0);
        isAdvanceReport = getIntent().getBooleanExtra("isAdvanceReport", false);

        String lineName = getIntent().getStringExtra("lineName");
        tvLineName.setText(lineName);
        // Advance mode hides the maintenance section and the submit bar, locks the text, and
        // retitles the content and attachment sections.
        if (isAdvanceReport) {
            et_err_content.setEnabled(false);
            ll_sc.setVisibility(View.VISIBLE);
            ll_err_times.setVisibility(View.VISIBLE);
            tv_file_title2.setVisibility(View.GONE);
            rl_yw.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            tv_err_content_title.setText("申报内容");
            tv_file_title.setText("申报附件");
            tv_image_num.setText("暂无图片");
            tv_video_num.setText("暂无视频");
        }



        // Adapters are attached before loadReport so that the bind callbacks can notify them.
        videoAdapter = new AlertVideoPagerAdapter(this, videoList);
        vp_video.setAdapter(videoAdapter);


        ywImageAdapter = new ReportYWShowImageVideoAdapter(this, ywAttachments);
        rcvYwImage.setAdapter(ywImageAdapter);


        if (!TextUtils.isEmpty(reportId)) {
            loadReport();
        } else {
            ToastUtils.showToast("暂无申报详情");
        }
        tv_type.setText(declareStatus == 0 ? "未申报" : "已申报");
    }

    /**
     * Handles results of the camera requests started with code 188. Photos are uploaded at once; a
     * video is only previewed and kept as videoLocalPath until submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia mediaBean = new LocalMedia();
            boolean isCompress = mediaBean.isCompressed();
            for (LocalMedia media : selectList) {
                // For a photo, the compressed file is preferred, then the cropped file, then the
                // original path.
                if (pickMode == 1) {//拍照
                    if (media.isCompressed()) {
                        uploadFile(media.getCompressPath(), 1);
                    } else {
                        if (media.isCut()) {
                            uploadFile(media.getCutPath(), 1);
                        } else {
                            uploadFile(media.getPath(), 1);
                        }
                    }
                } else {//选择视频
                    // Content URIs are turned into a file path, because the size check and the
                    // upload read the file directly.
                    if (media.getPath().startsWith("content://")) {
                        videoLocalPath = PictureFileUtils.getPath(this, Uri.parse(media.getPath()));
                    } else videoLocalPath = media.getPath();
                    iv_video_play.setVisibility(View.VISIBLE);

                    ll_video_num.setVisibility(View.INVISIBLE);

                    iv_delete_video.setVisibility(View.VISIBLE);


                    ImageUtil.createBuilder(PostReportActivity.this).load(videoLocalPath).setVideo(true).into(iv_video_add);
                }
            }
        }

    }


    /**
     * Sets the destroyed flag and drops queued messages before the views go away, then deletes the
     * picture selector's cache and releases the tag view.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
        if (ivTag != null) {
            try {
                ivTag.release();
                ivTag = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the submit, add, preview, delete and "see more" taps.
     */
    @OnClick({R.id.btn_ok, R.id.rl_img_add,
            R.id.rl_video_add, R.id.tv_see_all_content, R.id.tv_see_more_hbr,
            R.id.iv_delete_video, R.id.view_image_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_image_tag:
                Intent deviceImageActivity = new Intent(this, DeviceImageActivity.class);
                // The whole image list is passed, opened at the first image, which is the one
                // previewed here.
                deviceImageActivity.putExtra("list", (Serializable) companyImages);
                deviceImageActivity.putExtra("position", 0);
                startActivity(deviceImageActivity);
                break;
            // Resets the video slot to its empty state and forgets both the local and the remote
            // video, so the next submit sends no video.
            case R.id.iv_delete_video:
                ll_video_num.setVisibility(View.VISIBLE);
                iv_video_play.setVisibility(View.GONE);
                iv_delete_video.setVisibility(View.GONE);
                iv_video_add.setImageResource(R.mipmap.ic_add_img_line_bg);

                videoOssName = "";
                videoLocalPath = "";

                break;

            case R.id.tv_see_more_hbr:
                Intent hbarIntent = new Intent(this, ShowAllHbarDataActivity.class);
                hbarIntent.putExtra("isFromDetail", true);
                // Sends the full device list, so the other screen can draw every bar without
                // paging.
                hbarIntent.putExtra("DeviceStatusList", (Serializable) deviceStatusList);

                startActivity(hbarIntent);

                break;
            // Submission needs text. After the user confirms (pos 1), the report is sent at once
            // when there is no local video; otherwise it is sent from uiHandler after the video
            // upload succeeds.
            case R.id.btn_ok:
                if (TextUtils.isEmpty(et_err_content.getText().toString().trim())) {
                    ToastUtils.showToast("请输入申报内容");
                    return;
                }
                SureCancelDialog sureCancelDialog = new SureCancelDialog(this, "是否提交申报信息？", "取消", "提交");
                sureCancelDialog.setListener(pos -> {
                    if (pos == 1) {
                        if (TextUtils.isEmpty(videoLocalPath)) {//没有视频
                            submitReport();
                        } else {//视频
                            if (!TextUtils.isEmpty(videoLocalPath)) {
                                //超过50M的视频先压缩再上传
                                if (new File(videoLocalPath).length() > 50 * 1024 * 1024) {
                                    // Videos over 50 × 1024 × 1024 = 52,428,800 bytes are
                                    // compressed first. The dialog covers the compression, and the
                                    // upload later reuses it.
                                    if (progressDialog == null) {
                                        progressDialog = new LoadingDialog(PostReportActivity.this, "处理视频中", "");
                                    }
                                    if (!progressDialog.isShowing()) {
                                        progressDialog.show();
                                    }
                                    compressAndUploadVideo(videoLocalPath);
                                } else {
                                    uploadFile(videoLocalPath, 2);
                                }

                            }
                        }
                    }
                });
                sureCancelDialog.show();
                break;
            case R.id.tv_see_all_content:
                new ErrContentDialog(this, warningContents).show();
                break;

            // Disabled in advance mode and capped at three images. The camera is asked for only
            // the remaining number of images.
            case R.id.rl_img_add:
                if (isAdvanceReport) {
                    return;
                }
                if (uploadedImages.size() >= 3) {
                    ToastUtils.showToast("最多拍摄3张图片");
                    return;
                }
                if (permissions == null) {
                    permissions = new RxPermissions(this);
                }
                permissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        pickMode = 1;

                        PictureSelector.create(PostReportActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .maxSelectNum(3 - uploadedImages.size()) // 最大图片选择数量
                                .imageSpanCount(3)// 每行显示个数
                                .compress(true)// 是否压缩
                                .minimumCompressSize(400)// 小于400kb的图片不压缩
                                .forResult(188);
                    } else {
                        ToastUtils.showToast("未授权使用相机或读取相册权限");
                    }
                });
                break;
            // The slot plays the local video first, then the remote one, and records a new video
            // only when both are empty and the screen is not read-only.
            case R.id.rl_video_add:
                if (!TextUtils.isEmpty(videoLocalPath)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoLocalPath);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(videoOssName)) {
                        Intent intent = new Intent(this, PlayVideoActivity.class);
                        intent.putExtra("url", videoOssName);
                        startActivity(intent);
                    } else {
                        if (isAdvanceReport) {
                            return;
                        }
                        if (permissions == null) {
                            permissions = new RxPermissions(this);
                        }
                        permissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                            if (granted) {
                                // Marks the result as a video, so onActivityResult stores it
                                // instead of uploading it.
                                pickMode = 2;
                                PictureSelector.create(PostReportActivity.this)
                                        .openCamera(PictureMimeType.ofVideo())
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(1)// 最大图片选择数量
                                        .imageSpanCount(2)// 每行显示个数
                                        .compress(true)// 是否压缩
                                        .previewVideo(true)
                                        .videoMaxSecond(31)// 显示多少秒以内的视频or音频也可适用
                                        .recordVideoSecond(30)// 录制视频秒数
                                        .forResult(188);
                            } else {
                                ToastUtils.showToast("未授权使用相机或读取相册权限");
                            }
                        });
                    }
                }

                break;

        }
    }

    @Override
    protected ReportDetailPresenterImpl createPresenter() {
        return new ReportDetailPresenterImpl(this);
    }

    /**
     * Replaces the shared device list in place and redraws both charts.
     */
    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatusList) {
        this.deviceStatusList.clear();
        this.deviceStatusList.addAll(deviceStatusList);
        refreshCharts();
    }

    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData data) {
        if (data != null) {
            bindAlertDetail(data);
        } else {
            ToastUtils.showToast("获取详情失败");
        }
    }


    /**
     * On success the button is disabled against a second submit, event 4121 is posted on the event
     * bus, and the screen closes after 1.5 seconds.
     */
    @Override
    public void showSubmitResult(boolean result) {
        if (result) {
            btn_ok.setEnabled(false);
            EventBusUtils.post(4121);
            new Handler().postDelayed(() -> finish(), 1500);
            ToastUtils.showToast("申报已提交");
        } else {
            ToastUtils.showToast("申报提交失败，请稍后再试");
        }
    }

    /**
     * Only flags 4354 and 4355 update the chart's loading overlay, and only when the message is
     * shorter than 10 characters. Any other flag is ignored here.
     */
    @Override
    public void showError(int errorFlag, String msg) {


        if (errorFlag == 4354) {

            if (loadingLayout != null && (msg.length() < 10)) {
                loadingLayout.onError(msg);
            }


        } else {

            if (errorFlag == 4355) {

                if (loadingLayout != null && (msg.length() < 10)) {
                    loadingLayout.onError(msg);
                }

            }
        }


    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Each handled code changes a different part of the screen: 69633 shows a toast, 69640 and
     * 69641 end loading and clear the bar chart, and 69672 shows the no-image placeholder.
     */
    @Override
    public void showErrorCode(int code) {
        if (code == 69633) {
            ToastUtils.showToast("获取企业信息失败，请稍后再试");
        }

        if (code == 69640 || code == 69641) {
            if (loadingLayout != null) {
                loadingLayout.onShowData();
            }
            if (chartBar != null) {
                chartBar.clear();
            }
        }

        if (code == 69672) {
            ll_no_image.setVisibility(View.VISIBLE);
            rl_image_tag.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Uploads a local file on the thread pool to the same remote folder. Type 1 gets the image
     * callback and type 2 gets the video callback, and both receive the activity and the local
     * path. An empty path is ignored.
     */
    private void uploadFile(final String localPath, final int type) {
        if (TextUtils.isEmpty(localPath)) {
            return;
        }

        // The progress dialog is shown only for videos, through the handler, so it is created on
        // the handler's thread.
        if (type == 2) {
            Message msg = uiHandler.obtainMessage(3);
            uiHandler.sendMessage(msg);
        }
        ThreadPoolManager.getInstance().execute(() -> {
            if (type == 1) {//公司图片上传
                FileUploader.getInstance().uploadFileWithoutWatermark(localPath, "company/declare/",
                        new PostReportFileUploadCallback(PostReportActivity.this, localPath));
            } else {
                FileUploader.getInstance().uploadFileWithoutWatermark(localPath,
                        "company/declare/", new PostReportVideoUploadCallback(PostReportActivity.this, localPath));
            }
        });
    }


    /**
     * Adds one image tile before the add tile and records its remote name or local path in
     * uploadedImages under a fresh key. Each tile keeps its key, so deleting it removes exactly
     * its own entry.
     */
    private void addImageThumbnail(String path, String url) {

        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh_all, null);
        ImageView iv_pic = itemView.findViewById(R.id.iv_pic);
        ImageView iv_delete = itemView.findViewById(R.id.iv_delete);

        ImageUtil.createBuilder(this).load(TextUtils.isEmpty(path) ? url : path).into(iv_pic);
        iv_pic.setOnClickListener(view -> {
            SeeBigImgActivity.startWithPath(PostReportActivity.this, 0, TextUtils.isEmpty(path) ? url : path);
        });

        // The key is the timestamp text followed by the current count, which keeps two tiles added
        // in the same instant apart.
        String key = DateUtils.getTimestamp() + uploadedImages.size();

        iv_delete.setTag(key);
        uploadedImages.put(key, TextUtils.isEmpty(path) ? url : path);
        tv_image_num.setText(uploadedImages.size() + "/3");
        // In edit mode, three images hide the add tile and deleting one shows it again. In advance
        // mode tiles cannot be deleted and the add tile stays hidden.
        if (!isAdvanceReport) {
            if (uploadedImages.size() >= 3) {
                rlImgAdd.setVisibility(View.GONE);
            }
            iv_delete.setVisibility(View.VISIBLE);
            iv_delete.setOnClickListener(view -> {
                String key1 = (String) view.getTag();
                uploadedImages.remove(key1);
                llAddImage.removeView(itemView);
                rlImgAdd.setVisibility(View.VISIBLE);
                if (uploadedImages.size() == 0) {
                    tv_image_num.setText("拍照上传");
                } else {
                    tv_image_num.setText(uploadedImages.size() + "/3");
                }
            });
        } else {
            iv_delete.setVisibility(View.GONE);
            rlImgAdd.setVisibility(View.GONE);
        }
        // Inserted before the last child, so the add tile always stays at the end of the strip.
        llAddImage.addView(itemView, llAddImage.getChildCount() - 1);

    }

    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }

    /**
     * 压缩并上传视频
     */
    private void compressAndUploadVideo(String videoPath) {
        // An empty path goes to uploadFile, which returns without uploading.
        if (TextUtils.isEmpty(videoPath)) {
            uploadFile(videoPath, 2);
            return;
        }
        VideoCompressor.compress(this, videoPath, new VideoCompressor.VideoCompressListener() {
            @Override
            public void onCompressed(String videoPath) {
                File file = new File(videoPath);
                LogUtils.log("cf-length=" + file.length());
                // A result still over 50 MB is compressed again, and each pass starts from the
                // latest output until it fits.
                if (file.length() > 50 * 1024 * 1024) {
                    compressAndUploadVideo(videoPath);
                } else {
                    uploadFile(videoPath, 2);
                }
            }

            // If compression fails, the original file is uploaded as it is.
            @Override
            public void onCompressFailed(String videoPath, final String sourcePath) {
                uploadFile(sourcePath, 2);
            }
        });
    }

}
