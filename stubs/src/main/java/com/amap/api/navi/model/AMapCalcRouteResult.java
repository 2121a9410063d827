// Stands in for com.amap.api.navi.model.AMapCalcRouteResult (AMap navi SDK).
package com.amap.api.navi.model;

/**
 * 一次算路的结果：错误码 0 为成功；算路类型 0 为首次算路，1 为偏航或拥堵后重算
 */
public class AMapCalcRouteResult {

    private final int errorCode;
    private final int calcRouteType;
    private final int[] routeid;
    private final String errorDetail;

    public AMapCalcRouteResult(int errorCode, int calcRouteType, int[] routeid, String errorDetail) {
        this.errorCode = errorCode;
        this.calcRouteType = calcRouteType;
        this.routeid = routeid;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCalcRouteType() {
        return calcRouteType;
    }

    public int[] getRouteid() {
        return routeid;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
