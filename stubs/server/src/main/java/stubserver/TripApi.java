/*
 * Stand-in for the app's trip backend (api/ApiService, driver type 3 "旅游出行"): POST form with one
 * field "param" holding JSON, answered as {"code":"200","msg","data","url"} computed from State.
 * Trip order states: 1 waiting for a driver, 2 accepted, 3 passenger aboard, 4 finished,
 * 5 cancelled by the passenger.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.State.arr;
import static stubserver.State.d;
import static stubserver.State.i;
import static stubserver.State.money;
import static stubserver.State.now;
import static stubserver.State.o;
import static stubserver.State.pub;
import static stubserver.State.put;
import static stubserver.State.s;
import static stubserver.State.today;
import static stubserver.StubServer.fail;

final class TripApi {

    private interface Fn {
        Object run(JsonObject q);
    }

    private final Map<String, Fn> h = new HashMap<>();
    private final State s;

    TripApi(State s) {
        this.s = s;
        h.put("listenOrder", q -> {
            JsonObject d = driver(q);
            put(d, "onOffListen", 0);
            for (JsonObject t : s.where("tripOrders", "orderStatus", 1)) {
                if (i(t, "driverId") == 0 && !skipped(t, i(d, "employee_id"))) return detail(t);
            }
            return new JsonObject();
        });
        h.put("driverCancelListen", q -> {
            put(driver(q), "onOffListen", 1);
            return "";
        });
        h.put("jumpOverListen", q -> {
            JsonObject t = trip(q);
            if (!t.has("_skip")) t.add("_skip", new JsonArray());
            t.getAsJsonArray("_skip").add(i(driver(q), "employee_id"));
            return "";
        });
        h.put("driverGrabSingle", q -> {
            JsonObject d = driver(q), t = trip(q);
            int me = i(d, "employee_id"), owner = i(t, "driverId");
            if (i(t, "orderStatus") == 5) return detail(t);
            if (owner != 0 && owner != me || owner == 0 && i(t, "orderStatus") != 1) throw fail("该订单已被其他司机抢走");
            put(t, "driverId", me);
            put(t, "orderStatus", 2);
            put(t, "updateDate", now());
            put(d, "onOffListen", 1);
            return detail(t);
        });
        h.put("findOrderById", q -> {
            JsonObject t = need(s.find("tripOrders", "tripOrderId", i(q, "tripOrderId"))), v = detail(t);
            for (Map.Entry<String, com.google.gson.JsonElement> e : pub(t).entrySet()) v.add(e.getKey(), e.getValue());
            put(v, "price", price(t, null));
            return v;
        });
        h.put("findCancelReasonList", q -> arr(s.all("cancelReasons")));
        h.put("CancelOrderByTripOrderId", q -> {
            JsonObject t = need(s.find("tripOrders", "tripOrderId", i(q, "tripOrderId"))), c = null;
            for (JsonObject x : s.where("tripCancels", "orderNum", s(t, "orderNum"))) c = x;
            if (c == null) throw fail("该订单没有取消记录");
            return o("tripOrderId", i(t, "tripOrderId"), "serviceTypeId", i(t, "serviceTypeId"), "cancelReasonId", i(c, "cancelReasonId"),
                    "cancelReason", s(c, "cancelReason"), "createData", s(c, "time"), "userType", c.has("userType"), "status", true);
        });
        h.put("driverCancelOrder", q -> {
            JsonObject t = trip(q), reason = s.find("cancelReasons", "cancelReasonId", s(q, "cancelReasonId"));
            if (i(t, "orderStatus") != 2) throw fail(i(t, "orderStatus") == 5 ? "乘客已取消该订单" : "订单当前状态不能取消");
            if (!t.has("_skip")) t.add("_skip", new JsonArray());
            t.getAsJsonArray("_skip").add(i(t, "driverId"));
            s.add("tripCancels", o("orderNum", s(t, "orderNum"), "driverId", i(t, "driverId"), "cancelReasonId", s(q, "cancelReasonId"),
                    "cancelReason", s(reason, "causeType"), "time", now()));
            put(t, "driverId", 0);
            put(t, "orderStatus", 1);
            put(t, "updateDate", now());
            return "";
        });
        h.put("getAboard", q -> {
            JsonObject t = trip(q);
            step(t, 2, 3);
            put(t, "upPoint", s(q, "upPoint"));
            put(t, "upAddress", s(q, "upAddress"));
            put(t, "upTime", now());
            put(t, "_upAt", System.currentTimeMillis());
            return "";
        });
        h.put("getDestination", q -> {
            JsonObject t = trip(q);
            double amount = i(t, "serviceTypeId") == 4 ? d(t, "estAmount") : price(t, s(q, "offPoint")), mine = money(amount * 0.9);
            step(t, 3, 4);
            put(t, "offPoint", s(q, "offPoint"));
            put(t, "offAdderss", s(q, "offAdderss"));
            put(t, "offTime", now());
            put(t, "amount", amount);
            put(t, "driverAmount", mine);
            JsonObject f = null;
            for (JsonObject r : s.where("finance", "driver_id", i(t, "driverId"))) {
                if (i(r, "account_type") == 0 && s(r, "account_date").equals(today())) f = r;
            }
            if (f == null) {
                f = s.add("finance", o("fid", "F" + s.next(), "driver_id", i(t, "driverId"), "company_id", 0, "account_type", 0, "account_date", today(),
                        "close_date", "", "orders", 0, "total_flow_money", 0.0, "total_order_money", 0.0, "exce_order_money", 0.0,
                        "transfer_exp", 0.0, "marketing_exp", 0.0, "other_exp", 0.0, "status", 0));
            }
            put(f, "orders", i(f, "orders") + 1);
            put(f, "total_flow_money", money(d(f, "total_flow_money") + mine));
            put(f, "total_order_money", money(d(f, "total_order_money") + amount));
            return "";
        });
        h.put("findDriverTop", q -> {
            JsonObject d = driver(q);
            int n = 0;
            double sum = 0;
            for (JsonObject t : s.where("tripOrders", "driverId", i(d, "employee_id"))) {
                if (i(t, "orderStatus") == 4) {
                    n++;
                    sum += d(t, "driverAmount");
                }
            }
            return o("driverTop", o("sumOrder", n, "sumIncome", money(sum)), "totalTime", d(d, "onlineHour"));
        });
        h.put("findOrderList", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.where("tripOrders", "driverId", i(driver(q), "employee_id"))) {
                if (i(t, "orderStatus") == 2 || i(t, "orderStatus") == 3) l.add(t);
            }
            return arr(l);
        });
        h.put("findOrderListByDriverId", q -> arr(s.where("tripOrders", "driverId", i(driver(q), "employee_id"))));
        h.put("findFinanceDriverByDriverId", q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : s.where("finance", "driver_id", i(driver(q), "employee_id"))) {
                if (s(f, "account_type").equals(s(q, "account_type"))) l.add(f);
            }
            return arr(l);
        });
        h.put("uploadTrack", q -> {
            String[] p = s(q, "location").split(",");
            if (p.length != 2) throw fail("位置格式不正确");
            JsonObject d = driver(q);
            put(d, "lon", p[0].trim());
            put(d, "lat", p[1].trim());
            return "";
        });
    }

    Object handle(Req r) {
        Fn f = h.get(r.name);
        if (f == null) return null;
        try {
            JsonObject q = r.has("param") ? JsonParser.parseString(r.s("param")).getAsJsonObject() : new JsonObject();
            return o("code", "200", "msg", "成功", "data", f.run(q), "url", "");
        } catch (Fail e) {
            return o("code", "500", "msg", e.getMessage(), "url", "");
        } catch (RuntimeException e) {
            return o("code", "400", "msg", "参数错误：" + e.getMessage(), "url", "");
        }
    }

    private JsonObject driver(JsonObject q) {
        JsonObject d = s.driver(i(q, "driverId"));
        if (d == null) throw fail("司机不存在");
        return d;
    }

    private JsonObject trip(JsonObject q) {
        return need(s.find("tripOrders", "orderNum", s(q, "orderNum")));
    }

    private static JsonObject need(JsonObject t) {
        if (t == null) throw fail("订单不存在");
        return t;
    }

    private static boolean skipped(JsonObject t, int driverId) {
        return t.has("_skip") && t.getAsJsonArray("_skip").toString().matches(".*\\b" + driverId + "\\b.*");
    }

    private static void step(JsonObject t, int from, int to) {
        if (i(t, "orderStatus") == 5) throw fail("乘客已取消该订单");
        if (i(t, "orderStatus") != from) throw fail("订单当前状态不能进行此操作");
        put(t, "orderStatus", to);
        put(t, "updateDate", now());
    }

    /** 订单、乘客和车辆 */
    private JsonObject detail(JsonObject t) {
        JsonObject v = o("tripOrder", pub(t), "user", o("userId", i(t, "userId"), "head", s(t, "userHead")));
        JsonObject d = s.driver(i(t, "driverId"));
        if (d != null) {
            JsonObject type = s.find("rideTypes", "value", s(d, "rideType"));
            put(v, "carInfo", o("carId", i(d, "employee_id"), "vehicleNo", s(d, "plateNum"), "model", s(d, "car_model"),
                    "vehicleType", s(type, "label"), "seats", 4, "state", true, "createDate", s(d, "vehicleRegDate"), "tid", "", "trid", ""));
        }
        return v;
    }

    /** 车费：完成后为结算金额，行程中按已行驶里程和时间计，其余为预估价 */
    private double price(JsonObject t, String at) {
        if (i(t, "orderStatus") >= 4) return d(t, "amount");
        if (i(t, "orderStatus") != 3) return d(t, "estAmount");
        JsonObject d = s.driver(i(t, "driverId"));
        String[] a = s(t, "upPoint").isEmpty() ? s(t, "startPoint").split(",") : s(t, "upPoint").split(",");
        String[] b = at != null && at.contains(",") ? at.split(",") : d != null && d.has("lat") ? new String[]{s(d, "lon"), s(d, "lat")} : a;
        double km = State.km(Double.parseDouble(a[1]), Double.parseDouble(a[0]), Double.parseDouble(b[1]), Double.parseDouble(b[0])),
                min = t.has("_upAt") ? Math.floor((System.currentTimeMillis() - d(t, "_upAt")) / 60000) : 0;
        return money(12 + 2.6 * km + 0.5 * min);
    }
}
