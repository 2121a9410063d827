/*
 * Stand-in for the app's main backend (the "v1.3/<module>/<name>" API that Constant, ARequest and
 * the Volley biz classes call): one handler per endpoint name, each computing its answer from the
 * request and State. Envelope {"ok","message","res","code"}; business failures are HTTP 200 with
 * ok:false, an unknown token gives code "overdue".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.State.arr;
import static stubserver.State.d;
import static stubserver.State.def;
import static stubserver.State.i;
import static stubserver.State.money;
import static stubserver.State.now;
import static stubserver.State.o;
import static stubserver.State.pub;
import static stubserver.State.put;
import static stubserver.State.s;
import static stubserver.State.set;
import static stubserver.State.today;
import static stubserver.StubServer.fail;

final class MainApi {

    private interface Fn {
        Object run(Req r);
    }

    /** 乘客订单的下一步状态（滑动按钮、费用确认、支付） */
    private static final Map<String, List<String>> NEXT = Map.of("1", List.of("2", "9"), "2", List.of("3", "9"),
            "3", List.of("4", "9"), "4", List.of("5", "7"), "5", List.of("6", "7"), "6", List.of("7"));
    private static final Map<Integer, String> KINDS = Map.of(1, "城际出行", 2, "市内专车", 3, "旅游出行", 5, "接送机");
    private static final String[] FEES = {"highFee", "roadBridgeFee", "parkFee", "ortherFee"};

    private final Map<String, Fn> h = new HashMap<>();
    private final State s;
    private final Random random = new Random();
    /** 发出后还没用过的验证码 */
    private final Map<String, String> unused = new HashMap<>();

    MainApi(State s) {
        this.s = s;
        account();
        dictionaries();
        profile();
        listening();
        orders();
        wallet();
        others();
    }

    Object handle(Req r) {
        try {
            Fn f = r.file != null ? this::upload : h.get(r.name);
            if (f == null) return null;
            if ((r.file != null || r.path.matches(".*/(driver|withdraw|cityCar)/[^/]*")) && !r.name.equals("driverLogin")
                    && !r.token.isEmpty() && s.driverByToken(r.token) == null) {
                throw new Fail("overdue", "登录已过期，请重新登录");
            }
            Object res = f.run(r);
            return o("ok", true, "message", "成功", "res", res == null ? "" : res, "code", "200");
        } catch (Fail e) {
            return o("ok", false, "message", e.getMessage(), "res", new JsonArray(), "code", e.code);
        }
    }

    private void on(String names, Fn f) {
        for (String n : names.split(" ")) h.put(n, f);
    }

    // ---- 登录、短信、账号 ----

    private void account() {
        on("send_sj_msg_eo sendMsg", r -> {
            String tel = r.s("mobile");
            if (!tel.matches("1\\d{10}")) throw fail("手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            s.sms.put(tel, code);
            unused.put(tel, code);
            s.add("sent", o("mobile", tel, "code", code, "time", now()));
            return "";
        });
        on("driverLogin", r -> {
            String tel = r.s("mobile");
            JsonObject d = s.driverByTel(tel);
            if (r.has("auth_code")) {
                code(tel, r.s("auth_code"));
                if (d == null) d = register(tel);
            } else {
                String p = r.s("password");
                if (d == null || p.isEmpty() || s(d, "password").isEmpty()
                        || !(p.equalsIgnoreCase(s(d, "password")) || md5(p).equalsIgnoreCase(s(d, "password")))) {
                    throw fail("手机号或密码错误");
                }
            }
            put(d, "token", "T" + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
            put(d, "imei", r.s("imei"));
            put(d, "last_login_time", now());
            return pub(d);
        });
        on("updateTel", r -> {
            JsonObject d = me(r);
            String tel = r.s("newTel");
            if (!s(d, "tel").equals(r.s("oldTel"))) throw fail("原手机号不正确");
            if (!tel.matches("1\\d{10}")) throw fail("手机号格式不正确");
            if (s.driverByTel(tel) != null) throw fail("该手机号已被注册");
            code(tel, r.s("yzm"));
            set(d, "tel", tel);
            return pub(d);
        });
        on("updateDriverInfo", r -> {
            JsonObject d = me(r);
            take(r, d, "name head sex idCard companyId serviceRoad checkStatus driverRegDate organizationId driverNum plateNum grade routeId cityCode");
            String p = r.s("password");
            if (!p.isEmpty()) put(d, "password", p.matches("[0-9a-fA-F]{32}") ? p.toLowerCase() : md5(p));
            return pub(d);
        });
        on("cacleImei", r -> {
            JsonObject d = need(s.driverByTel(r.s("tel")), "司机不存在");
            put(d, "imei", "");
            return "设备已解绑";
        });
        on("checkSecurityPass", r -> {
            pay(me(r), r.s("securityPass"));
            return o();
        });
        on("isSetSecurityPass", r -> {
            if (s(me(r), "_pay").isEmpty()) throw fail("未设置支付密码");
            return new JsonArray();
        });
        on("driverSecurityPassSet", r -> {
            JsonObject d = me(r);
            String p = r.s("securityPass");
            if (!p.matches("\\d{6}|[0-9a-fA-F]{32}")) throw fail("支付密码须为6位数字");
            code(r.has("tel") ? r.s("tel") : s(d, "tel"), r.s("yzm"));
            put(d, "_pay", p.length() == 6 ? md5(p) : p.toLowerCase());
            put(d, "_payFails", 0);
            return "";
        });
    }

    private JsonObject register(String tel) {
        JsonObject d = o("employee_id", s.next(), "name", "", "tel", tel, "driverType", 1, "checkStatus", "0", "checkStatus4Driver", 0,
                "plateNum", "", "head", "", "sex", 1, "idCard", "", "cityCode", "", "routeId", "", "serviceRoad", "", "companyId", "",
                "grade", "0", "driverRegDate", "", "status", "0", "yunId", 0, "onOffListen", 1, "onlineHour", 0.0, "balance", 0.0,
                "cashout", 0.0, "ye_status", 0, "password", "");
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(d.entrySet())) set(d, e.getKey(), e.getValue());
        return s.add("drivers", d);
    }

    /** 核对并用掉发给该手机号的验证码 */
    private void code(String tel, String code) {
        if (code.isEmpty() || !code.equals(unused.get(tel))) throw fail("验证码错误");
        unused.remove(tel);
    }

    /** 核对支付密码（MD5），连续错 5 次锁定；失败消息为 "文字-剩余次数" */
    private void pay(JsonObject d, String pass) {
        if (s(d, "_pay").isEmpty()) throw fail("请先设置支付密码-0");
        int fails = i(d, "_payFails");
        if (fails >= 5) throw fail("支付密码已锁定，请联系客服-0");
        if (!pass.equalsIgnoreCase(s(d, "_pay"))) {
            put(d, "_payFails", ++fails);
            throw fail("支付密码错误-" + (5 - fails));
        }
        put(d, "_payFails", 0);
    }

    // ---- 启动、字典：城市、线路、公司、车辆 ----

    private void dictionaries() {
        on("getLogonInfo", r -> arr(s.where("logon", "type", r.s("type"))));
        on("versionInfo", r -> pub(s.db.getAsJsonObject("version")));
        on("getSystemInfo", r -> pub(s.db.getAsJsonObject("systemInfo")));
        on("getActivityInfo", r -> {
            JsonObject v = pub(s.db.getAsJsonObject("systemInfo"));
            put(v, "url", s.base + "app/indexDriver.html?customer_type=" + r.s("customer_type") + "&invite_id=" + r.s("invite_id"));
            return v;
        });
        on("getCityInfoMixed", r -> arr(s.where("cities", "level", "2")));
        on("getDownCityInfo", r -> {
            JsonArray a = new JsonArray();
            // 下车城市按区县列出（客户端跳过以 "00" 结尾的市级编码）
            for (JsonObject rt : s.where("routes", "up_region_code", cityCode(r.s("up_region_code")))) {
                for (JsonObject c : s.where("cities", "parent_region", s(rt, "down_region_code"))) {
                    JsonObject v = pub(c);
                    put(v, "routeId", s(rt, "id"));
                    put(v, "back_route_id", s(rt, "back_route_id"));
                    a.add(v);
                }
            }
            return a;
        });
        on("getCityInfo", r -> {
            String p = r.s("parent_region");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.where("cities", "level", r.s("level"))) {
                JsonObject up = s.find("cities", "region_code", s(c, "parent_region"));
                if (p.equals(s(c, "parent_region")) || p.equals(s(up, "plate_num_short")) || p.equals(s(up, "short_name"))) l.add(c);
            }
            return arr(l);
        });
        on("getRouteInfo", r -> {
            JsonObject d = me(r);
            JsonObject c = s.find("companies", "companyId", r.has("companyId") ? r.s("companyId") : s(d, "companyId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rt : s.all("routes")) {
                if (c != null ? in(c, "routeIds", s(rt, "id")) : s(rt, "up_region_code").equals(s(d, "cityCode"))) l.add(rt);
            }
            return arr(l);
        });
        on("getRouteByCityCode", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rt : s.all("routes")) {
                if (s(rt, "up_region_code").equals(cityCode(r.s("cityCode"))) || s(rt, "down_region_code").equals(cityCode(r.s("cityCode")))) l.add(rt);
            }
            return arr(l);
        });
        on("getCompanys", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.all("companies")) {
                if ((!r.has("type") || in(c, "types", r.s("type"))) && (!r.has("routeId") || in(c, "routeIds", r.s("routeId")))
                        && (!r.has("cityCode") || s(c, "cityCode").equals(cityCode(r.s("cityCode"))))) l.add(c);
            }
            return arr(l);
        });
        on("airList", r -> arr(r.has("cityCode") ? s.where("airports", "cityCode", cityCode(r.s("cityCode"))) : s.all("airports")));
        on("isOpenCityService", r -> {
            JsonObject c = city(r.s("adCode"));
            return o("isOpen", c != null && in(c, "services", r.s("type")) ? "yes" : "no");
        });
        on("getCityRideType", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.all("rideTypes")) {
                if (!r.has("serviceType") || Arrays.asList(s(t, "serviceType").split(",")).contains(r.s("serviceType"))) l.add(t);
            }
            return arr(l);
        });
        on("getTopBrand", r -> arr(s.where("brands", "top", true)));
        on("getBrand", r -> arr(s.all("brands")));
        on("getVehicleTypeInfo", r -> {
            JsonObject b = need(s.find("brands", "brand", r.s("brand")), "没有该品牌");
            JsonArray a = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("series")) a.add(o("car_series", e.getAsString()));
            return a;
        });
        on("getAllColor", r -> arr(s.all("colours")));
    }

    // ---- 车主加盟、证件资料 ----

    private void profile() {
        on("checkPlateNumber", r -> {
            JsonObject other = s.find("drivers", "plateNum", r.s("plate_num"));
            if (r.s("plate_num").length() < 7) throw fail("车牌号格式不正确");
            if (other != null && other != s.driverByToken(r.token)) throw fail("该车牌号已被注册");
            return "车牌号可用";
        });
        on("idCardChecked", r -> {
            JsonObject other = s.find("drivers", "idCard", r.s("id_card"));
            if (!r.s("id_card").matches("\\d{17}[\\dXx]")) throw fail("身份证号格式不正确");
            if (other != null && other != s.driverByToken(r.token)) throw fail("该身份证号已被注册");
            return "身份证号可用";
        });
        on("updateDriverJoinInfo", r -> {
            JsonObject d = me(r);
            take(r, d, "sj_name>name cz_name>vehicle_owner sex idCard service_road driverRegDate driverNum plateNum routeId cityCode"
                    + " vehicle_reg_date>vehicleRegDate car_model company_id join_type rideType id_card_url driverNumUrlmp driverNumUrlvp"
                    + " drivingLicenseUrlmp drivingLicenseUrlvp license_photo_url transport_url id_card_img_url id_card_back_url"
                    + " taxisport_url car_photo_url compulsory_url commercial_url");
            if (r.i("driverType") > 0) put(d, "driverType", r.i("driverType"));
            set(d, "checkStatus", "1");
            put(d, "checkStatus4Driver", 1);
            return pub(d);
        });
        on("getVehicleInfo", r -> {
            JsonObject d = need(s.find("drivers", "plateNum", r.s("plate_num")), "未找到该车辆信息");
            JsonObject v = pub(d), c = city(s(d, "cityCode")), t = s.find("rideTypes", "value", s(d, "rideType"));
            put(v, "city_name", s(c, "short_name"));
            put(v, "carModelId", s(d, "car_model"));
            put(v, "driver_name", s(d, "name"));
            put(v, "driver_id", i(d, "employee_id"));
            put(v, "companyName", s(s.find("companies", "companyId", s(d, "companyId")), "companyName"));
            put(v, "ride_name", s(t, "label"));
            return v;
        });
        on("personal", r -> {
            JsonObject d = me(r), v = o("cityName", s(city(s(d, "cityCode")), "short_name"), "name", s(d, "name"), "tel", s(d, "tel"), "head", s(d, "head"));
            JsonObject p = d.has("_p") ? d.getAsJsonObject("_p") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : p.entrySet()) v.add(e.getKey(), e.getValue().deepCopy());
            JsonObject info = v.getAsJsonObject("driverInfo"), car = v.getAsJsonObject("vehicleInfo");
            if (info != null) {
                put(info, "cityName", s(city(s(info, "cityCode")), "short_name"));
                if (info.has("companyId")) put(info, "company", s(s.find("companies", "companyId", s(info, "companyId")), "companyName"));
                put(info, "tel", s(d, "tel"));
            }
            if (car != null && car.has("grade")) put(car, "gradeName", s(s.find("rideTypes", "value", s(car, "grade")), "label"));
            return v;
        });
        on("updateHead", r -> {
            if (!r.has("head")) throw fail("请先上传头像");
            put(me(r), "head", r.s("head"));
            return "";
        });
        // 每一步资料写进 personal 的一个分区
        String[][] steps = {{"saveInfo", "driverInfo:cityCode driverType joinType routeId serviceRoad companyId contact contactTel"},
                {"saveIdCard", "idCardInfo:name sex cardNo cardmp cardvp startDate endDate"},
                {"saveDriverNum", "driverNumInfo:driverNumUrlmp driverNumUrlvp firstDate startDate endDate"},
                {"saveDriverTrans", "driverTrans:transportUrl startDate endDate"},
                {"saveVehicle", "vehicleInfo:drivingLicenseUrlmp drivingLicenseUrlvp drivingLicensePhoto carPhotoUrl plateNum carModel loadNum grade owner regDate"},
                {"saveVehicleSport", "taxiSportInfo:taxisportUrlmp firstDate startDate endDate"},
                {"saveVehicleInsure", "compulsoryUrl:compulsoryUrl|commercialUrl:commercialUrl"}};
        for (String[] step : steps) {
            on(step[0], r -> {
                JsonObject d = me(r);
                if (!d.has("_p")) d.add("_p", new JsonObject());
                JsonObject p = d.getAsJsonObject("_p");
                for (String part : step[1].split("\\|")) {
                    String[] sk = part.split(":");
                    JsonObject sec = p.has(sk[0]) ? p.getAsJsonObject(sk[0]) : new JsonObject();
                    for (String k : sk[1].split(" ")) {
                        if (r.has(k)) put(sec, k, r.s(k));
                    }
                    if (sec.size() > 0) p.add(sk[0], sec);
                }
                take(r, d, step[0].equals("saveIdCard") ? "name cardNo>idCard" : "cityCode routeId serviceRoad companyId plateNum");
                if (step[0].equals("saveInfo") && r.has("driverType")) put(d, "driverType", r.i("driverType"));
                if (p.size() == 8 && i(d, "checkStatus4Driver") == 0) {
                    set(d, "checkStatus", "1");
                    put(d, "checkStatus4Driver", 1);
                }
                return "";
            });
        }
        on("tencentOcr", r -> {
            byte[] img;
            try {
                img = java.util.Base64.getMimeDecoder().decode(r.s("base64Image"));
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            throw fail(img.length == 0 ? "图片数据为空" : "未能识别证件信息，请手动填写");
        });
        on("reDriverTypes", r -> {
            JsonObject c = city(s(me(r), "cityCode")), v = new JsonObject();
            for (Map.Entry<Integer, String> k : KINDS.entrySet()) {
                if (c != null && in(c, "services", k.getKey() + "")) put(v, k.getValue(), k.getKey());
            }
            return v;
        });
        on("updateDriver", r -> {
            JsonObject d = me(r);
            int id = i(d, "employee_id");
            if (i(d, "onOffListen") == 0) throw fail("请先收车再切换服务类型");
            for (JsonObject o : s.where("orders", "driver_id", id)) {
                if (active(o)) throw fail("您还有进行中的订单，不能切换服务类型");
            }
            for (JsonObject t : s.where("tripOrders", "driverId", id)) {
                if (i(t, "orderStatus") == 2 || i(t, "orderStatus") == 3) throw fail("您还有进行中的订单，不能切换服务类型");
            }
            if (!KINDS.containsKey(r.i("driverType"))) throw fail("服务类型不正确");
            put(d, "driverType", r.i("driverType"));
            set(d, "routeId", r.s("route_id"));
            set(d, "serviceRoad", r.s("route_name"));
            return o("driverType", r.i("driverType"));
        });
    }

    // ---- 首页、听单 ----

    private void listening() {
        on("getDriverHomeInfo", r -> {
            JsonObject d = me(r), v = pub(d);
            double income = 0;
            int n = 0;
            for (JsonObject w : s.where("walletRows", "employee_id", i(d, "employee_id"))) {
                if (s(w, "date").equals(today()) && i(w, "type") == 0) {
                    income += d(w, "money");
                    n++;
                }
            }
            put(v, "haveIncome", money(income));
            put(v, "haveOrder", n);
            put(v, "onlineHour", money(hours(d)));
            put(v, "queueNum", s(d, "queueNum"));
            put(v, "transfer_type", s(d, "transfer_type"));
            // 猎鹰轨迹：终端即司机，听单中时带本次听单的轨迹
            put(v, "tid", s(d, "employee_id"));
            put(v, "trid", i(d, "onOffListen") == 0 ? i(d, "listenId") : 0);
            put(v, "sid", "1000");
            return v;
        });
        on("updateOnOffListenSet", r -> {
            JsonObject d = me(r);
            boolean listen = i(d, "onOffListen") == 0;
            if (r.s("onOffListen").equals("0")) {
                if (i(d, "checkStatus4Driver") != 2) throw fail("您的资料尚未审核通过，暂不能听单");
                if (!listen) {
                    put(d, "_since", System.currentTimeMillis());
                    put(d, "listenId", s.next());
                }
                put(d, "onOffListen", 0);
                if (r.has("type")) put(d, "transfer_type", r.s("type"));
                int q = 1;
                for (JsonObject o : s.where("drivers", "driverType", 5)) {
                    if (o != d && i(o, "onOffListen") == 0 && s(o, "transfer_type").equals(s(d, "transfer_type")) && d(o, "_since") < d(d, "_since")) q++;
                }
                put(d, "queueNum", i(d, "driverType") == 5 ? q : 0);
            } else if (listen) {
                put(d, "onlineHour", money(hours(d)));
                d.remove("_since");
                put(d, "onOffListen", 1);
            }
            JsonObject v = pub(d);
            put(v, "id", i(d, "listenId"));
            put(v, "tid", i(d, "employee_id"));
            put(v, "trid", i(d, "listenId"));
            put(v, "sid", "1000");
            return v;
        });
        on("updateListenSet", r -> {
            JsonObject d = me(r);
            put(d, "listenType", r.i("listenType"));
            return pub(d);
        });
        on("getListenInfo", r -> {
            JsonObject d = me(r), rt = need(s.find("routes", "id", s(d, "routeId")), "您还没有绑定线路");
            JsonObject st = d.has("_listen") ? d.getAsJsonObject("_listen").deepCopy()
                    : o("id", 0, "driverId", i(d, "employee_id"), "today", "", "tomor", "", "toafter", "", "todayDate", today());
            return o("id", i(rt, "id"), "back_route_id", i(rt, "back_route_id"), "route_name", s(rt, "route_name"), "up_region", s(rt, "up_region"),
                    "down_region", s(rt, "down_region"), "driver_interval", 2, "dispatch_interval", 30, "settingTip", "", "settings", st);
        });
        on("interCityListenSet", r -> {
            JsonObject d = me(r);
            if (r.d("interval") <= 0) throw fail("班次间隔不正确");
            d.add("_listen", o("id", s.next(), "driverId", i(d, "employee_id"), "today", r.s("today"), "tomor", r.s("tomor"),
                    "toafter", r.s("toafter"), "todayDate", r.s("todayDate"), "createTime", System.currentTimeMillis(), "updateTime", System.currentTimeMillis()));
            return "";
        });
        on("getIntercityQueue", r -> {
            JsonObject d = me(r), st = d.has("_listen") ? d.getAsJsonObject("_listen") : new JsonObject(), v = new JsonObject();
            String[] days = {"today", "tomor", "toafter"};
            for (int n = 0; n < 3; n++) {
                JsonArray a = new JsonArray();
                for (String rec : s(st, days[n]).split(";")) {
                    String[] f = rec.split(",");
                    if (f.length < 4) continue;
                    JsonObject rt = s.find("routes", "id", f[3]);
                    int rank = 1;
                    for (JsonObject o : s.all("drivers")) {
                        if (o != d && i(o, "onOffListen") == 0 && o.has("_listen") && (";" + s(o.getAsJsonObject("_listen"), days[n]) + ";").contains(";" + rec + ";")) rank++;
                    }
                    a.add(o("timeInter", f[1], "nums", rank, "listenDate", LocalDate.now().plusDays(n).toString(), "up_region", s(rt, "up_region"),
                            "down_region", s(rt, "down_region"), "routeNameList", List.of(o("up_region", s(rt, "up_region"), "down_region", s(rt, "down_region")))));
                }
                v.add(days[n], a);
            }
            return v;
        });
        on("isOpenOrderDispat", r -> {
            JsonObject c = city(r.s("cityCode"));
            return o("isOpen", c != null && s(c, "dispatch").equals("yes") ? "yes" : "no");
        });
        on("listenModelSetQuery", r -> {
            JsonObject d = me(r);
            return d.has("_model") ? d.get("_model").deepCopy() : o("driverId", i(d, "employee_id"), "ss", "1", "yy", "", "stime", "", "etime", "");
        });
        on("listenModelSetSave", r -> {
            JsonObject d = me(r);
            d.add("_model", o("driverId", i(d, "employee_id"), "ss", r.s("ss"), "yy", r.s("yy"), "stime", r.s("stime"), "etime", r.s("etime")));
            return "";
        });
    }

    /** 今天的在线小时数，听单中的这一段也算 */
    private static double hours(JsonObject d) {
        return d(d, "onlineHour") + (d.has("_since") ? (System.currentTimeMillis() - d(d, "_since")) / 3.6e6 : 0);
    }

    // ---- 订单：派单、接单、状态、费用 ----

    private void orders() {
        on("getDriverListenOrderN getDriverListenOrder", r -> trips(r, 1));
        on("driverTdOrderInfo", r -> trips(r, 5));
        on("driverOrderTdList", r -> cityOrders(me(r)));
        on("driverOrderTdList5s", r -> {
            JsonObject d = me(r);
            dispatch(d, 2);
            return cityOrders(d);
        });
        on("getCkOrderInfo transferPassengerInfo driverOrderInfo", r -> view(order(r, r.has("order_id") ? "order_id" : "orderId")));
        on("pushMsgForPassenger", r -> {
            JsonObject o = order(r, "orderid"), d = s.driverByToken(r.token);
            int owner = i(o, "driver_id");
            if (d == null) d = need(s.driver(owner), "司机不存在");
            int me = i(d, "employee_id");
            if (owner != 0 && owner != me) throw fail("订单已被其他司机接单");
            if (r.s("status").equals("1")) {
                if (owner == 0) {
                    if (!s(o, "order_status").equals("0")) throw fail("订单已取消");
                    assign(o, d);
                }
                put(o, "_accepted", true);
            } else {
                if (!Arrays.asList("0", "1", "2").contains(s(o, "order_status"))) throw fail("订单状态已变更");
                JsonObject g = group(o);
                put(o, "driver_id", 0);
                put(o, "order_status", "0");
                o.remove("driver_order_id");
                if (!o.has("_declined")) o.add("_declined", new JsonArray());
                o.getAsJsonArray("_declined").add(me);
                if (g != null) close(g);
            }
            return "";
        });
        on("startCar transferStartCar", r -> {
            JsonObject g = need(s.find("driverOrders", "driver_order_id", r.i("orderId")), "行程不存在");
            if (i(g, "driver_id") != i(me(r), "employee_id")) throw fail("该行程不属于您");
            if (!s(g, "order_status").equals("0")) throw fail("该行程已发车");
            put(g, "order_status", "1");
            put(g, "start_time", now());
            return "";
        });
        on("updateOrderStatus", r -> move(order(r, "order_id"), r.s("orderStatus")));
        on("transferUpdateOrderStatus", r -> move(order(r, "orderId"), r.s("status")));
        on("orderStatusSwitch", r -> {
            JsonObject o = order(r, "orderId");
            if (i(o, "driver_id") != r.i("driverId")) throw fail("该订单已改派给其他司机");
            return move(o, r.s("status"));
        });
        on("updateStrategy", r -> {
            put(order(r, "orderId"), "strategyId", r.s("strategyId"));
            return "";
        });
        on("spellConfirm confirm", r -> {
            JsonObject o = order(r, "orderId");
            if (r.has("driverId") && i(o, "driver_id") != r.i("driverId")) throw fail("该订单不属于您");
            if (!s(o, "order_status").equals("5")) throw fail("订单当前状态不能确认费用");
            double fees = 0;
            for (String k : FEES) {
                if (r.d(k) < 0) throw fail("费用不能为负数");
                fees += r.d(k);
                put(o, k, money(r.d(k)));
            }
            boolean city = i(o, "kind") == 2;
            double base = city ? fare(o)[2] : d(o, "order_money"), driver = city ? base * 0.9 : d(o, "driver_money");
            put(o, "order_money", money(base + fees));
            put(o, "amount", money(base + fees));
            put(o, "driver_money", money(driver + fees));
            return move(o, "6");
        });
        on("updatePayAnother", r -> {
            JsonObject o = order(r, "order_id"), d = need(s.driver(i(o, "driver_id")), "司机不存在");
            if (!s(o, "order_status").equals("6")) throw fail("订单当前不是待支付状态");
            if (d(d, "balance") < d(o, "order_money")) throw fail("余额不足，无法代付");
            credit(d, d(o, "order_money"), i(o, "passenger_order_id"), 9, "代付", 1);
            put(o, "pay_state", 1);
            put(o, "pay_type", "司机代付");
            return move(o, "7");
        });
        on("upPriceTime", r -> {
            JsonObject c = city(r.s("adCode"));
            return o("upPriceTime", c != null && c.has("upPriceTime") ? s(c, "upPriceTime") : "60");
        });
        on("actualSnPrice", r -> {
            double[] f = fare(order(r, "orderId"));
            return o("amount", f[2], "driverAmount", f[2], "distance", String.valueOf(f[0]), "duration", String.valueOf((int) f[1]), "yhMoney", 0);
        });
        on("catchOrder", r -> {
            JsonObject o = order(r, "orderId"), d = me(r);
            int owner = i(o, "driver_id");
            if (State.CLOSED.contains(s(o, "order_status"))) throw fail("订单已取消");
            if (owner != 0) throw fail(owner == i(d, "employee_id") ? "您已抢到该订单" : "订单已被其他司机抢走");
            assign(o, d);
            return "";
        });
        on("driverTripList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : s.where("orders", "driver_id", i(me(r), "employee_id"))) {
                if (i(o, "kind") == 2) l.add(0, o("orderId", i(o, "passenger_order_id"), "status", s(o, "order_status"), "startTitle", s(o, "up_addr"),
                        "endTitle", s(o, "down_addr"), "createTime", s(o, "passenger_order_time")));
            }
            return arr(page(l, r));
        });
        // 代客下单
        on("getUpDownCarAddressInfo", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.where("addresses", "region_code", cityCode(r.s("region_code")))) {
                if (s(a, "addr_type").equals(r.s("addr_type")) && (!r.has("routeId") || s(a, "routeId").isEmpty() || s(a, "routeId").equals(r.s("routeId")))) l.add(a);
            }
            return arr(l);
        });
        on("geofenceForCityCode", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : s.where("fences", "region_code", cityCode(r.s("areaid")))) {
                // routeid 可带返程线路："去程,返程"
                if (s(f, "routeid").isEmpty() || Arrays.asList(r.s("routeid").split(",")).contains(s(f, "routeid"))) l.add(f);
            }
            l.sort(Comparator.comparingInt(f -> i(f, "level")));
            return arr(l);
        });
        on("getFenceTime", r -> {
            JsonObject v = new JsonObject();
            String[] days = {"today", "tomor", "toafter"};
            for (int n = 0; n < 3; n++) {
                JsonArray a = new JsonArray();
                for (int hr = 6; hr < 22; hr += 2) {
                    if (n == 0 && hr + 2 <= LocalTime.now().getHour()) continue;
                    a.add(o("listenDate", LocalDate.now().plusDays(n).toString(), "timeInter", String.format("%02d:00-%02d:00", hr, hr + 2), "diff", a.size()));
                }
                v.add(days[n], a);
            }
            return v;
        });
        on("getUseCarPriceInfo", r -> {
            JsonObject rt = route(r.s("up_elefence_id"), r.s("down_elefence_id"));
            int seats = Math.max(1, r.i("on_bus_numb")), hour = hourOf(r.s("times"));
            boolean night = hour < 6 || hour >= 22;
            double pc = d(rt, "price") * seats, bc = d(rt, "charter_price");
            return o("pc_all_price", fmt(pc), "pc_base_price", fmt(d(rt, "price")), "bc_all_price", fmt(bc), "bc_base_price", fmt(bc),
                    "pc_all_price_night", fmt(pc * 1.2), "pc_base_price_night", fmt(d(rt, "price") * 1.2), "bc_all_price_night", fmt(bc * 1.2),
                    "bc_base_price_night", fmt(bc * 1.2), "isAcrossTime", night ? "1" : "0", "load_num", s(rt, "load_num"),
                    "route_km", s(rt, "km"), "route_id", i(rt, "id"));
        });
        on("passengerOrder", r -> {
            JsonObject d = me(r), rt = routeOf(r.s("up_region_code"), r.s("down_region_code"));
            if (!r.s("ck_tel").matches("1\\d{10}")) throw fail("乘客手机号格式不正确");
            if (r.d("order_money") <= 0) throw fail("订单金额不正确");
            int id = s.next();
            JsonObject o = o("passenger_order_id", id, "kind", 1, "order_status", "0", "driver_id", 0, "route_id", s(rt, "id"),
                    "order_type", r.s("order_type"), "passenger_name", "乘客" + r.s("ck_tel").substring(7), "passenger_tel", r.s("ck_tel"),
                    "passenger_head", "", "up_addr", r.s("up_addr"), "up_lat", r.s("up_lat"), "up_lon", r.s("up_lon"), "up_region_code", r.s("up_region_code"),
                    "down_addr", r.s("down_addr"), "down_lat", r.s("down_lat"), "down_lon", r.s("down_lon"), "down_region_code", r.s("down_region_code"),
                    "go_off", r.s("go_off"), "times", r.s("times"), "on_bus_numb", Math.max(1, r.i("on_bus_numb")), "order_money", money(r.d("order_money")),
                    "driver_money", money(r.d("order_money") * 0.9), "amount", money(r.d("order_money")), "road_haul", r.i("road_haul"),
                    "pay_state", 0, "platform", 0, "cityCode", cityCode(r.s("up_region_code")), "order_source_type", "2", "_byDriver", true,
                    "passenger_order_time", now());
            s.fill(o);
            s.add("orders", o);
            assign(o, d);
            return "";
        });
        on("passengerOrderByDriver", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : s.where("orders", "driver_id", i(me(r), "employee_id"))) {
                if (o.has("_byDriver") && i(o, "pay_state") == 0 && !State.CLOSED.contains(s(o, "order_status"))) l.add(o);
            }
            return arr(l);
        });
        on("wxAppPrePay", r -> {
            JsonObject o = order(r, "orderId"), wx = s.db.getAsJsonObject("wx");
            if (i(o, "pay_state") == 1) return o("isPay", "1");
            if (Math.abs(r.d("money") - d(o, "order_money")) > 0.005) throw fail("支付金额与订单金额不符");
            String nonce = Long.toHexString(random.nextLong() & Long.MAX_VALUE), time = String.valueOf(System.currentTimeMillis() / 1000),
                    prepay = "wx" + time + i(o, "passenger_order_id");
            put(o, "_prepay", prepay);
            return o("isPay", "0", "appid", s(wx, "appid"), "mch_id", s(wx, "mch_id"), "prepay_id", prepay, "nonceStr", nonce, "timeStamp", time,
                    "paySign", md5("appid=" + s(wx, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(wx, "mch_id")
                            + "&prepayid=" + prepay + "&timestamp=" + time + "&key=" + s(wx, "key")).toUpperCase());
        });
        // 行程记录
        on("getDriverRoute", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : s.where("driverOrders", "driver_id", i(me(r), "employee_id"))) {
                if (i(g, "kind") != 1) continue;
                double sum = 0;
                int seats = 0, n = 0;
                for (JsonObject o : s.where("orders", "driver_order_id", i(g, "driver_order_id"))) {
                    sum += d(o, "order_money");
                    seats += i(o, "on_bus_numb");
                    n++;
                }
                l.add(0, o("order_id", i(g, "driver_order_id"), "id", s(g, "driver_order_id"), "orderNum", n, "route_name", s(g, "route_name"), "route_id", i(g, "route_id"),
                        "order_status", i(g, "order_status"), "order_time", s(g, "driver_order_time"), "order_money", fmt(sum), "on_bus_numb", seats + "",
                        "road_haul", s(s.find("routes", "id", s(g, "route_id")), "km"), "order_type", s(g, "order_type")));
            }
            return arr(page(l, r));
        });
        on("getDriverOrder", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : s.where("orders", "driver_order_id", r.i("order_id"))) {
                JsonObject v = pub(o);
                put(v, "name", s(o, "passenger_name"));
                put(v, "sex", 0);
                put(v, "order_id", r.i("order_id"));
                a.add(v);
            }
            return a;
        });
        on("transferList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : s.where("driverOrders", "driver_id", r.i("userId"))) {
                if (i(g, "kind") == 5) l.add(0, o("id", i(g, "driver_order_id"), "routName", s(g, "route_name"), "order_status", s(g, "order_status"),
                        "order_time", s(g, "driver_order_time"), "transfer_type", i(g, "transfer_type"),
                        "passengerDtl", s.where("orders", "driver_order_id", i(g, "driver_order_id")).size()));
            }
            return arr(page(l, r));
        });
        on("transferInfo", r -> {
            JsonObject g = need(s.find("driverOrders", "driver_order_id", r.i("orderId")), "行程不存在"), v = pub(g);
            JsonArray a = new JsonArray();
            double sum = 0;
            int seats = 0;
            for (JsonObject o : s.where("orders", "driver_order_id", i(g, "driver_order_id"))) {
                JsonObject p = pub(o);
                put(p, "order_money", (int) Math.round(d(o, "order_money")));
                put(p, "driver_money", (int) Math.round(d(o, "driver_money")));
                a.add(p);
                sum += d(o, "order_money");
                seats += i(o, "on_bus_numb");
            }
            put(v, "id", i(g, "driver_order_id"));
            put(v, "order_time", s(g, "driver_order_time"));
            put(v, "order_money", fmt(sum));
            put(v, "on_bus_numb", seats);
            v.add("passengerDtl", a);
            return v;
        });
    }

    /** 听单中的司机拉列表时，把一单待派的同类订单派给他 */
    private void dispatch(JsonObject d, int kind) {
        int me = i(d, "employee_id");
        if (i(d, "onOffListen") != 0) return;
        for (JsonObject o : s.where("orders", "driver_id", me)) {
            if (kind == 2 && i(o, "kind") == 2 && active(o)) return;
        }
        for (JsonObject g : s.where("driverOrders", "driver_id", me)) {
            if (i(g, "kind") == kind && s(g, "order_status").equals("0") && s(g, "isfull").equals("1")) return;
        }
        for (JsonObject o : s.where("orders", "kind", kind)) {
            if (!s(o, "order_status").equals("0") || i(o, "driver_id") != 0 || (kind == 2 && i(o, "orderModel") != 1)) continue;
            if (kind == 1 && !s(o, "route_id").equals(s(d, "routeId"))) continue;
            if (o.has("_declined") && o.getAsJsonArray("_declined").toString().matches(".*\\b" + me + "\\b.*")) continue;
            assign(o, d);
            return;
        }
    }

    /** 订单交给司机：专车直接待接驾，城际和接送机进司机的一个行程 */
    private void assign(JsonObject o, JsonObject d) {
        int me = i(d, "employee_id"), kind = i(o, "kind");
        put(o, "driver_id", me);
        put(o, "order_status", kind == 2 ? "2" : "1");
        put(o, "notice_time", now());
        if (kind == 2) return;
        JsonObject g = null;
        for (JsonObject t : s.where("driverOrders", "driver_id", me)) {
            if (i(t, "kind") == kind && s(t, "order_status").equals("0") && s(t, "isfull").equals("0")
                    && (kind != 1 || s(t, "route_id").equals(s(o, "route_id")))) g = t;
        }
        if (g == null) {
            int id = s.next();
            JsonObject rt = s.find("routes", "id", s(o, "route_id"));
            g = s.add("driverOrders", o("driver_order_id", id, "kind", kind, "driver_id", me, "group_id", id, "route_id", i(o, "route_id"),
                    "route_name", rt != null ? s(rt, "route_name") : s(d, "serviceRoad"), "order_type", s(o, "order_type"), "order_status", "0",
                    "isfull", "0", "transfer_type", i(o, "transfer_type"), "driver_order_time", now()));
        }
        put(o, "driver_order_id", i(g, "driver_order_id"));
        close(g);
    }

    /** 行程的满座、发车和结束状态随乘客订单更新 */
    private void close(JsonObject g) {
        int seats = 0;
        boolean open = false, aboard = true;
        for (JsonObject o : s.where("orders", "driver_order_id", i(g, "driver_order_id"))) {
            if (active(o)) {
                seats += i(o, "on_bus_numb");
                open = true;
                aboard &= i(o, "order_status") >= 4;
            }
        }
        JsonObject rt = s.find("routes", "id", s(g, "route_id"));
        put(g, "isfull", s(g, "order_type").equals("1") || seats >= (rt == null ? 4 : i(rt, "load_num")) ? "1" : "0");
        if (!open) put(g, "order_status", "2");
        // 满座且乘客全部上车即发车；未满座要司机强制发车
        else if (aboard && s(g, "isfull").equals("1") && s(g, "order_status").equals("0")) {
            put(g, "order_status", "1");
            put(g, "start_time", now());
        }
    }

    private JsonObject group(JsonObject o) {
        return o.has("driver_order_id") ? s.find("driverOrders", "driver_order_id", i(o, "driver_order_id")) : null;
    }

    /** 状态只能按顺序前进；到 7 时司机入账 */
    private Object move(JsonObject o, String to) {
        String cur = s(o, "order_status");
        if (State.CLOSED.contains(cur) && !cur.equals("7")) throw fail("订单已取消");
        if (!NEXT.getOrDefault(cur, List.of()).contains(to)) throw fail("订单当前状态不能变更为" + to);
        if (to.equals("5") && i(o, "kind") == 2) {
            double[] f = fare(o);
            put(o, "_km", f[0]);
            put(o, "_min", f[1]);
            put(o, "amount", f[2]);
        }
        put(o, "order_status", to);
        if (to.equals("4")) {
            put(o, "on_bus_time", now());
            put(o, "_boardAt", System.currentTimeMillis());
        }
        if (to.equals("5")) put(o, "arrive_time", now());
        if (to.equals("7")) {
            put(o, "pay_time", now());
            JsonObject d = s.driver(i(o, "driver_id"));
            if (d != null) credit(d, d(o, "driver_money"), i(o, "passenger_order_id"), i(o, "kind"), KINDS.get(i(o, "kind")), 0);
        }
        JsonObject g = group(o);
        if (g != null) close(g);
        return "";
    }

    /** 专车计价：公里数、分钟数、金额。到达后固定 */
    private double[] fare(JsonObject o) {
        double km, min;
        if (o.has("_km")) {
            km = d(o, "_km");
            min = d(o, "_min");
        } else {
            JsonObject d = s.driver(i(o, "driver_id"));
            boolean here = d != null && d.has("lat") && i(o, "order_status") >= 4;
            km = money(State.km(d(o, "up_lat"), d(o, "up_lon"), here ? d(d, "lat") : d(o, "down_lat"), here ? d(d, "lon") : d(o, "down_lon")));
            min = o.has("_boardAt") ? Math.floor((System.currentTimeMillis() - d(o, "_boardAt")) / 60000) : 0;
        }
        return new double[]{km, min, money(d(o, "startPrice") + d(o, "perPrice") * km + 0.5 * min)};
    }

    private boolean active(JsonObject o) {
        return Arrays.asList("1", "2", "3", "4", "5", "6").contains(s(o, "order_status"));
    }

    private JsonArray trips(Req r, int kind) {
        JsonObject d = me(r);
        dispatch(d, kind);
        JsonArray a = new JsonArray();
        for (JsonObject g : s.where("driverOrders", "driver_id", i(d, "employee_id"))) {
            List<JsonObject> ps = s.where("orders", "driver_order_id", i(g, "driver_order_id"));
            if (i(g, "kind") != kind || s(g, "order_status").equals("2") || ps.stream().noneMatch(this::active)) continue;
            JsonObject v = pub(g);
            put(v, "id", i(g, "driver_order_id"));
            put(v, "sj_tel", s(d, "tel"));
            v.add("passengerDtl", arr(ps));
            a.add(v);
        }
        return a;
    }

    private JsonArray cityOrders(JsonObject d) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : s.where("orders", "driver_id", i(d, "employee_id"))) {
            if (i(o, "kind") == 2 && active(o)) l.add(o);
        }
        return arr(l);
    }

    private JsonObject view(JsonObject o) {
        JsonObject v = pub(o), d = s.driver(i(o, "driver_id"));
        if (d != null) {
            put(v, "driver_name", s(d, "name"));
            put(v, "sj_tel", s(d, "tel"));
            put(v, "plate_num", s(d, "plateNum"));
            put(v, "driver_head", s(d, "head"));
            put(v, "driver_grade", s(d, "grade"));
            put(v, "car_model_colour", s(d, "car_model"));
        }
        return v;
    }

    private JsonObject order(Req r, String key) {
        return need(s.order(r.i(key)), "订单不存在");
    }

    /** 由上下车围栏找线路 */
    private JsonObject route(String upFence, String downFence) {
        JsonObject up = need(s.find("fences", "id", upFence), "上车点不在服务范围内"), down = need(s.find("fences", "id", downFence), "下车点不在服务范围内");
        return routeOf(s(up, "region_code"), s(down, "region_code"));
    }

    private JsonObject routeOf(String up, String down) {
        for (JsonObject rt : s.where("routes", "up_region_code", cityCode(up))) {
            if (s(rt, "down_region_code").equals(cityCode(down))) return rt;
        }
        throw fail("该线路暂未开通");
    }

    private static int hourOf(String times) {
        try {
            return LocalDateTime.parse(times.split(",")[0].trim().replace(' ', 'T')).getHour();
        } catch (RuntimeException e) {
            return LocalTime.now().getHour();
        }
    }

    // ---- 钱包、提现、银行卡 ----

    private void wallet() {
        on("getDriverWalletIndex", r -> {
            JsonObject d = me(r);
            return o("balance", d(d, "balance"), "cashout", d(d, "cashout"));
        });
        on("isAbleWithdraw", r -> {
            if (r.has("driverId")) return o("ye_status", i(me(r), "ye_status"));
            JsonObject d = s.driverByToken(r.token);
            for (JsonObject w : d == null ? List.<JsonObject>of() : s.withdrawals(i(d, "employee_id"))) {
                if (i(w, "status") == 0) throw fail("您有一笔提现正在审核中");
            }
            return "";
        });
        on("withdrawable", r -> arr(s.where("weeks", "employee_id", i(me(r), "employee_id"))));
        on("getServiceCharge", r -> {
            if (r.d("money") <= 0) throw fail("提现金额不正确");
            return o("serviceCharge", fmt(charge(r.d("money"))));
        });
        on("updateWithdrawInfo", r -> {
            JsonObject d = me(r);
            int id = i(d, "employee_id");
            double sum = 0;
            String card;
            if (r.has("cardId")) {
                pay(d, r.s("securityPass"));
                JsonObject c = s.find("cards", "id", r.i("cardId"));
                if (c == null || i(c, "employee_id") != id) throw fail("银行卡不存在");
                List<String> ids = Arrays.asList(r.s("ids").split(";"));
                List<JsonObject> weeks = new ArrayList<>();
                for (JsonObject w : s.where("weeks", "employee_id", id)) {
                    if (ids.contains(s(w, "ids"))) {
                        sum += d(w, "money");
                        weeks.add(w);
                    }
                }
                if (weeks.isEmpty()) throw fail("请选择可提现的周期");
                if (money(sum) > d(d, "balance")) throw fail("余额不足");
                for (JsonObject w : weeks) s.list("weeks").remove(w);
                card = s(c, "opening_bank") + "(" + s(c, "card_no").substring(s(c, "card_no").length() - 4) + ")";
            } else {
                code(r.has("tel") ? r.s("tel") : s(d, "tel"), r.s("yzm"));
                sum = r.d("money1");
                card = r.s("thirdNo");
                if (sum <= 0 || card.isEmpty()) throw fail("请填写提现账号和金额");
                if (money(sum) > d(d, "balance")) throw fail("余额不足");
            }
            sum = money(sum);
            double fee = charge(sum);
            int wid = s.next();
            s.add("withdrawals", o("id", wid, "employee_id", id, "status", 0, "statusStr", "审核中", "time", now(), "times", now(),
                    "pay_success_time", "", "bankCard", card, "money", sum, "service_charge", fee, "actual_withdrawal_amount", money(sum - fee),
                    "withdrawal_days_detail", r.has("detail") ? r.s("detail") : r.s("details"), "remark", "", "mode", r.s("mode")));
            put(d, "cashout", money(Math.max(0, d(d, "cashout") - sum)));
            credit(d, sum, wid, 7, "提现", 1);
            return o("id", wid);
        });
        on("getWithdrawInfo", r -> pub(need(s.find("withdrawals", "id", r.i("id")), "提现记录不存在")));
        on("withdrawList", r -> {
            List<JsonObject> l = s.withdrawals(i(me(r), "employee_id"));
            Collections.reverse(l);
            return arr(page(l, r));
        });
        on("driverWallet", r -> {
            JsonObject d = me(r);
            String month = month(r.s("times"));
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            double in = 0, out = 0;
            for (JsonObject w : rows(d, month, "")) {
                days.computeIfAbsent(s(w, "date"), k -> new ArrayList<>()).add(w);
                if (i(w, "type") == 0) in += d(w, "money");
                else out += d(w, "money");
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
                double di = 0, dout = 0;
                for (JsonObject w : e.getValue()) {
                    if (i(w, "type") == 0) di += d(w, "money");
                    else dout += d(w, "money");
                }
                list.add(o("date", e.getKey(), "inMoeny", money(di), "outMoeny", money(dout), "rows", arr(e.getValue())));
            }
            return o("inMoeny", money(in), "outMoeny", money(out), "list", arr(page(list, r)));
        });
        on("getDriverWallet", r -> {
            JsonObject d = me(r);
            JsonArray a = new JsonArray();
            for (JsonObject w : rows(d, r.has("times") ? month(r.s("times")) : "", r.s("type"))) {
                a.add(o("type", i(w, "type"), "status", 1, "time", s(w, "date") + " " + s(w, "time"), "money", d(w, "money"), "details", s(w, "orderTypeName"),
                        "remark", "", "flag", "1", "mode", 2, "thirdNo", "", "opening_bank", ""));
            }
            return o("time", r.s("times"), "money", d(d, "balance"), "employee_id", i(d, "employee_id"), "detls", a);
        });
        on("getPayModeInfo", r -> arr(s.where("accounts", "employee_id", i(me(r), "employee_id"))));
        on("updateWithdrawAccount", r -> {
            JsonObject d = me(r);
            if (!r.has("thirdNo")) throw fail("请输入提现账号");
            for (JsonObject a : s.where("accounts", "employee_id", i(d, "employee_id"))) {
                if (s(a, "mode").equals(r.s("mode"))) s.list("accounts").remove(a);
            }
            s.add("accounts", o("employee_id", i(d, "employee_id"), "mode", r.s("mode"), "thirdNo", r.s("thirdNo"), "card_name", r.s("cardName"),
                    "opening_bank", r.s("opening_bank"), "details", r.s("cardName"), "flag", r.has("flag") ? r.s("flag") : "1"));
            return o();
        });
        on("bankCardList", r -> {
            List<JsonObject> l = s.cards(i(me(r), "employee_id"));
            l.sort(Comparator.comparingInt(c -> -i(c, "is_default")));
            return arr(l);
        });
        on("bankAddress", r -> {
            String no = r.s("bankcard").replace(" ", "");
            if (!no.matches("\\d{16,19}")) throw fail("银行卡号格式不正确");
            for (JsonObject b : s.all("bins")) {
                if (no.startsWith(s(b, "prefix"))) {
                    return o("bank", s(b, "bank"), "type", s(b, "type"), "card_name", s(b, "card_name"), "province", "四川", "city", "成都",
                            "tel", "95588", "order_no", "BIN" + System.currentTimeMillis());
                }
            }
            throw fail("无法识别该卡号所属银行");
        });
        on("updateBankCard", r -> {
            JsonObject d = me(r);
            int id = i(d, "employee_id");
            List<JsonObject> mine = s.cards(id);
            if (r.has("id")) {
                JsonObject c = need(s.find("cards", "id", r.i("id")), "银行卡不存在");
                if (i(c, "employee_id") != id) throw fail("银行卡不存在");
                if (r.i("isDefault") == 1) {
                    for (JsonObject o : mine) put(o, "is_default", 0);
                }
                put(c, "is_default", r.i("isDefault"));
                return "";
            }
            String no = r.s("cardNo").replace(" ", "");
            if (!no.matches("\\d{16,19}")) throw fail("银行卡号格式不正确");
            if (!r.has("bankName") || !r.has("cardOwner")) throw fail("请填写完整的银行卡信息");
            for (JsonObject c : mine) {
                if (s(c, "card_no").equals(no)) throw fail("该银行卡已绑定");
            }
            s.add("cards", o("id", s.next(), "employee_id", id, "card_no", no, "opening_bank", r.s("bankName"), "card_owner", r.s("cardOwner"),
                    "cd_card", r.s("cdCard"), "yl_tel", r.s("ylTel"), "is_default", mine.isEmpty() ? 1 : 0));
            return "";
        });
        on("cancelBankCard", r -> {
            int id = i(me(r), "employee_id");
            JsonObject c = s.find("cards", "id", r.i("id"));
            if (c == null || i(c, "employee_id") != id) throw fail("银行卡不存在");
            s.list("cards").remove(c);
            List<JsonObject> rest = s.cards(id);
            if (i(c, "is_default") == 1 && !rest.isEmpty()) put(rest.get(0), "is_default", 1);
            return "";
        });
    }

    /** 钱包流水：type 0 收入，1 支出 */
    private void credit(JsonObject d, double m, int orderId, int orderType, String name, int type) {
        double bal = money(d(d, "balance") + (type == 0 ? m : -m));
        put(d, "balance", bal);
        s.add("walletRows", o("employee_id", i(d, "employee_id"), "orderId", orderId, "orderType", orderType, "orderTypeName", name,
                "date", today(), "time", LocalTime.now().toString().substring(0, 5), "type", type, "money", money(m), "ye", bal));
    }

    private List<JsonObject> rows(JsonObject d, String month, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : s.where("walletRows", "employee_id", i(d, "employee_id"))) {
            if (s(w, "date").startsWith(month) && (type.isEmpty() || s(w, "type").equals(type))) l.add(0, w);
        }
        l.sort(Comparator.comparing((JsonObject w) -> s(w, "date")).reversed());
        return l;
    }

    /** "2024-5-01" -> "2024-05" */
    private static String month(String times) {
        String[] t = times.split("-");
        try {
            return String.format("%s-%02d", t[0], Integer.parseInt(t[1].trim()));
        } catch (RuntimeException e) {
            return today().substring(0, 7);
        }
    }

    /** 提现手续费：0.1%，最低 1 元，最高 25 元 */
    private static double charge(double m) {
        return money(Math.min(25, Math.max(1, m * 0.001)));
    }

    // ---- 消息、帮助、活动、邀请、反馈、报警、上传、位置 ----

    private void others() {
        on("getListInDetail", r -> arr(s.where("messages", "moduleType", r.s("module_type"))));
        on("updateOrderHelpNum", r -> {
            JsonObject m = need(s.find("messages", "id", r.i("id")), "问题不存在");
            String k = r.s("flag").equals("0") ? "have_help_num" : "not_help_num";
            put(m, k, i(m, k) + 1);
            return "";
        });
        on("getActivityAwardList", r -> arr(s.all("activities")));
        on("getInviteInfo", r -> {
            int reg = 0, act = 0, ord = 0;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : s.where("invites", "employee_id", i(me(r), "employee_id"))) {
                if (!s(v, "type").equals(r.has("type") ? r.s("type") : "2")) continue;
                l.add(v);
                reg++;
                if (!s(v, "check_status").equals("未激活")) act++;
                if (v.has("ordered")) ord++;
            }
            return o("register", reg, "active", act, "order", ord, "list", arr(l));
        });
        on("sendMsgByMid", r -> {
            if (!r.has("mobile")) throw fail("手机号为空");
            s.add("sent", o("mobile", r.s("mobile"), "mode_id", r.s("mode_id"), "msg_param", r.s("msg_param"), "time", now()));
            return "提醒短信已发送";
        });
        on("addAppFeedback", r -> {
            if (r.s("comment").trim().isEmpty()) throw fail("请输入反馈内容");
            s.add("feedback", o("employee_id", r.i("employee_id"), "comment", r.s("comment"), "type", r.s("type"), "time", now()));
            return "";
        });
        on("callPolice", r -> {
            s.add("alarms", o("userId", r.i("userId"), "userType", r.s("userType"), "type", r.s("type"), "lonlat", r.s("lonlat"), "time", now()));
            return "";
        });
        on("getQnUpToken", r -> o("token", s.qiniuToken("voice")));
        on("updateSsCoordinates", r -> {
            JsonObject d = need(s.find("drivers", "plateNum", r.s("plate_num")), "车辆不存在");
            take(r, d, "lat lon region_code direction");
            put(d, "locTime", now());
            return "";
        });
        on("multiLocationSync", r -> {
            for (JsonElement e : JsonParser.parseString(r.has("multi_location") ? r.s("multi_location") : "[]").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject(), d = s.driver(i(p, "driver_id"));
                if (d == null) continue;
                put(d, "lat", s(p, "lat"));
                put(d, "lon", s(p, "lng"));
                put(d, "didi_status", s(p, "status"));
            }
            return "";
        });
        on("realtimeFeeSync", r -> {
            JsonObject o = s.find("orders", "orderNo", r.s("order_id"));
            if (o == null) o = need(s.find("orders", "open_oid", r.s("open_oid")), "订单不存在");
            put(o, "didi_fee", r.s("total_fee"));
            return "";
        });
    }

    /** 上传：保存文件，回答它的 URL */
    private Object upload(Req r) {
        if (r.file.length == 0) throw fail("文件为空");
        String n = r.fileName == null ? "" : r.fileName;
        String path = "files/" + s.next() + (n.contains(".") ? n.substring(n.lastIndexOf('.')) : ".jpg");
        s.files.put(path, r.file);
        s.add("uploads", o("file_url", s.base + path, "fileName", n, "size", r.file.length, "fields", r.p, "time", now()));
        return o("file_url", s.base + path);
    }

    // ---- 小工具 ----

    /** 请求的司机：driverId 等 id 参数，否则手机号，否则 token */
    private JsonObject me(Req r) {
        for (String k : new String[]{"driverId", "driver_id", "employee_id", "userId"}) {
            if (r.has(k)) return need(s.driver(r.i(k)), "司机不存在");
        }
        for (String k : new String[]{"mobile", "tel"}) {
            if (r.has(k) && s.driverByTel(r.s(k)) != null) return s.driverByTel(r.s(k));
        }
        return need(s.driverByToken(r.token), "司机不存在");
    }

    private static JsonObject need(JsonObject o, String message) {
        if (o == null) throw fail(message);
        return o;
    }

    /** 把请求里有的参数写进对象；"a>b" 把参数 a 写到字段 b */
    private static void take(Req r, JsonObject d, String keys) {
        for (String k : keys.split(" ")) {
            String[] p = k.split(">");
            if (r.has(p[0])) set(d, p[p.length - 1], r.s(p[0]));
        }
    }

    private JsonObject city(String code) {
        JsonObject c = s.find("cities", "region_code", code);
        return c != null && !s(c, "level").equals("3") ? c : s.find("cities", "region_code", cityCode(code));
    }

    /** 区县编码 -> 所属城市编码 */
    private static String cityCode(String code) {
        return code.length() == 6 && !code.endsWith("0000") ? code.substring(0, 4) + "00" : code;
    }

    private static boolean in(JsonObject o, String key, String value) {
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                if (e.getAsString().equals(value)) return true;
            }
        }
        return false;
    }

    private static <T> List<T> page(List<T> l, Req r) {
        int size = r.has("pageSize") ? Math.max(1, r.i("pageSize")) : 10, from = (Math.max(1, r.i("pageNum")) - 1) * size;
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + size));
    }

    private static String fmt(double v) {
        return String.format("%.2f", v);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
