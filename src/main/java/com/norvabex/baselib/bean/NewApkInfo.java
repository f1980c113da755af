package com.norvabex.baselib.bean;

import java.io.Serializable;

/**
 * 新版本安装包的信息（GetNewApkInfo的data）
 */
public class NewApkInfo implements Serializable {
}
