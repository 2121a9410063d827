package com.driver.yiouchuxing.service;

import cn.jpush.android.service.JCommonService;

/**
 * Adds nothing to JCommonService; all behaviour comes from the JPush SDK.
 */
public class PushService extends JCommonService {
}
