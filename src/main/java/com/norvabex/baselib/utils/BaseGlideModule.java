/*
 * Configures Glide once for the whole app, picked up through the @GlideModule annotation. It sets
 * a 20 MB in-memory LRU cache and a 20 MB disk cache, placed on external storage when that is
 * mounted and in internal cache otherwise. Manifest module scanning is turned off and
 * registerComponents adds nothing, so Glide's default loaders stay in place.
 */
package com.norvabex.baselib.utils;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class BaseGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull final Context context, @NonNull GlideBuilder builder) {
        // 20 * 1024 * 1024 = 20,971,520 bytes, used as the limit for both the memory cache and the
        // disk cache.
        final long sizeByte = 20 * 1024 * 1024;
        //设置图片内存缓存大小
        builder.setMemoryCache(new LruResourceCache(sizeByte));
        //设置图片磁盘缓存大小
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //优先使用手机的外部存储来做为缓存空间 -> /sdcard/Android/data/<application package>/cache
            builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, "GGESImageCache", sizeByte));
        } else {
            //使用手机内存中的应用缓存空间 /data/data/<application package>/cache
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "GGESImageCache", sizeByte));
        }
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
