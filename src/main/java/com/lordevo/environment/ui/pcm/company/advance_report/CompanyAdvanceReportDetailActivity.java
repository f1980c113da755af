/*
 * Shows one submitted advance report. onLoadData fills the company header from AppContext, reads
 * the report id from the intent extra "id", wires an image strip, then asks the presenter for
 * product lines and the report detail. showAdvanceReport fills the text fields, shows the review
 * block when the result is non-zero, splits attachments into images and a single video, and sets
 * up the GSY player for the video. The lifecycle overrides pause, resume and release whichever
 * player is current, full-window or inline, and a back press first leaves full screen.
 */
package com.lordevo.environment.ui.pcm.company.advance_report;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.ImageListAdapter;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the View handed to AdvanceReportPresenterImpl and as the ButterKnife target, so
 * bound fields stay package-visible for the binding class to assign.
 */
public class CompanyAdvanceReportDetailActivity extends BaseActivity<AdvanceReportContract.View, AdvanceReportPresenterImpl> implements AdvanceReportContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_sc_time)
    TextView tvScTime;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.et_err_content)
    EditText etErrContent;

    @BindView(R.id.tv_sc_type)
    TextView tvScType;
    @BindView(R.id.tv_sc_content)
    TextView tvScContent;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.rl_line_name)
    RelativeLayout rl_line_name;
    @BindView(R.id.rl_time_start)
    RelativeLayout rl_time_start;
    @BindView(R.id.rl_time_end)
    RelativeLayout rl_time_end;

    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    @BindView(R.id.iv_down2)
    ImageView iv_down2;
    @BindView(R.id.iv_down3)
    ImageView iv_down3;

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer video_player;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.ll_file)
    LinearLayout llFile;


    /**
     * Nothing in this class adds to productLines, since showProductLines ignores its argument, so
     * the size check in loadData finds it empty.
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    List<String> productLineNames = new ArrayList<>();
    /**
     * lineId, beginTime and endTime are copied from a report only when its result is 2; until then
     * lineId is an empty string and the two times are null.
     */
    String lineId = "";
    String beginTime;
    String endTime;

    private boolean isPause;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_company_advance_report_detail;
    }

    @Override
    protected AdvanceReportPresenterImpl createPresenter() {
        return new AdvanceReportPresenterImpl(this);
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
    protected void initView() {
        this.initBlackToolbar(toolbar);
        video_player.getTitleTextView().setVisibility(View.GONE);
        video_player.getBackButton().setVisibility(View.GONE);

        rcvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onLoadData() {
        showCompanyInfo();
        // Must be read before loadData runs, because loadData skips the detail request when the id
        // is null or empty.
        reportId = getIntent().getStringExtra("id");


        // The adapter and click listener share imageList by reference, so showAdvanceReport
        // refills that same list and notifies instead of building a new adapter; a tap opens
        // SeeBigImgActivity at that position over the whole list.
        imageAdapter = new ImageListAdapter(this, imageList);
        rcvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                SeeBigImgActivity.start(CompanyAdvanceReportDetailActivity.this, position, imageList);
            }
        });


        loadData();
    }

    String reportId;
    ImageListAdapter imageAdapter;

    private void loadData() {
        if (productLines.size() == 0) {
            requestCompanyInfo();
        }
        if (!TextUtils.isEmpty(reportId)) {
            presenter.loadAdvanceReportDetail(reportId);
        }
    }

    /**
     * 查询所属企业产线
     */
    private void requestCompanyInfo() {
        // Any exception while reading the company id or starting the request is printed and
        // swallowed, so loadData still goes on to request the report detail.
        try {
            presenter.loadProductLines(AppContext.getInstance().getTokenInfo().getCompanyId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showCompanyInfo() {
        // Status 0, 1 and 2 map to three labels; any other value leaves tvStatus unchanged.
        CompanyList.Company company = AppContext.getInstance().getCompany();
        if (company.getStatus() == 0) tvStatus.setText("正常");
        if (company.getStatus() == 1) tvStatus.setText("限产");
        if (company.getStatus() == 2) tvStatus.setText("停产");
        tvIndustry.setText("所属行业: " + company.getIndustryClass());
        tvPeople.setText("负责人: " + company.getChargePerson());
        tvPhone.setText(company.getPhone());
        tvAddress.setText("地    址:" + company.getAddressDetail());
    }

    @Override
    public void onBackPressed() {
        // Returns the orientation to portrait first, then lets GSYVideoManager close a window-full
        // player; the normal back handling runs only when no full window was open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The current player is released only after onPrepared set videoReady; the shared media
        // player is released regardless, and orientationUtils exists only if a video was set up.
        if (videoReady) {
            if (getCurrentPlayer() != null) getCurrentPlayer().release();
        }
        super.onDestroy();
        GSYVideoManager.instance().releaseMediaPlayer();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer prefers the full-window player, so pause and resume go to whichever
        // player is on screen.
        if (getCurrentPlayer() != null) getCurrentPlayer().onVideoPause();

        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        if (getCurrentPlayer() != null)
            getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    /**
     * 外部的转屏的OrientationUtils
     */

    private OrientationUtils orientationUtils;
    /**
     * 视频是否已准备完成
     */
    private boolean videoReady;
    List<UploadFileInfo> imageList = new ArrayList<>();

    GSYVideoOptionBuilder videoOptionBuilder;
    /**
     * Runs each time showAdvanceReport finds a video, building a fresh OrientationUtils and option
     * builder and applying them to video_player through build.
     */
    private void initVideoPlayer(String url) {
        //设置旋转
        orientationUtils = new OrientationUtils(this, video_player);
        //初始不开启旋转
        orientationUtils.setEnable(false);
        videoOptionBuilder = new GSYVideoOptionBuilder();
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Passes the same video URL to ImageUtil with setVideo(true) to fill the thumbnail view
        // used before playback.
        ImageUtil.createBuilder(this)
                .load(url)
                .setVideo(true)
                .into(imageView);
        videoOptionBuilder
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        videoReady = true;

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            // Locking the screen turns off orientation following, and unlocking turns it back on.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(video_player);

        // Rotates through orientationUtils first, then opens the window-full player that
        // getCurrentPlayer returns from then on.
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                video_player.startWindowFullscreen(CompanyAdvanceReportDetailActivity.this, true, false);
            }
        });
    }

    /**
     * 获取当前播放的view
     */

    private GSYVideoPlayer getCurrentPlayer() {
        // Returns the inline player when no full-window player exists, and null only if the bound
        // view has been cleared.
        if (video_player != null && video_player.getFullWindowPlayer() != null) {
            return video_player.getFullWindowPlayer();
        }
        return video_player;
    }

    /**
     * Does nothing here: this screen shows the line name from the report itself, so fetched
     * product lines are dropped.
     */
    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> _productLines) {

    }

    @Override
    public void showAdvanceReport(GetAdvanceReportList.AdvanceReport report) {
        // A null report leaves every field as it was.
        if (report != null) {
            tvSubmitTime.setText(report.getCreateTime());
            if (!TextUtils.isEmpty(report.getResultTime())) {
                tvScTime.setText(report.getResultTime());
            } else {
                tvScTime.setText("-");
            }

            tvLineName.setText(report.getLineName());
            // The displayed times go through DateUtils.formatToMinute, while for result 2 the raw
            // strings are what get kept in beginTime and endTime.
            tvTimeStart.setText(DateUtils.formatToMinute(report.getBeginTime()));
            tvTimeEnd.setText(DateUtils.formatToMinute(report.getEndTime()));
            etErrContent.setText(report.getDeclareContent());
            tvScContent.setText(report.getResultContent());
            // Result 0 hides the review block, while 1 and 2 show it with matching labels; any
            // other non-zero value shows the block but sets neither type label.
            if (report.getResult() == 0) {
                tvType.setText("未审查");
                llSc.setVisibility(View.GONE);
            } else {
                llSc.setVisibility(View.VISIBLE);
                if (1 == report.getResult()) {
                    tvScType.setText("已通过");
                    tvType.setText("已通过");
                }
                if (2 == report.getResult()) {
                    lineId = report.getLineId();
                    beginTime = report.getBeginTime();
                    endTime = report.getEndTime();
                    tvScType.setText("未通过");
                    tvType.setText("未通过");
                }
            }

            if (report.getAttachment() != null && report.getAttachment().size() > 0) {
                llFile.setVisibility(View.VISIBLE);
                List<UploadFileInfo> fileInfoList = new ArrayList<>();
                UploadFileInfo videoFile = null;
                // A name containing "image" anywhere counts as an image, and only the exact name
                // "video" counts as the video; the last video wins and other names are ignored.
                // Example: "image1", "video", "doc" give one image and one video.
                for (UploadFileInfo fileInfo : report.getAttachment()) {
                    if (fileInfo.getName().contains("image")) {
                        fileInfoList.add(fileInfo);
                    } else if (TextUtils.equals("video", fileInfo.getName())) {
                        videoFile = fileInfo;
                    }
                }
                // imageList is replaced only when at least one image was found, so a report
                // without images keeps the earlier list and strip visibility.
                if (fileInfoList.size() != 0) {
                    imageList.clear();
                    imageList.addAll(fileInfoList);
                    imageAdapter.notifyDataSetChanged();
                    rcvImage.setVisibility(View.VISIBLE);
                }
                if (videoFile != null) {
                    video_player.setVisibility(View.VISIBLE);
                    // The video URL is the ossName, which the upload callbacks set from the URL
                    // returned for the uploaded file.
                    initVideoPlayer(videoFile.getOssName());
                }
            }
        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void onBeginTimeChecked(boolean available) {

    }

    /**
     * Messages from the presenter appear as toasts.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onReportSubmitted(boolean success) {


    }

    public void onProgress(int persent) {

    }
}
