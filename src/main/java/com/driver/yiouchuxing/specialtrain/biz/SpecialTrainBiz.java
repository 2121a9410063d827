/*
 * Builds the network calls for the driver side of the ride service. Each public static method
 * fills a parameter map from createParams() with its arguments, wraps it with one of several
 * request builders, and queues it; the answer goes to the given callback, tagged with requestCode.
 * The methods share no state besides the endpoint constants. Only updateOnOffListenSet reads
 * app-wide data, namely the current driver.
 */
package com.driver.yiouchuxing.specialtrain.biz;

import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.specialtrain.util.Utils;
import com.tallazo.ARequest;
import com.tallazo.ARequestCallback;
import com.tallazo.ARequestObject;
import com.http_volley.JunRequest;

import java.util.HashMap;

public class SpecialTrainBiz extends JunRequest {

    /**
     * These two are full endpoints of the external map service and are not joined to the app's
     * root URL. The root-based URLs below are static final, so each is built once when the class
     * is initialized, and a root URL changed later is not picked up by them.
     */
    private static final String UPLOAD_ADDRESS = "http://yuntuapi.amap.com/datamanage/data/update";
    private static final String UPLOAD_DRIVER_ADDRESS = "https://tsapi.amap.com/v1/track/point/upload";

    //车老板-更新司机接单时间
    private final static String UPDATE_ORDER_STATUS = Constant.getRootUrl() + "cityCar/orderStatusSwitch";
    //专车-司机-接单列表
    private final static String GET_DRIVER_LISTEN_ORDER = Constant.getRootUrl() + "driver/driverOrderTdList";
    //专车-司机-接单列表 新冲5s来一次
    private static final String GET_DRIVER_LISTEN_ORDER_5S = Constant.getRootUrl() + "cityCar/driverOrderTdList5s";
    //专车-司机-司机端行程列表
    private final static String GET_DRIVER_ORDER = Constant.getRootUrl() + "driver/driverTripList";
    //抢单订单详情
    private final static String GET_CK_ORDER_INFO = Constant.getRootUrl() + "driver/driverOrderInfo";
    //车老板-计算结束运价  接完乘客待行程完成 进行过程计算价格
    private final static String ACTUAL_SN_PRICE = Constant.getRootUrl() + "cityCar/actualSnPrice";

    //车老板-上传乘客上车时间
    private final static String UP_PRICE_TIME = Constant.getRootUrl() + "cityCar/upPriceTime";


    /**
     * 司机上传自身位置信息
     *
     * @param callback    回调信息
     * @param clazz       请求实体对应的类型
     * @param key         高德秘钥
     * @param tableid     高德表唯一tble
     * @param loctype     传1表示GCJ-02
     * @param data        坐标
     * @param requestCode 对应接口的Code
     */
    public static void uploadSelfAddresss(ARequestCallback callback, Class<?> clazz, String key, String tableid, String loctype
            , String data, int requestCode) {
        // The four keys are those the table update takes. data holds the coordinate payload as one
        // string that the caller has already formatted.
        HashMap<String, String> param = createParams();
        param.put("key", key);
        param.put("tableid", tableid);
        param.put("loctype", loctype);
        param.put("data", data);
        // The same callback and requestCode go both to the builder and to JunRequest.add, so a
        // callback that serves several requests can tell them apart by requestCode.
        JunRequest.add(createRequest(true, UPLOAD_ADDRESS, callback, clazz, param, requestCode), callback, requestCode);
    }

    /**
     * 司机上传自身位置信息
     *
     * @param callback    回调信息
     * @param clazz       请求实体对应的类型
     * @param key         高德秘钥
     * @param sid         高德轨迹服务id
     * @param tid         司机id
     * @param trid        订单id
     * @param points      坐标点
     * @param requestCode 对应接口的Code
     */
    public static void uploadDriverAddress(ARequestCallback callback, Class<?> clazz, String key, String sid, String tid, String trid
            , String points, int requestCode) {
        // sid, tid and trid name the trajectory service, the driver and the order. points holds
        // location samples that the caller has already serialized.
        HashMap<String, String> param = createParams();
        param.put("key", key);
        param.put("sid", sid);
        param.put("tid", tid);
        param.put("trid", trid);
        param.put("points", points);
        JunRequest.add(createRequest(true, UPLOAD_DRIVER_ADDRESS, callback, clazz, param, requestCode), callback, requestCode);
    }

