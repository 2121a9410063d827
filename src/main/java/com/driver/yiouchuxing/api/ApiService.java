/*
 * Static wrappers for the driver app's calls to its trip backend. Most methods put their arguments
 * into a JSONObject, turn it into one form field named param, and POST it with OkHttpUtils to an
 * endpoint path added to trip_url. Responses are never read here: each request goes out through
 * execute(callback), and the caller's Callback gets the result or the error. No instance state
 * exists. What the methods share is trip_url, and the boarding and arrival calls also read
 * DriverApp.positionEntity. Two methods work differently: alterServiceType posts to a base taken
 * from Constant.getRootUrl(), and getCompName sends a GET with a token header to ARequest's base.
 */
package com.driver.yiouchuxing.api;

import android.util.Log;

import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.TokenUtil;
import com.tallazo.ARequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * 项目网络请求工具类
 */
public class ApiService {

    /**
     * Release and test base addresses. Only one of them is used, and trip_url below picks it.
     */
    private final static String SERVER_ADDRESSS = "http://trip.example";  // 正式地址
    private final static String DEBUG_SERVER_ADDRESSS = "http://trip-test.example";  // 测试地址

    /**
     * Chosen once when the class is initialised, so changing ARequest.ISDUBUG later does not move
     * requests to the other server. The field is public and not final, so other code can reassign
     * it, and every later call here will use the new base. Paths are added as "/name", so the base
     * is expected to have no trailing slash.
     */
    public static String trip_url = ARequest.ISDUBUG ? DEBUG_SERVER_ADDRESSS : SERVER_ADDRESSS;


