/*
 * Collects a maintenance record for one scanned piece of equipment and submits it through
 * ScanCodePresenter. The equipment and company ids arrive as intent extras, and the presenter
 * loads the company's lines into lineList, which ScanCodeAddYWRecordLineAdapter shows. The user
 * picks work type 0 (daily: a status per line plus content) or 1 (fault: reasons from
 * OAMSelectReasonActivity via an EventBus event, fault content and a solution). Photos are taken
 * with PictureSelector and uploaded on a thread pool with the current location name as watermark
 * text; handler messages 1 and 5 then record the stored names in imageUrlMap or in a line's
 * mThreeImgUrlMap. The commit button validates the form, builds a ScanCodeYW and calls updateYw;
 * on success the activity posts event 4210 and closes.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.ScanCodeAddYWRecordLineAdapter;
import com.lordevo.environment.adapter.SelectIdAndName;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.bean.ScanCodeDeviceData;
import com.lordevo.environment.bean.ScanCodePointLine;
import com.lordevo.environment.bean.ScanCodeYW;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.util.DialogUtils;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.LocationHelper;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.environment.ui.oam.select_yw_reason.OAMSelectReasonActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Of the view methods, only showLineList, showUpdateResult and showMessage act here; the other
 * contract callbacks, and hideLoading, are left empty.
 */
