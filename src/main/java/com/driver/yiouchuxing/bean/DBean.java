/*
 * An empty Serializable base; DetlsBean, DriverBean and DriverJoinInfoBean extend it and so become
 * Serializable.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;

public class DBean implements Serializable{

}
