package com.driver.yiouchuxing.gaodemap.utils;

/**
 * 高德导航算路错误码对应的说明
 */
public class ErrorInfo {

    public static String getError(int errorCode) {
        switch (errorCode) {
            case 0:
                return "路径计算失败";
            case 1:
                return "路径计算成功";
            case 2:
                return "网络超时或网络失败";
            case 3:
                return "起点错误";
            case 4:
                return "协议解析错误";
            case 6:
                return "终点错误";
            case 7:
                return "服务端编码错误";
            case 10:
                return "起点附近没有找到道路";
            case 11:
                return "终点附近没有找到道路";
            case 12:
                return "途经点附近没有找到道路";
            case 13:
                return "key 鉴权失败";
            case 14:
                return "请求的服务不存在";
            case 15:
                return "请求服务响应错误";
            case 16:
                return "无权限访问此服务";
            case 17:
                return "请求超出配额";
            case 18:
                return "请求参数非法";
            case 19:
                return "未知错误";
            default:
                return "未知错误码 " + errorCode;
        }
    }
}
