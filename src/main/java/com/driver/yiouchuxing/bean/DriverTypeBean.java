/*
 * Holds one int per ride category in fields with Chinese names, which Java accepts because
 * identifiers may use any Unicode letter.
 */
package com.driver.yiouchuxing.bean;

/**
 * 司机类型
 */
public class DriverTypeBean {

    public int 城际出行;
    public int 市内专车;
    public int 接送机;
    public int 旅游出行;

    @Override
    public String toString() {
        return "DriverTypeBean{" +
                "城际出行=" + 城际出行 +
                ", 市内专车=" + 市内专车 +
                ", 接送机=" + 接送机 +
                '}';
    }
}
