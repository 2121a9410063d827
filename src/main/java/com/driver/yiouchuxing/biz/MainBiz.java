/*
 * Wraps the driver app's server calls as static methods that each fill a string-keyed parameter
 * map and hand it, with the caller's ARequestCallback, result class and reqCode, to one of three
 * dispatch paths. The first path builds a request object with createRequest_Ok from a relative
 * path, attaches the map with setParams and sends it with ARequest.request or ARequest.requestGet.
 * The second calls the inherited createRequest with a URL from Constant and queues it with add.
 * The third uses createRequestByGson, defined here, which builds a Volley POST whose reply passes
 * a token check and then ParseDataByGson before reaching the callback. Several methods read static
 * fields of DriverApp (current driver, city code, direction), so that state must be set before
 * they are called.
 */
package com.driver.yiouchuxing.biz;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.TrumpetBean;
import com.driver.yiouchuxing.specialtrain.util.RequestUtils;
import com.driver.yiouchuxing.specialtrain.util.SpecialTrainParseData;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.utils.CommonUtils;
import com.google.gson.Gson;
import com.tallazo.ARequest;
import com.tallazo.ARequestCallback;
import com.tallazo.ARequestObject;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.BaseListBean;
import com.tallazo.bean.JunBean;
import com.http_volley.JunRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 主页的网络请求
 */
public class MainBiz extends JunRequest {



    /**
     * Sends mobile and listenType to driver/updateListenSet on the createRequest_Ok path, so the
     * reply is handled by that builder and not by ParseDataByGson below; clazz and reqCode are
     * simply handed on to it.
     */
    public static void updateListenSet(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String mobile,String listenType) {
        // The map starts from createParams() and the fields are put on top of it, so an entry of
        // the same name from createParams() would be replaced, since HashMap.put overwrites.
        HashMap<String, String> params = createParams();
        params.put("mobile",mobile);
        params.put("listenType",listenType);
        ARequestObject request = createRequest_Ok(loadedListener, reqCode, clazz, "driver/updateListenSet");
        request.setParams(params);
        ARequest.request(request);
    }

