/*
 * Lets a user resolve an inspection error point by ticking which of its abnormal check items were
 * handled, writing a note, attaching images and one video, and submitting. Picked files are
 * uploaded on a thread pool. uiHandler handles progress and per-file results on the main thread,
 * counting finished files until the count matches what was selected. Only then does
 * commitErrorPoint attach the file addresses and the solving user and call the presenter. On a
 * true result, showSubmitResult posts an event and finishes. The uploading flag and uploadedCount
 * are state shared between the click handler and uiHandler.
 */
package com.lordevo.environment.ui.inspection.in_error.to_do;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.lordevo.environment.adapter.INSelectDoItemAdapter;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.lordevo.environment.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.lordevo.environment.errorpoint.ErrorPointContract;
import com.lordevo.environment.errorpoint.ErrorPointPresenterImpl;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.VideoCompressor;
import com.lordevo.environment.ui.common.play_video.PlayVideoActivity;
import com.lordevo.environment.ui.common.see_big_img.SeeBigImgActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.LoadingDialog;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.event.EventBusUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*处理巡检异常点*/
public class INToDoErrorActivity extends BaseActivity<ErrorPointContract.ErrorPointView, ErrorPointPresenterImpl> implements ErrorPointContract.ErrorPointView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.rl_img_do)
    RelativeLayout rlImgDo;
    @BindView(R.id.tv_image_num_do)
    TextView tvImageNumDo;
    @BindView(R.id.img_add_do)
    ImageView imgAddDo;
    @BindView(R.id.ll_add_image_do)
    LinearLayout llAddImageDo;
    @BindView(R.id.ll_image_num_do)
    LinearLayout llImageNumDo;
    @BindView(R.id.rl_video_do)
    RelativeLayout rlVideoDo;
    @BindView(R.id.tv_add_video_num_do)
    TextView tvAddVideoNumDo;
    @BindView(R.id.ll_video_num_do)
    LinearLayout llVideoNumDo;
    @BindView(R.id.iv_video_add_do)
    ImageView ivVideoAddDo;
    @BindView(R.id.iv_video_play_do)
    ImageView ivVideoPlayDo;
    @BindView(R.id.iv_delete_video_do)
    ImageView ivDeleteVideoDo;
    @BindView(R.id.ll_add_video_do)
    LinearLayout llAddVideoDo;
    @BindView(R.id.tv_do_fj_ms)
    TextView tvDoFjMs;
    @BindView(R.id.et_do_content)
    EditText etDoContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * The adapter and checkList share the same list, so flipping an item's checked flag and
     * notifying is enough to redraw it.
     */
    INSelectDoItemAdapter adapter;
    /**
     * Filled from the "point" extra in onLoadData; a commit keeps only the items whose checked
     * flag is set.
     */
    private List<PointErrorContentList.ErrorCheck> checkList = new ArrayList<>();
    RxPermissions permissionRequester;
    /**
     * Read from the intent; when the extra is absent it stays null and the list stays empty.
     */
    PointErrorContentList.PointErrorInfo pointInfo;
    /**
     * Rebuilt on each commit press that passes validation, and read later by commitErrorPoint once
     * the uploads are counted.
     */
    private ErrorPointList.ErrorPoint errorPoint;
    /**
     * 1 means the next picker result holds images and 2 means a video; it is set just before a
     * picker opens and read in onActivityResult.
     */
    private int mediaType = 1;
    /**
     * Only the values are sent; commitErrorPoint renames them by position.
     */
    private Map<String, String> uploadedImageUrls = new HashMap<>(); // 上传成功的图片OSS地址
    private String uploadedVideoUrl; // 上传成功的视频OSS地址
    /**
     * Keyed by the tag given to each thumbnail's delete button, so deleting removes exactly that
     * entry; the add button refuses new picks once it holds three.
     */
    private Map<String, String> selectedImagePaths = new HashMap<>(); // 选择的图片路径
    private String videoPath; // 选择的视频路径
    /**
     * Counts images and the video that are ready, whether uploaded now or already remote; it is
     * compared with the number of selected images, plus one when a video is set.
     */
    private int uploadedCount = 0; // 已上传文件计数
    /**
     * While true, a further commit press is refused with a toast.
     */
    private boolean uploading = false; // 是否有文件正在上传
    /***
     *  uiHandler 运用消息机制，实现多线程和主线程通信
     */
    Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                // Ends an upload round: it clears the flag so commit can be pressed again and
                // hides the dialog, but it does not submit.
                case 4:
                    uploading = false;
                    if(progressDialog!=null)
                        progressDialog.dismiss();
                    break;
                // uploadFile sends this before each video upload; the shared progress dialog is
                // created on first use and shown if hidden.
                case 3:
                    if(progressDialog==null){
                        progressDialog = new LoadingDialog(INToDoErrorActivity.this,"文件上传中...","1%");
                    }
                    progressDialog.setMessage("文件上传中...");
                    if(!progressDialog.isShowing()){
                        progressDialog.show();
                    }
                    break;
                // Progress arrives as a String and is shown only if the dialog already exists.
                case 2:
                    String result = (String) msg.obj;
                    if(progressDialog!=null)
                        progressDialog.setProgress(result);
                    break;
                // One file finished. A fileType of 1 stores an image address; any other value is
                // taken as the video, which also hides the video thumbnail and shows its delete
                // button.
                case 1:
                    UploadFileInfo response = (UploadFileInfo) msg.obj;
                    if(response.getFileType()==1){
                        uploadedImageUrls.put("image_"+uploadedCount,response.getOssName());
                        uploadedCount++;
                    }else{
                        ivDeleteVideoDo.setVisibility(View.VISIBLE);
                        uploadedVideoUrl=response.getOssName();
                        ivVideoAddDo.setVisibility(View.INVISIBLE);
                        uploadedCount++;
                    }
                    // Submits once every selected file is counted. Example: two images and a video
                    // need a count of 3, so the third success triggers commitErrorPoint; two
                    // images without a video need 2.
                    if(!TextUtils.isEmpty(videoPath)){
                        if (uploadedCount == selectedImagePaths.size() + 1) {
                            commitErrorPoint();
                        }
                    }else{
                        if (uploadedCount == selectedImagePaths.size()) {
                            commitErrorPoint();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds the attachment list only when at least one address exists, so a submit without files
     * leaves it unset. Images are named image_0, image_1 and so on in the map's iteration order,
     * followed by one entry named "video".
     */
    private void commitErrorPoint() {
        uploading = false;
        if(uploadedImageUrls.size()>0||!TextUtils.isEmpty(uploadedVideoUrl)) {
            List<UploadFileInfo> informations = new ArrayList<>();
            if (uploadedImageUrls.size() > 0) {
                int i = 0;
                for (Map.Entry<String, String> item : uploadedImageUrls.entrySet()) {
                    UploadFileInfo information = new UploadFileInfo();
                    information.setName("image_"+i);
                    information.setOssName(item.getValue());
                    informations.add(information);
                    i++;
                }
            }
            if (!TextUtils.isEmpty(uploadedVideoUrl)) {
                UploadFileInfo information = new UploadFileInfo();
                information.setName("video");
                information.setOssName(uploadedVideoUrl);
                informations.add(information);
            }

            errorPoint.setAttachmentList(informations);
        }

        // The solving user's id and name come from the stored token info at submit time.
        errorPoint.setSolveUser(AppContext.getInstance().getTokenInfo().getId());
        errorPoint.setSolveUserName(AppContext.getInstance().getTokenInfo().getName());
        presenter.submitErrorPoint(errorPoint);
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
        // Turns off the list's own vertical scrolling.
        rcvList.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void showSubmitResult(boolean b) {
        // On success it posts event code 4161 through EventBusUtils and finishes; on failure the
        // screen stays open with its inputs intact.
        if(b) {
            ToastUtils.showToast("处理内容已提交");
            EventBusUtils.post(4161);
            finish();
        }
        else ToastUtils.showToast("提交失败，请稍后重试或联系管理员");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_to_do_error;
    }

    @Override
    protected void onLoadData() {
        pointInfo = (PointErrorContentList.PointErrorInfo) getIntent().getSerializableExtra("point");
        if(pointInfo!=null){
            // Clearing first keeps the list from doubling if the data loads again.
            checkList.clear();
            checkList.addAll(pointInfo.getAbnormalCheckList());
        }

        rcvList.setAdapter(adapter = new INSelectDoItemAdapter(this,checkList));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap flips that item's checked flag, and the whole list is redrawn.
                checkList.get(position).setChecked(!checkList.get(position).isChecked());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. Request code 188 is used by both pickers, and mediaType
        // tells them apart.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                // 图片/视频选择结果
                case 188:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList1) {
                        // For images, the compressed file wins over the cropped one, and the
                        // cropped one wins over the original path.
                        if(mediaType==1){
                            // 是否压缩
                            if(media.isCompressed()){
                                addImageView(media.getCompressPath(),"","");
                            }else{
                                // 是否裁剪
                                if(media.isCut()){
                                    addImageView(media.getCutPath(),"","");
                                }else{
                                    addImageView(media.getPath(),"","");
                                }
                            }
                        }else if(mediaType==2){
                            ivVideoPlayDo.setVisibility(View.VISIBLE);
                            ivDeleteVideoDo.setVisibility(View.VISIBLE);
                            llVideoNumDo.setVisibility(View.INVISIBLE);
                            if(media.getPath().startsWith("content://"))
                                videoPath = PictureFileUtils.getPath(this, Uri.parse(media.getPath()));
                            else videoPath=media.getPath();
                            ImageUtil.createBuilder(this).load(videoPath).setVideo(true).into(ivVideoAddDo);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the files the picture library left in its cache directory.
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
    }

    /**
     * Shared by handler message 3 and the large-video branch of commit; whichever creates it first
     * sets its initial text.
     */
    LoadingDialog progressDialog;
    @OnClick({R.id.iv_delete_video_do,R.id.ll_add_image_do,R.id.rl_video_do,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Validation runs in order: at least one ticked item, then non-empty trimmed
                // content. Each failure shows a toast and sends nothing.
                List<PointErrorContentList.ErrorCheck> saveList = new ArrayList<>();
                for(PointErrorContentList.ErrorCheck errorCheck : checkList){
                    if(errorCheck.isChecked()) saveList.add(errorCheck);
                }
                if(saveList.size()==0){
                    ToastUtils.showToast("请选择要处理的检查项");
                    return;
                }

                if(TextUtils.isEmpty(etDoContent.getText().toString().trim())){
                    ToastUtils.showToast("请输入处理内容");
                    return;
                }

                // Status is 1 only when every check item is ticked, and 0 otherwise; with three
                // items and two ticked it is 0.
                errorPoint = new ErrorPointList.ErrorPoint();
                //错误点处理状态 0未处理 1已处理
                if(saveList.size()==checkList.size())
                    errorPoint.setSolveStatus(1);
                else
                    errorPoint.setSolveStatus(0);
                // pointInfo is read here without a null check.
                errorPoint.setPointId(pointInfo.getId());
                errorPoint.setPointName(pointInfo.getPointName());
                errorPoint.setCheckList(saveList);
                String content = etDoContent.getText().toString().trim();
                // Content longer than 200 characters is cut to its first 200.
                if(content.length()>200) content = content.substring(0,200);
                errorPoint.setSolveContent(content);
                // A press while earlier uploads are still running is ignored. Otherwise upload
                // state is reset, so a new commit starts counting from zero.
                if(uploading){
                    ToastUtils.showToast("文件上传中...");
                    return;
                }
                uploadedImageUrls.clear();
                uploadedVideoUrl = "";
                uploadedCount = 0;
                // With no image and no video, the error point is submitted at once and uploading
                // is never set.
                if(selectedImagePaths.size()<=0&&TextUtils.isEmpty(videoPath)){
                    commitErrorPoint();
                }else{
                    uploading = true;
                    for(Map.Entry<String,String> item : selectedImagePaths.entrySet()){
                        String path = item.getValue();
                        if(path.contains("http://")){
                            uploadedImageUrls.put("image_"+item.getKey(),path);
                            uploadedCount++;

                            if(!TextUtils.isEmpty(videoPath)){
                                if (uploadedCount == selectedImagePaths.size() + 1) {
                                    commitErrorPoint();
                                }
                            }else{
                                if (uploadedCount == selectedImagePaths.size()) {
                                    commitErrorPoint();
                                }
                            }
                        }else uploadFile(path,1);
                    }

                    // The video is handled after the images, so its target count is the image
                    // count plus one.
                    if (!TextUtils.isEmpty(videoPath)) {
                        if(videoPath.contains("http://")){
                            uploadedVideoUrl=videoPath;
                            uploadedCount++;
                            if (uploadedCount == selectedImagePaths.size() + 1) {
                                commitErrorPoint();
                            }
                        }else{
                            File f = new File(videoPath);
                            LogUtils.log("f-length="+f.length());
                            // 52428800 bytes is 50 × 1024 × 1024. Larger files are compressed
                            // first behind a dialog, and smaller ones upload directly.
                            if(f.length()>52428800L){
                                if(progressDialog==null){
                                    progressDialog = new LoadingDialog(this,"处理视频中","");
                                }
                                if(!progressDialog.isShowing())
                                    progressDialog.show();
                                uploadVideo(videoPath);
                            }else uploadFile(videoPath,2);
                        }
                    }
                }
                break;
            case R.id.iv_delete_video_do:
                // Only clears the local choice; uploadedVideoUrl is left for the next commit to
                // reset.
                videoPath = "";
                ivVideoPlayDo.setVisibility(View.GONE);
                ivDeleteVideoDo.setVisibility(View.GONE);
                ivVideoAddDo.setImageResource(R.mipmap.ic_add_img_line_bg);
                llVideoNumDo.setVisibility(View.VISIBLE);
                tvAddVideoNumDo.setText("上传视频");
                break;
            case R.id.ll_add_image_do:
                // Three images is the cap, and maxSelectNum below offers only the remaining slots;
                // for example, one image already picked leaves two.
                if(selectedImagePaths.size()>=3){
                    ToastUtils.showToast("最多拍摄3张图片");
                    return;
                }
                if (permissionRequester == null)
                    permissionRequester =  new RxPermissions(this);
                // The picker opens only when the camera and storage permissions are both granted,
                // since RxPermissions emits true only when every requested permission is granted.
                permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                    if (granted) {
                        mediaType = 1;
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .maxSelectNum(3-selectedImagePaths.size())
                                .imageSpanCount(3)
                                .compress(true)
                                .minimumCompressSize(400)
                                .forResult(188);
                    } else {
                        ToastUtils.showToast("未授权使用相机和读取相册权限");
                    }
                });

                break;
            case R.id.rl_video_do:
                // With a video already chosen, a tap plays it; otherwise it opens the picker for a
                // single clip.
                if(!TextUtils.isEmpty(videoPath)){
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoPath);
                    startActivity(intent);
                }else{
                    if (permissionRequester == null)
                        permissionRequester =  new RxPermissions(this);
                    permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                        if (granted) {
                            mediaType = 2;
                            PictureSelector.create(this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .loadImageEngine(GlideImageEngine.getInstance())
                                    .maxSelectNum(1)
                                    .imageSpanCount(2)
                                    .previewVideo(true)
                                    .videoMaxSecond(31)
                                    .recordVideoSecond(30)
                                    .forResult(188);
                        } else {
                            ToastUtils.showToast("未授权使用相机和读取相册权限");
                        }
                    });

                }
                break;
        }
    }

    /**
     * Compresses and checks the size again, repeating while the result still exceeds 50 MiB. A
     * failed compress still uploads the file at the compressed path. An empty path goes straight
     * to uploadFile, which ignores it.
     */
    private void uploadVideo(String videoOriginalPath) {
        if(!TextUtils.isEmpty(videoOriginalPath)){
            VideoCompressor.compress(this, videoOriginalPath, new VideoCompressor.VideoCompressListener() {
                @Override
                public void onCompressed(String videoCompressedPath) {
                    File f = new File(videoCompressedPath);
                    LogUtils.log("cf-length="+f.length());
                    if(f.length()>52428800L){
                        uploadVideo(videoCompressedPath);
                    }else uploadFile(videoCompressedPath,2);
                }

                @Override
                public void onCompressFailed(String videoOriginalPath, String videoCompressedPath) {
                    uploadFile(videoCompressedPath,2);
                }
            });
        }else uploadFile(videoOriginalPath,2);
    }

    @Override
    protected ErrorPointPresenterImpl createPresenter() {
        return new ErrorPointPresenterImpl(this);
    }

    /**
     * Empty paths are dropped. For videos (type 2), message 3 is queued first so the progress
     * dialog appears. The upload then runs on the thread pool into the "company/inspection/"
     * folder, with INToDoErrorUploadCallback given the path and type.
     */
    private void uploadFile(String path,int type) {
        if(TextUtils.isEmpty(path)) return;
        if(type==2){
            Message message = uiHandler.obtainMessage(3);
            uiHandler.sendMessage(message);
        }
        ThreadPoolManager.getInstance().execute(() -> {
            FileUploader.getInstance().uploadFileWithoutWatermark(path, "company/inspection/",
                    new INToDoErrorUploadCallback(this,path,type));
        });
    }

    /**
     * The view callbacks for error images, contents, point details and request errors do nothing
     * on this screen.
     */
    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> list) {

    }

    @Override
    public void showErrorContents(List<PointErrorContentList.PointErrorInfo> pointErrorInfos) {

    }

    @Override
    public void showErrorPointDetail(PatrolLogPlanPointVo patrolLogPlanPointVo) {

    }

    @Override
    public void onRequestError(int code) {

    }

    /**
     * Adds one thumbnail with a delete button and records its path. An empty path falls back to
     * path2, and a non-empty ossPath is loaded for display instead of the path.
     */
    private void addImageView(String path, String path2, String ossPath) {
        View addImgView = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView iv_pic = addImgView.findViewById(R.id.iv_pic);
        ImageView iv_delete = addImgView.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);

        path = TextUtils.isEmpty(path) ? path2 : path;
        if(!TextUtils.isEmpty(ossPath)) ImageUtil.createBuilder(this).load(ossPath).into(iv_pic);
        else ImageUtil.createBuilder(this).load(path).into(iv_pic);
        String finalPath = path;
        iv_pic.setOnClickListener(v -> {
            SeeBigImgActivity.startWithPath(this,0, finalPath);
        });

        // The tag joins the timestamp text with the current count and also keys the path in
        // selectedImagePaths.
        String tag = DateUtils.getTimestamp()+selectedImagePaths.size();
        iv_delete.setTag(tag);
        selectedImagePaths.put(tag,path);
        tvImageNumDo.setText(selectedImagePaths.size() + "/3");
        if (selectedImagePaths.size() >= 3) {
            // 只能选择三张图片，所以添加图片入口该被隐藏
            rlImgDo.setVisibility(View.GONE);
        }
        // 绑定删除事件
        iv_delete.setOnClickListener(v -> {
            // Deleting drops that path, removes the thumbnail and shows the add entry again; at
            // zero images the counter returns to its empty label.
            String position = (String) v.getTag();
            selectedImagePaths.remove(position);
            llAddImageDo.removeView(addImgView);
            rlImgDo.setVisibility(View.VISIBLE);
            if(selectedImagePaths.size()==0){
                tvImageNumDo.setText("选择照片");
            }else tvImageNumDo.setText(selectedImagePaths.size() + "/3");
        });

        // Inserted before the last child, so the last child stays at the end of the row.
        llAddImageDo.addView(addImgView, llAddImageDo.getChildCount() - 1);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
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
    public void hideLoading() {
    }
}
