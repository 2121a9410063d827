/*
 * Holds one location sample for a driver: a millisecond timestamp, coordinates, motion and sensor
 * readings, a coordinate-system code, an accuracy figure, and the driver and order identifiers
 * with their states. All fields are public and there are no setters or checks, so any value is
 * kept as assigned, including codes outside the listed ones. toString prints every field and
 * quotes only the String ones.
 */
package com.driver.yiouchuxing.bean;

/**
 * lng and lat are floats. Near 116 the gap between neighbouring float values is 2^-17, about
 * 0.0000076 degrees, so a longitude such as 116.40663 is held only to within about 0.0000038
 * degrees.
 */
public class DidiMultiLocationBean {

    /**
     * 时间戳，毫秒级
     */
    public long timestampms;
    /**
     * 经度
     * 示例 116.40663
     */
    public float lng;
    /**
     * 纬度
     * 示例 39.916499
     */
    public float lat;
    /**
     * 速度
     * 示例 0.0
     */
    public float speed;
    /**
     * 方向，取正北方向为0度，顺时针计算角度。Default is 0
     */
    public float direction;
    /**
     *  高度
     */
    public float altitude;
    /**
     * 气压
     */
    public float air_pressure;
    /**
     * 定位坐标系类型，1：GPS坐标，2：火星坐标。注意：该字段必须为2
     */
    public int loc_type;
    /**
     * GPS精度；单位是米；示例 23
     */
    public int accuracy;
    /**
     * 司机open_id
     */
    public String open_oid;
    /**
     * DiDi订单号
     */
    public String order_id;
    /**
     * 接单状态需要为2，订单没有接单的轨迹可以不传。准备接单:1、应答接单:2、开始接乘客:3、到达目的地:4、结束服务：触发支付。:5
     */
    public String status;
    /**
     * 司机ID
     */
    public String driver_id;
    /**
     * 司机状态：-1为停止接单，0为空闲中，1为服务中
     * 空载时driver_status为0，无订单；接单后driver_status为1，有订单；
     * 示例 0
     */
    public int driver_status;
    /**
     * 司机位置类型，0：在线不计费；1：在线计费
     * 示例 0
     */
    public int type;

    /**
     * Concatenating a float uses Float.toString, which prints as many digits as are needed to tell
     * the stored float apart from its neighbours, not the text that was originally parsed.
     */
    @Override
    public String toString() {
        return "DidiMultiLocationBean{" +
                "timestampms=" + timestampms +
                ", lng=" + lng +
                ", lat=" + lat +
                ", speed=" + speed +
                ", direction=" + direction +
                ", altitude=" + altitude +
                ", air_pressure=" + air_pressure +
                ", loc_type=" + loc_type +
                ", accuracy=" + accuracy +
                ", open_oid='" + open_oid + '\'' +
                ", order_id='" + order_id + '\'' +
                ", status='" + status + '\'' +
                ", driver_id='" + driver_id + '\'' +
                ", driver_status=" + driver_status +
                ", type=" + type +
                '}';
    }
}
