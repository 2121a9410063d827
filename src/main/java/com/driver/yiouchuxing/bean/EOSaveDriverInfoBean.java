/*
 * An empty class with no fields or methods; an instance holds no data of its own.
 */
package com.driver.yiouchuxing.bean;

public class EOSaveDriverInfoBean {
}
