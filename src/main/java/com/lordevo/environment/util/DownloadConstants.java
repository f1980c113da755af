/*
 * Fixed names and locations for the downloaded APK and patch APK, plus a preferences key for a
 * download id; each full path joins "/sdcard", its directory constant, the file separator and the
 * file name.
 */
package com.lordevo.environment.util;

import java.io.File;

public class DownloadConstants {
    public static final String appName = "绿金系统";

    public static final String apkFileName = "ljxt_app.apk";
    public static final String patchApkFileName = "ljxt_app_patch.apk";
    public static final String apkDownloadDir = "/download/ljxt";
    public static final String patchDownloadDir = "/download/ljxtpatch";
    public static final String downloadIdPrefsKey = "download_apk_id_prefs";
    public static final String apkFullPath = "/sdcard" +apkDownloadDir + File.separator+apkFileName;
    public static final String patchFullPath = "/sdcard" +patchDownloadDir + File.separator+patchApkFileName;

}
