/*
 * Keeps a login check result, a flag and a message, as Serializable text.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;

public class CheckAccountLoginBean implements Serializable {
    public String imeiFlag;//登录验证标记
    public String msg;//提示信息
}
