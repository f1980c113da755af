package com.lordevo.environment.ui.common.h5;

/**
 * 查看 PDF 文件的网页界面（"url" 为文件地址，"title" 为文件名）
 */
public class PDFURLH5Activity extends H5Activity {
}
