package com.lordevo.environment.ui.common.h5;

/**
 * 在线预览文件的网页界面（"url" 为预览地址，"title" 为文件名）
 */
public class URLH5Activity extends H5Activity {
}