    /**
     * Reads the driver id from the shared DriverApp.mCurrentDriver, so a driver must be loaded
     * first; if mCurrentDriver is null the field access throws NullPointerException while the map
     * is filled, before any request is built. The next overload takes the id from the caller
     * instead.
     */
    public static void updateOnOffListenSet(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String mobile,String onOffListen,String id,String driverType) {
        HashMap<String, String> params = createParams();
        params.put("mobile",mobile);
        params.put("onOffListen",onOffListen);
        params.put("id",id);
        params.put("driverType",driverType);
        // Concatenating with an empty string turns employee_id into text whatever its type, e.g.
        // an int 1024 becomes "1024".
        params.put("driverId",""+DriverApp.mCurrentDriver.employee_id);
        ARequestObject request = createRequest_Ok(loadedListener, reqCode, clazz, "driver/updateOnOffListenSet");
        request.setParams(params);
        ARequest.request(request);
    }
    /**
     * Same path and keys as the overload above, but driverId comes from the caller, so it does not
     * depend on DriverApp.mCurrentDriver; a null driverId is stored in the map as a null value.
     */
    public static void updateOnOffListenSet(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String mobile,String onOffListen,String id,String driverType,String driverId) {
        HashMap<String, String> params = createParams();
        params.put("mobile",mobile);
        params.put("onOffListen",onOffListen);
        params.put("id",id);
        params.put("driverType",driverType);
        params.put("driverId",driverId);
        ARequestObject request = createRequest_Ok(loadedListener, reqCode, clazz, "driver/updateOnOffListenSet");
        request.setParams(params);
        ARequest.request(request);
    }
    /**
     * Posts to the same driver/updateOnOffListenSet path as the two overloads above, adds a type
     * key, and like the first overload needs DriverApp.mCurrentDriver to be set.
     */
    public static void transferUpdateOnOffListenSet(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String mobile,String onOffListen,String id,String driverType,String type) {
        HashMap<String, String> params = createParams();
        params.put("mobile",mobile);
        params.put("onOffListen",onOffListen);
        params.put("id",id);
        params.put("driverType",driverType);
        params.put("type",type);
        params.put("driverId",""+DriverApp.mCurrentDriver.employee_id);
        ARequestObject request = createRequest_Ok(loadedListener, reqCode, clazz, "driver/updateOnOffListenSet");
        request.setParams(params);
        ARequest.request(request);
    }
    /**
     * The argument order is driverType then mobile, the reverse of the listen-set methods above,
     * which take mobile first; swapping them at a call site would compile and send the wrong
     * values.
     */
    public static void getDriverHomeInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,  String driverType,String mobile) {
        HashMap<String, String> params = createParams();
        params.put("mobile",mobile);
        params.put("driverType",driverType);
        ARequestObject request = createRequest_Ok(loadedListener, reqCode, clazz, "driver/getDriverHomeInfo");
        request.setParams(params);
        ARequest.request(request);
    }




    /**
     * Uses the inherited createRequest with a leading false and a full URL from
     * Constant.GETDRIVERROUTE(), then queues it with add; pageNum and pageSize are strings here,
     * so the caller formats them.
     */
    public static void getDriverOrder(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String driver_id, String pageNum, String pageSize) {
        HashMap<String, String> params = createParams();
        params.put("driver_id", driver_id);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        add(createRequest(false, Constant.GETDRIVERROUTE(), loadedListener, clazz, params, reqCode),loadedListener,reqCode);
    }

    /**
     * Sends only order_id, to the URL from Constant.GETDRIVERORDER(), with the same
     * createRequest(false, ...) then add pattern as getDriverOrder.
     */
    public static void getAllTrips(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String order_id) {
        HashMap<String, String> params = createParams();
        params.put("order_id", order_id);
        add(createRequest(false, Constant.GETDRIVERORDER(), loadedListener, clazz, params, reqCode),loadedListener,reqCode);
    }

    /**
     * type is fixed at "1" for every call, so callers cannot send feedback with another type
     * through this method.
     */
    public static void addAppFeedback(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String employee_id, String comment) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id);
        params.put("comment", comment);
        params.put("type", "1");
        add(createRequest(false, Constant.ADDAPPFEEDBACK(), loadedListener, clazz, params, reqCode),loadedListener,reqCode);
    }

    /**
     * module_type takes its value from the module argument; type is fixed at "1". The
     * four-argument overload further down posts to Constant.GET_LISTINDETAIL() through
     * createRequestByGson, so the two differ in URL constant and in how the reply is parsed.
     */
    public static void getListInDetail(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String moduleType, String module) {
        HashMap<String, String> params = createParams();
        params.put("type", "1");
        params.put("module_type", module);

        add(createRequest(false, Constant.GETLISTINDETAIL(), loadedListener, clazz, params, reqCode),loadedListener,reqCode);
    }

    public static void loginOut(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String name,
                                String relation,
                                String tel){
        // The three values are put unchanged; a null argument becomes a null map value, and unlike
        // the createRequestByGson path nothing in this method filters it out.
        HashMap<String, String> params = createParams();
        params.put("name", name);
        params.put("relation", relation);
        params.put("tel", tel);
        add(createRequest(false, Constant.LOGINOUT(), loadedListener, clazz, params, reqCode),loadedListener,reqCode);
    }
    /**
     * 取消机器码
     * @param loadedListener
     * @param clazz
     * @param reqCode
     */
    public static void cacleIMei(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String employee_id,
                                 String device_id
    ){
        // The device_id argument is sent as imei and the employee_id argument is sent under the
        // key tel, so whatever the caller passes as employee_id is what the request carries as
        // tel; userType is fixed at "1".
        HashMap<String, String> params = createParams();
        params.put("imei", device_id);
        params.put("userType", "1");
        params.put("tel", employee_id);
        add(createRequest(false, Constant.CACLEIMET(), loadedListener, clazz, params, reqCode),loadedListener,reqCode);
    }
    public static void getAllColors(ARequestCallback loadedListener, Class<?> clazz, int reqCode) {

        // Uses the four-argument createRequest with no parameter map at all, not an empty map from
        // createParams().
        add(createRequest(Constant.GET_ALL_COLOR(), loadedListener, clazz, reqCode),loadedListener,reqCode);
    }

    /**
     * The pageNum argument travels under the key type, not pageNum; e.g. pageNum "2" yields type=2
     * in the request.
     */
    public static void getInviteInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String employee_id, String pageNum) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id);
        params.put("type", pageNum);

        add(createRequest(false, Constant.GET_INVITEINFO(), loadedListener, clazz, params, reqCode),loadedListener,reqCode);
    }

    /**
     * From here a run of methods uses createRequestByGson, so their replies go through the
     * isErrToken check and ParseDataByGson, and any null value in params is left out of the POST
     * body.
     */
    public static void getWithdrawInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String id) {
        HashMap<String, String> params = createParams();
        params.put("id", id);

        StringRequest request = createRequestByGson(Constant.GET_WITHDRAWINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    public static void getSystemInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode) {
        HashMap<String, String> params = createParams();
        // sys_type is fixed at "1"; the method takes no other input besides the callback, class
        // and reqCode.
        params.put("sys_type", "1");

        StringRequest request = createRequestByGson(Constant.GET_SYSTEMINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    public static void getDriverWalletIndex(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String employee_id) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id);

        // The request is built first and then queued with add; createRequestByGson only builds it,
        // so leaving out add would mean nothing is sent.
        StringRequest request = createRequestByGson(Constant.GETDRIVERWALLETINDEX(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);

    }

    public static void getPayModeInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String employee_id) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id);
        // type is fixed at "1" next to employee_id.
        params.put("type", "1");

        StringRequest request = createRequestByGson(Constant.GETPAYMODEINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);

    }

    /**
     * The openingBank argument is sent as opening_bank and flag is fixed at "1". A null thirdNo,
     * cardName or openingBank is dropped by createRequestByGson's getParams, so the key is absent
     * from the body rather than sent empty.
     */
    public static void updateWithdrawAccount(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String employee_id, String mode, String thirdNo, String cardName, String openingBank) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id);
        params.put("mode", mode);
        params.put("thirdNo", thirdNo);
        params.put("cardName", cardName);
        params.put("opening_bank", openingBank);
        params.put("flag", "1");

        StringRequest request = createRequestByGson(Constant.UPDATEWITHDRAWACCOUNT(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }


    /**
     * Unlike its neighbours this overload posts to the relative path withdraw/updateWithdrawInfo
     * via createRequest_Ok and ARequest.request, so null handling and reply parsing are those of
     * that path. The int-taking overload of the same name further down uses
     * Constant.UPDATEWITHDRAWINFO() and different keys.
     */
    public static void updateWithdrawInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String employee_id,
                                          String tel, String thirdNo, String cardName, String openingBank, String yzm, String time, String details, String money1,
                                          String mode) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id);
        params.put("tel", tel);
        params.put("thirdNo", thirdNo);
        params.put("cardName", cardName);
        params.put("opening_bank", openingBank);
        params.put("yzm", yzm);
        // openingBank is written a second time under a camelCase key, so opening_bank and
        // openingBank always carry the same value.
        params.put("openingBank", openingBank);
        params.put("time", time);
        params.put("details", details);
        params.put("money1", money1);
        params.put("mode", mode);

        ARequestObject request = createRequest_Ok(loadedListener, reqCode, clazz, "withdraw/updateWithdrawInfo");
        request.setParams(params);
        ARequest.request(request);

    }

    /**
     * Same keys as the five-argument overload above, but module_type comes from moduleType and the
     * request goes through createRequestByGson to Constant.GET_LISTINDETAIL(), which is a
     * different constant from GETLISTINDETAIL().
     */
    public static void getListInDetail(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String moduleType) {
        HashMap<String, String> params = createParams();
        params.put("type", "1");
        params.put("module_type", moduleType);

        StringRequest request = createRequestByGson(Constant.GET_LISTINDETAIL(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    public static void updateDriverInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                        String name, String head,
                                        String
                                                sex, String idCard, String companyId, String serviceRoad, String checkStatus, String driverRegDate,
                                        String organizationId, String driverNum, String plateNum, String grade,
                                        String routeId, String cityCode, String tel) {
        // Every field goes through createRequestByGson, so passing null for a field leaves that
        // key out of the request. HashMap does not keep insertion order, so where each put sits,
        // such as tel early, does not decide its position in the body.
        HashMap<String, String> params = createParams();
        params.put("name", name);
        params.put("head", head);
        params.put("sex", sex);
        params.put("idCard", idCard);
        params.put("tel", tel);
        params.put("companyId", companyId);
        params.put("serviceRoad", serviceRoad);
        params.put("checkStatus", checkStatus);
        params.put("driverRegDate", driverRegDate);
        params.put("organizationId", organizationId);
        params.put("driverNum", driverNum);
        params.put("plateNum", plateNum);
        params.put("grade", grade);
        params.put("routeId", routeId);
        params.put("cityCode", cityCode);
        StringRequest request = createRequestByGson(Constant.UPDATEDRIVERINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);

    }

    /**
     * Shares Constant.UPDATEDRIVERINFO() with the long overload above but sends only password and
     * tel, as given, with no hashing or change in this method.
     */
    public static void updateDriverInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String password, String tel) {
        HashMap<String, String> params = createParams();
        params.put("password", password);
        params.put("tel", tel);

        StringRequest request = createRequestByGson(Constant.UPDATEDRIVERINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    public static void getCkOrderInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String order_id) {
        HashMap<String, String> params = createParams();
        params.put("order_id", order_id);
        // type is fixed at "2" here, unlike the many methods that pin type to "1".
        params.put("type", "2");

        StringRequest request = createRequestByGson(Constant.GETCKORDERINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * type is passed through from the caller; a null type is dropped from the body, leaving only
     * what createParams() supplied.
     */
    public static void getCodeListInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String type) {
        HashMap<String, String> params = createParams();
        params.put("type", type);

        StringRequest request = createRequestByGson(Constant.GETCODELISTINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * The pageNo argument is sent under the key type. An int overload of the same name further
     * down sends pageNum and pageSize instead, to Constant.DRIVERWALLET() rather than
     * GETDRIVERWALLET().
     */
    public static void getDriverWallet(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String employee_id, String times, String pageNo) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id);
        params.put("times", times);
        params.put("type", pageNo);

        StringRequest request = createRequestByGson(Constant.GETDRIVERWALLET(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * plate_num is the only field added; with a null plateNum the body holds just the
     * createParams() entries.
     */
    public static void getVehicleInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                      String plateNum) {
        HashMap<String, String> params = createParams();
        params.put("plate_num", plateNum);
        StringRequest request = createRequestByGson(Constant.GETVEHICLEINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * customer_type is fixed at "1"; getActivityInfo below takes customer_type from the caller
     * instead.
     */
    public static void getActivityAwardList(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String employee_id) {
        HashMap<String, String> params = createParams();
        params.put("customer_type", "1");
        params.put("employee_id", employee_id);

        StringRequest request = createRequestByGson(Constant.GETACTIVITYAWARDLIST(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * The order_id argument is sent under the key id, not order_id.
     */
    public static void updateOrderHelpNum(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String order_id, String flag) {
        HashMap<String, String> params = createParams();
        params.put("id", order_id);
        params.put("flag", flag);
        StringRequest request = createRequestByGson(Constant.UPDATEORDERHELPNUM(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * latitude and longitude go out as lat and lon. region_code and direction are read from
     * DriverApp's static mCurrentCityCode and mCurrentdirection at call time; if either is null,
     * getParams drops it and the body has no region_code or direction key.
     */
    public static void updateSsCoordinates(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                           String plate_num,
                                           String latitude, String longitude){
        HashMap<String, String> params = createParams();
        params.put("plate_num", plate_num);
        params.put("lat", latitude);
        params.put("lon", longitude);
        params.put("region_code", DriverApp.mCurrentCityCode);
        params.put("direction", DriverApp.mCurrentdirection);
        StringRequest request = createRequestByGson(Constant.UPDATESSCOORDINATES(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * Keys here are order_id and orderStatus; transferUpdateOrderStatus further down uses orderId
     * and status on another URL, so the two are not interchangeable.
     */
    public static void updateOrderStatus(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String order_id, String orderStatus) {
        HashMap<String, String> params = createParams();
        params.put("order_id", order_id);
        params.put("orderStatus", orderStatus);
        StringRequest request = createRequestByGson(Constant.UPDATEORDERSTATUS(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * The arguments come as invite_id then customer_type, both strings, so a swapped call compiles
     * and sends the values under the wrong keys.
     */
    public static void getActivityInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String invite_id, String customer_type) {
        HashMap<String, String> params = createParams();
        params.put("customer_type", customer_type);
        params.put("invite_id", invite_id);

        StringRequest request = createRequestByGson(Constant.GETACTIVITYINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * Sends only order_id; the reply is parsed by ParseDataByGson according to clazz.
     */
    public static void updatePayAnother(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String order_id) {
        HashMap<String, String> params = createParams();
        params.put("order_id", order_id);

        StringRequest request = createRequestByGson(Constant.UPDATEPAYANOTHER(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * getDriverListenOrder_n further down sends the same driver_id key to
     * Constant.GETDRIVERLISTENORDER_N() instead.
     */
    public static void getDriverListenOrder(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String driver_id) {
        HashMap<String, String> params = createParams();
        params.put("driver_id", driver_id);

        StringRequest request = createRequestByGson(Constant.GETDRIVERLISTENORDER(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * customer_type is fixed at "1" and the device id is added as imei.
     */
    public static void checkAccountLogin(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String mobile) {
        HashMap<String, String> params = createParams();
        params.put("customer_type", "1");
        params.put("mobile", mobile);
        // loadedListener is cast to Context to read the device id, so the callback passed in must
        // itself be a Context such as an Activity; any other implementation throws
        // ClassCastException here, before a request is built.
        params.put("imei", CommonUtils.getDeviceId((Context) loadedListener));

        StringRequest request = createRequestByGson(Constant.CHECKACCOUNTLOGIN(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * All three values come from the caller and are sent unchanged; any that is null is left out
     * of the POST body.
     */
    public static void sendMsgByMid(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String mobile, String mode_id, String msg_param) {
        HashMap<String, String> params = createParams();
        params.put("mobile", mobile);
        params.put("mode_id", mode_id);
        params.put("msg_param", msg_param);
        StringRequest request = createRequestByGson(Constant.SENDMSGBYMID(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }


    /**
     * Same single plate_num key as getVehicleInfo, but posted to Constant.CHECKPLATENUMBER().
     */
    public static void checkPlateNumber(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                        String plateNum) {
        HashMap<String, String> params = createParams();
        params.put("plate_num", plateNum);
        StringRequest request = createRequestByGson(Constant.CHECKPLATENUMBER(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * Maps fourteen caller values to their request keys: most are snake_case, plateNum stays
     * camelCase, route goes out as route_id, company as company_id and ridingLicenseU as
     * riving_license_u, so the keys must be kept exactly as written.
     */
    public static void updateVehicleInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                         String employeeId,
                                         String cityCode, String idCard, String driverName,
                                        String driverRegDate,
                                         String plateNum, String carModelId, String vehicleRegDate,
                                        String vehicleOwner,
                                         String route, String company, String id_card_url, String
                                                 driverNum_url,
                                         String ridingLicenseU) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employeeId);
        params.put("city_code", cityCode);
        params.put("id_card", idCard);
        params.put("driver_name", driverName);
        params.put("driver_reg_date", driverRegDate);
        params.put("car_model_id", carModelId);
        params.put("vehicle_reg_date", vehicleRegDate);
        params.put("plateNum", plateNum);
        params.put("vehicle_owner", vehicleOwner);
        params.put("route_id", route);
        params.put("company_id", company);
        params.put("id_card_url", id_card_url);
        params.put("driver_num_url", driverNum_url);
        params.put("riving_license_u", ridingLicenseU);
        StringRequest request = createRequestByGson(Constant.UPDATEVEHICLEINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }


    /**
     * Builds, but does not queue, a Volley POST to url; callers pass the result to add. A
     * successful HTTP reply first goes through DriverUtils.isErrToken and otherwise to
     * ParseDataByGson; a Volley error prints its stack trace and reports onError with the error's
     * message, which can be null.
     */
    public static StringRequest createRequestByGson(String url,
                                                    final ARequestCallback loadedListener,
                                                    final Class<?> clazz, final Map<String, String> params, final int reqCode) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // When isErrToken returns true the listener returns here, so no onSuccess,
                        // onFail or onError follows and code waiting on this reqCode gets no
                        // callback from this request.
                        if (DriverUtils.isErrToken(response)) {
                            return;
                        }
                        ParseDataByGson(loadedListener, response, clazz, reqCode);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        volleyError.printStackTrace();
                        // The error path checks for a null listener; the success path through
                        // ParseDataByGson calls loadedListener without such a check.
                        if (loadedListener != null) {
                            loadedListener.onError(reqCode, volleyError.getMessage());
                        }
                    }
                }) {
            // Volley calls getParams when it builds the POST body, so params is read then and not
            // when the request object is created. A new map is built, so the caller's map is left
            // as it was.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // null 值的参数不提交
                Map<String, String> paramsNew = new HashMap<>();
                Set<String> key;
                key = params.keySet();
                // The raw Iterator returns Object, hence the cast to String for each key.
                for (Iterator iterator = key.iterator(); iterator.hasNext(); ) {
                    String s = (String) iterator.next();
                    if (params.get(s) != null) {
                        paramsNew.put(s, params.get(s));
                    }
                }
                // Volley encodes the returned map into the form body of the POST.
                return paramsNew;
            }
        };
        return request;
    }


    /**
     * Turns a JSON reply into one callback. The reply must have a boolean ok field:
     * {"ok":false,"message":"x"} gives onFail(reqCode, "x"). When ok is true, Integer.class gets res
     * as an int; otherwise the route depends on the type of a fresh clazz instance. clazz then
     * needs a public no-argument constructor,
     * and newInstance runs again for each branch tested. Any exception, such as no usable
     * constructor, a missing ok or res, malformed JSON or a Gson mismatch, ends in onError with
     * the exception message.
     */
    public static void ParseDataByGson(final ARequestCallback loadedListener, String response,
                                       Class<?> clazz,
                                       int reqCode) {

        // All parsing sits in one try, so an exception from any branch, including one thrown by a
        // callback method itself, becomes onError with its message.
        try {
            // The reply must be a JSON object; a JSON array or plain text throws JSONException and
            // ends in onError.
            JSONObject jsonObject = new JSONObject(response);
            // ok is checked before clazz is looked at, so with ok false the message is reported
            // even when clazz cannot be instantiated; if message is missing, getString throws and
            // the caller gets onError instead of onFail.
            if (!jsonObject.getBoolean("ok")) {
                loadedListener.onFail(reqCode, jsonObject.getString("message"));
            } else if (clazz == Integer.class) {
                loadedListener.onSuccess(reqCode, jsonObject.getInt("res"));
            } else if (clazz.newInstance() instanceof BaseBean ||
                    clazz.newInstance() instanceof BaseListBean) {
                loadedListener.onSuccess(reqCode, new Gson().fromJson(response, clazz));
            } else if (clazz.newInstance() instanceof String) {
                loadedListener.onSuccess(reqCode, jsonObject.getString("res"));
            } else if (clazz.newInstance() instanceof Integer) {
                loadedListener.onSuccess(reqCode, jsonObject.getInt("res"));
            } else if (clazz.newInstance() instanceof JunBean) {
                loadedListener.onSuccess(reqCode, response);
            }
            else if(clazz.newInstance() instanceof DriverBean){
                loadedListener.onSuccess(reqCode,new SpecialTrainParseData().ParseData(response, clazz));
            }
            else {
                // Any other class is filled from res alone: {"ok":true,"res":{"id":3}} with a
                // class holding an int id field gives an instance with id 3; a missing res makes
                // getString throw, which ends in onError.
                loadedListener.onSuccess(reqCode,
                        new Gson().fromJson(jsonObject.getString("res"), clazz));
            }
        } catch (Exception e) {
            // getMessage can be null for some exceptions, so onError may receive a null message.
            loadedListener.onError(reqCode, e.getMessage());
        }
    }


    /**
     * Both values come from the caller as strings and are posted to Constant.VERSIONINFO().
     */
    public static void getVersion(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                  String
                                          phone_type, String app_type) {
        HashMap<String, String> params = createParams();
        params.put("phone_type", phone_type);
        params.put("app_type", app_type);
        StringRequest request = createRequestByGson(Constant.VERSIONINFO(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);

    }

    public static void getTrumpet(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                  String order_id) {
        HashMap<String, String> params = createParams();
        params.put("order_id", order_id);
        // TrumpetBean.class is passed for parsing in place of clazz, so the callback receives what
        // ParseDataByGson builds for TrumpetBean whichever class the caller passed.
        StringRequest request = createRequestByGson(Constant.GET_TRUMPET(), loadedListener, TrumpetBean.class, params, reqCode);
        add(request,loadedListener,reqCode);
    }

    /**
     * Same driver_id key as getDriverListenOrder, sent to Constant.GETDRIVERLISTENORDER_N().
     */
    public static void getDriverListenOrder_n(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String driver_id) {
        HashMap<String, String> params = createParams();
        params.put("driver_id", driver_id);

        StringRequest request = createRequestByGson(Constant.GETDRIVERLISTENORDER_N(), loadedListener, clazz, params, reqCode);
        add(request,loadedListener,reqCode);
    }
    /**
     * 推送司机状态详情
     */
    public static void pushMsgForPassenge(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                          String type, String status, String orderid) {
        // Starts from a bare HashMap instead of createParams(), so entries that createParams()
        // supplies elsewhere are not part of this request; updateStrategy, airList,
        // driverTdOrderInfo and getCompanies below do the same. The order key is lower-case
        // orderid.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("status", status);
        params.put("orderid", orderid);
        add(createRequest(false, Constant.PUSHMSGFORPASSENGER(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void updateStrategy(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                      String type, String orderId, String strategyId) {
        // Bare HashMap as in pushMsgForPassenge; here the keys are camelCase orderId and
        // strategyId.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("orderId", orderId);
        params.put("strategyId", strategyId);
        add(createRequest(false, Constant.UPDATESTRATEGY(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void airList(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                               String cityCode, String driverId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cityCode", cityCode);
        params.put("driverId", driverId);
        // Uses the createRequest overload without the leading false argument, as do most methods
        // from here on; which behaviour that selects is up to the inherited overloads.
        add(createRequest(Constant.AIRLIST(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void driverTdOrderInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                      String userId) {
        // Sends only userId, from a bare HashMap.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);

        add(createRequest(Constant.DRIVERTDORDERINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }


    /**
     * 获取司机行程列表
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param userId
     * @param pageNo
     */
    public static void getFlightTrips(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                String
                                        userId, String pageNo)
    {
        HashMap<String, String> params = createParams();
        params.put("userId", userId);
        // pageSize is fixed at "10", so callers page only through pageNo and cannot change the
        // page length.
        params.put("pageSize", "10");
        params.put("pageNum", pageNo);

        add(createRequest(Constant.TRANSFERLIST(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 获取司机行程详情
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param orderId
     */
    public static void getFlightTripInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                          String orderId)
    {
        HashMap<String, String> params = createParams();
        // getFlightTripInfo and getFlightPassengerInfo send the same single orderId key and differ
        // only in URL, TRANSFERINFO() against TRANSFERPASSENGERINFO().
        params.put("orderId", orderId);

        add(createRequest(Constant.TRANSFERINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 获取行程的乘车人信息
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param orderId
     */
    public static void getFlightPassengerInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                              String orderId)
    {
        HashMap<String, String> params = createParams();
        params.put("orderId", orderId);

        add(createRequest(Constant.TRANSFERPASSENGERINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 出发和到达时调用
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param orderId 订单id
     * @param status 订单状态
     */
    public static void transferUpdateOrderStatus(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                              String orderId,String status){
        // The keys are orderId and status, sent to Constant.TRANSFERUPDATEORDERSTATUS();
        // updateOrderStatus above uses order_id and orderStatus on its own URL.
        HashMap<String, String> params = createParams();
        params.put("orderId", orderId);
        params.put("status", status);

        add(createRequest(Constant.TRANSFERUPDATEORDERSTATUS(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }
    /**
     * 验证司机类型
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId
     */
    public static void reDriverTypes(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                     String driverId)
    {
        HashMap<String, String> params = createParams();
        // Sends only driverId to Constant.REDRIVERTYPES().
        params.put("driverId", driverId);

        add(createRequest(Constant.REDRIVERTYPES(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }


    /**
     * Numeric arguments become decimal strings by concatenation, e.g. employee_id 57 becomes "57".
     * Unlike the String overload above, this one sends pageNum and pageSize and uses the
     * createRequest path to Constant.DRIVERWALLET().
     */
    public static void getDriverWallet(ARequestCallback loadedListener, Class<?> clazz, int reqCode, int employee_id, String times, int pageNum, int pageSize) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id+"");
        params.put("times", times);
        params.put("pageNum", pageNum +"");
        params.put("pageSize", pageSize +"");

        add(createRequest(Constant.DRIVERWALLET(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }
    /**
     * employee_id is an int here and is turned into text before being put.
     */
    public static void getBankCardList(ARequestCallback loadedListener, Class<?> clazz, int reqCode, int employee_id) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id+"");

        add(createRequest(Constant.BANKCARDLIST(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }
    /**
     * Same single employee_id key as getBankCardList, sent to Constant.WITHDRAWABLE().
     */
    public static void getWithdrawable(ARequestCallback loadedListener, Class<?> clazz, int reqCode, int employee_id) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id+"");

        add(createRequest(Constant.WITHDRAWABLE(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * Paging is by pageNum and pageSize, both ints converted to text, e.g. 1 and 20 become "1" and
     * "20".
     */
    public static void getWithdrawList(ARequestCallback loadedListener, Class<?> clazz, int reqCode, int employee_id, int pageNum, int pageSize) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id+"");
        params.put("pageNum", pageNum+"");
        params.put("pageSize", pageSize+"");

        add(createRequest(Constant.WITHDRAWLIST(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * The card number is sent as bankcard; no checks on its format happen here.
     */
    public static void getBankAdress(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String bankcard) {
        HashMap<String, String> params = createParams();
        params.put("bankcard", bankcard);

        add(createRequest(Constant.BANKADDRESS(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * Both updateBankCard overloads post to Constant.UPDATEBANKCARD(); this one carries the card
     * details and no id, the next carries id and isDefault with no card details.
     */
    public static void updateBankCard(ARequestCallback loadedListener, Class<?> clazz, int reqCode, int employee_id, String cardNo, String bankName, String cardOwner, String cdCard, String ylTel) {
        HashMap<String, String> params = createParams();
        params.put("employee_id", employee_id+"");
        params.put("cardNo", cardNo);
        params.put("bankName", bankName);
        params.put("cardOwner", cardOwner);
        params.put("cdCard", cdCard);
        params.put("ylTel", ylTel);

        add(createRequest(Constant.UPDATEBANKCARD(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }
    /**
     * isDefault is an int sent as text, e.g. 1 becomes "1", alongside the card id and employee_id.
     */
    public static void updateBankCard(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String id, int employee_id, int  isDefault) {
        HashMap<String, String> params = createParams();
        params.put("id", id);
        params.put("employee_id", employee_id+"");
        params.put("isDefault", isDefault+"");

        add(createRequest(Constant.UPDATEBANKCARD(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * Removes a card by id; employee_id is sent with it as text.
     */
    public static void cancelBankCard(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String id,int employee_id) {
        HashMap<String, String> params = createParams();
        params.put("id", id);
        params.put("employee_id", employee_id+"");

        add(createRequest(Constant.CANCELBANKCARD(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 检测 安全密码 是否正确
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId
     * @param securityPass
     */
    public static void checkSecurityPass(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                     String driverId,String securityPass)
    {
        // securityPass is put into the map as given; this method does not hash or change it.
        HashMap<String, String> params = createParams();
        params.put("driverId", driverId);
        params.put("securityPass", securityPass);

        add(createRequest(Constant.CHECKSECURITYPASS(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 获取短信验证码
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param mobile
     */
    public static void sendMsg(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String mobile, String sign, String time)
    {
        // type is fixed at "1"; sign and time are passed through as given, and the request goes
        // out via createRequest_Ok and ARequest.request on the commons/sendMsg path.
        HashMap<String, String> params = createParams();
        params.put("mobile", mobile);
        params.put("type", "1");
        params.put("sign", sign);
        params.put("time", time);

        ARequestObject request = createRequest_Ok(loadedListener, reqCode, clazz, "commons/sendMsg");
        request.setParams(params);
        ARequest.request(request);
    }


    /**
     * 设置完善安全密码
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId 司机ID
     * @param tel
     * @param yzm
     * @param securityPass
     */
    public static void securityPassSet(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                       String driverId,String tel,String yzm,String securityPass)
    {
        // Sent with ARequest.requestGet rather than ARequest.request; tel, yzm and securityPass
        // are put as given.
        HashMap<String, String> params = createParams();
        params.put("driverId", driverId);
        params.put("tel", tel);
        params.put("yzm", yzm);
        params.put("securityPass", securityPass);

        ARequestObject request = createRequest_Ok(loadedListener, reqCode, clazz, "driver/driverSecurityPassSet");
        request.setParams(params);
        ARequest.requestGet(request);
    }


    /**
     * 该司机是否设置安全密码
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId 司机ID
     */
    public static void isSecurityPassSet(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                         String driverId)
    {
        // Also dispatched through requestGet, with driverId as the only added key.
        HashMap<String, String> params = createParams();
        params.put("driverId", driverId);

        ARequestObject request = createRequest_Ok(loadedListener, reqCode, clazz, "driver/isSetSecurityPass");
        request.setParams(params);
        ARequest.requestGet(request);
    }

    /**
     * 为司机计算提现手续费
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param money 提取金额
     */
    public static void getServiceCharge(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                         String money)
    {
        // money is sent as the caller's string; no number formatting or range check happens here.
        HashMap<String, String> params = createParams();
        params.put("money", money);

        add(createRequest(Constant.GETSERVICECHARGE(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 司机提现提交申请
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param employeeId 当前司机ID
     * @param securityPass 安全密码
     * @param cardId 银行卡ID
     * @param ids 提现的行程钱包ID
     */
    public static void updateWithdrawInfo(ARequestCallback loadedListener, Class<?> clazz,
                                          int reqCode,int employeeId,String securityPass,String cardId,
                                          String ids,String issue,String detail)
    {
        // Shares its name with the earlier String-only overload but goes through createRequest to
        // Constant.UPDATEWITHDRAWINFO() and carries securityPass, cardId, ids, issue and detail;
        // employeeId is converted to text by concatenation.
        HashMap<String, String> params = createParams();
        params.put("employee_id", employeeId+"");
        params.put("securityPass", securityPass);
        params.put("cardId", cardId);
        params.put("ids", ids);
        params.put("issue", issue);
        params.put("detail", detail);

        add(createRequest(Constant.UPDATEWITHDRAWINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 更换手机号
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId 当前司机ID
     * @param oldTel 旧手机号
     * @param newTel 新手机号
     * @param yzm 验证码
     */
    public static void updateTel(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                 String driverId,String oldTel,String newTel,String yzm)
    {
        // Built with RequestUtils.createRequest_Ok instead of the inherited createRequest_Ok used
        // by the other relative-path methods, then sent with requestGet.
        HashMap<String, String> params = createParams();
        params.put("driverId", driverId);
        params.put("oldTel", oldTel);
        params.put("newTel", newTel);
        params.put("yzm", yzm);

        ARequestObject request = RequestUtils.createRequest_Ok(loadedListener, reqCode, clazz, "driver/updateTel");
        request.setParams(params);
        ARequest.requestGet(request);
    }

    /**
     * 检测 司机/公司 是否提现中
     * @param loadedListener
     * @param clazz
     * @param reqCode
     */
    public static void isAbleWithdraw(ARequestCallback loadedListener, Class<?> clazz, int reqCode)
    {
        // This overload sends no parameter map; the next one sends driverId to the same URL.
        add(createRequest(Constant.ISABLEWITHDRAW(), loadedListener, clazz, reqCode), loadedListener, reqCode);
    }
    public static void isAbleWithdraw(ARequestCallback loadedListener, Class<?> clazz, int reqCode,int driverId)
    {
        // The int driverId is turned into text, e.g. 8 becomes "8".
        HashMap<String, String> params = createParams();
        params.put("driverId", driverId+"");
        add(createRequest(Constant.ISABLEWITHDRAW(), loadedListener, clazz, params,reqCode), loadedListener, reqCode);
    }
    /**
     * 查询该司机当前由乘客下单快车订单详情
     * @param loadedListener
     * @param clazz
     * @param reqCode
     */
    public static void getPassengerOrderByDriver(ARequestCallback loadedListener, Class<?> clazz, int reqCode,int driverId)
    {
        // driverId is an int converted to text, sent to Constant.PASSENGERORDERBYDRIVER().
        HashMap<String, String> params = createParams();
        params.put("driverId", driverId+"");
        add(createRequest(Constant.PASSENGERORDERBYDRIVER(), loadedListener, clazz, params,reqCode), loadedListener, reqCode);
    }

    /**
     * 获取该城市可跨城的城市列表
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param upRegionCode
     */
    public static void getDownCityInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                       String upRegionCode)
    {
        HashMap<String, String> params = createParams();
        // upRegionCode is sent under the snake_case key up_region_code.
        params.put("up_region_code", upRegionCode);

        add(createRequest(Constant.GETDOWNCITYINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 查询城市列表信息
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param regionCode 地区编码(父级)
     * @param level 级别
     */
    public static void getCityInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                      String regionCode,String level)
    {
        // regionCode is sent as parent_region and level as level.
        HashMap<String, String> params = createParams();
        params.put("parent_region", regionCode);
        params.put("level", level);

        add(createRequest(Constant.GETCITYINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 根据路线id 获取快车起点到终点价格信息
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param params
     */
    public static void getUseCarPriceInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                          HashMap<String,String> params)
    {
        // The caller's map is handed over as it is, without createParams(), so the caller builds
        // every key; passengerOrder and listenModelSetSave below work the same way.
        add(createRequest(Constant.GETUSECARPRICEINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 保存订单
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param params
     */
    public static void passengerOrder(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                      HashMap<String,String> params)
    {
        // Like getUseCarPriceInfo, the caller supplies the whole map.
        add(createRequest(Constant.PASSENGERORDER(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 获取栅栏ID
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param routeId
     */
    public static void geofenceforcitycode(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                           String routeId,String areaId)
    {
        // Keys are all lower case here, routeid and areaid.
        HashMap<String, String> params = createParams();
        params.put("routeid", routeId);
        params.put("areaid", areaId);
        add(createRequest(Constant.GEOFENCEFORCITYCODE(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 查询 上下车地址
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param codeId 地区编码
     * @param addressType 地址类型
     */
    public static void getUpDownCarAddressInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                          String codeId,String routeId,String addressType)
    {
        // codeId goes out as region_code and addressType as addr_type.
        HashMap<String, String> params = createParams();
        params.put("region_code", codeId);
        params.put("addr_type", addressType);
        // routeId is optional: TextUtils.isEmpty is true for both null and an empty string, so
        // either leaves the key out, while e.g. "R1" adds routeId=R1.
        if(!TextUtils.isEmpty(routeId)){
            params.put("routeId", routeId);
        }

        add(createRequest(Constant.GETUPDOWNCARADDRESSINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 微信app 预支付
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param type 订单类型
     * @param orderId 订单ID
     * @param money 费用
     */
    public static void wxAppPrePay(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String type,String orderId,String money)
    {
        // type, orderId and money are all caller strings, sent unchanged to
        // Constant.WXAPPPREPAY().
        HashMap<String, String> params = createParams();
        params.put("type", type);
        params.put("orderId", orderId);
        params.put("money", money);
        add(createRequest(Constant.WXAPPPREPAY(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    //获取同城公司
    public static void getCompanies(ARequestCallback loadedListener, Class<?> clazz, int reqCode, int type,String routeId, String cityCode) {
        // A bare HashMap is used, and the int type is turned into text, e.g. 2 becomes "2".
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type+"");
        params.put("routeId", routeId);
        params.put("cityCode", cityCode);

        add(createRequest(Constant.GETCOMPANYS(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void isOpenOrderDispat(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String cityCode)
    {
        // Goes through createRequestByGson, so a null cityCode is dropped from the body and the
        // reply is parsed by ParseDataByGson.
        HashMap<String, String> params = createParams();
        params.put("cityCode",cityCode );
        StringRequest request = createRequestByGson(Constant.ISOENORDERDISPAT(), loadedListener, clazz, params, reqCode);
        add(request, loadedListener, reqCode);
    }

    /**
     * 获取监听信息
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId
     */
    public static void getListenInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String driverId)
    {
        // Sends only driverId to Constant.GETLISTENINFO().
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId );
        add(createRequest(Constant.GETLISTENINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 设置跨城监听
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId 司机ID
     * @param todayDate 开启时间
     * @param today 当天是否开启监听
     * @param tomor 第二天是否开启监听
     * @param toafter 第三天是否开启监听
     * @param interval 开启时间区间
     * @param routeId 跨城路线
     */
    public static void interCityListenSet(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String driverId,
                                          String todayDate,String today,String tomor,String toafter,String interval,
                                          String routeId)
    {
        // The three per-day flags today, tomor and toafter are separate strings; nothing here ties
        // them to todayDate or interval, so callers must keep them consistent.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId );
        params.put("todayDate",todayDate );
        params.put("today",today );
        params.put("tomor",tomor );
        params.put("toafter",toafter );
        params.put("interval",interval );
        params.put("routeId",routeId );

        add(createRequest(Constant.INTERCITYLISTENSET(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 获取跨城队列信息
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId
     */
    public static void getIntercityQueue(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String driverId)
    {
        // Sends only driverId to Constant.GETINTERCITYQUEUE().
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId );

        add(createRequest(Constant.GETINTERCITYQUEUE(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 司机行程点
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId
     * @param driverType
     * @param route_name
     */
    public static void updateDriver(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String driverId,
                                    String driverType,String route_name,String routeId)
    {
        // routeId goes out as route_id and route_name keeps its snake_case key, while driverId and
        // driverType stay camelCase.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId );
        params.put("driverType",driverType );
        params.put("route_name",route_name );
        params.put("route_id",routeId );

        add(createRequest(Constant.UPDATEDRIVER(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 保存用户监听自定义设置
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param params
     */
    public static void listenModelSetSave(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                          HashMap<String,String> params)
    {
        // The caller's map is passed as it is, as in getUseCarPriceInfo.
        add(createRequest(Constant.LISTENMODELSETSAVE(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 查询用户监听自定义设置
     * @param loadedListener
     * @param clazz
     * @param reqCode
     */
    public static void listenModelSetQUERY(ARequestCallback loadedListener, Class<?> clazz, int reqCode,String driverId)
    {
        // Sends only driverId to Constant.LISTENMODELSETQUERY().
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId );
        add(createRequest(Constant.LISTENMODELSETQUERY(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 获取地区当前点围栏状态
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId
     * @param up_region_code
     * @param down_region_code
     */
    public static void getFenceTimes(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String driverId,
                                     String up_region_code,String down_region_code)
    {
        // up_region_code and down_region_code are sent with driverId; null values go into the map
        // unchanged.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId );
        params.put("up_region_code", up_region_code);
        params.put("down_region_code", down_region_code);
        add(createRequest(Constant.GETFENCETIME(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 抢单
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId 司机ID
     * @param orderId 订单ID
     */
    public static void catchOrder(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String driverId,
                                  String orderId)
    {
        // The outcome arrives only through loadedListener with reqCode; nothing here retries or
        // deduplicates, so two calls send two requests.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId );
        params.put("orderId", orderId);
        add(createRequest(Constant.CATCHORDER(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void forcedToStart(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String driverId,
                                     String orderId)
    {
        // forcedToStart and transferStart send the same driverId and orderId keys and differ only
        // in URL, STARTCAR() against TRANSFERSTARTCAR().
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId );
        params.put("orderId", orderId);
        add(createRequest(Constant.STARTCAR(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void transferStart(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String driverId,
                                     String orderId)
    {
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId );
        params.put("orderId", orderId);
        add(createRequest(Constant.TRANSFERSTARTCAR(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void isOpenCityService(ARequestCallback loadedListener, Class<?> clazz, int reqCode, String adCode,int type) {

        // adCode is sent as given and the int type is converted to text.
        HashMap<String, String> params = createParams();
        params.put("adCode",adCode );
        params.put("type", type+"");
        add(createRequest(Constant.ISOPENCITYSERVICE(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void getCityRideType(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                   String cityCode,String serviceType) {
        // cityCode and serviceType are both caller strings sent unchanged.
        HashMap<String, String> params = createParams();
        params.put("cityCode", cityCode);
        params.put("serviceType", serviceType);
        add(createRequest(Constant.GETCITYRIDETYPE(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 专车订单费用确认
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param deriverId
     * @param orderId
     * @param hightFee
     * @param bridgeFee
     * @param parkFee
     * @param otherFee
     */
    public static void specialConfirmFee(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                         String deriverId,String orderId,String hightFee,String bridgeFee,
                                         String parkFee,String otherFee){
        // Only fees with text are sent: with hightFee "12" and the other fees null, the body holds
        // driverId, orderId and highFee=12. The keys are highFee, roadBridgeFee, parkFee and
        // ortherFee, not the parameter names.
        HashMap<String, String> params = createParams();
        params.put("driverId",deriverId);
        params.put("orderId",orderId);
        if(!TextUtils.isEmpty(hightFee)){
            params.put("highFee",hightFee);
        }
        if(!TextUtils.isEmpty(bridgeFee)){
            params.put("roadBridgeFee",bridgeFee);
        }
        if(!TextUtils.isEmpty(parkFee)){
            params.put("parkFee",parkFee);
        }
        if(!TextUtils.isEmpty(otherFee)){
            params.put("ortherFee",otherFee);
        }

        add(createRequest(Constant.CONFIRM(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 拼车订单费用确认
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param deriverId
     * @param orderId
     * @param hightFee
     * @param bridgeFee
     * @param parkFee
     * @param otherFee
     */
    public static void spellConfirmFee(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                         String deriverId,String orderId,String hightFee,String bridgeFee,
                                         String parkFee,String otherFee){
        // Same keys and empty-fee rule as specialConfirmFee, but posted to
        // Constant.SPELLCONFIRM().
        HashMap<String, String> params = createParams();
        params.put("driverId",deriverId);
        params.put("orderId",orderId);
        if(!TextUtils.isEmpty(hightFee)){
            params.put("highFee",hightFee);
        }
        if(!TextUtils.isEmpty(bridgeFee)){
            params.put("roadBridgeFee",bridgeFee);
        }
        if(!TextUtils.isEmpty(parkFee)){
            params.put("parkFee",parkFee);
        }
        if(!TextUtils.isEmpty(otherFee)){
            params.put("ortherFee",otherFee);
        }

        add(createRequest(Constant.SPELLCONFIRM(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void multiLocationSync(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                         String location){
        // location is one string sent under multi_location; it goes through createRequestByGson,
        // so a null value means no multi_location key.
        HashMap<String, String> params = createParams();
        params.put("multi_location",location);
        StringRequest request = createRequestByGson(
                Constant.MULTILOCATIONSYNC(), loadedListener, clazz, params, reqCode);
        add(request, loadedListener, reqCode);
    }

    public static void realtimeFeeSync(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                       String open_oid, String order_id, String total_fee){
        // open_oid, order_id and total_fee are caller strings sent unchanged; total_fee is not
        // formatted or checked here.
        HashMap<String, String> params = createParams();
        params.put("open_oid",open_oid);
        params.put("order_id",order_id);
        params.put("total_fee",total_fee);
        add(createRequest(Constant.REALTIMEFEESYNC(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    public static void getQnUpToken(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                    String tokenFileName){
        // The map holds only what createParams() provides.
        HashMap<String, String> params = createParams();
        add(createRequest(Constant.GETQNUPTOKEN(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 入职信息填写
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId
     * @param cityCode
     * @param driverType
     * @param joinType
     * @param routeId
     * @param serviceRoad
     * @param companyId
     * @param contact
     * @param contactTel
     */
    public static void saveInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                String driverId,String cityCode,String driverType,String joinType,
                                String routeId,String serviceRoad,String companyId,
                                String contact,String contactTel){
        // Nine caller values are put under keys matching their parameter names; the three-value
        // overload below posts to the same Constant.SAVEINFO() with only driverId, contact and
        // contactTel.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);
        params.put("cityCode",cityCode);
        params.put("driverType",driverType);
        params.put("joinType",joinType);
        params.put("routeId",routeId);
        params.put("serviceRoad",serviceRoad);
        params.put("companyId",companyId);
        params.put("contact",contact);
        params.put("contactTel",contactTel);
        add(createRequest(Constant.SAVEINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }
    public static void saveInfo(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                String driverId,
                                String contact,String contactTel){
        // Same endpoint as the longer saveInfo, with only driverId and the contact pair.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);
        params.put("contact",contact);
        params.put("contactTel",contactTel);
        add(createRequest(Constant.SAVEINFO(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    // 保存身份信息
    public static void saveIdCard(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                  String driverId,String act,String name,String sex,String cardNo,String cardUrlmp,
                                  String cardUrlvp,String startDate,String endDate){
        // cardUrlmp and cardUrlvp are sent as cardmp and cardvp; act, the dates and the card data
        // are passed through as given.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);
        params.put("act",act);
        params.put("name",name);
        params.put("sex",sex);
        params.put("cardNo",cardNo);
        params.put("cardmp",cardUrlmp);
        params.put("cardvp",cardUrlvp);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        add(createRequest(Constant.SAVEIDCARD(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    // 司机资格信息
    public static void driverNum(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                  String driverId,String act,String cardUrlmp,
                                  String cardUrlvp,String firstDate,String startDate, String endDate){
        // The two image arguments are sent as driverNumUrlmp and driverNumUrlvp, with firstDate,
        // startDate and endDate beside them.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);
        params.put("act",act);
        params.put("driverNumUrlmp",cardUrlmp);
        params.put("driverNumUrlvp",cardUrlvp);
        params.put("firstDate",firstDate);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        add(createRequest(Constant.SAVEDRIVERNUM(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    // 道路运输证
    public static void driverTrans(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                 String driverId,String act,String cardUrlmp,
                                 String startDate, String endDate){
        // cardUrlmp is sent as transportUrl; this method has no second image argument.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);
        params.put("act",act);
        params.put("transportUrl",cardUrlmp);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        add(createRequest(Constant.SAVEDRIVERTRANS(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    // 车辆信息
    public static void vehicle(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                               String driverId,String drivingLicense,
                               String drivingLicenseUrlmp,String drivingLicenseUrlvp,
                               String drivingLicensePhoto,String carPhotoUrl,
                               String plateNum,String carModel,String loadNum,
                               String grade,String owner,String regDate){
        // Unlike the neighbouring save methods there is no act key here; every argument is put
        // under a key matching its name.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);
        params.put("drivingLicense",drivingLicense);
        params.put("drivingLicenseUrlmp",drivingLicenseUrlmp);
        params.put("drivingLicenseUrlvp",drivingLicenseUrlvp);
        params.put("drivingLicensePhoto",drivingLicensePhoto);
        params.put("carPhotoUrl",carPhotoUrl);
        params.put("plateNum",plateNum);
        params.put("carModel",carModel);
        params.put("loadNum",loadNum);
        params.put("grade",grade);
        params.put("owner",owner);
        params.put("regDate",regDate);
        add(createRequest(Constant.SAVEVEHICLE(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    // 车辆资格信息
    public static void vehicleSport(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                             String driverId,String act,String taxisportUrlmp,
                             String taxisportUrlvp,String firstDate, String startDate, String endDate){
        // Same act, image and date layout as driverNum, with taxisportUrlmp and taxisportUrlvp as
        // the image keys.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);
        params.put("act",act);
        params.put("taxisportUrlmp",taxisportUrlmp);
        params.put("taxisportUrlvp",taxisportUrlvp);
        params.put("firstDate",firstDate);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        add(createRequest(Constant.SAVEVEHICLESPORT(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    //车辆保险证信息
    public static void vehicleInsure(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                             String driverId,String act,String taxisportUrlmp,
                             String taxisportUrlvp){
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);
        params.put("act",act);
        // The vp argument fills compulsoryUrl and the mp argument fills commercialUrl, each only
        // when non-empty, so one image can be sent without the other.
        if(!TextUtils.isEmpty(taxisportUrlvp)){
            params.put("compulsoryUrl",taxisportUrlvp);
        }
        if(!TextUtils.isEmpty(taxisportUrlmp)){
            params.put("commercialUrl",taxisportUrlmp);
        }

        add(createRequest(Constant.SAVEVEHICLEINSURE(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    // 获取个人信息
    public static void personal(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                String driverId){
        // Sends only driverId to Constant.PERSONAL().
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);

        add(createRequest(Constant.PERSONAL(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

    /**
     * 更新头像
     * @param loadedListener
     * @param clazz
     * @param reqCode
     * @param driverId
     * @param headUrl
     */
    public static void updateHead(ARequestCallback loadedListener, Class<?> clazz, int reqCode,
                                String driverId,String headUrl){
        // headUrl is sent under the key head with driverId.
        HashMap<String, String> params = createParams();
        params.put("driverId",driverId);
        params.put("head",headUrl);

        add(createRequest(Constant.UPDATEHEAD(), loadedListener, clazz, params, reqCode), loadedListener, reqCode);
    }

}
