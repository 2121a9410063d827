package com.driver.yiouchuxing.api.bean.travel;

import java.util.List;

/**
 * 取消订单的原因列表
 */
public class CancleResonBean {
    private String msg;
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cancelReasonId;
        private String causeType;
        /**
         * 界面上是否选中，服务端不返回
         */
        private boolean select;

        public int getCancelReasonId() {
            return cancelReasonId;
        }

        public String getCauseType() {
            return causeType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
