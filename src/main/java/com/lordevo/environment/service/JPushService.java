/*
 * Subclasses the JPush common service without adding or overriding any behavior.
 */
package com.lordevo.environment.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