    //司机端服务界面-专车首页信息
    public static void getDriverHomeInfo(ARequestCallback callback, Class<?> context, int requestCode, String driverId) {
        // Whatever the caller passes as driverId is sent under the key mobile. driverType is fixed
        // at 2, while updateDriverJoinInfo sends 0.
        HashMap<String, String> hashMap = createParams();
        hashMap.put("mobile", driverId);
        hashMap.put("driverType", "2");
        // This request is built by createRequest_Ok from a path relative to the root. The
        // parameters are attached afterwards, and ARequest.request sends it.
        ARequestObject request = createRequest_Ok(callback, requestCode, context, "driver/getDriverHomeInfo");
        request.setParams(hashMap);
        ARequest.request(request);
    }

    //司机端服务界面-设置听单开关
    public static void updateOnOffListenSet(ARequestCallback callback, Class<?> context, int requestCode, String driverId, String listenStatus, String status) {
        HashMap hashMap = createParams();
        hashMap.put("mobile", driverId);
        hashMap.put("onOffListen", listenStatus);

        // The status argument goes out under the key id, while listenStatus carries the on/off
        // value.
        hashMap.put("id", status);
        hashMap.put("driverType", "2");
        // Reads the app-wide current driver, so it must be set before this call or the field
        // access throws NullPointerException. Concatenating with an empty string turns employee_id
        // into text, whatever its type.
        hashMap.put("driverId", DriverApp.mCurrentDriver.employee_id + "");

        ARequestObject request = createRequest_Ok(callback, requestCode, context, "driver/updateOnOffListenSet");
        request.setParams(hashMap);
        ARequest.request(request);
    }


    //车老板-更新司机接单时间
    public static void updateOrderStatus(ARequestCallback callback, Class<?> context, int requestCode, String driverId,
                                         String orderId, String status, String serviceUse) {
        // serviceUse is sent under the key dateTime. This call uses the createRequest overload
        // that takes no leading boolean.
        HashMap<String, String> hashMap = createParams();
        hashMap.put("driverId", driverId);
        hashMap.put("orderId", orderId);
        hashMap.put("status", status);
        hashMap.put("dateTime", serviceUse);
        JunRequest.add(JunRequest.createRequest(UPDATE_ORDER_STATUS, callback, context, hashMap, requestCode), callback, requestCode);
    }

    //专车-司机-接单列表
    public static void getDriverListenOrder(ARequestCallback callback, Class<?> context, int requestCode, String driverId) {
        // Only driverId is sent. getDriverListenOrder5s posts the same single field to a separate
        // endpoint.
        HashMap<String, String> hashMap = createParams();
        hashMap.put("driverId", driverId);
        JunRequest.add(Utils.createRequestByGson(GET_DRIVER_LISTEN_ORDER, callback, context, hashMap, requestCode), callback, requestCode);

    }

    /**
     * 司机端我的界面所有专车的行程
     *
     * @param callback
     * @param context
     * @param requestCode
     * @param driverId
     * @param token
     * @param pageNum
     */
    public static void getAllTrips(ARequestCallback callback, Class<?> context, int requestCode, String driverId, String token, String pageNum) {
        // Page size is fixed at 10, so pageNum picks which block of ten trips is returned. The
        // token travels as an ordinary parameter.
        HashMap<String, String> hashMap = createParams();
        hashMap.put("driverId", driverId);
        hashMap.put("token", token);
        hashMap.put("pageSize", "10");
        hashMap.put("pageNum", pageNum);
        // The boolean passed here is false, while both map uploads pass true.
        JunRequest.add(createRequest(false, GET_DRIVER_ORDER, callback, context, hashMap, requestCode), callback, requestCode);
    }

    //专车-抢单订单详情
    public static void getCkOrderInfo(ARequestCallback callback, Class<?> context, int requestCode, String des, String driverId
            , String orderId) {
        HashMap<String, String> hashMap = createParams();
        hashMap.put("driverId", driverId);
        hashMap.put("orderId", orderId);
        JunRequest.add(Utils.createRequestByGson(GET_CK_ORDER_INFO, callback, context, hashMap, requestCode), callback, requestCode);
    }

    //车老板-计算结束运价  接完乘客待行程完成 进行过程计算价格
    public static void actualSnPrice(ARequestCallback callback, Class<?> context, String orderId, int requestCode) {
        // Only orderId is sent, so the fare comes back in the response and is not computed on the
        // device.
        HashMap<String, String> hashMap = createParams();
        hashMap.put("orderId", orderId);
        JunRequest.add(Utils.createRequestByGson(ACTUAL_SN_PRICE, callback, context, hashMap, requestCode), callback, requestCode);

    }