    /**
     * 登录获取验证码
     * @param phone
     * @param callback
     */
    public static void getSmsCode(String phone,Callback callback){
        // The JSON is built inside try because JSONObject.put declares JSONException. With literal
        // keys and String values like these, put does not throw, so in practice the request is
        // always sent.
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("phone",phone);
            // Every endpoint URL is the trip_url base plus a fixed path. With the test flag set,
            // this becomes the test base plus "/getCode".
            String url = trip_url+"/getCode";
            // execute(callback) hands the request to OkHttpUtils and returns straight away.
            // Success or network failure reaches only the callback, so this method gives the
            // caller no return value or exception to check.
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            // If building the JSON did fail, nothing would be sent and the callback would never
            // run, so a caller waiting on it would get no answer. The printed stack trace would be
            // the only sign.
            e.printStackTrace();
        }
    }

    /**
     * //登录
     */
    public static void login(String phone,String verifyCode,Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            // The server key for the phone here is driverPhone, while getSmsCode sends the same
            // number under phone. Each key has to match its own endpoint.
            testJson.put("driverPhone",phone);
            testJson.put("code",verifyCode);
            // The code that getSmsCode led the server to send is submitted here, so the two calls
            // are used in that order.
            String url = trip_url+"/login";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取审核状态
    public static void getCheckState(String driverId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // userType is fixed to the string "1", not the number 1. getCancleReson sends the same
            // fixed value.
            testJson.put("userType","1");
            // The logged payload holds the driver id and goes to logcat under the tag
            // findUserByDriverId.
            Log.d("findUserByDriverId","获取审核状态接口: " + testJson.toString());
            String url = trip_url+"/findUserByDriverId";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //添加车辆信息

    public static void addCarInfo(String vehicleNo,String vehicleType,String ownerName,String certifyDate, String carId,String driverId, Callback callback){
        try {
            // All six fields are passed on as the caller's strings. certifyDate is not parsed or
            // checked, so its format is whatever the caller supplies. A null argument makes put
            // remove that key instead of sending it.
            JSONObject testJson = new JSONObject();
            testJson.put("vehicleNo",vehicleNo);
            testJson.put("vehicleType",vehicleType);
            testJson.put("ownerName",ownerName);
            testJson.put("certifyDate",certifyDate);
            testJson.put("carId",carId);
            testJson.put("driverId",driverId);
            // Logs the full vehicle payload, plate number and owner name included, before sending.
            Log.d("saveCarInfo","添加车辆信息: " +testJson.toString());
            String url = trip_url+"/saveCarInfo";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //添加司机信息
    public static void addDriverInfo(String driverId,String driverName,String idCard,String userId,String receiveDrivingLicenseDay, Callback callback){
        try {
            // Both driverId and userId are sent, so the server receives two separate identifiers
            // for the same submission.
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            testJson.put("driverName",driverName);
            testJson.put("idCard",idCard);
            testJson.put("userId",userId);
            testJson.put("receiveDrivingLicenseDay",receiveDrivingLicenseDay);
            // Logs the driver payload, ID card number included, under the tag saveDriver.
            Log.d("saveDriver","添加司机信息: " +testJson.toString());
            String url = trip_url+"/saveDriver";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //上传司机的图片信息
    public static void addDriverPicInfos(String driverId,
                                         File holdIdCardFile,String holdIdCardName,
                                         File drivingLicenceFile,String drivingLicenceName,
                                         File drivingLicenseFile,String drivingLicenseName,
                                         File idCardFile,String idCardName,
                                         File sideIdCardFile,String sideIdCardName,
                                         File driverHeadFile,String driverHeadName,
                                         File carNumFile,String carNumName,
                                         File carFile,String carName, Callback callback){
        // Unlike the other methods, the JSON object is created before the try. Only driverId goes
        // into param; the eight images travel as separate file parts.
        JSONObject testJson = new JSONObject();
        try {
            testJson.put("driverId",driverId);
            String url = trip_url+"/upLoadDriverPhoneInfo";
            // Once files are added, OkHttpUtils sends a multipart body, not a plain form. Each
            // addFile joins a server field ending in Url with the caller's file name and the File
            // to upload. drivingLicenceUrl and drivingLicenseUrl are two distinct fields, so their
            // spellings must not be merged.
            OkHttpUtils
                    .post()
                    .addFile("holdIdCardUrl", holdIdCardName, holdIdCardFile)
                    .addFile("drivingLicenceUrl", drivingLicenceName, drivingLicenceFile)
                    .addFile("drivingLicenseUrl", drivingLicenseName, drivingLicenseFile)
                    .addFile("idCardUrl", idCardName, idCardFile)
                    .addFile("sideIdCardUrl", sideIdCardName, sideIdCardFile)
                    .addFile("driverHeadUrl", driverHeadName, driverHeadFile)
                    .addFile("carNumUrl", carNumName, carNumFile)
                    .addFile("carUrl", carName, carFile)
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取已经上传的图片信息
    public static void getDriverPicInfo(String driverId,Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            // Asks for the images already stored for this driver, as sent by addDriverPicInfos.
            // Only the id is sent.
            testJson.put("driverId",driverId);
            String url = trip_url+"/findDriverPhoneInfo";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post   司机详情信息
     */
    public static void getDriverInfo(String driverId,Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            // Same single-driverId payload as the calls around it; only the path, /findDriver,
            // picks what the server returns.
            testJson.put("driverId",driverId);
            String url = trip_url+"/findDriver";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post   车辆详情信息
     */
    public static void getCarInfo(String driverId,Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            // Vehicle details are looked up by driver id, not by a car id, even though addCarInfo
            // sends its own carId.
            testJson.put("driverId",driverId);
            String url = trip_url+"/findCarInfo";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post  添加意见反馈
     * @param driverId
     * @param proposalContent
     * @param callback
     */
    public static void addAdvice(String driverId,String proposalContent,Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // The feedback text is sent as is. There is no length or empty check, so an empty
            // string is posted like any other text.
            testJson.put("proposalContent",proposalContent);
            String url = trip_url+"/saveProposal";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 	获取账户信息
     **/
    public static void getAccountInfo(String driverId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            // Account information for one driver. The payload is the same as getDayGetMoney's; the
            // two differ only by endpoint.
            testJson.put("driverId",driverId);
            String url = trip_url+"/findFinanceDriver";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当日收入
     **/
    public static void getDayGetMoney(String driverId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // Daily earnings are computed on the server. The client sends no date, so which day is
            // counted depends on the server.
            String url = trip_url+"/findDriverDailyEarning";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据司机Id和账户查询账户信息
     **/
    public static void findFinanceDriverByDriverId(String driverId,String account_type, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // Unlike the camelCase keys elsewhere in this class, the account type goes out under
            // the snake_case key account_type.
            testJson.put("account_type",account_type);
            String url = trip_url+"/findFinanceDriverByDriverId";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算费用列表
     **/
    public static void getCacluMoney(String driverId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // Despite the method name, nothing is calculated here. It posts the driver id to the
            // account-record list endpoint.
            String url = trip_url+"/findDriverAccountRecordList";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //上传轨迹接口
    public static void uploadTrace(String driverId,String location, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // location is a ready-made string from the caller and is not built from
            // DriverApp.positionEntity, unlike passageCar and passageArrive. How often this is
            // called decides how dense the uploaded track is.
            testJson.put("location",location);
            String url = trip_url+"/uploadTrack";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post 消息内容
     */
    public static void getHeadInfo(String driverId, String phone, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // Sends phone together with driverId, so the caller must have both.
            testJson.put("phone", phone);
            String url = trip_url+"/findDriverTop";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post 中间接单情况
     */
    public static void getMIddleInfo(String driverId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // Order list for the middle section of the screen. getAllOrder below uses a different
            // endpoint with the same payload.
            String url = trip_url+"/findOrderList";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post 底部条所有的信息
     */
    public static void getAllOrder(String driverId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            String url = trip_url+"/findOrderListByDriverId";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post  听单
     */
        public static void tingdan(String driverId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // Starts listening for orders for this driver; finishTingdan ends it. The client keeps
            // no flag, so the server alone tracks the listening state.
            String url = trip_url+"/listenOrder";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post  结束听单
     */
    public static void finishTingdan(String driverId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // Stops listening. Calling it when not listening still sends the request, and the
            // server's reply goes to the callback.
            String url = trip_url+"/driverCancelListen";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post  司机抢单
     */
    public static void qiangdan(String driverId, String orderNum, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // orderNum identifies the pushed order being taken. The reply, whether the grab won or
            // lost, arrives only through the callback.
            testJson.put("orderNum",orderNum);
            Log.d("driverGrabSingle","司机抢单接口: " + testJson.toString());
            String url = trip_url+"/driverGrabSingle";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * post  跳过本次推送
     */
    public static void junpOrder(String driverId, String orderNum, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("driverId",driverId);
            // Skips one pushed order. Like qiangdan it needs both the driver id and the order
            // number.
            testJson.put("orderNum",orderNum);
            Log.d("jumpOverListen","跳过听过的单: " + testJson.toString());
            String url = trip_url+"/jumpOverListen";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post  司机取消订单
     */
    public static void cancleOrder(String orderNum, String cancelReasonId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            // Only the order number and the reason id are sent; this payload does not identify the
            // driver.
            testJson.put("orderNum",orderNum);
            testJson.put("cancelReasonId",cancelReasonId);
            Log.d("driverCancelOrder","司机取消订单: " + testJson.toString());
            String url = trip_url+"/driverCancelOrder";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * post 取消原因界面
     */
    public static void getCancleReson(Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            // Both filters are fixed strings, so the method takes nothing but the callback and
            // always asks for the same reason list.
            testJson.put("serveTypeId","1");
            testJson.put("userType","1");
            Log.d("findCancelReasonList","查询取消原因列表: " + testJson.toString());
            String url = trip_url+"/findCancelReasonList";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post 订单详情
     */
    public static void getReseonDetail(String tripOrderId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            // Order details are looked up by tripOrderId, a different key from the orderNum used
            // by the state-changing order calls.
            testJson.put("tripOrderId",tripOrderId);
            String url = trip_url+"/findOrderById";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post  乘客上车
     */
    public static void passageCar(String orderNum, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("orderNum",orderNum);
            // The boarding point is built as "longitude,latitude" from the position currently
            // stored in DriverApp. For example, longitude 116.4 and latitue 39.9 give
            // "116.4,39.9". If positionEntity is null, a NullPointerException is thrown here; the
            // catch handles only JSONException, so it reaches the caller and nothing is sent.
            testJson.put("upPoint",DriverApp.positionEntity.longitude + "," + DriverApp.positionEntity.latitue);
            // The address string comes from the same stored position, so it matches the point sent
            // above only if both were updated together.
            testJson.put("upAddress",DriverApp.positionEntity.address);
            Log.d("getAboard", "乘客上车: " + testJson.toString());
            String url = trip_url+"/getAboard";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post 乘客到达目的地
     */
    public static void passageArrive(String orderNum, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("orderNum",orderNum);
            // Same "longitude,latitude" format as the boarding point, read again from
            // DriverApp.positionEntity at the moment of the call.
            testJson.put("offPoint",DriverApp.positionEntity.longitude + "," + DriverApp.positionEntity.latitue);
            // The key on the wire is spelled offAdderss, while the boarding call uses upAddress.
            // Each key must match the server's field name exactly.
            testJson.put("offAdderss",DriverApp.positionEntity.address);
            Log.d("getDestination", "乘客到达目的地: " + testJson.toString());
            String url = trip_url+"/getDestination";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * post 查询   根据原因
     */
    public static void searchReson(String tripOrderId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            testJson.put("tripOrderId",tripOrderId);
            // Looks up the cancel reason by tripOrderId, the same key getReseonDetail uses. The
            // log tag here is the short "cac".
            Log.d("cac","根据订单id查询取消原因: " + testJson.toString());
            // This path starts with an uppercase letter, unlike the others. The same spelling is
            // needed for the server to match it.
            String url = trip_url+"/CancelOrderByTripOrderId";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post 退出登录
     */
    public static void exitLogin( String driverId, Callback callback){
        try {
            JSONObject testJson = new JSONObject();
            // Logging out sends only the driver id. Clearing local login data is left to the
            // caller, most likely inside the callback.
            testJson.put("driverId",driverId);
            String url = trip_url+"/outLogin";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", testJson.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * post  修改服务类型
     */
    public static void alterServiceType(String driverId,String driverType,String routeName,String routeId, Callback callback){
        try {
            JSONObject jsonObject = new JSONObject();
            // The route fields use snake_case keys, route_name and route_id, while the method
            // parameters are camelCase.
            jsonObject.put("driverId",driverId);
            jsonObject.put("driverType",driverType);
            jsonObject.put("route_name",routeName);
            jsonObject.put("route_id",routeId);
            // Logs through TLog instead of android.util.Log, unlike the other logging calls in
            // this class.
            TLog.d("updateDriver","修改服务类型: " + jsonObject.toString());
            // Uses Constant.getRootUrl() instead of trip_url, and adds "driver/updateDriver" with
            // no leading slash. That base is therefore expected to end with a slash, and changing
            // trip_url does not affect this call.
            String url = Constant.getRootUrl()+"driver/updateDriver";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("param", jsonObject.toString())
                    .build()
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * description: 根据区间查询区域对应的公司
     */
    public static void getCompName(String areaId,Callback callback){
        // The base is chosen by the same ARequest.ISDUBUG flag as trip_url, but from ARequest's
        // own URLs, with ARequest.VERSION placed before the path. No JSON is built, so there is no
        // try block.
        String url = (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL)
                + ARequest.VERSION + "commons/getCompanyByAreaId";
        // A GET request: addParams puts areaId in the query string, not in a form body. The token
        // is read from TokenUtil at every call, so a call made before login sends whatever
        // TokenUtil returns at that moment.
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("token", TokenUtil.getToken(DriverApp.getInstance()))
                .addParams("areaId",areaId)
                .build()
                .execute(callback);
    }
}
