/*
 * Stand-in for the data of the app's backends (see StubServer): drivers, orders, trip orders, wallet,
 * bank cards, messages and the rest, loaded from seed.json and changed by the requests. Tests read it
 * through the public accessors.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class State {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** 乘客订单的终止状态：完成、取消、关闭、改派等 */
    static final List<String> CLOSED = Arrays.asList("7", "8", "9", "10", "11", "12", "13");
    /** 司机对象里同一个值的两个名字，写一个时两个都写 */
    private static final String[][] TWINS = {{"idCard", "id_card"}, {"plateNum", "plate_num"}, {"cityCode", "city_code"},
            {"routeId", "route_id"}, {"serviceRoad", "service_road"}, {"companyId", "company_id"},
            {"driverRegDate", "driver_reg_date"}, {"checkStatus", "check_status"}, {"tel", "mobile"}, {"employee_id", "id"}};
    private static final String QINIU_SECRET = "stub-qiniu-secret";

    final JsonObject db;
    final String base;
    /** 手机号 -> 最近一次发出的短信验证码 */
    final Map<String, String> sms = new HashMap<>();
    /** 上传的文件，按 URL 的路径部分保存 */
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 100000;

    State(String base, InputStream seed) throws IOException {
        this.base = base;
        String text = new String(seed.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        Matcher m = Pattern.compile("\\{d:(-?\\d+)\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        }
        m.appendTail(sb);
        db = JsonParser.parseString(sb.toString()).getAsJsonObject();
        for (JsonObject d : all("drivers")) {
            for (String[] t : TWINS) {
                if (d.has(t[0]) && !d.has(t[1])) d.add(t[1], d.get(t[0]));
            }
        }
        for (JsonObject o : all("orders")) fill(o);
    }

    // ---- 测试用的读取方法 ----

    public JsonObject driver(int employeeId) {
        return find("drivers", "employee_id", employeeId);
    }

    public JsonObject driverByTel(String tel) {
        return find("drivers", "tel", tel);
    }

    /** onOffListen 0 = 听单中 */
    public boolean listening(int employeeId) {
        return i(driver(employeeId), "onOffListen") == 0;
    }

    public JsonObject order(int passengerOrderId) {
        return find("orders", "passenger_order_id", passengerOrderId);
    }

    public String orderStatus(int passengerOrderId) {
        return s(order(passengerOrderId), "order_status");
    }

    public int orderDriver(int passengerOrderId) {
        return i(order(passengerOrderId), "driver_id");
    }

    public JsonObject tripOrder(String orderNum) {
        return find("tripOrders", "orderNum", orderNum);
    }

    public double balance(int employeeId) {
        return d(driver(employeeId), "balance");
    }

    public List<JsonObject> cards(int employeeId) {
        return where("cards", "employee_id", employeeId);
    }

    public List<JsonObject> withdrawals(int employeeId) {
        return where("withdrawals", "employee_id", employeeId);
    }

    public String smsCode(String phone) {
        return sms.get(phone);
    }

    public List<JsonObject> feedback() {
        return all("feedback");
    }

    public List<JsonObject> alarms() {
        return all("alarms");
    }

    /** 版本检查答复的版本信息（可改，改后下次检查即按新值答复） */
    public JsonObject version() {
        return db.getAsJsonObject("version");
    }

    /** The bytes of an uploaded file, by the URL the server answered (null when unknown). */
    public byte[] file(String url) {
        return files.get(url.startsWith(base) ? url.substring(base.length()) : url);
    }

    // ---- 集合 ----

    public JsonArray list(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) db.add(name, a = new JsonArray());
        return a;
    }

    public List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : list(name)) l.add(e.getAsJsonObject());
        return l;
    }

    public List<JsonObject> where(String name, String key, Object value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (s(o, key).equals(String.valueOf(value))) l.add(o);
        }
        return l;
    }

    public JsonObject find(String name, String key, Object value) {
        List<JsonObject> l = where(name, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject add(String name, JsonObject o) {
        list(name).add(o);
        return o;
    }

    int next() {
        return ++seq;
    }

    JsonObject driverByToken(String token) {
        return token == null || token.isEmpty() ? null : find("drivers", "token", token);
    }

    /** 一个乘客订单在各个 bean 里的字段名 */
    void fill(JsonObject o) {
        def(o, "id", o.get("passenger_order_id"));
        def(o, "orderId", o.get("passenger_order_id"));
        def(o, "pas_id", o.get("passenger_order_id"));
        def(o, "ck_tel", o.get("passenger_tel"));
        def(o, "tel", o.get("passenger_tel"));
        def(o, "nickname", o.get("passenger_name"));
        def(o, "head", o.get("passenger_head"));
        def(o, "headImg", o.get("passenger_head"));
        def(o, "go_off_time", o.get("go_off"));
        def(o, "passenger_order_time", o.get("go_off"));
        def(o, "order_time", o.get("go_off"));
        def(o, "orderNo", "P" + s(o, "passenger_order_id"));
        def(o, "startTitle", o.get("up_addr"));
        def(o, "endTitle", o.get("down_addr"));
        def(o, "flightNo", o.get("fights_no"));
        def(o, "others_tel", "");
        def(o, "tid", "");
        def(o, "trid", "");
        def(o, "orderModel", 0);
        def(o, "transfer_type", 0);
        def(o, "pay_state", 0);
    }

    /** 七牛上传凭证：ak:签名:策略，策略里有 scope 和 deadline */
    String qiniuToken(String scope) {
        String policy = b64(o("scope", scope, "deadline", System.currentTimeMillis() / 1000 + 3600).toString().getBytes(StandardCharsets.UTF_8));
        return "stub:" + sign(policy) + ":" + policy;
    }

    boolean qiniuValid(String token) {
        String[] p = token.split(":");
        if (p.length != 3 || !sign(p[2]).equals(p[1])) return false;
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return i(policy, "deadline") > System.currentTimeMillis() / 1000;
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(QINIU_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    // ---- JSON 小工具 ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) put(o, (String) kv[n], kv[n + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        o.add(k, v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
    }

    static void def(JsonObject o, String k, Object v) {
        if (!o.has(k) && v != null) put(o, k, v);
    }

    /** 写司机字段，连同它的另一个名字 */
    static void set(JsonObject d, String k, Object v) {
        put(d, k, v);
        for (String[] t : TWINS) {
            if (t[0].equals(k)) put(d, t[1], v);
            if (t[1].equals(k)) put(d, t[0], v);
        }
    }

    /** 对外的副本：去掉以 "_" 开头的内部字段 */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        }
        return c;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(pub(o));
        return a;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** 两点间球面距离，公里 */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lon2 - lon1) * r / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
