/*
 * Holds the time slots for the electronic fence in three lists of DayBean, named today, tomor and
 * toafter. Getters return the stored list and setters store the given list, with no copying and no
 * null checks. Each DayBean carries an int diff, a listenDate string and a timeInter string. In
 * the sample, listenDate is a single clock time and timeInter is a range written as start-end.
 */
package com.driver.yiouchuxing.bean;

import java.util.List;

/**
 * 描述：电子围栏设置时段对应的bean
 */

public class FenceTimeBean {

    private List<DayBean> toafter;

    private List<DayBean> today;

    private List<DayBean> tomor;

    public List<DayBean> getToafter() {
        return toafter;
    }

    public void setToafter(List<DayBean> toafter) {
        this.toafter = toafter;
    }

    public List<DayBean> getToday() {
        return today;
    }

    public void setToday(List<DayBean> today) {
        this.today = today;
    }

    public List<DayBean> getTomor() {
        return tomor;
    }

    public void setTomor(List<DayBean> tomor) {
        this.tomor = tomor;
    }

    /**
     * Static nested, so it can be built without an outer FenceTimeBean; in the sample, listenDate
     * matches the start of the timeInter range.
     */
    public static class DayBean {
        /**
         * diff : 0
         * listenDate : 09:00
         * timeInter : 09:00-22:00
         */

        private int diff;
        private String listenDate;
        private String timeInter;

        public int getDiff() {
            return diff;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }

        public String getListenDate() {
            return listenDate;
        }

        public void setListenDate(String listenDate) {
            this.listenDate = listenDate;
        }

        public String getTimeInter() {
            return timeInter;
        }

        public void setTimeInter(String timeInter) {
            this.timeInter = timeInter;
        }
    }
}
