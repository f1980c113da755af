/*
 * Shows one alert or advance-report record for a production line and lets the user submit a
 * declaration made of a reason text, up to three photos and one video. onLoadData reads the intent
 * extras, builds the two adapters and calls loadData, which requests the record detail and the
 * line's device status from the presenter; results come back through the contract's View methods.
 * showDeviceStatus splits the devices into two groups for two stacked horizontal bar charts and
 * feeds every device to one line chart. Photos upload as soon as they are taken, while a video
 * waits for the submit button. Upload progress and results reach uiHandler as messages 1 to 4, and
 * a finished video upload is what calls submitReport.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.KeyboardUtils;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.lordevo.environment.util.VideoCompressor;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.pcm.company.all_device_power_contrast.FromDetailAllDevicePowerContrastActivity;
import com.lordevo.environment.ui.pcm.company.device_image.DeviceImageActivity;
import com.lordevo.environment.ui.pcm.company.show_all_hbar_data.ShowAllHbarData2Activity;
import com.lordevo.environment.views.DeviceImageTagLayout;
import com.lordevo.environment.views.HBarClickMarkerView;
import com.lordevo.environment.views.HomeLineAllDevicePowerMarkerView;
import com.lordevo.environment.views.InterceptScrollRelativeLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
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

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostReport2Activity extends BaseActivity<ReportDetailContract.View, ReportDetailPresenterImpl> implements ReportDetailContract.View {

    @BindView(R.id.rb_hbar)
    RadioButton rbHbar;
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_image)
    RadioButton rbImage;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rg_report)
    RadioGroup rgReport;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_time_txt)
    TextView tv_end_time_txt;

    @BindView(R.id.tv_err_content)
    TextView tv_err_content;
    @BindView(R.id.tv_see_all_content)
    TextView tv_see_all_content;
    @BindView(R.id.vp_video)
    ViewPager vp_video;
    @BindView(R.id.chart_all_power)
    LineChart chartAllPower;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    /**
     * Pager adapter over the videos list. It is created in onLoadData, and bindAlertDetail refills
     * videos and then notifies it.
     */
    AlertVideoPagerAdapter videoAdapter;
    /**
     * Last record handed to bindAlertDetail. The view_data click handler reads its company, line
     * and warning window, and does nothing while this is still null.
     */
    GetAlertDetailData.AlertDetailData alertDetail;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.ll_no_video)
    LinearLayout ll_no_video;
    @BindView(R.id.isrl_hbar)
    InterceptScrollRelativeLayout isrl_hbar;
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_yw_content)
    TextView tvYwContent;
    @BindView(R.id.tv_yw_member)
    TextView tvYwMember;
    @BindView(R.id.tv_yw_time)
    TextView tvYwTime;
    @BindView(R.id.tv_see_more_hbr)
    TextView tv_see_more_hbr;
    @BindView(R.id.iv_tag)
    DeviceImageTagLayout ivTag;
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;
    @BindView(R.id.iv_delete_video)
    ImageView iv_delete_video;
    @BindView(R.id.ll_video_num)
    LinearLayout ll_video_num;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.tv_image_num)
    TextView tv_image_num;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.rl_img_add)
    RelativeLayout rlImgAdd;
    @BindView(R.id.rl_image_tag)
    RelativeLayout rl_image_tag;
    @BindView(R.id.view_image_tag)
    View view_image_tag;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.view_data)
    View view_data;
    @BindView(R.id.ll_hbar)
    LinearLayout llHbar;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.rl_status1_7)
    RelativeLayout rl_status1_7;
    @BindView(R.id.rl_status8)
    RelativeLayout rl_status8;
    @BindView(R.id.rl_yw)
    RelativeLayout rl_yw;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_yw)
    LinearLayout ll_yw;
    @BindView(R.id.rcv_yw_image)
    RecyclerView rcvYwImage;
    /**
     * Horizontal list adapter over declareAttachments, which shows the maintenance declaration's
     * attachments. bindAlertDetail replaces the list contents and then notifies it.
     */
    ReportYWShowImageVideoAdapter maintainImageAdapter;
    @BindView(R.id.ll_sc)
    LinearLayout ll_sc;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;
    @BindView(R.id.iv_video_add)
    ImageView iv_video_add;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    /**
     * Sent unchanged as the second argument of loadLineDeviceStatus, and nothing in this class
     * assigns it another value.
     */
    String remark = "";
    /**
     * Filled by showCompanyImages. Only entry 0 is drawn with its tags here, while the whole list
     * goes to DeviceImageActivity when view_image_tag is tapped.
     */
    List<CompanyImageList.CompanyImage> companyImages = new ArrayList<>();
    /**
     * Icons for the warned points of the first company image. showDeviceTags rebuilds the list,
     * and the ivTag layout-ready listener draws it again, so the list must hold the current icons
     * whenever ivTag lays out.
     */
    List<DeviceImageTagLayout.IconBean> tagItems = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created lazily, either by handler message 3 or by the over-50 MiB branch of the submit flow.
     * Message 2 updates its progress text and message 4 dismisses it.
     */
    LoadingDialog loadingDialog;
    /**
     * Keys come from addImageItem (timestamp text plus the map size) and are stored on each
     * thumbnail's delete button so that a tap removes the right entry. Values are uploaded object
     * names or loaded paths. The size drives the n/3 label and the three-photo cap, and the whole
     * map goes to submitAdvanceReport.
     */
    private Map<String, String> uploadedImages = new HashMap<>();      // 图片objectName列表
    /**
     * Created on the first tap of either add tile and reused after that.
     */
    RxPermissions rxPermissions;
    /**
     * Both capture flows return under request code 188, so this value, set just before the camera
     * opens, is what tells onActivityResult whether to upload photos or keep a local video.
     */
    private int selectType = 1;  // 选择类型：1 图片，2 视频
    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_sc_content)
    TextView tv_sc_content;
    @BindView(R.id.tv_sc_type)
    TextView tv_sc_type;

    @BindView(R.id.ll_no_yw)
    LinearLayout ll_no_yw;

    @BindView(R.id.ll_err_times)
    LinearLayout ll_err_times;
    @BindView(R.id.tv_err_content_title)
    TextView tv_err_content_title;
    @BindView(R.id.ll_err_line)
    LinearLayout ll_err_line;
    @BindView(R.id.tv_file_title)
    TextView tv_file_title;
    @BindView(R.id.tv_time_s_e)
    TextView tv_time_s_e;
    @BindView(R.id.et_err_content)
    EditText et_err_content;
    @BindView(R.id.tv_alert_reason)
    TextView tv_alert_reason;
    @BindView(R.id.tv_file_title2)
    TextView tv_file_title2;
    /**
     * Every device from the last showDeviceStatus call. It feeds the line chart, the see-more
     * screen and the rule that shows the see-more link above ten devices.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses = new ArrayList<>();
    /**
     * Devices whose effect flag is 0, drawn on the upper bar chart (chart_hbar_c).
     */
    List<GetLineDeviceStatusData.DeviceStatus> cDeviceStatuses = new ArrayList<>();
    /**
     * Devices whose effect flag is 1, drawn on the lower bar chart (chart_hbar_z). Devices with
     * any other flag appear only in deviceStatuses.
     */
    List<GetLineDeviceStatusData.DeviceStatus> zDeviceStatuses = new ArrayList<>();
    /**
     * Read from the topAlertType extra, with 1 as the default. The value 3 makes the line chart
     * plot working-condition values with limit lines instead of power readings, and makes
     * onLoadData hide the bar and video tabs.
     */
    int alertType = 1;
    /**
     * Read from the id extra. Every presenter request is keyed by it, and when it is empty
     * onLoadData shows a toast instead of loading anything.
     */
    String reportId = "";
    /**
     * Warning texts of the current record. The first one is shown with a bold heading, and the
     * full list opens in ErrContentDialog.
     */
    List<String> warningContents = new ArrayList<>();
    /**
     * Backing list of maintainImageAdapter. It is cleared and refilled only when the maintenance
     * declaration has at least one attachment.
     */
    List<UploadFileInfo> declareAttachments = new ArrayList<>();
    /**
     * -1 until onLoadData reads the extra, which defaults to 0.
     */
    int declareStatus = -1;
    //上传的视频的local地址
    private String localVideoPath;
    //上传的视频的OSS地址
    private String videoOssName;
    /**
     * Backing list of videoAdapter. bindAlertDetail puts at most one entry in it, built from the
     * record's video URL.
     */
    List<GetAlertDetailData.AlertVideo> videos = new ArrayList<>();
    /**
     * Read from the isAdvanceReport extra. When true, the screen only views: it loads the
     * advance-report detail, disables editing, hides the submit bar and blocks adding or deleting
     * attachments.
     */
    boolean advanceReport = false;
    /**
     * Read from the type extra, with 0 as the default. It is sent as a string to
     * loadCompanyImages, and the value 9 hides the data-contrast entry.
     */
    int reportType = 0;
    /**
     * Main-thread receiver for the upload flow, bound to the looper of the thread that creates the
     * activity, so that upload results can touch views. What 1 carries a finished UploadFileInfo,
     * what 2 carries progress text, what 3 shows the loading dialog and what 4 dismisses it.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // onDestroy sets this flag, so a message already being handled when the screen closes
            // leaves the views alone.
            if (PostReport2Activity.this.destroyed) {
                return;
            }
            switch (msg.what) {
                case 1: //上传成功
                    UploadFileInfo fileInfo = (UploadFileInfo) msg.obj;
                    // An uploaded photo becomes a thumbnail straight away. Any other file type is
                    // the video, whose object name is recorded before the declaration is sent,
                    // because only the submit flow uploads a video.
                    if (fileInfo.getFileType() == 1) {
                        addImageItem("", fileInfo.getOssName());
                    } else {
                        if (iv_delete_video != null) {
                            iv_delete_video.setVisibility(View.VISIBLE);
                        }
                        videoOssName = fileInfo.getOssName();
                        //开始调用申报接口
                        submitReport();
                    }
                    break;
                case 2://修改文件上传的提示
                    String uploadMsg = (String) msg.obj;
                    if (loadingDialog != null) {
                        loadingDialog.setProgress(uploadMsg);
                    }
                    break;
                // A video upload starts with this message. The dialog is reused if one exists, its
                // text is reset and it is shown only if hidden, so repeated sends never stack
                // dialogs.
                case 3:
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(PostReport2Activity.this, "文件上传中...", "1%");
                    }
                    loadingDialog.setMessage("文件上传中...");
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    break;
                case 4:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };
    /**
     * Vertical zoom added per device when a bar chart holds more than ten devices, applied by
     * scaleHbarChartC and scaleHbarChartZ. With 15 devices the zoom is 0.1 × 15 = 1.5.
     */
    private float barScale = 0.1F;
    boolean destroyed = false;

    /**
     * Sets the fixed options of the lower bar chart once, from initView. Device names go on the X
     * axis, the left value axis gets blank labels, and the right value axis is the time axis whose
     * formatter and maximum come later from bindHbarChartZ. Vertical scaling starts off here, and
     * bindHbarChartZ turns it on only for more than ten devices.
     */
    private void setupHbarZChart() {
        chart_hbar_z.setNoDataText("暂无数据");
        // 1. 基本配置
        chart_hbar_z.setBackgroundColor(Color.WHITE);
        chart_hbar_z.setTouchEnabled(true);
        chart_hbar_z.setDrawGridBackground(false);
        chart_hbar_z.setHighlightFullBarEnabled(false);
        chart_hbar_z.setScaleXEnabled(true);
        chart_hbar_z.setScaleYEnabled(false);
        chart_hbar_z.setPinchZoom(false);
        chart_hbar_z.setDoubleTapToZoomEnabled(false);
        chart_hbar_z.setDrawBarShadow(false);
        chart_hbar_z.setDrawValueAboveBar(false);
        chart_hbar_z.getAxisLeft().setEnabled(true);
        chart_hbar_z.getAxisRight().setEnabled(true);
        // 2. 禁用不需要的元素
        chart_hbar_z.getDescription().setEnabled(false);
        chart_hbar_z.getLegend().setEnabled(false);
        chart_hbar_z.setTouchHBar(true);

        // 3. 配置X轴 (设备名称)
        XAxis xAxis = chart_hbar_z.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f); // 确保每个部分都显示标签

        // 4. 配置左Y轴，不显示标签
        AxisBase left = chart_hbar_z.getAxisLeft();
        left.setAxisMinimum(0f);
        left.setGranularity(1f);
        // Labels on the left axis stay empty, so only the right axis shows times even though both
        // axes share the 0 to sectionCount range.
        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return "";
            }
        });
        // 5. 配置右Y轴 (时间轴)
        YAxis right = chart_hbar_z.getAxisRight();
        right.setGranularity(1f);
        right.setAxisMinimum(0f);
        right.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Sends the declaration using the company id and user id from AppContext, the trimmed reason
     * text, every photo in uploadedImages and videoOssName, which is empty when no video is
     * attached. It is called directly from the confirm dialog when there is no local video, or
     * from handler message 1 once the video upload finishes. The button handler has already
     * checked that the reason is not empty, and the outcome arrives in showSubmitResult.
     */
    private void submitReport() {
        //申报信息
        String companyId = AppContext.getInstance().getCompany().getCompanyId();
        String userId = AppContext.getInstance().getTokenInfo().getId();
        String reason = et_err_content.getText().toString().trim();
        presenter.submitAdvanceReport(companyId, userId, reportId, reason, uploadedImages, videoOssName);
    }

    /**
     * Turns each device in cDeviceStatuses into one stacked bar whose segments are runs of equal
     * consecutive statuses, each segment as long as its run. For statuses [1,1,2,2,2,1] the
     * segments are {0:2, 1:3, 2:1}, so the bar is [2,3,1] and its total equals the six samples.
     * Colors live in indexStatusColors under a counter that runs across all devices, giving every
     * segment of every bar its own slot in the color array, in bar order and then segment order.
     */
    private void bindHbarChartC() {
        // 1. 准备数据
        List<BarEntry> entries = new ArrayList<>();

        //分段的长度
        int sectionCount = 0;
        //每个分段的状态，用于设置颜色
        Map<Integer, Integer> indexStatusColors = new HashMap<>();
        //每组中的分段状态
        Map<Integer, Map<Integer, Integer>> sectionStatus = new HashMap<>();
        boolean hasErr = false;
        int section = 0;
        for (int i = 0; i < cDeviceStatuses.size(); i++) {
            // The first device that has samples sets sectionCount, and every bar is later drawn
            // against that device's sample count on both value axes.
            if (sectionCount == 0) {
                sectionCount = cDeviceStatuses.get(i).getRunningStatuses().size();
            }
            //每个分段的长度
            Map<Integer, Integer> indexCountMap = new HashMap<>();
            Map<Integer, Integer> indexStatus = new HashMap<>();
            int lastValue = -1;
            int startIndex = 0;
            for (int j = 0; j < cDeviceStatuses.get(i).getRunningStatuses().size(); j++) {
                int currentValue = cDeviceStatuses.get(i).getRunningStatuses().get(j).getStatus();
                //出现异常状态时标记设备异常
                if (currentValue == 2 || currentValue == 5 || currentValue == 6 || currentValue == 7 || currentValue == 8) {
                    cDeviceStatuses.get(i).setError(true);
                }
                if (currentValue == 8) {
                    hasErr = true;
                }
                // The first sample of a device opens segment 0 with length 1.
                if (lastValue == -1) {
                    // 初始化
                    indexCountMap.put(startIndex, 1);
                    indexStatus.put(startIndex, currentValue);
                } else if (lastValue == currentValue) {
                    // 相同值增加计数
                    if (indexCountMap.containsKey(startIndex)) {
                        int currentCount = indexCountMap.get(startIndex);
                        indexCountMap.put(startIndex, currentCount + 1);
                    } else {
                        // 新片段开始
                        indexCountMap.put(startIndex, 1);
                        indexStatus.put(startIndex, currentValue);
                    }
                } else {
                    startIndex++;
                    // 不同值开始新片段
                    indexCountMap.put(startIndex, 1);
                    indexStatus.put(startIndex, currentValue);
                    section++;
                }
                // The current global section is rewritten with every sample. A section only ever
                // holds one status, so the final value is that run's status.
                indexStatusColors.put(section, currentValue);
                lastValue = currentValue;
            }
            // Device index maps to local segment index, which maps to status. The marker view
            // receives this map together with the device list.
            sectionStatus.put(i, indexStatus);
            // Bumping the counter after each device with samples makes the next device's first run
            // start at a fresh key. Without it, that run would overwrite the color of the previous
            // device's last run.
            if (!indexCountMap.isEmpty()) {
                section++;
            }
            // 转换为float数组
            float[] values = new float[indexCountMap.size()];
            for (Map.Entry<Integer, Integer> entry : indexCountMap.entrySet()) {
                values[entry.getKey()] = entry.getValue();
            }
            // The bar's x position is the device's index in cDeviceStatuses, which the X axis
            // formatter below turns back into the device name.
            entries.add(new BarEntry(i, values));
        }

        // 2. 创建数据集
        BarDataSet dataSet = new BarDataSet(entries, "");
        //不显示数值
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        //按状态设置每个分段的颜色
        int[] colors = new int[indexStatusColors.size()];
        for (Map.Entry<Integer, Integer> entry : indexStatusColors.entrySet()) {
            if (entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if (entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if (entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (entry.getValue() == 8) {
                colors[entry.getKey()] = Color.parseColor("#EE6200");
            }
        }
        dataSet.setColors(colors);
        dataSet.setHighLightAlpha(20);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(Color.BLACK);

        // 3. 创建柱图数据
        BarData barData = new BarData(dataSet);

        chart_hbar_c.setData(barData);
        HBarClickMarkerView mv = new HBarClickMarkerView(PostReport2Activity.this, cDeviceStatuses, sectionStatus);
        mv.setChartView(chart_hbar_c); // For bounds control
        chart_hbar_c.setMarker(mv); // Set the marker to the chart

        //设置最大值
        chart_hbar_c.getAxisLeft().setAxisMaximum(sectionCount);
        chart_hbar_c.getAxisRight().setAxisMaximum(sectionCount);
        if (cDeviceStatuses.size() != 0) {
            //时间轴使用第一个设备的时间
            if (cDeviceStatuses.get(0).getRunningStatuses() != null) {
                // Time labels come only from the first device's samples, and any value at or past
                // its sample count shows nothing. Index 0 shows the bare time. A later index shows
                // the bare time when getMD matches the previous sample, and the getMD_HM form when
                // the day changes, for example at the first sample after midnight. The cast to int
                // truncates fractional values, and the granularity of 1 keeps labels on whole
                // positions.
                chart_hbar_c.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value >= cDeviceStatuses.get(0).getRunningStatuses().size()) {
                            return "";
                        }
                        if (((int) value) == cDeviceStatuses.get(0).getRunningStatuses().size()) {
                            return "";
                        }
                        if (value == 0f) {
                            return cDeviceStatuses.get(0).getRunningStatuses().get((int) value).getTime();
                        } else {
                            //第二个点开始与上一个点的日期进行比较
                            if (value >= 1f) {
                                String x1 = cDeviceStatuses.get(0).getRunningStatuses().get((int) value - 1).getMD();
                                String x2 = cDeviceStatuses.get(0).getRunningStatuses().get((int) value).getMD();
                                //和上一个点处于同一天就只显示具体的时间点，不显示日期
                                if (TextUtils.equals(x1, x2)) {
                                    return cDeviceStatuses.get(0).getRunningStatuses().get((int) value).getTime();
                                } else { //不是处于同一天就显示日期
                                    return cDeviceStatuses.get(0).getRunningStatuses().get((int) value).getMD_HM();
                                }
                            }
                        }
                        return "";
                    }
                });
            }
            //设备较多时加高图表并允许纵向缩放
            if (cDeviceStatuses.size() > 10) {
                int size = cDeviceStatuses.size();
                size -= 6;
                int height = size * 20;
                height += 210;
                height = UIUtils.dpToPx(height);
                ViewGroup.LayoutParams pl = chart_hbar_c.getLayoutParams();
                pl.height = height;
                chart_hbar_c.setLayoutParams(pl);
                chart_hbar_c.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);

                scaleHbarChartC(cDeviceStatuses.size());

            } else {
                // Four to ten devices get a fixed 210 dp, and three or fewer keep the height they
                // already have. The viewport matrix is replaced with a 1 × 1 scale, so a zoom left
                // by an earlier refresh with more devices does not carry over.
                if (cDeviceStatuses.size() > 3) {
                    int height = 210;
                    height = UIUtils.dpToPx(height);
                    ViewGroup.LayoutParams pl = chart_hbar_c.getLayoutParams();
                    pl.height = height;
                    chart_hbar_c.setLayoutParams(pl);
                }
                chart_hbar_c.setScaleYEnabled(false);

                isrl_hbar.setScrollView(null);
                Matrix m = new Matrix();
                m.postScale(1f, 1.0f);
                chart_hbar_c.getViewPortHandler().refresh(m, chart_hbar_c, false);

            }

            XAxis chartX = chart_hbar_c.getXAxis();
            // One label per device, so every bar gets a name.
            chartX.setLabelCount(cDeviceStatuses.size());
            chartX.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value >= cDeviceStatuses.size()) {
                        return "";
                    }
                    if (((int) value) == cDeviceStatuses.size()) {
                        return "";
                    }
                    return cDeviceStatuses.get(((int) value)).getEquipName() + (cDeviceStatuses.get(((int) value)).isError() ? "<异常>" : "");
                }
            });
        }
        // 4. 刷新图表
        chart_hbar_c.animateY(1200);

        // Status 8 anywhere in this group shows rl_status8 instead of rl_status1_7. bindHbarChartZ
        // may still switch to rl_status8 afterwards when its own group has status 8.
        if (hasErr) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * Does for zDeviceStatuses on the lower chart what bindHbarChartC does for the upper one:
     * run-length segments per device, a color slot per global segment, a time axis taken from the
     * first device, height and zoom chosen by device count, and a legend choice. It differs in how
     * it handles the shared scroll wrapper and the legend, because refreshCharts always calls it
     * after the upper chart.
     */
    private void bindHbarChartZ() {
        // 1. 准备数据
        List<BarEntry> entries = new ArrayList<>();

        //分段的长度
        int sectionCount = 0;
        //每个分段的状态，用于设置颜色
        Map<Integer, Integer> indexStatusColors = new HashMap<>();
        //每组中的分段状态
        Map<Integer, Map<Integer, Integer>> sectionStatus = new HashMap<>();
        boolean hasErr = false;

        int section = 0;
        for (int i = 0; i < zDeviceStatuses.size(); i++) {
            if (sectionCount == 0) {
                sectionCount = zDeviceStatuses.get(i).getRunningStatuses().size();
            }
            //每个分段的长度
            Map<Integer, Integer> indexCountMap = new HashMap<>();
            Map<Integer, Integer> indexStatus = new HashMap<>();
            int lastValue = -1;
            int startIndex = 0;
            for (int j = 0; j < zDeviceStatuses.get(i).getRunningStatuses().size(); j++) {
                int currentValue = zDeviceStatuses.get(i).getRunningStatuses().get(j).getStatus();
                //出现异常状态时标记设备异常
                if (currentValue == 2 || currentValue == 5 || currentValue == 6 || currentValue == 7 || currentValue == 8) {
                    zDeviceStatuses.get(i).setError(true);
                }
                if (currentValue == 8) {
                    hasErr = true;
                }

                if (lastValue == -1) {
                    // 初始化
                    indexCountMap.put(startIndex, 1);
                    indexStatus.put(startIndex, currentValue);
                } else if (lastValue == currentValue) {
                    // 相同值增加计数
                    if (indexCountMap.containsKey(startIndex)) {
                        int currentCount = indexCountMap.get(startIndex);
                        indexCountMap.put(startIndex, currentCount + 1);
                    } else {
                        // 新片段开始
                        indexCountMap.put(startIndex, 1);
                        indexStatus.put(startIndex, currentValue);
                    }
                } else {
                    startIndex++;
                    // 不同值开始新片段
                    indexCountMap.put(startIndex, 1);
                    indexStatus.put(startIndex, currentValue);
                    section++;
                }
                indexStatusColors.put(section, currentValue);
                lastValue = currentValue;
            }
            sectionStatus.put(i, indexStatus);
            if (!indexCountMap.isEmpty()) {
                section++;
            }
            // 转换为float数组
            float[] values = new float[indexCountMap.size()];
            for (Map.Entry<Integer, Integer> entry : indexCountMap.entrySet()) {
                values[entry.getKey()] = entry.getValue();
            }

            entries.add(new BarEntry(i, values));
        }

        // 2. 创建数据集
        BarDataSet dataSet = new BarDataSet(entries, "");
        //不显示数值
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        //按状态设置每个分段的颜色
        int[] colors = new int[indexStatusColors.size()];
        for (Map.Entry<Integer, Integer> entry : indexStatusColors.entrySet()) {
            if (entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if (entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if (entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
            // Same status-to-color table as the upper chart, so a status shows the same color in
            // both charts.
            if (entry.getValue() == 8) {
                colors[entry.getKey()] = Color.parseColor("#EE6200");
            }
        }
        dataSet.setColors(colors);
        dataSet.setHighLightAlpha(20);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(Color.BLACK);

        // 3. 创建柱图数据
        BarData barData = new BarData(dataSet);

        chart_hbar_z.setData(barData);
        // The marker reads the lower group's devices and segment map, so tapping this chart looks
        // up zDeviceStatuses and not the upper list.
        HBarClickMarkerView mv = new HBarClickMarkerView(PostReport2Activity.this, zDeviceStatuses, sectionStatus);
        mv.setChartView(chart_hbar_z); // For bounds control
        chart_hbar_z.setMarker(mv); // Set the marker to the chart

        //设置最大值
        chart_hbar_z.getAxisLeft().setAxisMaximum(sectionCount);
        chart_hbar_z.getAxisRight().setAxisMaximum(sectionCount);
        if (zDeviceStatuses.size() != 0) {
            //时间轴使用第一个设备的时间
            if (zDeviceStatuses.get(0).getRunningStatuses() != null) {
                chart_hbar_z.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value >= zDeviceStatuses.get(0).getRunningStatuses().size()) {
                            return "";
                        }
                        if (((int) value) == zDeviceStatuses.get(0).getRunningStatuses().size()) {
                            return "";
                        }
                        if (value == 0f) {
                            return zDeviceStatuses.get(0).getRunningStatuses().get((int) value).getTime();
                        } else {
                            //第二个点开始与上一个点的日期进行比较
                            if (value >= 1f) {
                                String x1 = zDeviceStatuses.get(0).getRunningStatuses().get((int) value - 1).getMD();
                                String x2 = zDeviceStatuses.get(0).getRunningStatuses().get((int) value).getMD();
                                //和上一个点处于同一天就只显示具体的时间点，不显示日期
                                if (TextUtils.equals(x1, x2)) {
                                    return zDeviceStatuses.get(0).getRunningStatuses().get((int) value).getTime();
                                } else { //不是处于同一天就显示日期
                                    return zDeviceStatuses.get(0).getRunningStatuses().get((int) value).getMD_HM();
                                }
                            }
                        }
                        return "";
                    }
                });
            }

            //设备较多时加高图表并允许纵向缩放
            if (zDeviceStatuses.size() > 10) {
                int size = zDeviceStatuses.size();
                size -= 6;
                int height = size * 20;
                height += 210;
                height = UIUtils.dpToPx(height);
                ViewGroup.LayoutParams pl = chart_hbar_z.getLayoutParams();
                pl.height = height;
                chart_hbar_z.setLayoutParams(pl);
                chart_hbar_z.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                scaleHbarChartZ(zDeviceStatuses.size());
            } else {
                if (zDeviceStatuses.size() > 3) {
                    int height = 210;
                    height = UIUtils.dpToPx(height);
                    ViewGroup.LayoutParams pl = chart_hbar_z.getLayoutParams();
                    pl.height = height;
                    chart_hbar_z.setLayoutParams(pl);
                }
                chart_hbar_z.setScaleYEnabled(false);

                // isrl_hbar wraps both charts. It is cleared only when the upper group is also at
                // ten devices or fewer, so a tall upper chart keeps the scroll view it was given.
                if (cDeviceStatuses.size() <= 10) {
                    isrl_hbar.setScrollView(null);
                }
                Matrix m = new Matrix();
                m.postScale(1f, 1.0f);
                chart_hbar_z.getViewPortHandler().refresh(m, chart_hbar_z, false);
            }

            XAxis chartX = chart_hbar_z.getXAxis();
            chartX.setLabelCount(zDeviceStatuses.size());
            chartX.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value >= zDeviceStatuses.size()) {
                        return "";
                    }
                    if (((int) value) == zDeviceStatuses.size()) {
                        return "";
                    }
                    return zDeviceStatuses.get((int) value).getEquipName() + (zDeviceStatuses.get(((int) value)).isError() ? "<异常>" : "");
                }
            });
        }
        // 4. 刷新图表

        chart_hbar_z.animateY(1200);


        // When both bar charts are bound, this one runs second and keeps the legend the upper
        // chart chose unless its own hasErr calls for the status 8 legend.
        if (hasErr) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else if (cDeviceStatuses.size() == 0) {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /*
     * 绘制所有设备的功率（运维预警时为工况值）折线图
     */
    private void bindPowerChart() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        YAxis leftAxis = chartAllPower.getAxisLeft();
        // Limit lines are added again on every call, so they must be removed first or repeated
        // refreshes would stack copies.
        leftAxis.removeAllLimitLines();
        float maxY = 0;
        float minY = 0;
        // Only mode 3 scans the readings for the Y range, so in power mode maxY and minY stay 0
        // and the computed range is never applied.
        if (alertType == 3) {
            for (int i = 0; i < deviceStatuses.size(); i++) {
                for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                    if (!TextUtils.isEmpty(deviceStatuses.get(i).getWorkingConditions().get(j).getValue())) {
                        float value1 = KeyboardUtils.toFloat(deviceStatuses.get(i).getWorkingConditions().get(j).getValue());
                        if (value1 > maxY) {
                            maxY = value1;
                        }
                        if (value1 < minY) {
                            minY = value1;
                        }
                    }
                }
            }
        }

        // Defaults apply when no reading moved maxY or minY off 0. With a maximum of 50 and a
        // minimum of -4 the range becomes -5.8 to 61.
        float yMax = 10f, yMin = -1f;
        if (maxY != 0 || minY != 0) {
            yMax = maxY * 1.2f + 1;
            yMin = minY < 0 ? minY * 1.2f - 1 : minY * 0.8f - 1;
        }

        // One pass per device adds its data sets to the single shared dataSets list.
        for (int i = 0; i < deviceStatuses.size(); i++) {
            //连续有值的点分为一组
            List<List<Entry>> dataGroups = new ArrayList<>();
            List<Entry> values = new ArrayList<>();
            //值为空的点处断开线条，开头和结尾为空时单独补点
            int length = 0;
            boolean hasNull = false;
            boolean startNull = false;
            boolean endNull = false;
            if (alertType == 3) {
                length = deviceStatuses.get(i).getWorkingConditions().size();

                // First pass over the readings: it only records whether any reading is empty and
                // whether the first or the last one is.
                for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                    if (TextUtils.isEmpty(deviceStatuses.get(i).getWorkingConditions().get(j).getValue())) {
                        if (j == 0) {
                            startNull = true;
                        }
                        hasNull = true;
                        if (j == length - 1) {
                            endNull = true;
                        }
                    }
                }
                if (hasNull) {
                    for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                        if (!TextUtils.isEmpty(deviceStatuses.get(i).getWorkingConditions().get(j).getValue())) {
                            float value = KeyboardUtils.toFloat(deviceStatuses.get(i).getWorkingConditions().get(j).getValue());
                            // values becomes null after each gap, so a new run list is created at
                            // the next non-empty reading.
                            if (values == null) {
                                values = new ArrayList<>();
                            }
                            values.add(new Entry(j, value));
                        } else {
                            if (values != null && values.size() != 0) {
                                dataGroups.add(values);
                            }
                            values = null;
                        }
                    }
                    if (values != null && values.size() != 0) {
                        dataGroups.add(values);
                    }
                } else {
                    for (int y = 0; y < deviceStatuses.get(i).getWorkingConditions().size(); y++) {
                        float value = KeyboardUtils.toFloat(deviceStatuses.get(i).getWorkingConditions().get(y).getValue());
                        values.add(new Entry(y, value));
                    }
                }
                //-2 表示没有下限
                if (deviceStatuses.get(i).getLowerLimit() != -2) {
                    float lowerLimit = deviceStatuses.get(i).getLowerLimit();

                    if (yMin >= lowerLimit) {
                        yMin = lowerLimit * 0.8f - 1;
                    }

                    // The label is the minimum text only when an upper limit also exists. A limit
                    // without a partner gets the standard-value text.
                    String txt = deviceStatuses.get(i).getUpperLimit() != -2 ? ("最小值：" + lowerLimit) : ("标准值：" + lowerLimit);
                    LimitLine ll2 = new LimitLine(lowerLimit, txt);
                    ll2.setLineWidth(1f);
                    ll2.setTextSize(8f);
                    ll2.setLineColor(Color.parseColor("#1890FF"));
                    ll2.setTextColor(Color.parseColor("#999999"));
                    ll2.enableDashedLine(8.0f, 4.0f, 0.0f);
                    leftAxis.addLimitLine(ll2);
                }

                //-2 表示没有上限
                if (deviceStatuses.get(i).getUpperLimit() != -2) {
                    float upperLimit = deviceStatuses.get(i).getUpperLimit();

                    // An upper limit at or above the running maximum raises the axis to 1.2 ×
                    // limit + 1, for example a limit of 100 against yMax 61 gives 121. A computed
                    // maximum of exactly 0 is replaced by 15.
                    if (yMax <= upperLimit) {
                        yMax = upperLimit * 1.2f + 1;
                    }
                    if (yMax == 0) {
                        yMax = 15;
                    }

                    String txt = deviceStatuses.get(i).getLowerLimit() != -2 ? ("最大值：" + upperLimit) : ("标准值：" + upperLimit);
                    LimitLine ll2 = new LimitLine(upperLimit, txt);
                    ll2.setLineWidth(1f);
                    ll2.setTextSize(8f);
                    ll2.setLineColor(Color.parseColor("#1890FF"));
                    ll2.setTextColor(Color.parseColor("#999999"));
                    ll2.enableDashedLine(8.0f, 4.0f, 0.0f);
                    leftAxis.addLimitLine(ll2);
                }

                // Set inside the device loop, but yMin and yMax build up across devices, so after
                // the last device the axis covers every device's readings and limits.
                leftAxis.setAxisMinimum(yMin);
                leftAxis.setAxisMaximum(yMax);

                // Mode-3 lines always use one fixed blue rather than a color per device.
                if (!hasNull) {
                    LineDataSet dataSet = new LineDataSet(values, deviceStatuses.get(i).getEquipName());
                    //贝兹尔曲线的宽度（0.1-1之间）
                    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dataSet.setCubicIntensity(0.1f);
                    dataSet.setDrawFilled(false);
                    dataSet.setDrawCircles(false);
                    dataSet.setLineWidth(2f);
                    dataSet.setDrawValues(false);
                    dataSet.setColor(Color.parseColor("#409EFF"));
                    dataSet.setDrawHorizontalHighlightIndicator(false);
                    dataSets.add(dataSet);
                } else {
                    if (deviceStatuses.get(i).getColor() == -1) {
                        int color = UIUtils.getRandomColor();
                        deviceStatuses.get(i).setColor(color);
                    }
                    //开头为空值，补一个起始点
                    if (startNull) {
                        List<Entry> scalePoint = new ArrayList<>();
                        scalePoint.add(new Entry(0, 0));
                        LineDataSet dataSet = new LineDataSet(scalePoint, deviceStatuses.get(i).getEquipName());
                        //贝兹尔曲线的宽度（0.1-1之间）
                        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        dataSet.setCubicIntensity(0.1f);
                        dataSet.setDrawFilled(false);
                        dataSet.setDrawCircles(false);
                        dataSet.setLineWidth(2f);
                        dataSet.setDrawValues(false);
                        dataSet.setColor(Color.parseColor("#409EFF"));
                        dataSet.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(dataSet);
                    }
                    for (int j = 0; j < dataGroups.size(); j++) {
                        List<Entry> oneList = dataGroups.get(j);
                        LineDataSet dataSet = new LineDataSet(oneList, deviceStatuses.get(i).getEquipName());
                        //贝兹尔曲线的宽度（0.1-1之间）
                        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        dataSet.setCubicIntensity(0.1f);
                        dataSet.setDrawFilled(false);
                        dataSet.setDrawCircles(false);
                        dataSet.setLineWidth(2f);
                        dataSet.setDrawValues(false);
                        dataSet.setColor(Color.parseColor("#409EFF"));
                        dataSet.setDrawHorizontalHighlightIndicator(false);

                        //单独的一个点画成圆点
                        if (oneList.size() == 1) {
                            dataSet.setDrawCircles(true);
                            dataSet.setDrawCircleHole(false);
                            dataSet.setCircleColor(Color.parseColor("#409EFF"));
                            dataSet.setDrawHorizontalHighlightIndicator(true);
                        }
                        dataSets.add(dataSet);
                    }

                    //如果结尾为空值，就把它补齐
                    if (endNull) {
                        List<Entry> scalePoint = new ArrayList<>();
                        float end = deviceStatuses.get(i).getWorkingConditions().size() - 1;
                        scalePoint.add(new Entry(end, 0));
                        LineDataSet dataSet = new LineDataSet(scalePoint, deviceStatuses.get(i).getEquipName());
                        //贝兹尔曲线的宽度（0.1-1之间）
                        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        dataSet.setCubicIntensity(0.1f);
                        dataSet.setDrawFilled(false);
                        dataSet.setDrawCircles(false);
                        dataSet.setLineWidth(2f);
                        dataSet.setDrawValues(false);
                        dataSet.setColor(Color.parseColor("#409EFF"));
                        dataSet.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(dataSet);
                    }
                }

            } else {
                length = deviceStatuses.get(i).getRunningPowers().size();

                for (int j = 0; j < deviceStatuses.get(i).getRunningPowers().size(); j++) {
                    if (TextUtils.isEmpty(deviceStatuses.get(i).getRunningPowers().get(j).getPower())) {
                        if (j == 0) {
                            startNull = true;
                        }
                        if (j == length - 1) {
                            hasNull = true;
                            endNull = true;
                        } else {
                            hasNull = true;
                        }
                    }
                }
                if (hasNull) {
                    for (int j = 0; j < deviceStatuses.get(i).getRunningPowers().size(); j++) {
                        if (!TextUtils.isEmpty(deviceStatuses.get(i).getRunningPowers().get(j).getPower())) {
                            //功率的值
                            float value = KeyboardUtils.toFloat(deviceStatuses.get(i).getRunningPowers().get(j).getPower());
                            if (values == null) {
                                values = new ArrayList<>();
                            }
                            values.add(new Entry(j, value));
                        } else {
                            if (values != null && values.size() != 0) {
                                dataGroups.add(values);
                            }
                            values = null;
                        }
                    }
                    if (values != null && values.size() != 0) {
                        dataGroups.add(values);
                    }
                } else {
                    for (int y = 0; y < deviceStatuses.get(i).getRunningPowers().size(); y++) {
                        //功率的值
                        float value = KeyboardUtils.toFloat(deviceStatuses.get(i).getRunningPowers().get(y).getPower());
                        values.add(new Entry(y, value));
                    }
                }

                if (!hasNull) {
                    LineDataSet dataSet = new LineDataSet(values, deviceStatuses.get(i).getEquipName());
                    //贝兹尔曲线的宽度（0.1-1之间）
                    dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dataSet.setCubicIntensity(0.1f);
                    dataSet.setDrawFilled(false);
                    dataSet.setDrawCircles(false);
                    dataSet.setLineWidth(2f);
                    dataSet.setDrawValues(false);
                    // A color of −1 means none has been chosen yet. A random color is then stored
                    // on the device, so later refreshes and the marker view reuse it and every
                    // segment of the device matches.
                    if (deviceStatuses.get(i).getColor() == -1) {
                        int color = UIUtils.getRandomColor();
                        dataSet.setColor(color);
                        deviceStatuses.get(i).setColor(color);
                    } else {
                        dataSet.setColor(deviceStatuses.get(i).getColor());
                    }
                    dataSet.setDrawHorizontalHighlightIndicator(false);
                    dataSets.add(dataSet);
                } else {
                    if (deviceStatuses.get(i).getColor() == -1) {
                        int color = UIUtils.getRandomColor();
                        deviceStatuses.get(i).setColor(color);
                    }
                    //开头为空值，补一个起始点
                    if (startNull) {
                        List<Entry> scalePoint = new ArrayList<>();
                        scalePoint.add(new Entry(0, 0));
                        LineDataSet dataSet = new LineDataSet(scalePoint, deviceStatuses.get(i).getEquipName());
                        //贝兹尔曲线的宽度（0.1-1之间）
                        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        dataSet.setCubicIntensity(0.1f);
                        dataSet.setDrawFilled(false);
                        dataSet.setDrawCircles(false);
                        dataSet.setLineWidth(2f);
                        dataSet.setDrawValues(false);
                        dataSet.setColor(deviceStatuses.get(i).getColor());
                        dataSet.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(dataSet);
                    }
                    for (int j = 0; j < dataGroups.size(); j++) {
                        List<Entry> oneList = dataGroups.get(j);
                        LineDataSet dataSet = new LineDataSet(oneList, deviceStatuses.get(i).getEquipName());
                        //贝兹尔曲线的宽度（0.1-1之间）
                        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        dataSet.setCubicIntensity(0.1f);
                        dataSet.setDrawFilled(false);
                        dataSet.setDrawCircles(false);
                        dataSet.setLineWidth(2f);
                        dataSet.setDrawValues(false);
                        dataSet.setColor(deviceStatuses.get(i).getColor());
                        dataSet.setDrawHorizontalHighlightIndicator(false);

                        //单独的一个点画成圆点
                        if (oneList.size() == 1) {
                            dataSet.setDrawCircles(true);
                            dataSet.setDrawCircleHole(false);
                            dataSet.setCircleColor(deviceStatuses.get(i).getColor());
                            dataSet.setDrawHorizontalHighlightIndicator(true);
                        }
                        dataSets.add(dataSet);
                    }

                    //如果结尾为空值，就把它补齐
                    if (endNull) {
                        List<Entry> scalePoint = new ArrayList<>();
                        float end = deviceStatuses.get(i).getRunningPowers().size() - 1;
                        scalePoint.add(new Entry(end, 0));
                        LineDataSet dataSet = new LineDataSet(scalePoint, deviceStatuses.get(i).getEquipName());
                        //贝兹尔曲线的宽度（0.1-1之间）
                        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        dataSet.setCubicIntensity(0.1f);
                        dataSet.setDrawFilled(false);
                        dataSet.setDrawCircles(false);
                        dataSet.setLineWidth(2f);
                        dataSet.setDrawValues(false);
                        dataSet.setColor(deviceStatuses.get(i).getColor());
                        dataSet.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(dataSet);
                    }
                }
            }
        }

        // When no data sets were built the chart is cleared, so its no-data text is shown instead
        // of old lines.
        if (dataSets.size() == 0) {
            chartAllPower.clear();
        } else {
            LineData data = new LineData(dataSets);
            chartAllPower.setData(data);
            XAxis x = chartAllPower.getXAxis();
            //运维预警时显示工况的时间，否则显示运行功率的时间
            if (alertType == 3) {
                x.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0f) {
                            return "";
                        }
                        if (value < deviceStatuses.get(0).getWorkingConditions().size()) {
                            return deviceStatuses.get(0).getWorkingConditions().get((int) value).getHM();
                        }
                        return "";
                    }
                });
            } else {
                x.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0f) {
                            return "";
                        }
                        if (value < deviceStatuses.get(0).getRunningPowers().size()) {
                            return deviceStatuses.get(0).getRunningPowers().get((int) value).getHM();
                        }
                        return "";
                    }
                });
            }

            // The marker receives the device list and a flag for mode 3, so tapping the chart
            // knows whether the values are working conditions or power.
            MarkerView mv2 = new HomeLineAllDevicePowerMarkerView(PostReport2Activity.this, deviceStatuses, alertType == 3);
            mv2.setChartView(chartAllPower); // For bounds control
            chartAllPower.setMarker(mv2); // Set the marker to the chart
            //关闭右Y轴
            YAxis rightAxis = chartAllPower.getAxisRight();
            rightAxis.setEnabled(false);
            chartAllPower.animateX(1200);
        }
    }

    /**
     * Decides which charts to draw after the device data changes. An empty device list clears all
     * three charts. Mode 3 draws only the line chart, while other modes draw each bar chart whose
     * group has devices, clear the one whose group is empty, and then draw the line chart.
     */
    private void refreshCharts() {
        if (deviceStatuses.size() == 0) {
            if (chartAllPower != null) {
                chartAllPower.clear();
            }
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        } else {
            // Maintenance alerts use only the line chart, since their bar tabs are hidden in
            // onLoadData.
            if (alertType == 3) {
                bindPowerChart();
            } else {
                if (cDeviceStatuses.size() == 0) {
                    if (chart_hbar_c != null) {
                        chart_hbar_c.clear();
                    }
                } else {
                    //显示上方的图表
                    bindHbarChartC();
                }
                if (zDeviceStatuses.size() == 0) {
                    if (chart_hbar_z != null) {
                        chart_hbar_z.clear();
                    }
                } else {
                    //显示下方的图表
                    bindHbarChartZ();
                }

                // The see-more link counts every device, including those with other effect flags,
                // and appears above ten.
                if (deviceStatuses.size() > 10) {
                    tv_see_more_hbr.setVisibility(View.VISIBLE);
                } else {
                    tv_see_more_hbr.setVisibility(View.GONE);
                }

                bindPowerChart();
            }
        }
    }

    /**
     * Fills the screen from one record. It runs again on every pull-to-refresh, so it first resets
     * photo thumbnails, the photo map and the video tile, then sets company data, the warning
     * window and text, the advance declaration, attachments, the alert video and the maintenance
     * declaration. Finally it asks for the company images, which arrive in showCompanyImages.
     */
    private void bindAlertDetail(GetAlertDetailData.AlertDetailData alertDetail) {
        if (alertDetail == null) {
            ToastUtils.showToast("获取详情失败，请稍后再试");
            return;
        }
        //清除之前的图片等等信息
        uploadedImages.clear();
        // The add tile is always the last child of llAddImage, so more than one child means
        // thumbnails are present. They are removed, leaving only the tile.
        if (llAddImage.getChildCount() > 1) {
            llAddImage.removeAllViews();
            llAddImage.addView(rlImgAdd);
            rlImgAdd.setVisibility(View.VISIBLE);
        }
        ll_video_num.setVisibility(View.VISIBLE);
        iv_video_play.setVisibility(View.GONE);
        iv_delete_video.setVisibility(View.GONE);
        iv_video_add.setImageResource(R.mipmap.ic_add_img_line_bg);
        // Any local video not yet submitted is dropped here together with its object name.
        videoOssName = "";
        localVideoPath = "";
        this.alertDetail = alertDetail;
        //基础信息
        if (alertDetail.getCompany() != null) {
            tvName.setText(alertDetail.getCompany().getCompanyName());
            // Company statuses 0, 1 and 2 each set a label. Any other value leaves the text it
            // already had.
            if (alertDetail.getCompany().getStatus() == 0) {
                tvStatus.setText("正常");
            }
            if (alertDetail.getCompany().getStatus() == 1) {
                tvStatus.setText("限产");
            }
            if (alertDetail.getCompany().getStatus() == 2) {
                tvStatus.setText("停产");
            }
            tvIndustry.setText(alertDetail.getCompany().getIndustryClass());
            tvPeople.setText(alertDetail.getCompany().getChargePerson());
            tvPhone.setText(alertDetail.getCompany().getPhone());
            tvAddress.setText(alertDetail.getCompany().getAddressDetail());
        }
        tv_start_time.setText(TextUtils.isEmpty(alertDetail.getWarningStartDate()) ? "-" : alertDetail.getWarningStartDate());
        // A record without an end date shows the current time under a different caption.
        if (TextUtils.isEmpty(alertDetail.getWarningEndDate())) {
            tv_end_time_txt.setText("当前时间：");
            tv_end_time.setText(DateUtils.getCurrentTime());
        } else {
            tv_end_time.setText(alertDetail.getWarningEndDate());
        }
        //预警内容
        warningContents.clear();
        warningContents.addAll(alertDetail.getWarningContents() == null ? new ArrayList<>() : alertDetail.getWarningContents());
        if (warningContents.size() != 0) {
            String content = warningContents.get(0);
            //标题部分加粗
            SpannableString spannableString = new SpannableString(content);
            // The bold heading runs up to, but not including, the closing bracket. Text without
            // that bracket bolds its first four characters.
            if (content.contains("】")) {
                int baseIndex = content.indexOf("】");
                StyleSpan BoldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(BoldSpan, 0, baseIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                StyleSpan BoldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(BoldSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_err_content.setText(spannableString);
            //是否需要查看全部
            if (warningContents.size() > 1) {
                tv_see_all_content.setVisibility(View.VISIBLE);
            } else {
                tv_see_all_content.setVisibility(View.GONE);
            }
        } else {
            tv_see_all_content.setVisibility(View.GONE);
        }

        //提前申报信息
        if (alertDetail.getDeclareAhead() != null) {
            tv_type.setText("已提前申报");
            tv_type.setVisibility(View.VISIBLE);
            et_err_content.setEnabled(false);
            et_err_content.setText(alertDetail.getDeclareAhead().getAheadDeclareContent());

            if(!TextUtils.isEmpty(alertDetail.getDeclareAhead().getAheadBeginTime())) {
                tv_time_s_e.setText(DateUtils.formatToMinute(alertDetail.getDeclareAhead().getAheadBeginTime()) + " ~ " +
                        DateUtils.formatToMinute(alertDetail.getWarningEndDate()));
            }
            tv_sc_content.setText(alertDetail.getDeclareAhead().getAheadResultContent());
            if(alertDetail.getDeclareAhead().getAheadResult()==0){
                tv_sc_type.setText("未审查");
                ll_sc.setVisibility(View.GONE);
            }else{
                ll_sc.setVisibility(View.VISIBLE);
                if(1==alertDetail.getDeclareAhead().getAheadResult()){
                    tv_sc_type.setText("已通过");
                }
                if(2==alertDetail.getDeclareAhead().getAheadResult()){
                    tv_sc_type.setText("未通过");
                }
            }
        }
        //附件信息
        if (alertDetail.getAttachment() != null) {
            for (int i = 0; i < alertDetail.getAttachment().size(); i++) {
                UploadFileInfo uploadFileInfo = alertDetail.getAttachment().get(i);
                if (uploadFileInfo.getName().contains("image_")) {
                    addImageItem("", uploadFileInfo.getOssName());
                } else if (TextUtils.equals("video", uploadFileInfo.getName())) {
                    videoOssName = uploadFileInfo.getOssName();
                    iv_video_play.setVisibility(View.VISIBLE);
                    ll_video_num.setVisibility(View.INVISIBLE);
                    iv_delete_video.setVisibility(View.GONE);
                    ImageUtil.createBuilder(this).load(videoOssName).setVideo(true).into(iv_video_add);
                }
            }
        }
        //视频信息
        if (TextUtils.isEmpty(alertDetail.getVideoUrl())) {
            vp_video.setVisibility(View.INVISIBLE);
            ll_no_video.setVisibility(View.VISIBLE);
        } else {
            vp_video.setVisibility(View.VISIBLE);
            ll_no_video.setVisibility(View.INVISIBLE);
            videos.clear();
            GetAlertDetailData.AlertVideo alertVideo = new GetAlertDetailData.AlertVideo();
            alertVideo.setDownloadURL(alertDetail.getVideoUrl());
            videos.add(alertVideo);
            videoAdapter.notifyDataSetChanged();
        }

        //运维信息
        if (alertDetail.getWarningDeclare() == null) {
            ll_yw.setVisibility(View.GONE);
            ll_no_yw.setVisibility(View.VISIBLE);
            tv_alert_reason.setText("-");
        } else {
            if (TextUtils.isEmpty(alertDetail.getWarningDeclare().getMaintainDeclareUserId())) {
                ll_yw.setVisibility(View.GONE);
                ll_no_yw.setVisibility(View.VISIBLE);
            } else {
                ll_yw.setVisibility(View.VISIBLE);
                ll_no_yw.setVisibility(View.GONE);
                tvYwMember.setText(alertDetail.getWarningDeclare().getMaintainDeclareUserName());
                tvYwContent.setText(alertDetail.getWarningDeclare().getMaintainResultContent());
                tvYwTime.setText(alertDetail.getWarningDeclare().getMaintainDeclareTime());
                if (alertDetail.getWarningDeclare().getMaintainAttachment() != null && alertDetail.getWarningDeclare().getMaintainAttachment().size() != 0) {
                    rcvYwImage.setVisibility(View.VISIBLE);
                    declareAttachments.clear();
                    declareAttachments.addAll(alertDetail.getWarningDeclare().getMaintainAttachment());
                    maintainImageAdapter.notifyDataSetChanged();
                }
            }

            if (!TextUtils.isEmpty(alertDetail.getWarningDeclare().getDeclareContent())) {
                et_err_content.setText(alertDetail.getWarningDeclare().getDeclareContent());
            }

            //申报原因
            if (!TextUtils.isEmpty(alertDetail.getWarningDeclare().getReasonName())) {
                tv_alert_reason.setText(alertDetail.getWarningDeclare().getReasonName());
            } else {
                tv_alert_reason.setText("-");
            }

            // The declaration's own attachments are handled like the record's, except that a video
            // here keeps its delete button visible.
            if (alertDetail.getWarningDeclare().getAttachment() != null && alertDetail.getWarningDeclare().getAttachment().size() != 0) {
                for (int i = 0; i < alertDetail.getWarningDeclare().getAttachment().size(); i++) {
                    UploadFileInfo uploadFileInfo = alertDetail.getWarningDeclare().getAttachment().get(i);
                    if (uploadFileInfo.getName().contains("image_")) {
                        addImageItem("", uploadFileInfo.getOssName());
                    } else if (TextUtils.equals("video", uploadFileInfo.getName())) {
                        videoOssName = uploadFileInfo.getOssName();
                        iv_video_play.setVisibility(View.VISIBLE);
                        ll_video_num.setVisibility(View.INVISIBLE);
                        iv_delete_video.setVisibility(View.VISIBLE);
                        ImageUtil.createBuilder(this).load(videoOssName).setVideo(true).into(iv_video_add);
                    }
                }
            }

        }

        // Company images are requested with the record id, the report type as text and the company
        // id. showErrorCode switches back to the placeholder when it receives 69672.
        if (alertDetail.getCompany() != null) {
            presenter.loadCompanyImages(reportId, ("" + reportType), alertDetail.getCompany().getId());
        }
    }

    /**
     * Replaces the lower chart's viewport matrix with a vertical zoom of barScale × size, for
     * example 1.3 for 13 devices. Only bindHbarChartZ calls it, for more than ten devices.
     */
    private void scaleHbarChartZ(int size) {
        float f = barScale * size;
        Matrix m = new Matrix();
        m.postScale(1f, f);
        chart_hbar_z.getViewPortHandler().refresh(m, chart_hbar_z, false);
    }

    /**
     * Same zoom for the upper chart, called only from bindHbarChartC.
     */
    private void scaleHbarChartC(int size) {
        float f = barScale * size;
        Matrix m = new Matrix();
        m.postScale(1f, f);
        chart_hbar_c.getViewPortHandler().refresh(m, chart_hbar_c, false);
    }

    /**
     * Rebuilds tagItems from the given points and draws them on ivTag. Old icons are cleared
     * first, even when positions is null. Only points with isWarn equal to 1 are kept, each
     * numbered by its order among the kept points. The ivTag calls are wrapped so that a failure
     * only logs a stack trace.
     */
    private void showDeviceTags(List<CompanyImageList.DevicePoint> positions) {
        tagItems.clear();
        try {
            ivTag.clearIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (positions == null) {
            return;
        }
        //只显示预警的点
        List<CompanyImageList.DevicePoint> devicePoints = new ArrayList<>();
        for (int j = 0; j < positions.size(); j++) {
            if (positions.get(j).getIsWarn() == 1) {
                devicePoints.add(positions.get(j));
            }
        }

        for (int i = 0; i < devicePoints.size(); i++) {
            DeviceImageTagLayout.IconBean iconBean = new DeviceImageTagLayout.IconBean(i, devicePoints.get(i).getName
                    (), devicePoints.get(i).getX(), devicePoints.get(i).getY(), 2);
            tagItems.add(iconBean);
        }

        try {
            if (tagItems.size() != 0) {
                //添加点
                ivTag.addIcons(tagItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends two requests keyed by reportId: the advance-report detail or the alert detail,
     * depending on advanceReport, and the line's device status. onLoadData and pull-to-refresh
     * both call it, and the results reach the View methods independently of each other.
     */
    private void loadData() {
        if (advanceReport) {
            presenter.loadAdvanceReportDetail(reportId);
        } else {
            loadAlertDetail();
        }
        loadLineStatus();
    }

    private void loadLineStatus() {
        presenter.loadLineDeviceStatus(reportId, remark);
    }

    private void loadAlertDetail() {
        presenter.loadAlertDetail(reportId);
    }

    /**
     * Fixed options of the upper bar chart, the same as setupHbarZChart applies to the lower one.
     * The time-axis formatter and the axis maximums are added later by bindHbarChartC.
     */
    private void setupHbarCChart() {
        chart_hbar_c.setNoDataText("暂无数据");
        // 1. 基本配置
        chart_hbar_c.setBackgroundColor(Color.WHITE);
        chart_hbar_c.setTouchEnabled(true);
        chart_hbar_c.setDrawGridBackground(false);
        chart_hbar_c.setHighlightFullBarEnabled(false);
        chart_hbar_c.setScaleXEnabled(true);
        chart_hbar_c.setScaleYEnabled(false);
        chart_hbar_c.setPinchZoom(false);
        chart_hbar_c.setDoubleTapToZoomEnabled(false);
        chart_hbar_c.setDrawBarShadow(false);
        chart_hbar_c.setDrawValueAboveBar(false);
        chart_hbar_c.getAxisLeft().setEnabled(true);
        chart_hbar_c.getAxisRight().setEnabled(true);
        // 2. 禁用不需要的元素
        chart_hbar_c.getDescription().setEnabled(false);
        chart_hbar_c.getLegend().setEnabled(false);
        chart_hbar_c.setTouchHBar(true);

        // 3. 配置X轴 (设备名称)
        XAxis xAxis = chart_hbar_c.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f); // 确保每个部分都显示标签

        // 4. 配置左Y轴，不显示标签
        AxisBase left = chart_hbar_c.getAxisLeft();
        left.setAxisMinimum(0f);
        left.setGranularity(1f);
        left.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return "";
            }
        });

        // 5. 配置右Y轴 (时间轴)
        YAxis right = chart_hbar_c.getAxisRight();
        right.setGranularity(1f);
        right.setAxisMinimum(0f);
        right.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Fixed options of the line chart: horizontal zoom and drag only, no legend, and at most eight
     * time labels on whole sample positions. bindPowerChart sets the Y range only in mode 3.
     */
    private void setupPowerChart() {
        // 1. 基本配置
        chartAllPower.setBackgroundColor(Color.WHITE);
        chartAllPower.setNoDataText("暂无数据");
        chartAllPower.getDescription().setEnabled(false);
        chartAllPower.setTouchEnabled(true);
        chartAllPower.setDrawGridBackground(false);
        chartAllPower.setDragEnabled(true);
        chartAllPower.setScaleXEnabled(true);
        chartAllPower.setScaleYEnabled(false);
        chartAllPower.setPinchZoom(false);
        chartAllPower.setDoubleTapToZoomEnabled(false);
        chartAllPower.getLegend().setEnabled(false);

        // 2. 配置X轴 (时间)
        XAxis x = chartAllPower.getXAxis();
        x.setGranularity(1f);
        x.setLabelCount(8);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Sets up the charts once, wires pull-to-refresh, the tab group and the data-contrast entry,
     * and configures ivTag. It does not load data; that starts from onLoadData.
     */
    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        //初始化图表
        setupHbarCChart();
        setupHbarZChart();
        setupPowerChart();
        // Pull-to-refresh marks the presenter as loading and reloads both requests. hideLoading
        // ends the refresh animation.
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            presenter.setLoading(true);
            loadData();
        });

        rcvYwImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Each tab bolds its own label at 16 sp, sets the others to 14 sp, and shows only its own
        // panel.
        rgReport.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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
            }
        });
        // The listener is attached before this call, so the initial check runs the tab switch and
        // opens the bar-chart panel.
        rgReport.check(R.id.rb_hbar);
        // Opens the data-contrast screen for the record's company, line and warning window. A
        // missing end date is replaced with the current time, matching what bindAlertDetail shows.
        view_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {
                if (alertDetail != null) {
                    Intent intent = new Intent(PostReport2Activity.this, FromDetailAllDevicePowerContrastActivity.class);
                    intent.putExtra("companyId", alertDetail.getCompany().getId());
                    intent.putExtra("lineId", alertDetail.getLineId());
                    intent.putExtra("lineName", tvLineName.getText().toString().trim());
                    intent.putExtra("startTime", alertDetail.getWarningStartDate());
                    intent.putExtra("endTime", TextUtils.isEmpty(alertDetail.getWarningEndDate()) ? DateUtils.getCurrentTime() :
                            alertDetail.getWarningEndDate());
                    startActivity(intent);
                }
            }
        });

        rbHbar.getPaint().setFakeBoldText(true);
        // Whenever ivTag reports its layout ready, the current tagItems are drawn from scratch, so
        // tags built before the image finished laying out still appear.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            //添加点
            ivTag.addIcons(tagItems);
        });
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearIcons();
            //添加点
            ivTag.addIcons(tagItems);
        });

        ivTag.setShowName(false);
        ivTag.setClickCanChangeBig(false);
        ivTag.setShowDWButton(false);
    }

    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> data) {
        ll_no_image.setVisibility(View.INVISIBLE);
        rl_image_tag.setVisibility(View.VISIBLE);
        companyImages.clear();
        companyImages.addAll(data);
        ivTag.setImage(companyImages.get(0).getUrl());
        showDeviceTags(companyImages.get(0).getPositions());
    }

    @Override
    protected void onLoadData() {
        reportId = getIntent().getStringExtra("id");
        alertType = getIntent().getIntExtra("topAlertType", 1);
        reportType = getIntent().getIntExtra("type", 0);
        declareStatus = getIntent().getIntExtra("declareStatus", 0);
        advanceReport = getIntent().getBooleanExtra("isAdvanceReport", false);
        String lineName = getIntent().getStringExtra("lineName");
        tvLineName.setText(lineName);
        // Advance reports switch to view-only captions and hide the submit bar and the maintenance
        // block.
        if (advanceReport) {
            //提前申报只查看，不可编辑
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
        // Both adapters must exist before loadData, because bindAlertDetail notifies them.
        videoAdapter = new AlertVideoPagerAdapter(this, videos);
        vp_video.setAdapter(videoAdapter);

        maintainImageAdapter = new ReportYWShowImageVideoAdapter(this, declareAttachments);
        rcvYwImage.setAdapter(maintainImageAdapter);
        if (!TextUtils.isEmpty(reportId)) {
            loadData();
        } else {
            ToastUtils.showToast("暂无申报详情");
        }
        // A declaration status of 0, including a missing extra, shows the not-declared label, and
        // any other value shows the declared label.
        tv_type.setText(declareStatus == 0 ? "未申报" : "已申报");
        //运维预警只显示数据页
        if (alertType == 3) {
            rbHbar.setVisibility(View.GONE);
            rbVideo.setVisibility(View.GONE);
            view_data.setVisibility(View.GONE);
            ll_err_line.setVisibility(View.GONE);
            rgReport.check(R.id.rb_data);
        } else {
            if (reportType == 9) {
                view_data.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_post_err_report2;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    boolean isCompress = new LocalMedia().isCompressed();

                    for (LocalMedia media : selectList) {
                        if (selectType == 1) {
                            if (media.isCompressed()) {
                                uploadMedia(media.getCompressPath(), 1);
                            } else if (media.isCut()) {
                                uploadMedia(media.getCutPath(), 1);
                            } else {
                                uploadMedia(media.getPath(), 1);
                            }
                        } else {
                            // A content URI is converted to a file path through PictureFileUtils,
                            // because the submit flow measures the video with File.length.
                            if (media.getPath().startsWith("content://")) {
                                localVideoPath = PictureFileUtils.getPath(this, Uri.parse(media.getPath()));
                            } else {
                                localVideoPath = media.getPath();
                            }
                            iv_video_play.setVisibility(View.VISIBLE);
                            ll_video_num.setVisibility(View.INVISIBLE);
                            iv_delete_video.setVisibility(View.VISIBLE);
                            ImageUtil.createBuilder(this).load(localVideoPath).setVideo(true).into(iv_video_add);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // 删除缓存
        com.luck.picture.lib.tools.PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
        if (ivTag != null) {
            try {
                ivTag.release();
                ivTag = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.view_image_tag, R.id.tv_see_all_content, R.id.rl_video_add, R.id.iv_delete_video, R.id.rl_img_add,
            R.id.tv_see_more_hbr, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                //申报信息
                if (TextUtils.isEmpty(et_err_content.getText().toString().trim())) {
                    ToastUtils.showToast("请输入申报内容");
                    return;
                }
                SureCancelDialog dialog2 = new SureCancelDialog(this, "是否提交申报信息？", "取消", "提交");
                dialog2.setListener(i -> {
                    if (i == 1) {
                        //有本地视频时先上传视频
                        if (!TextUtils.isEmpty(localVideoPath)) {

                            if (!TextUtils.isEmpty(localVideoPath)) {

                                File file = new File(localVideoPath);
                                long length = file.length();
                                //超过50M先压缩
                                if (length > 50 * 1024 * 1024) {

                                    if (loadingDialog == null) {
                                        loadingDialog = new LoadingDialog(this, "处理视频中", "");
                                    }
                                    if (!loadingDialog.isShowing()) {
                                        loadingDialog.show();
                                    }
                                    uploadVideo(localVideoPath);
                                } else {
                                    //上传服务器
                                    uploadMedia(localVideoPath, 2);
                                }
                            }
                        } else {
                            submitReport();
                        }
                    }
                });
                dialog2.show();

                break;
            // In view-only mode the add tile does nothing. Otherwise it allows at most three
            // photos and asks for camera and storage permission before opening the camera.
            case R.id.rl_img_add:

                if (advanceReport) {
                    return;
                }
                if (uploadedImages.size() >= 3) {
                    ToastUtils.showToast("最多拍摄3张图片");
                    return;
                }
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(PostReport2Activity.this);
                }
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                        (Consumer<Boolean>) aBoolean -> {
                            if (aBoolean) {
                                selectType = 1;
                                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).
                                        loadImageEngine(GlideImageEngine.getInstance()).
                                        maxSelectNum(3 - uploadedImages.size()).
                                                imageSpanCount(3).compress(true).minimumCompressSize(400).forResult(188);
                            } else {
                                ToastUtils.showToast("未授权使用相机或读取相册权限");
                            }
                        });
                break;
            // Clears both the local path and the object name, so a later submission sends an empty
            // video name.
            case R.id.iv_delete_video:

                ll_video_num.setVisibility(View.VISIBLE);
                iv_video_play.setVisibility(View.GONE);
                iv_delete_video.setVisibility(View.GONE);
                iv_video_add.setImageResource(R.mipmap.ic_add_img_line_bg);
                videoOssName = "";
                localVideoPath = "";
                break;
            // A tile that already holds a video plays it, preferring the local file over the
            // uploaded object. Only an empty tile outside view-only mode opens the camera, which
            // records at most 30 seconds.
            case R.id.rl_video_add:
                //已有视频时播放
                if (!TextUtils.isEmpty(localVideoPath)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", localVideoPath);
                    startActivity(intent);
                    return;
                }
                if (!TextUtils.isEmpty(videoOssName)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoOssName);
                    startActivity(intent);
                    return;
                }
                if (advanceReport) {
                    return;
                }

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(PostReport2Activity.this);
                }
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                        (Consumer<Boolean>) aBoolean -> {
                            if (aBoolean) {
                                selectType = 2;
                                PictureSelector.create(this).openCamera(PictureMimeType.ofVideo()).
                                        loadImageEngine(GlideImageEngine.getInstance()).maxSelectNum(1).
                                                imageSpanCount(2).compress(true).previewVideo(true).
                                        videoMaxSecond(31).recordVideoSecond(30).forResult(188);
                            } else {
                                ToastUtils.showToast("未授权使用相机或读取相册权限");
                            }
                        });
                break;
            case R.id.tv_see_all_content:
                ErrContentDialog dialog = new ErrContentDialog(this, warningContents);
                dialog.show();
                break;
            // Passes the full device list, including devices in neither bar group, to the screen
            // that shows every bar.
            case R.id.tv_see_more_hbr:
                Intent intent = new Intent(PostReport2Activity.this, ShowAllHbarData2Activity.class);
                intent.putExtra("isFromDetail", true);
                intent.putExtra("DeviceStatusList", (Serializable) deviceStatuses);
                startActivity(intent);
                break;
            // Opens the image viewer with every company image, starting at the first, which is the
            // one shown here.
            case R.id.view_image_tag:
                Intent intent3 = new Intent(PostReport2Activity.this, DeviceImageActivity.class);
                intent3.putExtra("list", (Serializable) companyImages);
                intent3.putExtra("position", 0);
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected ReportDetailPresenterImpl createPresenter() {
        return new ReportDetailPresenterImpl(this);
    }

    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> data) {
        deviceStatuses.clear();
        cDeviceStatuses.clear();
        zDeviceStatuses.clear();
        deviceStatuses.addAll(data);
        for (GetLineDeviceStatusData.DeviceStatus deviceStatus : deviceStatuses) {
            if (deviceStatus.getEffect() == 0) {
                cDeviceStatuses.add(deviceStatus);
            }
            if (deviceStatus.getEffect() == 1) {
                zDeviceStatuses.add(deviceStatus);
            }
        }
        refreshCharts();
    }

    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData alertDetail) {
        if (alertDetail != null) {
            bindAlertDetail(alertDetail);
        } else {
            ToastUtils.showToast("获取详情失败");
        }
    }

    @Override
    public void showSubmitResult(boolean success) {
        if (success) {
            btn_ok.setEnabled(false);
            EventBusUtils.post(4121);
            new Handler().postDelayed(this::finish, 1500);
            ToastUtils.showToast("申报已提交");
        } else {
            ToastUtils.showToast("申报提交失败，请稍后再试");
        }
    }

    @Override
    public void showError(int type, String errorMsg) {
        if (type == 4354) {
            ToastUtils.showToast(errorMsg);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        } else if (type == 4355) {
            ToastUtils.showToast(errorMsg);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void showErrorCode(int errCode) {
        if (errCode == 69633) {
            ToastUtils.showToast("获取企业信息失败，请稍后再试");
        }
        if (errCode == 69640 || errCode == 69641) {
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
        if (errCode == 69672) {
            ll_no_image.setVisibility(View.VISIBLE);
            rl_image_tag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uploads one file under the company/declare/ prefix on the shared thread pool, using the
     * photo callback for type 1 and the video callback for any other type. Both callbacks receive
     * this activity and the file path. An empty path is ignored, and a video first sends message 3
     * so the loading dialog is showing before the upload starts.
     */
    private void uploadMedia(String file, int type) {
        if (TextUtils.isEmpty(file)) {
            return;
        }

        //上传视频时显示进度框
        if (type == 2) {
            android.os.Message msg = uiHandler.obtainMessage(3);
            uiHandler.sendMessage(msg);
        }
        ThreadPoolManager.getInstance().execute(() -> {
            if (type == 1) {
                FileUploader.getInstance().uploadFileWithoutWatermark(file, "company/declare/", new PostReport2FileUploadCallback(this, file));
            } else {
                FileUploader.getInstance().uploadFileWithoutWatermark(file, "company/declare/", new PostReport2VideoUploadCallback(this,
                        file));
            }
        });
    }

    /**
     * Adds a thumbnail before the add tile and records it in uploadedImages under a unique key.
     * newUrl wins when it is not empty; the callers here always pass an empty newUrl with the
     * object name in oldUrl. The count label then reads n/3.
     */
    private void addImageItem(String newUrl, String oldUrl) {
        View inflateView = LayoutInflater.from(PostReport2Activity.this).inflate(R.layout.layout_add_img_56wh_all,
                null);
        ImageView ivPic = inflateView.findViewById(R.id.iv_pic);
        ImageView mIvDel = inflateView.findViewById(R.id.iv_delete);
        String path = "";
        if (!TextUtils.isEmpty(newUrl)) {
            path = newUrl;
        } else {
            path = oldUrl;
        }
        ImageUtil.createBuilder(this).load(path).into(ivPic);
        String finalPath = path;
        ivPic.setOnClickListener(view -> {
            SeeBigImgActivity.startWithPath(PostReport2Activity.this, 0, finalPath);
        });
        // getTimestamp returns text, so this is string concatenation: a timestamp followed by the
        // current size, for example the timestamp text plus "2" when two photos exist. The delete
        // button keeps the key as its tag.
        String key = DateUtils.getTimestamp() + uploadedImages.size();
        mIvDel.setTag(key);
        uploadedImages.put(key, path);
        String numString = uploadedImages.size() + "";
        numString += ("/" + 3);
        tv_image_num.setText(numString);
        if (advanceReport) {
            //提前申报不可删除和添加图片
            mIvDel.setVisibility(View.GONE);

            rlImgAdd.setVisibility(View.GONE);
        } else {
            // At three photos the add tile hides, and any delete shows it again.
            if (uploadedImages.size() >= 3) {
                rlImgAdd.setVisibility(View.GONE);
            }
            mIvDel.setVisibility(View.VISIBLE);
            mIvDel.setOnClickListener(v -> {
                String currentKey = (String) v.getTag();
                uploadedImages.remove(currentKey);
                llAddImage.removeView(inflateView);
                rlImgAdd.setVisibility(View.VISIBLE);
                // Removing the last photo brings back the default prompt instead of 0/3.
                if (uploadedImages.size() == 0) {
                    tv_image_num.setText("拍照上传");
                } else {
                    String numString2 = uploadedImages.size() + "";
                    numString2 += ("/" + 3);
                    tv_image_num.setText(numString2);
                }
            });
        }
        // The thumbnail goes in before the last child, so the add tile always stays at the end of
        // the row.
        llAddImage.addView(inflateView, llAddImage.getChildCount() - 1);
    }

    @Override
    public void hideLoading() {
        refreshlayout.finishRefresh();
    }

    //视频压缩，压缩到50M以内再上传
    private void uploadVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        VideoCompressor.compress(this, path, new VideoCompressor.VideoCompressListener() {
            @Override
            public void onCompressed(String filePath) {
                File dstFile = new File(filePath);
                LogUtils.log("cf-length=" + dstFile.length());
                if (dstFile.length() > 50 * 1024 * 1024) {
                    //超过了50M
                    uploadVideo(filePath);
                    return;
                }

                uploadMedia(filePath, 2);

            }

            @Override
            public void onCompressFailed(String errMsg, String filePath) {
                //上传
                uploadMedia(filePath, 2);
            }
        });
    }
}
