/*
 * Adapts PictureSelector's ImageEngine interface to Glide, so the picker's large previews, folder
 * covers and grid thumbnails are all loaded by Glide into the ImageView the picker passes in.
 * getInstance hands out one shared instance. The class keeps no other state, so each call is an
 * independent Glide request bound to the given context.
 */
package com.lordevo.environment.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.lordevo.environment.R;

/**
 * 文件描述: 图片选择器（PictureSelector）用 Glide 加载图片
 */
public class GlideImageEngine implements ImageEngine
{
    /**
     * Created lazily on the first getInstance call; because that method is synchronized,
     * concurrent first calls still produce a single instance.
     */
    private static GlideImageEngine instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private GlideImageEngine()
    {
    }

    public static synchronized GlideImageEngine getInstance()
    {
        if (instance == null) {
            instance = new GlideImageEngine();
        }
        return instance;
    }

    /**
     * 预览大图
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView)
    {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图（长图）：也按普通图片加载到 imageView，加载前后通知回调
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback)
    {
        // Loading is shown before the request starts, and both listener paths below hide it, so
        // the callback sees a show followed by a hide whether the load succeeds or fails.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url)
                .listener(new RequestListener<Drawable>()
                {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                    {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // Returning false lets Glide continue with its normal failure handling on
                        // imageView; true would mark the event as already handled.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                    {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // False again, so Glide still places the drawable into imageView and the
                        // listener only observes the result.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView)
    {
        // Decoded as a bitmap and downsampled to 180×180 with center crop, and the placeholder is
        // shown until the image arrives.
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().override(180, 180).centerCrop().placeholder(R.mipmap.ic_launche))
                .into(imageView);
    }

    /**
     * 相册列表缩略图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView)
    {
        // Grid cells request 200×200 center-cropped images, so full-size originals are not decoded
        // just for thumbnails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().override(200, 200).centerCrop().placeholder(R.mipmap.ic_launche))
                .into(imageView);
    }
}
