package com.lordevo.environment.util;

/**
 * 安装包下载状态：UpdateAppManager 开始下载后为 true
 */
public class DownloadStatus {
    public static boolean downloading = false;
}
