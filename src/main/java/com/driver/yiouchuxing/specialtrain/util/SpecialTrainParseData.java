/*
 * Decodes server replies into ARequestResult for the request library and into driver or passenger
 * beans for Utils. The main entry first turns JSON null literals into 0, then sorts the reply by
 * its "code" and "ok" fields. A successful reply is either mapped whole by Gson or its "res"
 * object is copied field by field into a DriverBean. The two public helpers do the same mapping
 * for Utils, one for drivers and one for passenger orders.
 */
package com.driver.yiouchuxing.specialtrain.util;

import android.text.TextUtils;

import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntity;
import com.google.gson.Gson;
import com.tallazo.ARequestResult;
import com.tallazo.ParseData;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.BaseListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialTrainParseData extends ParseData {


    @Override
    public void ParseData(ARequestResult r, String a, Class<?> clazz) {
        // Any failure below, including a missing "ok", bad JSON or a class with no no-arg
        // constructor, ends in the catch with status 2.
        try {
            // This replaces JSON null literals outside string values; text inside strings is kept.
            // JSON nulls turn into 0, so the opt getters return 0 or "0".
            a = replaceJsonNulls(a);
            JSONObject datas = new JSONObject(a);
            String stuteStr = datas.optString("code", "");


            // These four codes are errors before "ok" is read; errMsg holds the whole reply text
            // so callers can inspect it.
            if (stuteStr.equals("defect") || stuteStr.equals("error") || stuteStr.equals("replace") || stuteStr.equals("overdue")) {
                r.status = 1;
                r.errMsg = a;
                return;
            }

            // getBoolean throws if "ok" is missing, which sends the reply to status 2.
            boolean status = datas.getBoolean("ok");

            if (!status) {
                r.status = 1;
                r.errMsg = datas.getString("message");
            } else {
                // The class is instantiated only to test its type, so it needs an accessible
                // no-arg constructor.
                Object oj = clazz.newInstance();
                if (oj instanceof BaseBean || oj instanceof BaseListBean) {
                    Gson gson = new Gson();
                    // Gson maps the whole reply, with nulls already turned into 0.
                    r.result = gson.fromJson(a, clazz);

                } else {
                    // getString on an object value gives its JSON text, which is cleaned again
                    // before field mapping.
                    String str = datas.getString("res");
                    str = replaceJsonNulls(str);

                   parseSpecialTrainData(str, r);
                }

                // Status 0 is set after parsing, so a parse exception leaves status 2 instead.
                r.status = 0;

            }

        } catch (Exception e) {
            r.status = 2;
            r.errCode = e.getMessage();
            return;

        }
    }


    /**
     * Copies the text while tracking whether the scan is inside a string; outside strings each
     * "null" becomes 0. For example {"a":null,"b":"null"} becomes {"a":0,"b":"null"}.
     */
    private static String replaceJsonNulls(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        boolean inString = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inString) {
                sb.append(c);
                // After a backslash, the escaped character is copied as is, so \" does not end the
                // string.
                if (c == '\\' && i + 1 < s.length()) {
                    sb.append(s.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
                sb.append(c);
            } else if (s.startsWith("null", i)) {
                sb.append('0');
                // Skips the other three letters of "null"; the loop adds the fourth step.
                i += 3;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Copies fields one by one with opt getters, so a missing key gives 0 or "" and never throws.
     * When r is given, the bean is stored there as well as returned.
     */
    private Object parseSpecialTrainData(String sql, ARequestResult r) throws JSONException {
        JSONObject jsonObject = new JSONObject(sql);
        DriverBean driverBean = new DriverBean();
        driverBean.driverType = jsonObject.optInt("driverType");
        driverBean.checkStatus = jsonObject.optString("checkStatus");
        driverBean.cityCode = jsonObject.optString("cityCode");
        driverBean.driverRegDate = jsonObject.optString("driverRegDate");
        driverBean.idCard = jsonObject.optString("idCard");
        driverBean.plateNum = jsonObject.optString("plateNum");
        driverBean.routeId = jsonObject.optString("routeId");
        driverBean.serviceRoad = jsonObject.optString("serviceRoad");
        driverBean.tel = jsonObject.optString("tel");
        driverBean.company_id = jsonObject.optString("company_id");
        driverBean.driver_reg_date = jsonObject.optString("driver_reg_date");
        driverBean.employee_id = jsonObject.optInt("employee_id");
        driverBean.grade = jsonObject.optString("grade");
        driverBean.head = jsonObject.optString("head");
        driverBean.id = jsonObject.optInt("id");
        driverBean.id_card = jsonObject.optString("id_card");
        driverBean.mobile = jsonObject.optString("mobile");
        driverBean.name = jsonObject.optString("name");
        driverBean.plate_num = jsonObject.optString("plate_num");
        driverBean.service_road = jsonObject.optString("service_road");
        driverBean.sex = jsonObject.optInt("sex");
        driverBean.status = jsonObject.optString("status");
        driverBean.imeiFlag = jsonObject.optString("imeiFlag");
        driverBean.password = jsonObject.optString("password");

        // The check is on the raw text, so any "yunId" substring counts; otherwise yunId keeps its
        // default.
        if (sql.contains("yunId")) {
            driverBean.yunId = jsonObject.optInt("yunId");
        }

        // 未返回司机类型时默认为 1
        if (driverBean.driverType == 0) {
            driverBean.driverType = 1;
        }

        if (r != null) {
            // The same object is stored, so fields set after this line are still seen through
            // r.result.
            r.result = driverBean;
        }
        driverBean.token = jsonObject.optString("token","");
        driverBean.md5Password = jsonObject.optString("md5Password","");
        driverBean.trid = jsonObject.optInt("trid",0);

        driverBean.tid = jsonObject.optInt("tid");
        driverBean.sid = jsonObject.optString("sid");
        return driverBean;
    }

    /**
     * Used by Utils for DriverBean replies; clazz is not read.
     */
    public Object ParseData(String str, Class<?> clazz) throws JSONException {
        // replaceAll changes every "null" substring, including text inside string values.
        str = str.replaceAll("null", "0");
        // A body that was only null now reads "0" and gives null.
        if (str.equals("0")) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(str);
        String res = jsonObject.getString("res");
        res = res.replaceAll("null", "0");
        // No ARequestResult here, so only the return value carries the bean.
        return parseSpecialTrainData(res, null);
    }

    /**
     * 返回的值含有null
     *
     * @param str
     * @param clazz
     * @return
     * @throws JSONException
     */
    public Object ParseData2(String str, Class<?> clazz) throws JSONException {
        str = str.replaceAll("null", "null");
        if (str.equals("null")) {
            return null;
        }
        // A JSON null "res" comes back from getString as the text "null", which the mapper turns
        // into an empty entity.
        JSONObject jsonObject = new JSONObject(str);
        String res = jsonObject.getString("res");
        res = res.replaceAll("null", "null");
        return parseSpecialTrainData2(res, null);
    }

    /**
     * 解析返回的数据
     *
     * @param sql
     * @param r
     * @return
     * @throws JSONException
     */
    private Object parseSpecialTrainData2(String sql, ARequestResult r) throws JSONException {
        // Null, empty or "null" text gives an empty entity instead of null, so callers always get
        // an object.
        if (sql == null || TextUtils.isEmpty(sql) || sql.equals("null")) {
            return new SpecialTrainPassengerEntity();
        } else {
            JSONObject jsonObject = new JSONObject(sql);
            SpecialTrainPassengerEntity spe = new SpecialTrainPassengerEntity();
            spe.up_addr = jsonObject.optString("up_addr");
            spe.ck_tel = jsonObject.optString("ck_tel");
            spe.cityCode = jsonObject.optString("cityCode");
            spe.brand = jsonObject.optString("brand");
            spe.arriveTime = jsonObject.optString("arriveTime");
            spe.plateNum = jsonObject.optString("plateNum");
            spe.down_addr = jsonObject.optString("down_addr");
            spe.down_lat = jsonObject.optString("down_lat");
            spe.down_lon = jsonObject.optString("down_lon");
            spe.driver_status = jsonObject.optInt("driver_status");
            spe.nickname = jsonObject.optString("nickname");
            // optDouble returns NaN when order_money is missing or not a number, not 0.
            spe.order_money = jsonObject.optDouble("order_money");
            spe.order_status = jsonObject.optInt("order_status");
            spe.others_name = jsonObject.optString("others_name");
            spe.others_tel = jsonObject.optString("others_tel");
            spe.passenger_order_id = jsonObject.optInt("passenger_order_id");
            spe.passenger_order_time = jsonObject.optString("passenger_order_time");
            spe.up_addr = jsonObject.optString("up_addr");
            spe.up_lat = jsonObject.optString("up_lat");
            spe.up_lon = jsonObject.optString("up_lon");
            spe.passenger_head = jsonObject.optString("passenger_head");

            // These four default to "" when missing.
            spe.tid = jsonObject.optString("tid", "");
            spe.trid = jsonObject.optString("trid", "");
            spe.cy_leave_word_name = jsonObject.optString("cy_leave_word_name", "");
            spe.leave_word = jsonObject.optString("leave_word", "");
            if (r != null) {
                r.result = spe;
            }
            return spe;
        }
    }

}
