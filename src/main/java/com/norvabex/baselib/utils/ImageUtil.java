/*
 * Classifies file paths by their endings and loads images into ImageViews through Glide using a
 * small builder chain. createBuilder returns an ImageRequestFactory, and each of its load
 * overloads wraps one source (URL, byte array, resource id or file) in a new ImageRequest. Setters
 * then add placeholder, error, callback, video flag and options, and into() picks a Glide call
 * from the view type and the source. Video sources go through loadVideoThumb, which shows a single
 * decoded frame. Once into() gets past its checks it clears the request's context, so a second
 * into() on the same request does nothing and each view needs a fresh request.
 */
package com.norvabex.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norvabex.baselib.views.CircleImageView;

import java.io.File;
import java.util.regex.Pattern;

public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * Each pattern is used with matches(), so the whole path must end with one of the listed
     * suffixes in one of the exact cases shown. No dot is required: "a.png" and even "png" match,
     * while "a.Png" or "a.png?x=1" do not.
     */
    private static final Pattern IMAGE_PATTERN = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp|JPEG|PNG|JPG)");
    private static final Pattern GIF_PATTERN = Pattern.compile(".*?(gif|GIF)");
    private static final Pattern PDF_PATTERN = Pattern.compile(".*?(pdf|PDF)");
    private static final Pattern DOC_PATTERN = Pattern.compile(".*?(DOC|doc|docx|DOCX)");
    private static final Pattern PPT_PATTERN = Pattern.compile(".*?(ppt|PPT|pptx|PPTX)");
    private static final Pattern XLS_PATTERN = Pattern.compile(".*?(xls|XLS|XLSX|xlsx)");
    /**
     * Accepts pdf, doc, docx, ppt, xlsx and dotx endings in the cases listed. A name ending in xls
     * or pptx gives false here, even though isExcel and isPpt accept it.
     */
    private static final Pattern OFFICE_PATTERN = Pattern.compile(".*?(pdf|PDF|DOC|doc|docx|DOCX|ppt|PPT|xlsx|XLSX|dotx|DOTX)");

    /**
     * 内容缩略图加载
     *
     * @param context
     * @param imageView
     * @param url
     */
    private static void loadVideoThumb(Context context, ImageView imageView, String url, RequestOptions options) {
        // Forces CENTER_CROP on the view, then builds options that skip the memory cache, cache
        // everything on disk and decode the frame at 1,000,000 microseconds, which is one second
        // into the video. The caller's options are applied last, so wherever they set the same
        // thing they take precedence.
        LogUtils.log("-----showVideoImg");
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(1000000).centerCrop().apply(options);

        Glide.with(context)
                .load(url)
                .apply(requestOptions).into(imageView);

    }

    /**
     * Null or empty paths give false. A GIF path is also an image here, because IMAGE_PATTERN
     * includes gif.
     */
    public static boolean isImage(String filepath) {
        if(TextUtils.isEmpty(filepath)){
            return false;
        }
        return IMAGE_PATTERN.matcher(filepath).matches();
    }

    public static boolean isPdf(String filepath) {
        if(TextUtils.isEmpty(filepath)){
            return false;
        }
        return PDF_PATTERN.matcher(filepath).matches();
    }

    public static boolean isPpt(String filepath) {
        if(TextUtils.isEmpty(filepath)){
            return false;
        }
        return PPT_PATTERN.matcher(filepath).matches();
    }

    /**
     * A .pdf path makes both isPdf and isOffice true, since OFFICE_PATTERN includes the PDF
     * endings.
     */
    public static boolean isOffice(String filepath) {
        if(TextUtils.isEmpty(filepath)){
            return false;
        }
        return OFFICE_PATTERN.matcher(filepath).matches();
    }


    public static boolean isExcel(String filepath) {
        if(TextUtils.isEmpty(filepath)){
            return false;
        }
        return XLS_PATTERN.matcher(filepath).matches();
    }

    public static boolean isDoc(String filepath) {
        if(TextUtils.isEmpty(filepath)){
            return false;
        }
        return DOC_PATTERN.matcher(filepath).matches();
    }

    public static boolean isGif(String filepath) {
        if(TextUtils.isEmpty(filepath)){
            return false;
        }
        return GIF_PATTERN.matcher(filepath).matches();
    }

    /**
     * Each load call on the returned factory builds a new ImageRequest bound to the same context.
     */
    public static ImageRequestFactory createBuilder(Context context) {
        return new ImageRequestFactory(context);
    }

    /**
     * Holds only the context. ImageRequest is an inner class, so every request it creates also
     * keeps a reference to this factory.
     */
    public static class ImageRequestFactory {
        private Context context;

        public ImageRequestFactory(Context context) {
            this.context = context;
        }

        public ImageRequest load(String url) {
            return new ImageRequest(context, url);
        }

        public ImageRequest load(byte[] bytes) {
            return new ImageRequest(context, bytes);
        }

        /**
         * into() treats a resId of 0 as no resource, so a request made from 0 is rejected with a
         * log message.
         */
        public ImageRequest load(int resId) {
            return new ImageRequest(context, resId);
        }

        public ImageRequest load(File file) {
            return new ImageRequest(context, file);
        }

        /**
         * Carries one source plus display settings. into() tries the sources in a fixed order: a
         * non-empty url, then a non-zero resId, then the file as a video frame when video is set
         * and bytes is null, then bytes, then the file.
         */
        public class ImageRequest {

            private ImageLoadCallback callback;//图片加载监听回调
            private String url;
            private int resId;//本地图片的id
            private Context context;
            private byte[] bytes;
            private File file;
            /**
             * 0 means no placeholder; only a non-zero id is passed to Glide. errorRes follows the
             * same rule.
             */
            private int placeholderRes;
            private int errorRes;
            private RequestOptions options;
            /**
             * When true, url and file sources are shown as a single frame through loadVideoThumb;
             * a byte-array source ignores it.
             */
            private boolean video = false;

            public ImageRequest(Context context, String url) {
                this.context = context;
                this.url = url;
            }

            public ImageRequest setPlaceholder(int placeholderRes) {
                this.placeholderRes = placeholderRes;
                return this;
            }

            public ImageRequest setError(int errorRes) {
                this.errorRes = errorRes;
                return this;
            }

            public ImageRequest setCallback(ImageLoadCallback callback) {
                this.callback = callback;
                return this;
            }

            public ImageRequest setVideo(boolean video) {
                this.video = video;
                return this;
            }

            public ImageRequest(Context context, File file) {
                this.context = context;
                this.file = file;
            }

            public ImageRequest setOptions(RequestOptions options) {
                this.options = options;
                return this;
            }

            /**
             * Logs and returns without loading if the context, every source or the view is
             * missing. Otherwise it chooses the Glide call by view type (circle, rounded, other)
             * and by source. Any exception is printed and swallowed, and the reset at the end runs
             * in both cases.
             */
            public void into(ImageView imageView) {
                if (context == null) {
                    LogUtils.log(TAG + "-context =null");
                    return;
                }
                if (url == null && file == null && resId == 0 && bytes == null) {
                    LogUtils.log(TAG + " - url or file or resId is null");
                    return;
                }
                // Also rejects a url that is empty rather than null. A previous into() leaves url
                // in that state.
                if (TextUtils.isEmpty(url) && file == null && resId == 0 && bytes == null) {
                    LogUtils.log(TAG + " - url or file or resId is null");
                    return;
                }
                if (imageView == null) {
                    LogUtils.log(TAG + "-imageView =null");
                    return;
                }
                // A fresh RequestOptions gives the placeholder and error calls below an object to
                // act on when the caller supplied none.
                if (options == null) {
                    options = new RequestOptions();
                }
                try {
                    // Circle views always get dontAnimate and centerCrop. For a URL here, the
                    // listener returns false in both methods and calls nothing, so Glide shows the
                    // result or error as usual and the ImageLoadCallback is never used.
                    if (imageView instanceof CircleImageView) {
                        options.dontAnimate().centerCrop();
                        if (placeholderRes != 0)
                            options.placeholder(placeholderRes);
                        if (errorRes != 0)
                            options.error(errorRes);

                        if (TextUtils.isEmpty(url)) {
                            if (resId != 0) {
                                Glide.with(context).load(resId).apply(options).into(imageView);
                            } else {
                                // file cannot be null on this path. The checks at the top require
                                // some source, and url, resId and bytes are all empty here.
                                if (video && bytes == null) {
                                    loadVideoThumb(context, imageView, file.getPath(), options);
                                } else {
                                    if (bytes != null)
                                        Glide.with(context).load(bytes).apply(options).into(imageView);
                                    else
                                        Glide.with(context).load(file).apply(options).into(imageView);
                                }
                            }
                        } else {
                            // With video set, the URL is treated as a video and only a frame is
                            // shown; no callback is made.
                            if (video) {
                                loadVideoThumb(context, imageView, url, options);
                            } else {
                                Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                }).into(imageView);
                            }

                        }
                    } else {
                        // Non-circle views keep whatever transform the options carry; only
                        // placeholder and error are added.
                        if (placeholderRes != 0)
                            options.placeholder(placeholderRes);
                        if (errorRes != 0)
                            options.error(errorRes);
                        // Rounded views go through the same source selection as the general branch
                        // below. The return at its end prevents the code from falling through and
                        // starting a second load into the same view.
                        if (imageView instanceof RoundedImageView) {
                            if (TextUtils.isEmpty(url)) {
                                if (resId != 0) {
                                    Glide.with(context).load(resId).apply(options).into(imageView);
                                } else {
                                    if (video && bytes == null) {
                                        loadVideoThumb(context, imageView, file.getPath(), options);
                                    } else {
                                        if (bytes != null)
                                            Glide.with(context).load(bytes).apply(options).into(imageView);
                                        else
                                            Glide.with(context).load(file).apply(options).into(imageView);
                                    }
                                }
                            } else {
                                if (video) {
                                    loadVideoThumb(context, imageView, url, options);
                                } else {
                                    // With a callback, the URL is decoded as a Bitmap so that
                                    // success can report its pixel width and height. Both listener
                                    // methods return false, so Glide still puts the bitmap or the
                                    // error image into the view itself.
                                    if(callback != null) {
                                        Glide.with(context).asBitmap().load(url).apply(options).listener(new RequestListener<Bitmap>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                callback.fail();
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                callback.success(resource, resource.getWidth(), resource.getHeight());
                                                return false;
                                            }
                                        }).into(imageView);
                                    }else{
                                        Glide.with(context).load(url).apply(options).into(imageView);
                                    }

                                }


                            }
                            return;
                        }

                        if (TextUtils.isEmpty(url)) {
                            if (resId != 0) {
                                Glide.with(context).load(resId).apply(options).into(imageView);
                            } else {
                                if (video && bytes == null) {
                                    loadVideoThumb(context, imageView, file.getPath(), options);
                                } else {
                                    if (bytes != null)
                                        Glide.with(context).load(bytes).apply(options).into(imageView);
                                    else
                                        Glide.with(context).load(file).apply(options).into(imageView);
                                }
                            }
                        } else {
                            if (video) {
                                loadVideoThumb(context, imageView, url, options);
                            } else {
                                // Same callback handling as in the rounded-view branch.
                                if (callback != null) {
                                    Glide.with(context).asBitmap().load(url).apply(options).listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            callback.fail();
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            callback.success(resource, resource.getWidth(), resource.getHeight());
                                            return false;
                                        }
                                    }).into(imageView);
                                } else {
                                    Glide.with(context).load(url).apply(options).into(imageView);
                                }
                            }

                        }
                    }
                }catch (Exception e){
                    // Only exceptions thrown while starting the load land here; fail() is not
                    // called for them.
                    e.printStackTrace();
                }
                // bytes, video and callback keep their values; only the fields below are cleared.
                placeholderRes = 0;
                errorRes = 0;
                url = "";
                file = null;
                resId = 0;
                // With the context cleared, any further into() on this request stops at the first
                // check.
                context = null;
                options = null;

            }

            public ImageRequest(Context context, int resId) {
                this.context = context;
                this.resId = resId;
            }

            public ImageRequest(Context context, byte[] bytes) {
                this.context = context;
                this.bytes = bytes;
            }
        }
    }

    /**
     * Invoked only for non-empty URL loads on non-circle views with video off. success receives
     * the bitmap with its width and height in pixels.
     */
    public interface ImageLoadCallback {
        void success(Bitmap resource, int width, int height);
        /**
         * Called from Glide's onLoadFailed. Because the listener returns false, Glide still
         * handles the failure as usual afterwards.
         */
        void fail();
    }


}
