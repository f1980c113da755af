/*
 * Queues an APK download with the system DownloadManager, keeps the manager and the returned id in
 * public static fields, marks DownloadStatus.downloading, and starts AppUpdateService with the URL
 * and title. Unsupported platforms, blank URLs and requests that fail to build return without any
 * effect.
 */
package com.lordevo.environment.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.lordevo.environment.service.AppUpdateService;

public class UpdateAppManager {
    private static final String TAG = "UpdateAppManager";
    // 系统下载服务
    public static DownloadManager downloadManager;
    // download的ID
    public static long downloadId;

    /**
     * 开始下载
     *
     * @param mContext
     * @param downLoadUrl 下载地址
     * @param description 这是描述
     */
    public static void startDownload(Context mContext, String downLoadUrl, String description, String title){
        if (!isDownloadSupported()) {
            return;
        }

        if (downLoadUrl == null || downLoadUrl.isEmpty()) {
            return;
        }
        String downApkUrl = downLoadUrl.trim();
        if(!downApkUrl.startsWith("http")){
            downApkUrl = "http://"+downApkUrl;
        }


        DownloadManager.Request request;

        try {
            // The Request constructor rejects schemes other than HTTP and HTTPS; the exception is
            // printed and nothing is queued.
            request = new DownloadManager.Request(Uri.parse(downApkUrl));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        // 配置下载请求
        request.setTitle(title);
        request.setDescription(description);
        // On API 11 and later the file is also offered to the media scanner, and its notification
        // stays shown after completion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            //设置下载的notification显示在什么时候
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }

        String fileName = "ljxt_app.apk";
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ljxt/" + fileName); // Android 10起只接受标准目录

        downloadManager = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);

        // enqueue returns the id that identifies this download in later DownloadManager queries.
        downloadId = downloadManager.enqueue(request);
        DownloadStatus.downloading = true;
        // 应用内下载（进度通知），下载完成后由AppUpdateService安装
        mContext.startService(new Intent(mContext, AppUpdateService.class).putExtra("FileSrc", downApkUrl).putExtra("AppName", title));

    }


    /**
     * 判断系统是否支持下载类
     *
     * @return
     */
    private static boolean isDownloadSupported() {
        // GINGERBREAD is API 9, the level at which DownloadManager became available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return true;
        }
        return false;
    }
}
