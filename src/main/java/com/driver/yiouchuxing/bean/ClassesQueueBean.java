/*
 * Groups ClassesBean entries into three lists, today, tomor and toafter, each with its own getter
 * and setter. A ClassesBean holds one entry: the up and down regions, a listenDate, a count in
 * nums, a timeInter text and a list of RouteName pairs, each of which repeats an up and a down
 * region. Lists are stored and returned by reference, so changing a list obtained from a getter
 * changes this object. Any list that was never assigned stays null.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;
import java.util.List;

public class ClassesQueueBean {
    private List<ClassesBean> toafter;
    private List<ClassesBean> today;
    private List<ClassesBean> tomor;

    /**
     * Returns null if the field was never assigned, so callers should check before iterating.
     */
    public List<ClassesBean> getToafter() {
        return toafter;
    }

    public void setToafter(List<ClassesBean> toafter) {
        this.toafter = toafter;
    }

    public List<ClassesBean> getToday() {
        return today;
    }

    public void setToday(List<ClassesBean> today) {
        this.today = today;
    }

    public List<ClassesBean> getTomor() {
        return tomor;
    }

    public void setTomor(List<ClassesBean> tomor) {
        this.tomor = tomor;
    }

    /**
     * Serializable, so an entry and its routeNameList of RouteName objects can be serialized
     * together, provided the list implementation is itself serializable.
     */
    public static class ClassesBean implements Serializable{
        private String down_region;
        private String listenDate;
        private int nums;
        private List<RouteName> routeNameList;
        private String timeInter;
        private String up_region;

        public String getDown_region() {
            return down_region;
        }

        public void setDown_region(String down_region) {
            this.down_region = down_region;
        }

        public String getListenDate() {
            return listenDate;
        }

        public void setListenDate(String listenDate) {
            this.listenDate = listenDate;
        }

        /**
         * nums is an int, so it reads 0 when never assigned.
         */
        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public List<RouteName> getRouteNameList() {
            return routeNameList;
        }

        public void setRouteNameList(List<RouteName> routeNameList) {
            this.routeNameList = routeNameList;
        }

        public String getTimeInter() {
            return timeInter;
        }

        public void setTimeInter(String timeInter) {
            this.timeInter = timeInter;
        }

        public String getUp_region() {
            return up_region;
        }

        public void setUp_region(String up_region) {
            this.up_region = up_region;
        }

        /**
         * A pair of region texts; ClassesBean repeats the same two field names at its own level.
         */
        public static class RouteName implements Serializable{
            private String down_region;
            private String up_region;

            public String getDown_region() {
                return down_region;
            }

            public void setDown_region(String down_region) {
                this.down_region = down_region;
            }

            public String getUp_region() {
                return up_region;
            }

            public void setUp_region(String up_region) {
                this.up_region = up_region;
            }

            /**
             * An unset field prints as the text null, for example down_region='null'.
             */
            @Override
            public String toString() {
                return "RouteName{" +
                        "down_region='" + down_region + '\'' +
                        ", up_region='" + up_region + '\'' +
                        '}';
            }
        }
    }
}
