/*
 * Describes a driver's listening route. It holds ids for the route and its return route, two
 * interval settings, pickup and drop-off region strings, a route name, a nested SettingsBean of
 * per-day time settings, and a tip string. Both classes implement Serializable, and every field is
 * a primitive, a String or another Serializable class, so Java serialization can write a whole
 * instance. Getters and setters store and return values directly. Both toString methods print
 * every field, and settings is expanded through SettingsBean.toString.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;

public class ListenInfoBean implements Serializable {


    /**
     * back_route_id : 3
     * dispatch_interval : 10
     * down_region : 沙坪坝区=50106
     * driver_interval : 10
     * id : 4
     * route_name : 重庆主城区11111+拼车
     * settings : {"createTime":1496823787271,"driverId":3589,"id":2,"takeTime":0,"toafter":"","today":"22:30,02:30","todayDate":"","tomor":"","updateTime":1496823787271}
     * up_region : 重庆主城区=50101;重庆主城区=50104,50105,50106,50107,50109,50110,50111,50112,50113,50114,50115,50116,50117,50118,50119,50121,50122,50123
     */

    private int back_route_id;
    /**
     * Only driver_interval is a double; dispatch_interval is an int, so only driver_interval can
     * hold a fraction such as 10.5.
     */
    private int dispatch_interval;
    /**
     * Per the sample, up_region and down_region are encoded strings: groups separated by
     * semicolons, each a name, an equals sign and one or more comma-separated codes. Nothing in
     * this class parses them.
     */
    private String down_region;
    private double driver_interval;
    private int id;
    private String route_name;
    /**
     * settings may be null when never set. toString then prints null rather than failing, because
     * string concatenation renders a null reference as null.
     */
    private SettingsBean settings;
    private String up_region;
    /**
     * settingTip is the only field missing from the sample comment above; toString still includes
     * it.
     */
    private String settingTip;

    public String getSettingTip() {
        return settingTip;
    }

    public void setSettingTip(String settingTip) {
        this.settingTip = settingTip;
    }

    public int getBack_route_id() {
        return back_route_id;
    }

    public void setBack_route_id(int back_route_id) {
        this.back_route_id = back_route_id;
    }

    public int getDispatch_interval() {
        return dispatch_interval;
    }

    public void setDispatch_interval(int dispatch_interval) {
        this.dispatch_interval = dispatch_interval;
    }

    public String getDown_region() {
        return down_region;
    }

    public void setDown_region(String down_region) {
        this.down_region = down_region;
    }

    public double getDriver_interval() {
        return driver_interval;
    }

    public void setDriver_interval(double driver_interval) {
        this.driver_interval = driver_interval;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    public SettingsBean getSettings() {
        return settings;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }

    public String getUp_region() {
        return up_region;
    }

    public void setUp_region(String up_region) {
        this.up_region = up_region;
    }

    @Override
    public String toString() {
        return "ListenInfoBean{" +
                "back_route_id=" + back_route_id +
                ", dispatch_interval=" + dispatch_interval +
                ", down_region='" + down_region + '\'' +
                ", driver_interval=" + driver_interval +
                ", id=" + id +
                ", route_name='" + route_name + '\'' +
                ", settings=" + settings +
                ", up_region='" + up_region + '\'' +
                ", settingTip='" + settingTip + '\'' +
                '}';
    }

    /**
     * Static nested and Serializable on its own, so it is written along with its parent. In the
     * sample, today holds two comma-separated clock times while toafter, todayDate and tomor are
     * empty strings.
     */
    public static class SettingsBean implements Serializable {
        /**
         * createTime : 1496823787271
         * driverId : 3589
         * id : 2
         * takeTime : 0
         * toafter :
         * today : 22:30,02:30
         * todayDate :
         * tomor :
         * updateTime : 1496823787271
         */

        private long createTime;
        private int driverId;
        private int id;
        private long takeTime;
        /**
         * toafter, today and tomor stay raw strings; nothing in this class splits a value such as
         * two comma-separated times into separate slots.
         */
        private String toafter;
        private String today;
        private String todayDate;
        private String tomor;
        /**
         * updateTime, createTime and takeTime are longs. The thirteen-digit sample values exceed
         * the int maximum of 2147483647, so an int field could not hold them.
         */
        private long updateTime;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(long takeTime) {
            this.takeTime = takeTime;
        }

        public String getToafter() {
            return toafter;
        }

        public void setToafter(String toafter) {
            this.toafter = toafter;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getTodayDate() {
            return todayDate;
        }

        public void setTodayDate(String todayDate) {
            this.todayDate = todayDate;
        }

        public String getTomor() {
            return tomor;
        }

        public void setTomor(String tomor) {
            this.tomor = tomor;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            return "SettingsBean{" +
                    "createTime=" + createTime +
                    ", driverId=" + driverId +
                    ", id=" + id +
                    ", takeTime=" + takeTime +
                    ", toafter='" + toafter + '\'' +
                    ", today='" + today + '\'' +
                    ", todayDate='" + todayDate + '\'' +
                    ", tomor='" + tomor + '\'' +
                    ", updateTime=" + updateTime +
                    '}';
        }
    }
}