    /**
     * 接口：车老板-上传乘客上车时间<upPriceTime>
     *
     * @param callback
     * @param context
     * @param adCode
     * @param requestCode
     */
    public static void upPriceTime(ARequestCallback callback, Class<?> context, String adCode, int requestCode) {
        HashMap<String, String> hashMap = createParams();
        hashMap.put("adCode", adCode);
        JunRequest.add(Utils.createRequestByGson(UP_PRICE_TIME, callback, context, hashMap, requestCode), callback, requestCode);
    }

    /**
     * 更新司机资料
     *
     * @param callback
     * @param context
     * @param requestCode
     * @param czName
     * @param head
     * @param sex
     * @param idCard
     * @param serviceRoad
     * @param checkStatus
     * @param driverRegDate
     * @param organizationId
     * @param driverNum
     * @param plateNum
     * @param grade
     * @param tel
     * @param routeId
     * @param cityCode
     * @param idCardUrl
     * @param driverNumUrlmp
     * @param driverNumUrlvp
     * @param drivingLicenseUrlmp
     * @param drivingLicenseUrlvp
     * @param sjName
     */
    public static void updateDriverJoinInfo(ARequestCallback callback, Class<?> context, int requestCode, String czName,
                                            String head, String sex, String idCard, String serviceRoad,
                                            String checkStatus, String driverRegDate, String organizationId,
                                            String driverNum, String plateNum, String grade, String tel,
                                            String routeId, String cityCode, String idCardUrl,
                                            String driverNumUrlmp, String driverNumUrlvp, String drivingLicenseUrlmp,
                                            String drivingLicenseUrlvp, String sjName, String vehicleRegDate, String carModel,
                                            String licensePhotoUrl, String transportUrl, String idCardImgUrl,
                                            String idCardBackUrl, String taxisportUrl, String carPhotoUrl,
                                            String compulsoryUrl, String commercialUrl) {

        // Every field is a String, so swapping two arguments at a call site still compiles. Each
        // value must land under the exact key the server expects, and the keys mix snake_case and
        // camelCase.
        HashMap<String, String> hashMap = createParams();

        //以下为司机信息
        hashMap.put("cz_name", czName);
        hashMap.put("sj_name", sjName);
        hashMap.put("head", head);
        hashMap.put("sex", sex);//性别
        hashMap.put("idCard", idCard);
        hashMap.put("service_road", serviceRoad);//所属区域
        hashMap.put("checkStatus", checkStatus);
        hashMap.put("driverRegDate", driverRegDate);
        hashMap.put("organizationId", organizationId);//所属服务点
        hashMap.put("driverNum", driverNum);//驾驶证号
        hashMap.put("plateNum", plateNum);//车牌号
        hashMap.put("grade", grade);
        hashMap.put("tel", tel);
        hashMap.put("routeId", routeId);
        hashMap.put("cityCode", cityCode);
        hashMap.put("id_card_url", idCardUrl);
        hashMap.put("driverNumUrlmp", driverNumUrlmp);
        hashMap.put("driverNumUrlvp", driverNumUrlvp);
        hashMap.put("drivingLicenseUrlmp", drivingLicenseUrlmp);
        hashMap.put("drivingLicenseUrlvp", drivingLicenseUrlvp);

        //以下为车辆信息
        hashMap.put("vehicle_reg_date", vehicleRegDate);//注册日期
        hashMap.put("car_model", carModel);
        // driverType is always 0 here, whatever the caller passes elsewhere.
        hashMap.put("driverType", "0");

        hashMap.put("license_photo_url", licensePhotoUrl);
        hashMap.put("transport_url", transportUrl);
        hashMap.put("id_card_img_url", idCardImgUrl);
        hashMap.put("id_card_back_url", idCardBackUrl);
        hashMap.put("taxisport_url", taxisportUrl);//营运证
        hashMap.put("car_photo_url", carPhotoUrl);
        hashMap.put("compulsory_url", compulsoryUrl);
        hashMap.put("commercial_url", commercialUrl);//保险保单

        // The URL is fetched from Constant.UPDATEDRIVERJOININFO() on each call, not taken from a
        // field fixed at class load.
        JunRequest.add(Utils.createRequestByGson(Constant.UPDATEDRIVERJOININFO(), callback, context, hashMap, requestCode), callback, requestCode);
    }

    //专车-司机-接单列表 新冲5s来一次
    public static void getDriverListenOrder5s(ARequestCallback callback, Class<?> context, int requestCode, String driverId) {
        // Each call sends one request. Any five-second repetition has to be scheduled by the
        // caller.
        HashMap<String, String> hashMap = createParams();
        hashMap.put("driverId", driverId);
        JunRequest.add(Utils.createRequestByGson(GET_DRIVER_LISTEN_ORDER_5S, callback, context, hashMap, requestCode), callback, requestCode);

    }
}
