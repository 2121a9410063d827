/*
 * Builds and sends the driver app's network calls: login, SMS codes, city, route, brand and
 * vehicle lookups, ID card checks, registration updates, alarms and image OCR. Each public method
 * fills a map from createParams. It then either queues a Volley StringRequest through add, or
 * sends an ARequestObject through ARequest.request. The caller's flag travels with every call, so
 * one ARequestCallback can tell replies apart. createRequestByGson and ParseDataByGson form this
 * class's own reply path: null parameters are dropped before posting, and the JSON envelope's
 * "ok", "res" and "message" fields are routed to onSuccess, onFail or onError.
 */
package com.driver.yiouchuxing.biz;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.specialtrain.util.RequestUtils;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.utils.AppMsg;
import com.google.gson.Gson;
import com.tallazo.ARequest;
import com.tallazo.ARequestCallback;
import com.tallazo.ARequestObject;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.BaseListBean;
import com.tallazo.bean.JunBean;
import com.http_volley.JunRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginBiz extends JunRequest {

    /**获取登录信息
     * @param type
     * @param flag
     */
    public static void getLogonInfo(ARequestCallback listener, Class<?> clz, int flag, String type) {
        Map<String, String> params = createParams();
        params.put("type", type);
        // business_type is fixed at "1" for every call; only type comes from the caller.
        params.put("business_type", "1");
        // The leading false picks the same createRequest overload that getCityInfo and checkIDCard
        // use, unlike the route and brand lookups.
        StringRequest request = createRequest(false,
                Constant.GET_LOGON_INFO(), listener, clz, params, flag);
        // add is given the listener and flag again alongside the request built from them.
        add(request, listener, flag);
    }

    /**
     * 路线信息
     *
     * @param flag
     */
    public static void getRouteInfo(ARequestCallback listener, Class<?> clz, int flag, String driverId, String companyId) {
        Map<String, String> params = createParams();
        params.put("driverId", driverId);
        params.put("companyId", companyId);
        StringRequest request = createRequest(
                Constant.GET_ROUTE_INFO(), listener, clz, params, flag);
        add(request, listener, flag);
    }

    /**
     * 路线信息
     *
     * @param flag
     */
    public static void getRouteByCityCode(ARequestCallback listener, Class<?> clz, int flag, String cityCode) {
        Map<String, String> params = createParams();
        params.put("cityCode", cityCode);
        StringRequest request = createRequest(
                Constant.GET_ROUTE_BY_CITY_CODE(), listener, clz, params, flag);
        add(request, listener, flag);
    }

    /**
     * 开通城市列表
     *
     * @param flag
     */
    public static void getCityInfoMixed(ARequestCallback listener, Class<?> clz, int flag) {
        Map<String, String> params = createParams();
        StringRequest request = createRequest(
                Constant.GETCITYINFOMIXED(), listener, clz, params, flag);
        add(request, listener, flag);
    }
    /**
     * 获取车辆信息
     * @param flag
     */
    public static void getVehicleTypeInfo(ARequestCallback listener, Class<?> clz, int flag, String brand) {
        Map<String, String> params = createParams();
        params.put("brand", brand);
        // Unlike the lookups above it, this one uses createRequestByGson, so its reply is read by
        // ParseDataByGson in this class.
        StringRequest request = createRequestByGson(Constant.GET_VEHICLETYPEINFO(), listener, clz, params, flag);
        add(request, listener, flag);
    }

    /**
     * 获取行政地区信息 联动
     *
     * @param listener
     * @param flag
     */
    public static void getCityInfo(ARequestCallback listener, Class<?> clz, int flag, String parent_region, String level) {
        Map<String, String> params = createParams();
        params.put("parent_region", parent_region);
        params.put("level", level);
        StringRequest request = createRequest(
                false, Constant.GET_CITYINFO(), listener, clz, params, flag);
        add(request, listener, flag);
    }

    /**
     * 发送短信验证码
     * @param flag
     */
    public static void sendMsg(ARequestCallback listener, Class<?> clz, int flag, String mobile, String type,
                               String sign, String time) {
        // sign and time are passed through exactly as given; nothing here computes them, so the
        // caller must supply matching values.
        Map<String, String> params = createParams();
        params.put("mobile", mobile);
        params.put("type", type);
        params.put("sign", sign);
        params.put("time", time);

        // The endpoint is a relative path sent through ARequest, not one of the Constant URLs
        // queued on Volley.
        ARequestObject requestObject = createRequest_Ok(listener, flag, clz, "commons/send_sj_msg_eo");
        requestObject.setParams(params);
        ARequest.request(requestObject);
    }

    /**
     * 验证码登录
     * @param listener
     * @param clz
     * @param flag
     * @param imei
     * @param mobile
     * @param authCode
     * @param appVersion
     * @param ip
     */
    public static void driverLogin(ARequestCallback listener, Class<?> clz, int flag,
                                   String imei, String mobile, String authCode, String appVersion, String ip) {
        Map<String, String> params = createParams();
        params.put("mobile", mobile);
        params.put("auth_code", authCode);
        params.put("imei", imei);
        params.put("phone_model", AppMsg.getSystemModel());
        params.put("system_version", AppMsg.getSystemVersion());
        params.put("app_version", appVersion);
        params.put("ip",ip);
        // DriverApp.latLng must be set before login. If it is null, this line throws before any
        // request is sent. Concatenating with "" turns each double into text, e.g. 116.4 becomes
        // "116.4".
        params.put("lon", DriverApp.latLng.longitude + "");
        params.put("lat", DriverApp.latLng.latitude + "");

        ARequestObject requestObject = RequestUtils.createRequest_Ok(listener, flag, clz, "driver/driverLogin");
        requestObject.setParams(params);
        ARequest.request(requestObject);
    }
    /**
     * 密码登录
     * @param flag
     * @param type
     */
    public static void loginForPwd(ARequestCallback loginForPwd, Class<?> clz, int flag, String imei, String mobile,
                                   String password,String type) {
        // Posts to the same driver/driverLogin path as driverLogin, but sends password and
        // loginType in place of auth_code, and no phone model, versions, ip or location.
        Map<String, String> params = createParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("loginType", type);
        params.put("imei", imei);
        ARequestObject requestObject = RequestUtils.createRequest_Ok(loginForPwd, flag, clz, "driver/driverLogin");
        requestObject.setParams(params);
        ARequest.request(requestObject);
    }

    /**
     * 热门品牌
     * @param flag
     */
    public static void getTopBrand(ARequestCallback listener, Class<?> clz, int flag) {
        // No parameter map is passed; this overload takes only URL, listener, class and flag.
        StringRequest request = createRequest(
                Constant.GET_TOPBRAND(), listener, clz, flag);
        add(request, listener, flag);
    }

    /**
     * 品牌
     *
     * @param flag
     */
    public static void getAllBrand(ARequestCallback listener, Class<?> clz, int flag) {
        JunRequest.add(JunRequest.createRequest(
                Constant.GET_GETBRAND(), listener, clz, flag), listener, flag);
    }

    /**
     * Builds a form POST whose reply goes to ParseDataByGson. The params map is only read when
     * Volley calls getParams, so entries added to it before the request is sent still go out.
     */
    public static StringRequest createRequestByGson(
            String Url, final ARequestCallback loadedListener, final Class<?> clz,
            final Map<String, String> params, final int flag) {
        return new StringRequest(Request.Method.POST, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jData) {

                        // When DriverUtils.isErrToken reports the body, the method returns without
                        // calling the listener, so the caller gets neither success, failure nor
                        // error for this flag.
                        if (DriverUtils.isErrToken(jData)) {
                            return;
                        }
                        ParseDataByGson(loadedListener, jData, clz, flag);

                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                // volleyError.getMessage() can be null, for example on a timeout, and is passed to
                // onError as it is.
                if (null != loadedListener) {
                    loadedListener.onError(flag, volleyError.getMessage());
                }
            }
        }) {
            // Volley URL-encodes every entry into the body, and encoding a null value fails.
            // Copying only non-null values lets callers leave optional fields unset, such as photo
            // URLs in updateDriverJoinInfo.
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> p = new HashMap<String, String>();
                for (String key : params.keySet()) {
                    if (params.get(key) != null) {
                        p.put(key, params.get(key));
                    }
                }
                return p;
            }
        };
    }

    /**
     * Any exception raised here goes to onError with its message: a body that is not JSON, a
     * missing key, or a Gson mapping error. Example: body {"ok":true,"res":"abc"} with clz
     * String.class skips the bean check. newInstance then gives an empty String, so
     * onSuccess(flag, "abc") is called.
     */
    public static void ParseDataByGson(ARequestCallback loadedListener,
                                       String jData, Class<?> clz, int flag) {
        try {
            JSONObject data = new JSONObject(jData);
            // getBoolean throws if "ok" is absent, so such a body reaches onError rather than
            // onFail.
            if (data.getBoolean("ok")) {
                // The order of these checks decides how the body is read. BaseBean and
                // BaseListBean receive the whole body, String and Integer receive "res", JunBean
                // receives the raw string, and any other class is parsed from "res". The String
                // and JunBean checks build a fresh instance, so clz then needs an accessible
                // no-argument constructor. Otherwise newInstance throws and the result is onError.
                if (BaseBean.class.isAssignableFrom(clz)
                        || BaseListBean.class.isAssignableFrom(clz)) {
                    loadedListener.onSuccess(flag, new Gson().fromJson(jData, clz));
                } else if (clz.newInstance() instanceof String) {
                    loadedListener.onSuccess(flag, data.getString("res"));
                } else if (Integer.class == clz) {
                    loadedListener.onSuccess(flag, data.getInt("res"));
                } else if (clz.newInstance() instanceof JunBean) {
                    loadedListener.onSuccess(flag, jData);
                } else {

                    // On Android, org.json's getString returns a nested object or array as its
                    // JSON text, which Gson then maps onto clz.
                    loadedListener.onSuccess(flag, new Gson().fromJson(
                            data.getString("res"), clz));
                }
            } else {
                // A failed reply must carry "message". Without it, getString throws and the caller
                // gets onError instead of onFail.
                loadedListener.onFail(flag, data.getString("message"));
            }
        } catch (Exception e) {
            loadedListener.onError(flag, e.getMessage());
        }
    }

    /**
     * 身份证校验
     *
     * @param loadedListener
     * @param flag
     * @param idcard
     */
    public static void checkIDCard(ARequestCallback loadedListener, Class<?> clz, String idcard, int flag) {
        // Unlike every other method here, this one takes flag as its last argument.
        Map<String, String> params = createParams();
        params.put("id_card", idcard);
        StringRequest request = JunRequest.createRequest(false,
                Constant.IDCARDCHECKED(),
                loadedListener, clz, params, flag);
        JunRequest.add(request, loadedListener, flag);
    }

    /**
     * 更新基本信息
     *
     * @param loadedListener
     * @param flag
     * @param cz_name
     * @param head
     * @param sex
     * @param idCard
     * @param service_road
     * @param checkStatus
     * @param driverRegDate
     * @param organizationId
     * @param driverNum
     * @param plateNum
     * @param grade
     * @param tel
     * @param routeId
     */
    public static void updateDriverJoinInfo(ARequestCallback loadedListener, Class<?> clz, int flag, String cz_name,
                                            String head, String sex,
                                            String idCard, String service_road, String checkStatus,
                                            String driverRegDate, String organizationId, String driverNum,
                                            String plateNum, String grade, String tel, String routeId, String cityCode, String id_card_url, String driverNumUrlmp, String driverNumUrlvp,
                                            String drivingLicenseUrlmp, String drivingLicenseUrlvp, String sj_name, String vehicle_reg_date
            , String car_model, String driverType, int company_id, int joinType,String rideType,
                                            String license_photo_url, String transport_url,
                                            String id_card_img_url, String id_card_back_url, String taxisportUrl,
                                            String carPhotoUrl,String compulsoryUrl,String commercialUrl) {
        // Any of these string arguments may be null. createRequestByGson drops null values, so
        // those keys are simply absent from the post.
        Map<String, String> params = createParams();
        params.put("cz_name", cz_name);
        params.put("sj_name", sj_name);// 姓名
        params.put("head", head);
        params.put("sex", sex);
        params.put("idCard", idCard);
        params.put("service_road", service_road);//服务路线
        params.put("checkStatus", checkStatus);
        params.put("driverRegDate", driverRegDate);
        params.put("organizationId", organizationId);
        params.put("driverNum", driverNum);
        params.put("plateNum", plateNum);
        params.put("grade", grade);
        params.put("tel", tel);
        params.put("routeId", routeId);
        params.put("cityCode", cityCode);
        params.put("id_card_url", id_card_url);
        params.put("driverNumUrlmp", driverNumUrlmp);
        params.put("driverNumUrlvp", driverNumUrlvp);
        params.put("drivingLicenseUrlmp", drivingLicenseUrlmp);
        params.put("drivingLicenseUrlvp", drivingLicenseUrlvp);
        params.put("vehicle_reg_date", vehicle_reg_date);
        params.put("car_model", car_model);
        params.put("driverType", driverType);
        // Both ints are always sent, e.g. company_id 12 becomes "12". joinType goes under the key
        // join_type.
        params.put("company_id", company_id + "");
        params.put("join_type", joinType + "");
        // Leaving rideType out when null has the same effect getParams would have; the key is
        // omitted either way.
        if(rideType!=null){
            params.put("rideType", rideType);
        }
        params.put("license_photo_url", license_photo_url);
        params.put("transport_url", transport_url);
        params.put("id_card_img_url", id_card_img_url);
        params.put("id_card_back_url", id_card_back_url);
        // The camelCase arguments map to snake_case keys here, e.g. taxisportUrl to
        // "taxisport_url" and carPhotoUrl to "car_photo_url"; the keys are what the server sees.
        params.put("taxisport_url",taxisportUrl);
        params.put("car_photo_url",carPhotoUrl);//车辆照片
        //交强险、商业险URL
        params.put("compulsory_url",compulsoryUrl);
        params.put("commercial_url",commercialUrl);
        // The reply goes through ParseDataByGson, so clz decides whether the listener gets the
        // whole body, "res" as text, or a Gson-mapped object.
        JunRequest.add(createRequestByGson(Constant.UPDATEDRIVERJOININFO(), loadedListener, clz, params, flag), loadedListener, flag);
    }

    /**
     * 报警
     *
     * @param loadedListener
     * @param flag
     * @param userId
     * @param type
     * @param lonlat
     */
    public static void callPolice(ARequestCallback loadedListener, Class<?> clz, int flag, String userId, String type, String lonlat) {
        Map<String, String> params = createParams();
        params.put("userId", userId);
        // userType is fixed at "1". lonlat is sent as one string, in whatever format the caller
        // built it.
        params.put("userType", "1");
        params.put("type", type);
        params.put("lonlat", lonlat);
        JunRequest.add(createRequestByGson(Constant.CALLPOLICE(), loadedListener, clz, params, flag), loadedListener, flag);
    }

    /**
     * 腾讯OCR识别
     *
     * @param loadedListener
     * @param clz
     * @param flag
     * @param ocrType
     * @param base64Image
     * @param cardSide
     */
    public static void tencentOcr(ARequestCallback loadedListener, Class<?> clz, int flag, String ocrType, String base64Image, String cardSide) {
        Map<String, String> params = createParams();
        params.put("ocrType", ocrType);
        // The whole base64 image travels as a form field, so the request body grows with the image
        // size.
        params.put("base64Image", base64Image);
        // The key "CardSide" is capitalised, unlike the other keys sent here; cardSide is
        // forwarded unchanged.
        params.put("CardSide", cardSide);
        JunRequest.add(createRequestByGson(Constant.TENCENTOCR(), loadedListener, clz, params, flag), loadedListener, flag);
    }
}
