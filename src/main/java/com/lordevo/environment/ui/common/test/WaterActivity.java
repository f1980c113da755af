/*
 * Lets the user pick or shoot one image, stamps a watermark on it and shows the result in the
 * zoomable photo view. A tap on the select button requests camera and storage permissions, then
 * opens the picture selector with request code 188. onActivityResult turns each returned item into
 * a file path and hands it to addWatermark. addWatermark decodes the photo and inflates the
 * watermark layout with the current time. It renders that layout to a bitmap through
 * createWatermarkBitmap and viewToBitmap, merges the two bitmaps with FileUploader, saves a JPEG
 * in a cache folder and loads that file into pvPic.
 */
package com.lordevo.environment.ui.common.test;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.util.FileUploader;
import com.lordevo.environment.util.GlideImageEngine;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.UIUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.AddStrokeTextView;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class WaterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created on the first button tap and reused for later requests.
     */
    RxPermissions permissions;



    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.pv_pic)
    PhotoView pvPic;
    @Override
    protected int getLayoutId() {
        return R.layout.ac_water_test;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initView() {
        initBlackToolbar(toolbar);
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick ends here without any message.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia=new LocalMedia();
                boolean compressed = localMedia.isCompressed();
                // With maxSelectNum(1) the list normally holds one item, but each item is
                // watermarked on its own and written to its own file.
                for (LocalMedia media:selectList) {
                    LogUtils.log("path="+media.getPath());
                    // A content URI can't be opened as a File, so it is first resolved to a file
                    // path; if that path comes back empty, a toast is shown and the method
                    // returns, skipping any remaining items.
                    if (media.getPath().startsWith("content://")){
                        String p = PictureFileUtils.getPath(this,Uri.parse(media.getPath()));
                        LogUtils.log("p="+p);
                        if (TextUtils.isEmpty(p)){
                            ToastUtils.showToast("选择文件失败");
                            return;
                        }
                        addWatermark(p);
                    }else{
                        addWatermark(media.getPath());
                    }
                }
            }
        }
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @OnClick(R.id.btn_select)
    public void onViewClicked() {
        if (permissions==null){
            permissions=new RxPermissions(this);
        }

        // The request emits one boolean that is true only when every listed permission was
        // granted; otherwise a toast is shown and the selector is not opened.
        permissions
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(granted -> {
            if (granted) {
                // Images only, one at a time, with camera capture and compression on; 188 is the
                // request code that onActivityResult checks.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .maxSelectNum(1)
                        .imageSpanCount(3)
                        .compress(true)
                        .isCamera(true)
                        .minimumCompressSize(400)
                        .forResult(188);
            } else {
                ToastUtils.showToast("未授权使用相机和读取相册权限");
            }
        });
    }


    /**
     * A failure anywhere in this chain is caught below and only printed, so pvPic is left
     * unchanged: an unreadable file, a null bitmap from decoding (which makes the later getWidth
     * call throw), or a cache or save error.
     */
    private void addWatermark(String path) {
        try {
            File imageFile=new File(path);
            Bitmap bitmap;
            try (FileInputStream in = new FileInputStream(imageFile)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // The external cache dir is used while external storage is mounted, otherwise the
            // app's internal cache dir; both come from the application context.
            String lmCaches = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED
            ) ? AppContext.getInstance().getContext().getExternalCacheDir().toString() :
                    AppContext.getInstance().getContext().getCacheDir().toString();
            // The watermarked copy goes into a GGESMedia subfolder of that cache dir, which is
            // created with its parents on first use.
            String lmCache=lmCaches+ File.separator +"GGESMedia"+File.separator;
            File cache=new File(lmCache);
            if (!cache.exists()){
                cache.mkdirs();
            }
            // The file name comes from DateUtils.getTimestamp(); if a file with that name already
            // exists, it is reused rather than recreated.
            File newFile=new File(lmCache,"image_"+ DateUtils.getTimestamp()+".jpg");
            if (!newFile.exists()){
                newFile.createNewFile();
            }
            String newPath=newFile.getAbsolutePath();

            // The layout is inflated without a parent, so the view is detached and must be
            // measured and laid out by hand in createWatermarkBitmap before it can be drawn.
            View view = LayoutInflater.from(AppContext.getInstance().getContext()).inflate(R.layout.layout_pic_add_water, null, false);
            ImageView t_water=view.findViewById(R.id.iv_water);
            ViewGroup.LayoutParams layoutParams = t_water.getLayoutParams();
            // The watermark image is sized to half the photo width, so a 1080 px wide photo gives
            // 540 px, and adjustViewBounds lets its height follow its aspect ratio.
            layoutParams.width = bitmap.getWidth()/2;
            t_water.setLayoutParams(layoutParams);
            t_water.setAdjustViewBounds(true);
            LogUtils.log("iv="+t_water.getWidth());

            AddStrokeTextView tv_time=view.findViewById(R.id.tv_time);
            // The stamp shows the time at which the watermark is built, not the time the photo was
            // taken.
            tv_time.setText(DateUtils.getCurrentTime());
            Bitmap watermark = createWatermarkBitmap(view);
            LogUtils.log("---watermark.getWidth="+watermark.getWidth()+",watermark.getHeight="+watermark.getHeight());
            Bitmap bitmap2 = FileUploader.overlayCentered(bitmap,watermark);
            LogUtils.log("---bitmap2.getWidth="+bitmap2.getWidth()+",bitmap2.getHeight="+bitmap2.getHeight());
            // On success the saved file, not the in-memory bitmap, is what gets loaded into pvPic.
            boolean isSuccess = FileUploader.saveBitmap(bitmap2,newFile, Bitmap.CompressFormat.JPEG, true);
            if (isSuccess) {
                LogUtils.log("--isWater成功="+newPath);
                ImageUtil.createBuilder(this).load(newPath).into(pvPic);
            } else {
                // 加水印失败
                LogUtils.log("--isWater失败="+newPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    // 打包View大小(拿到View中的宽度数据)
    private Bitmap createWatermarkBitmap(View view) {
        LogUtils.log( "1w=" + UIUtils.getScreenWidth() + ",h=" + UIUtils.getScreenHeight());
        // The first layout gives the detached view bounds of screen size. The UNSPECIFIED specs
        // then let it measure to its natural content size, using the screen size only as a hint.
        // The second layout shrinks it to that measured size, so viewToBitmap captures only the
        // watermark.
        view.layout(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight());
        // 将宽度值/高度值 & View的测量规格 组装成 MeasureSpec规格对象
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(
                UIUtils.getScreenWidth(),
                View.MeasureSpec.UNSPECIFIED
        );
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(
                UIUtils.getScreenHeight(),
                View.MeasureSpec.UNSPECIFIED
        );
        view.measure(measuredWidth, measuredHeight);
        LogUtils.log("22w=" + view.getMeasuredWidth() + ",2h=" + view.getMeasuredHeight());
        // 按测量结果重新布局
        view.layout(
                0,
                0,
                view.getMeasuredWidth(),
                view.getMeasuredHeight()
        );
        // 将View转换为位图数据
        Bitmap bitmap = viewToBitmap(view);
        return bitmap;
    }
    // 将View转换为位图数据
    private Bitmap viewToBitmap(View view) {
        // These equal the measured size set by the last layout call; if either is 0,
        // Bitmap.createBitmap throws, and the catch in addWatermark swallows it.
        int screenWidth = view.getWidth();
        int screenHeight = view.getHeight();
        // ARGB_8888 keeps an alpha channel, so areas the layout leaves transparent stay
        // transparent in the watermark bitmap.
        Bitmap bitmap = Bitmap.createBitmap(
                screenWidth,
                screenHeight,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        LogUtils.log("3w=" + screenWidth + ",h=" + screenHeight);
        view.layout(0, 0, screenWidth, screenHeight);
        view.draw(canvas);
        return bitmap;
    }
}
