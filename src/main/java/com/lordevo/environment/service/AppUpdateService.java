/*
 * Downloads an APK from the "FileSrc" URL in the start intent and installs it. onStartCommand
 * reads the URL and the file name, and downloadApk creates the notification channel and builder,
 * then streams the file on a worker thread into "<AppName>.apk" under the app's external files
 * directory. While bytes arrive, the worker updates a progress notification. It then sets apkPath
 * and sends MSG_DOWNLOAD_DONE to the main-thread handler, which calls installApk. Both a
 * successful install launch and any failure cancel the notification and stop the service.
 */
package com.lordevo.environment.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.lordevo.environment.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdateService extends Service {
    private static final String TAG = "UpdateService";
    private NotificationManager notificationManager;       //通知管理器
    private NotificationCompat.Builder notificationBuilder;   //通知栏进度条
    /**
     * installApk cancels the literal 0, which matches this id.
     */
    private final int notificationId = 0;  //通知ID

    private String fileUrl;       //文件下载路径
    private String appName; //下载的文件名
    private String apkPath;    //保存APK的文件路径
    /**
     * Never assigned, so it holds 0. Both sendEmptyMessage and the check in the handler therefore
     * use what == 0.
     */
    private static int MSG_DOWNLOAD_DONE;
    private static final String CHANNEL_ID = "messages";

    /**
     * Built without an explicit Looper, so it is bound to the thread that constructs the service,
     * which is the main thread. installApk and the failure runnable therefore run there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_DOWNLOAD_DONE) {
                // apkPath is set only after the whole stream has been copied, so an empty path
                // means no completed download.
                if (!TextUtils.isEmpty(apkPath)) {
                    installApk();
                }
            }
            return false;
        }
    });

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the service stops without downloading anything.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Bundle bundle = intent.getExtras();
        fileUrl = bundle.getString("FileSrc");
        appName = bundle.getString("AppName");
        // Each start command begins a new download and overwrites fileUrl and appName.
        downloadApk(fileUrl);
        // Returns the base Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Also assigns notificationManager, which every later notify and cancel depends on, so it must
     * run before any of them. On API levels below 26 only the manager is fetched.
     */
    private void createNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * 安装应用
     */
    private void installApk() {
        try {
            // Rebuilds the path from the external files directory and appName instead of reading
            // apkPath. This resolves to the same file the worker wrote.
            File apkFile = new File(getApplicationContext().getExternalFilesDir(null).getPath());
            apkFile = resolveApkFile(apkFile);
            Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //临时赋予数据读取的权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = FileProvider.getUriForFile(this, "com.lordevo.environment.FileProvider", apkFile);
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                String installInfo = "installAPK: " + uri;
            } else {
                installIntent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            }
            startActivity(installIntent);
            notificationManager.cancel(0);  //取消下载通知
            AppUpdateService.this.stopSelf();//终止当前服务
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(AppUpdateService.this, "安装失败", Toast.LENGTH_SHORT).show();
            notificationManager.cancel(0);
            AppUpdateService.this.stopSelf();
        }
    }

    /**
     * Resolves "<appName>.apk" inside dir and rejects any name whose canonical path leaves dir.
     * For example, appName "app" gives "<dir>/app.apk", but "../x" resolves outside dir and throws
     * IOException. A null appName becomes "null.apk".
     */
    private File resolveApkFile(File dir) throws IOException {
        File file = new File(dir, appName + ".apk");
        String base = dir.getCanonicalPath();
        if (!file.getCanonicalPath().startsWith(base + File.separator)) {
            throw new IOException("Invalid file name: " + appName);
        }
        return file;
    }

    //文件下载方法,开启线程进行文件下载
    private int downloadApk(String urlStr) {

        try {
            createNotificationChannel();
            notificationBuilder = new NotificationCompat.Builder(AppUpdateService.this, CHANNEL_ID);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launche)
                    .setContentTitle("正在下载")
                    .setContentText("正在更新APP")
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true);

            //允许在主线程中发起网络连接
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            // Applies a permissive policy to the calling thread only. The network transfer itself
            // runs on the new thread started below.
            StrictMode.setThreadPolicy(policy);
            //启动文件下载请求连接
            final URL url = new URL(urlStr);
            //通过线程进行文件下载
            new Thread(new Runnable() {

                @Override
                public void run() {
                    BufferedInputStream bis = null;
                    BufferedOutputStream bos = null;
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("GET");
                        // Sets a 50 s read timeout only, with no connect timeout. The identity
                        // encoding asks the server not to compress, so the content length matches
                        // the bytes read.
                        connection.setReadTimeout(50000);
                        connection.setRequestProperty("Accept-Encoding", "identity");
                        connection.connect();
                        //请求成功，获取文件保存路径及文件名
                        if (connection.getResponseCode() == 200) {
                            InputStream ips = connection.getInputStream();
                            bis = new BufferedInputStream(ips);
                            File fileDir = new File(getApplicationContext().getExternalFilesDir(null).getPath());
                            //目录不存在则创建
                            if (!fileDir.exists()) {
                                fileDir.mkdirs();
                            }
                            // An existing file with this name is reused and truncated by the
                            // FileOutputStream below.
                            File apkFile = resolveApkFile(fileDir);
                            if (!apkFile.exists()) {//文件不存在则创建
                                apkFile.createNewFile();
                            }

                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                Toast.makeText(AppUpdateService.this, "SD卡不可用~", Toast.LENGTH_SHORT).show();
                            }
                            FileOutputStream fos = new FileOutputStream(apkFile); //创建一个输出流
                            bos = new BufferedOutputStream(fos);
                            byte[] buf = new byte[8192];  //创建一个字节数组
                            long readTotle = 0;
                            // -1 when the server sends no length, in which case no progress
                            // updates are posted.
                            long length = connection.getContentLength();
                            int len;  //临时变量存储每次读取的数据量
                            while ((len = bis.read(buf)) != -1) {//循环的读取该内容
                                bos.write(buf, 0, len);
                                readTotle = readTotle + len;//将每次读的进行相加
                                if (length > 0) {
                                    // Percentage of bytes received. For example, 4,000,000 of
                                    // 8,000,000 gives 0.5 * 100 = 50.
                                    int curr = (int) ((float) readTotle / length * 100);
                                    notificationBuilder.setProgress(100, curr, false);
                                    notificationBuilder.setContentText("下载" + curr + "%");
                                    notificationManager.notify(notificationId, notificationBuilder.build());
                                }
                            }
                            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText("下载完成,点击安装"));
                            notificationManager.notify(notificationId, notificationBuilder.build());
                            // Set before the message is sent so that the handler's empty check
                            // sees the path.
                            apkPath = apkFile.getAbsolutePath();   //获得文件路径

                            String tempPath = "下载路径:" + apkPath;
                            handler.sendEmptyMessage(MSG_DOWNLOAD_DONE); //通知进行安装
                        } else {
                            throw new IOException("HTTP " + connection.getResponseCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Posted to the main-thread handler so that the toast, cancel and stopSelf
                        // run there and not on this worker.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AppUpdateService.this, "下载失败", Toast.LENGTH_SHORT).show();
                                notificationManager.cancel(notificationId);
                                AppUpdateService.this.stopSelf();
                            }
                        });
                    } finally {
                        // Each stream and the connection are released on both paths, and each
                        // close has its own catch so that one failure does not skip the rest.
                        if (bis != null) {
                            try {
                                bis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            }).start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }
}
