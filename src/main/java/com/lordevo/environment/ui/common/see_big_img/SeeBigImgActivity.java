/*
 * Full-screen image viewer that pages through zoomable photos and shows a "current/total" counter
 * under a toolbar. A caller launches it with start, passing a list of UploadFileInfo, or with
 * startWithPath, passing one image path, and both also put a starting position in the intent.
 * onLoadData reads those extras, fills the shared imageList and hands it to PhotoPagerAdapter,
 * which builds one PhotoView per entry. PageNumListener rewrites the counter as pages change, and
 * onDestroy empties imageList and detaches the listeners.
 */
package com.lordevo.environment.ui.common.see_big_img;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.UploadFileInfo;
import com.github.chrisbanes.photoview.PhotoView;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.utils.ImageUtil;
import com.norvabex.baselib.views.PhotoViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeeBigImgActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar index_toolbar;
    @BindView(R.id.vp_pic)
    PhotoViewPager vp_pic;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Zero-based index of the page to open first, read from the "position" extra with a default of
     * 0.
     */
    int currentPosition=0;
    /**
     * Shared by the adapter, the page listener and onDestroy; onLoadData replaces this empty list
     * with the intent's list or a one-element list built from "path", and leaves it null when
     * neither extra is present.
     */
    List<UploadFileInfo> imageList=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.ac_see_big_img;
    }
public static void start(Activity context,int position,List<UploadFileInfo> imglist){
    Intent intent = new Intent(context,SeeBigImgActivity.class);
    intent.putExtra("position",position);
    // The cast throws ClassCastException unless the list implementation is Serializable, as
    // ArrayList is; the keys "position" and "imglist" must match the ones read in onLoadData.
    intent.putExtra("imglist", (Serializable) imglist);

    ContextCompat.startActivity(context, intent,null);
}
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initBlackToolbar(index_toolbar);
    }

    @Override
    protected void onLoadData() {
        currentPosition=getIntent().getIntExtra("position",0);
        imageList = (List<UploadFileInfo>) getIntent().getSerializableExtra("imglist");

        String path = getIntent().getStringExtra("path");
        if (imageList!=null) {
            vp_pic.setAdapter(new PhotoPagerAdapter());
            vp_pic.setCurrentItem(currentPosition);
            // Integer addition runs before string concatenation, so position 2 in a list of 5
            // shows "3/5".
            tv_num.setText(currentPosition+1+"/"+imageList.size());
            vp_pic.setOnPageChangeListener(new PageNumListener());
        }else if (path!=null){
            imageList=new ArrayList<>();
            UploadFileInfo bean=new UploadFileInfo();
            bean.setOssName(path);
            imageList.add(bean);
            vp_pic.setAdapter(new PhotoPagerAdapter());
            vp_pic.setCurrentItem(currentPosition);
            // ViewPager clamps setCurrentItem to the last page, so with this one-element list any
            // position lands on 0 and the label reads "1/1"; no page listener is registered
            // because there is no other page.
            tv_num.setText(vp_pic.getCurrentItem()+1+"/"+imageList.size());
        }
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageList == null ? 0 : imageList.size();
        }
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison matches a page to its view.
            return view == object;
        }
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(SeeBigImgActivity.this);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // An entry with a null or empty name still gets a blank PhotoView, which keeps page
            // indices aligned with imageList.
            if (!TextUtils.isEmpty(imageList.get(position).getOssName()))
                ImageUtil.createBuilder(SeeBigImgActivity.this)
                        .load(imageList.get(position).getOssName())
                        .into(photoView);
            container.addView(photoView);
            return photoView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
    private class PageNumListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageSelected(int position) {
            tv_num.setText(position + 1+"/"+imageList.size());
        }
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    @Override
    protected void onDestroy() {
        try {
            if (vp_pic!=null){
                // Any exception here, such as clear() on a null imageList when neither extra was
                // supplied, is printed and swallowed so that super.onDestroy() still runs.
                imageList.clear();
                vp_pic.clearOnPageChangeListeners();
                vp_pic=null;
            }
        }catch (Exception ex){
            ex.printStackTrace();

        }
        super.onDestroy();
    }

    /**
     * Only "path" is set, so onLoadData takes the single-image branch.
     */
    public static void startWithPath(Activity activity, int position, String rcFiles) {
        Intent intent = new Intent(activity,SeeBigImgActivity.class);
        intent.putExtra("position",position);
        intent.putExtra("path",rcFiles );

        ContextCompat.startActivity(activity, intent,null);
    }
}