public class ScanCodeAddYWRecordActivity extends BaseActivity<ScanCodeContract.View, ScanCodePresenter> implements ScanCodeContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_image_num)
    LinearLayout llImageNum;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.iv_image_add)
    ImageView ivImageAdd;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_ywlx)
    TextView tv_ywlx;
    @BindView(R.id.et_ywnr_jjfa)
    EditText et_ywnr_jjfa;
    @BindView(R.id.tv_gzyy)
    TextView tv_gzyy;
    @BindView(R.id.et_gznr)
    EditText et_gznr;
    @BindView(R.id.rl_img_add)
    RelativeLayout rlImgAdd;
    @BindView(R.id.ll_line_list_content)
    LinearLayout ll_line_list_content;
    @BindView(R.id.ll_gz_content)
    LinearLayout ll_gz_content;
    @BindView(R.id.tv_fj_red)
    TextView tv_fj_red;
    @BindView(R.id.ll_ywnr_jjfa)
    LinearLayout ll_ywnr_jjfa;
    @BindView(R.id.tv_ywnr_jjfa)
    TextView tv_ywnr_jjfa;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;

    /**
     * Created lazily and shared by the location request, the general photo button and
     * takeLinePhoto.
     */
    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    private double longitude;
    private double latitude;
    private String equipId;
    private String companyId;
    /**
     * Index into workTypeNames: 0 is daily and 1 is fault. It decides which validation runs on
     * commit and whether the payload is DAILY or FAULT.
     */
    int workType = 0;
    List<String> workTypeNames = new ArrayList<>();

    /**
     * Comma-joined ids from the 4201 event, for example "3,7". It stays null until the first
     * selection and is passed back to the reason picker so it can preselect them.
     */
    private String faultReasonIds; // 已选择的故障原因
    private ScanCodeAddYWRecordLineAdapter lineAdapter;

    /**
     * Key is a timestamp string joined with the map size at insert time; value is the path shown.
     * Both the add button and addImageView cap it at one entry.
     */
    private Map<String, String> imageUrlMap = new HashMap<>();
    private List<GetLineRealTimeData.LineListData> lineList = new ArrayList<>();
   /**
    * Set in onDestroy and cleared in onResume, so upload messages that arrive after the activity
    * is destroyed do not touch its views.
    */
   boolean destroyed = false;
    /**
     * Message codes: 1 adds the general photo, 2 updates the upload progress text, 3 shows the
     * loading dialog, 4 dismisses it, and 5 attaches a photo to one line.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(destroyed)
                return;
            switch (msg.what) {
                case 1:
                    // An empty local path makes addImageView display and store the uploaded OSS
                    // name.
                    UploadFileInfo data1 = (UploadFileInfo)msg.obj;
                    addImageView("",data1.getOssName());
                    break;
                case 2:
                    String progress = (String)msg.obj;
                    if (loadingDialog != null) {
                        loadingDialog.setProgress(progress);
                    }
                    break;
                case 3:
                    if (loadingDialog == null) {
                        // The dialog is built on first use and reused afterwards; the message is
                        // set again each time in case it was changed.
                        loadingDialog = new LoadingDialog(ScanCodeAddYWRecordActivity.this, "文件上传中...", "1%");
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
                case 5:
                    // The line index travels inside UploadFileInfo, not in pendingLinePosition.
                    UploadFileInfo data = (UploadFileInfo)msg.obj;
                    addLineImage(data.getOssName(), data.getPosition());
                    break;
            }
        }
    };

    /**
     * Shows or hides the content/solution block and always resets its label to the daily wording.
     */
    public void setSolutionVisible(boolean visible) {
        ll_ywnr_jjfa.setVisibility(visible ? View.VISIBLE : View.GONE);
        tv_ywnr_jjfa.setText("运维内容");
    }

    /**
     * Starts at 1 and is reset to 1 each time location stops.
     */
    private int locationCount = 1;

    /**
     * Registers the location callback on the shared LocationHelper and starts locating. The latest
     * coordinates and place name are kept for watermarking.
     */
    private void initImmersionBar() {
        LocationHelper.getInstance().setCallback((name, address, latitude, lgt, location) -> {
            locationCount++;
            LogUtils.log("name=" + name + ",str=" + address + ",lat=" + latitude + ",lgt=" + lgt);
            this.latitude = latitude;
            this.longitude = lgt;
            this.locationName = name;
            // Trace: the count is 1, the first fix raises it to 2, so 2 >= 2 stops location and
            // resets the count to 1. Each fix therefore stops locating after one update.
            if (locationCount >= 2) {
                LocationHelper.getInstance().stopLocation();
                locationCount = 1;
            }
        });
        LocationHelper.getInstance().startLocation();
    }

    /**
     * The contents are replaced in place because the adapter was given this same list instance in
     * onLoadData. Assigning a new list would leave the adapter showing stale rows.
     */
    @Override
    public void showLineList(List<GetLineRealTimeData.LineListData> mLineList) {
        lineList.clear();
        lineList.addAll(mLineList);
        lineAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);

        // Vertical scrolling is disabled on the list itself, so the RecyclerView never scrolls its
        // rows on its own.
        rcv_list.setLayoutManager(new LinearLayoutManager(ScanCodeAddYWRecordActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The names are filled only when empty, so running initView again does not duplicate the
        // two picker entries.
        if (workTypeNames.isEmpty()) {
            workTypeNames.add("日常运维");
            workTypeNames.add("故障运维");
        }
        tv_ywlx.setText(workTypeNames.get(0));
        workType = 0;

        // The screen starts as daily work, where attachments are marked as required.
        tv_fj_red.setVisibility(View.VISIBLE);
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
        return R.layout.ac_scan_code_add_yw_record;
    }


    @Override
    public void hideLoading() {

    }

    /**
     * Event 4201 carries the reasons chosen in OAMSelectReasonActivity as SelectIdAndName items.
     */
    @Subscribe
    public void mOAMscADEvent(EventBean event) {
        switch (event.getEvent()) {
            case 4201:
                List<SelectIdAndName> data = (List<SelectIdAndName>) event.getObj();
                // A null or empty selection leaves the previous faultReasonIds and label
                // unchanged.
                if (data != null && data.size() > 0) {
                    faultReasonIds = "";
                    String names = "";
                    for (SelectIdAndName item : data) {
                        faultReasonIds = faultReasonIds + item.getId() + ",";
                        names = names + item.getName() + ",";
                    }
                    // Removes the trailing separator left by the loop: ids "3" and "7" build
                    // "3,7," and become "3,7".
                    if (faultReasonIds.endsWith(",")) {
                        faultReasonIds = faultReasonIds.substring(0, faultReasonIds.length() - 1);
                    }
                    if (names.endsWith(",")) {
                        names = names.substring(0, names.length() - 1);
                    }
                    tv_gzyy.setText(names);

                }
                break;
        }
    }

    @Override
    protected void onLoadData() {
        // Registration has to happen before the reason picker is opened, or its 4201 result would
        // be missed.
        EventBusUtils.register(this);
        equipId = getIntent().getStringExtra("equipId");
        companyId = getIntent().getStringExtra("companyId");

        // The adapter is attached before the lines are requested, so showLineList always has an
        // adapter to notify.
        lineAdapter = new ScanCodeAddYWRecordLineAdapter(this, lineList);
        rcv_list.setAdapter(lineAdapter);
        presenter.loadLineRealTimeData(companyId);

        // 申请定位权限
        if (rxPermissions == null) {
            rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        }
        // Locating starts only if the user grants the location permissions; otherwise locationName
        // stays null for watermarks.
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        initImmersionBar();
                    } else {
                        ToastUtils.showToast("未授权使用定位权限");
                    }
                });
    }

    /**
     * Request code for per-line photos; 188 is used for the single general photo.
     */
    private final int CAMERA_REQUEST_CODE = 110;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE: {
                    // For each picked item, the compressed file is preferred, then the cropped
                    // one, then the original path.
                    List<LocalMedia> photoResult = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : photoResult) {
                        if (localMedia.isCompressed()) {
                            uploadCompanyFile(localMedia.getCompressPath());
                        } else if (localMedia.isCut()) {
                            uploadCompanyFile(localMedia.getCutPath());
                        } else {
                            uploadCompanyFile(localMedia.getPath());
                        }
                    }
                }
                break;

                // The general photo is uploaded with type 1, which means watermarked and handled
                // by PhotoUploadCallback.
                case 188: {
                    List<LocalMedia> photoResult = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : photoResult) {
                        if (localMedia.isCompressed()) {
                            uploadImage(localMedia.getCompressPath(), 1);
                        } else if (localMedia.isCut()) {
                            uploadImage(localMedia.getCutPath(), 1);
                        } else {
                            uploadImage(localMedia.getPath(), 1);
                        }
                    }
                    break;
                }
            }

        }

    }

    @Override
    public void showUpdateResult(boolean isSuccess) {
        if (isSuccess) {
            EventBusUtils.post(4210);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy so the handler stops updating views as early as
        // possible.
        destroyed = true;
        super.onDestroy();
        LocationHelper.getInstance().stopLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared on every resume.
        destroyed = false;
    }

    @Override
    protected ScanCodePresenter createPresenter() {
        return new ScanCodePresenter(this);
    }


    @OnClick({R.id.rl_img_add, R.id.btn_commit, R.id.tv_ywlx, R.id.tv_gzyy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order and stop at the first failure with a toast: line rows,
            // fault fields, then the shared content field, then the attachment.
            case R.id.btn_commit:
                // 是否有填写了异常内容和图片的线路
                boolean isHaveDetail = false;
                // Per-line checks run only for daily work with at least one line. The loop stops
                // at the first line that fails, so only that line's name is reported.
                if (workType == 0 && lineList != null && !lineList.isEmpty()) {
                    String lineName = "";
                    int hasError = -1; // 是否存在错误 0=状态为空，1=详情为空，2=附件为空
                    for (GetLineRealTimeData.LineListData lineData : lineList) {
                        if (TextUtils.isEmpty(lineData.getLineStatus())) { // 状态为空
                            hasError = 0;
                            lineName = lineData.getLineName();
                            break;
                        } else if (TextUtils.equals(lineData.getLineStatus(), "ABNORMAL")) {
                            if (TextUtils.isEmpty(lineData.getInspectContent())) {
                                hasError = 1;
                                lineName = lineData.getLineName();
                                break;
                            }
                            // This is set once an abnormal line has content. If its photo is
                            // missing, the image check below returns before the value is used.
                            isHaveDetail = true;
                            if (lineData.mThreeImgUrlMap.isEmpty()) {
                                hasError = 2;
                                lineName = lineData.getLineName();
                                break;
                            }
                        }
                    }
                    if (hasError == 0) {
                        ToastUtils.showToast(lineName + ",请选择状态");
                        return;
                    }
                    if (hasError == 1) {
                        ToastUtils.showToast(lineName + ",请输入异常内容");
                        return;
                    }
                    if (hasError == 2) {
                        ToastUtils.showToast(lineName + ",请上传图片");
                        return;
                    }
                }

                if (workType == 1) { // 故障运维
                    if (TextUtils.isEmpty(faultReasonIds)) {
                        ToastUtils.showToast("请选择故障原因");
                        return;
                    }
                    if (TextUtils.isEmpty(et_gznr.getText().toString())) {
                        ToastUtils.showToast("请输入故障内容");
                        return;
                    }
                }

                // The same EditText holds daily content or the fault solution. Daily work may
                // leave it empty only when some abnormal line carries the detail.
                if (TextUtils.isEmpty(et_ywnr_jjfa.getText().toString())) {
                    if (workType == 0) {
                        if (!isHaveDetail) {
                            ToastUtils.showToast("请输入运维内容");
                            return;
                        }
                    } else {
                        ToastUtils.showToast("请输入解决方案");
                        return;
                    }
                }

                // Without abnormal line detail, a daily record needs the general photo.
                if (workType == 0 && !isHaveDetail && imageUrlMap.isEmpty()) {
                    ToastUtils.showToast("请上传附件");
                    return;
                }
                ScanCodeYW yw = new ScanCodeYW();
                yw.setEquipId(equipId);
                yw.setCompanyId(companyId);
                yw.setLoginUserId(AppContext.getInstance().getTokenInfo().getId());
                if (workType == 0) {
                    yw.setInspectType("DAILY");
                    // With no abnormal lines, the record carries the typed content and the general
                    // photo. Otherwise each abnormal line carries its own photo, and the typed
                    // content is not set.
                    if (!isHaveDetail) {
                        yw.setInspectContent(et_ywnr_jjfa.getText().toString());
                        if (imageUrlMap.size() > 0) {
                            // Names are image_0, image_1 and so on, numbered in the map's
                            // iteration order.
                            int i = 0;
                            List<UploadFileInfo> files = new ArrayList<>();
                            for (Map.Entry<String, String> entry : imageUrlMap.entrySet()) {
                                UploadFileInfo file = new UploadFileInfo();
                                file.setName("image_" + i);
                                file.setOssName(entry.getValue());
                                files.add(file);
                                i++;
                            }
                            yw.setAttachments(files);
                        }
                    } else {
                        // Attachments are written onto the shared line objects, so the lineList
                        // sent below already includes them.
                        for (GetLineRealTimeData.LineListData lineData : lineList) {
                            if (TextUtils.equals(lineData.getLineStatus(), "ABNORMAL")
                                    && !lineData.mThreeImgUrlMap.isEmpty()) {
                                int i = 0;
                                List<UploadFileInfo> files = new ArrayList<>();
                                for (Map.Entry<String, String> entry : lineData.mThreeImgUrlMap.entrySet()) {
                                    UploadFileInfo file = new UploadFileInfo();
                                    file.setName("image_" + i);
                                    file.setOssName(entry.getValue());
                                    files.add(file);
                                    i++;
                                }
                                lineData.setAttachments(files);
                            }
                        }
                    }
                    // All lines, normal ones included, are sent with every daily record.
                    yw.setLines(lineList);
                } else {
                    // Fault records send the reason ids, the fault text as the inspect content and
                    // the shared field as the solution.
                    yw.setInspectType("FAULT");
                    yw.setFaultReason(faultReasonIds);
                    yw.setInspectContent(et_gznr.getText().toString());
                    yw.setSolution(et_ywnr_jjfa.getText().toString());
                    if (imageUrlMap.size() > 0) {
                        int i = 0;
                        List<UploadFileInfo> files = new ArrayList<>();
                        for (Map.Entry<String, String> entry : imageUrlMap.entrySet()) {
                            UploadFileInfo file = new UploadFileInfo();
                            file.setName("image_" + i);
                            file.setOssName(entry.getValue());
                            files.add(file);
                            i++;
                        }
                        yw.setAttachments(files);
                    }
                }

                // The result comes back through showUpdateResult or showMessage.
                presenter.updateYw(AppContext.getInstance().getTokenInfo().getId(), yw);
                break;

            case R.id.rl_img_add: {
                // Only one general photo is allowed; deleting it through addImageView's delete
                // button re-enables this.
                if (imageUrlMap.size() >= 1) {
                    ToastUtils.showToast("最多拍摄1张图片");
                    return;
                }

                if (rxPermissions == null) {
                    rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
                }
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Request code 188 routes the result to uploadImage in
                                // onActivityResult.
                                PictureSelector.create(ScanCodeAddYWRecordActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(1)
                                        .imageSpanCount(3)
                                        .compress(true)
                                        .minimumCompressSize(300)
                                        .forResult(188);
                            } else {
                                ToastUtils.showToast("未授权使用相机或读取相册权限");
                            }
                        });
            }
            break;

            case R.id.tv_gzyy: { // 故障原因
                Intent intent = new Intent(ScanCodeAddYWRecordActivity.this, OAMSelectReasonActivity.class);
                // The current ids are sent so the picker can show the existing selection; the
                // result returns as event 4201, not through onActivityResult.
                intent.putExtra("reason", faultReasonIds);
                intent.putExtra("isSelectOnly", true);
                startActivity(intent);
            }
            break;

            case R.id.tv_ywlx: { // 选择运维类型
                // The current workType is passed as the initially selected index.
                DialogUtils.showStringPicker(ScanCodeAddYWRecordActivity.this, "选择运维类型", workTypeNames, workType, new DialogUtils.OptionSelectListener() {
                    @Override
                    public void onItemSelected(int index, String content) {
                        workType = index;
                        tv_ywlx.setText(content);
                        // Switching to daily refreshes the adapter's submit state, since line
                        // input matters again.
                        if (workType == 0) {
                            ll_line_list_content.setVisibility(View.VISIBLE);
                            ll_gz_content.setVisibility(View.GONE);
                            tv_fj_red.setVisibility(View.VISIBLE);
                            tv_ywnr_jjfa.setText("运维内容");
                            if (lineAdapter != null) {
                                lineAdapter.refreshSubmitState();
                            }
                        } else {
                            ll_line_list_content.setVisibility(View.GONE);
                            ll_gz_content.setVisibility(View.VISIBLE);
                            tv_fj_red.setVisibility(View.GONE);
                            // Fault work always shows the content block relabelled as the
                            // solution, even if setSolutionVisible hid it.
                            ll_ywnr_jjfa.setVisibility(View.VISIBLE);
                            tv_ywnr_jjfa.setText("解决方案");
                        }
                    }
                });
            }
            break;

        }
    }


    /**
     * Null until the first location fix; it is passed as watermark text to each watermarked
     * upload.
     */
    private String locationName;
    LoadingDialog loadingDialog;

    /**
     * Type 1 uploads with a watermark through PhotoUploadCallback; any other type uploads without
     * one through VideoUploadCallback. The upload runs on ThreadPoolManager, not on the UI thread.
     */
    private void uploadImage(String path, int type) {
        if (TextUtils.isEmpty(path)) return;
        String logMessage = "uploadFile: path=" + path;
        // 显示上传的进度条
        if (type == 2) {
            Message msg = handler.obtainMessage(3);
            handler.sendMessage(msg);
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (type == 1) {
                    FileUploader.getInstance().uploadFileWithWatermark(path, "company/declare/", locationName, new PhotoUploadCallback(ScanCodeAddYWRecordActivity.this, path));
                } else {
                    FileUploader.getInstance().uploadFileWithoutWatermark(path, "company/declare/", new VideoUploadCallback(ScanCodeAddYWRecordActivity.this, path));
                }
            }
        });
    }

    /**
     * Inflates one thumbnail with a delete button, inserts it into llAddImage, records it in
     * imageUrlMap and updates the "n/1" counter and the add button's visibility.
     */
    private void addImageView(String localPath, String ossName) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh_all, null);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        // A local path is preferred for display; the handler passes "" so the OSS name is used.
        String showPath = TextUtils.isEmpty(localPath) ? ossName : localPath;
        ImageUtil.createBuilder(this).load(showPath).into(iv_pic);
        iv_pic.setOnClickListener(v -> SeeBigImgActivity.startWithPath(this, 0, showPath));
        // The key is stored as the delete button's tag so the click handler can remove exactly
        // this entry.
        String key = DateUtils.getTimestamp() + imageUrlMap.size();
        iv_delete.setTag(key);
        imageUrlMap.put(key, showPath);
        String showNum = imageUrlMap.size() + "/1";
        tvImageNum.setText(showNum);
        if (imageUrlMap.size() >= 1) { // 图片最多只能1张
            rlImgAdd.setVisibility(View.GONE);
        }

        // Deleting always shows the add button again, because the count can only drop below the
        // cap of one.
        iv_delete.setOnClickListener(v -> {
            String absolutePath = (String) v.getTag();
            imageUrlMap.remove(absolutePath);
            llAddImage.removeView(view);
            rlImgAdd.setVisibility(View.VISIBLE);
            if (imageUrlMap.size() == 0) {
                tvImageNum.setText("上传照片");
            } else {
                String showNum2 = imageUrlMap.size() + "/1";
                tvImageNum.setText(showNum2);
            }
        });
        // The view is inserted before the current last child, so whatever is last in llAddImage
        // stays at the end.
        llAddImage.addView(view, llAddImage.getChildCount() - 1);
    }

    /**
     * Stores the uploaded name on the line at position and redraws just that row. The position
     * must still be valid in lineList when message 5 arrives.
     */
    private void addLineImage(String ossName, int position) {
        String key = DateUtils.getTimestamp() + lineList.get(position).mThreeImgUrlMap.size();
        lineList.get(position).mThreeImgUrlMap.put(key, ossName);
        lineAdapter.notifyItemChanged(position);
    }

    /**
     * Records which line the camera was opened for; it is set just before the camera launches.
     */
    int pendingLinePosition = 0;

    /**
     * Opens the camera for one line's photo. The result arrives under CAMERA_REQUEST_CODE and is
     * uploaded through uploadCompanyFile.
     */
    public void takeLinePhoto(int position) {
        // The call does nothing when the list is empty or position is past the last index; each
        // line is limited to one photo.
        if (lineList != null && !lineList.isEmpty() && position <= lineList.size() - 1) {
            if (lineList.get(position).mThreeImgUrlMap.size() >= 1) {
                ToastUtils.showToast("最多拍摄1张图片");
                return;
            }

            if (rxPermissions == null) {
                rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
            }
            rxPermissions
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            pendingLinePosition = position;
                            PictureSelector.create(ScanCodeAddYWRecordActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideImageEngine.getInstance())
                                    .maxSelectNum(1)
                                    .imageSpanCount(3)
                                    .compress(true)
                                    .minimumCompressSize(300)
                                    .forResult(CAMERA_REQUEST_CODE);
                        } else {
                            ToastUtils.showToast("未授权使用相机或读取相册权限");
                        }
                    });
        }
    }

    /**
     * Uploads one line photo with the location watermark on the thread pool; ImageUploadCallback
     * receives the outcome.
     */
    private void uploadCompanyFile(String path) {
        if (TextUtils.isEmpty(path)) return;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FileUploader.getInstance().uploadFileWithWatermark(path, "company/declare/", locationName, new ImageUploadCallback(ScanCodeAddYWRecordActivity.this, path));
            }
        });
    }


    /**
     * Presenter errors and messages are shown only as toasts.
     */
    @Override
    public void showMessage(String e) {
        ToastUtils.showToast(e);
    }

    /**
     * The remaining contract callbacks are not used on this screen and are left empty.
     */
    @Override
    public void showDeviceList(List<ScanCodeDeviceData> list) {
    }

    @Override
    public void showStatus(int count) {
    }

    @Override
    public void showEquipImages(String mImg, List<CompanyImageList.CompanyImage> list) {
    }

    @Override
    public void showCompany(CompanyList.Company company) {

    }

    @Override
    public void showPointLine(ScanCodePointLine pointLine) {

    }

    @Override
    public void showYwList(List<ScanCodeYW> ywList) {

    }

    @Override
    public void showYw(ScanCodeYW scanCodeYW, String s) {

    }
}
