package com.tallazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.driver.yiouchuxing.bean.DriverBean;

import org.junit.Test;

/** 主服务的信封 {"ok","message","res","code"} 交给 MyParseDate 解析 */
public class MyParseDateTest {

    private ARequestResult parse(String response, Class<?> clazz) {
        ARequestResult result = new ARequestResult();
        new MyParseDate().ParseData(result, response, clazz);
        return result;
    }

    @Test
    public void okTurnsResIntoBean() {
        ARequestResult r = parse("{\"ok\":true,\"message\":\"\",\"res\":{\"name\":\"张三\",\"mobile\":\"13800000001\"}}", DriverBean.class);
        assertEquals(ARequest.REQUEST_SUCCESS, r.status);
        assertEquals("张三", ((DriverBean) r.result).name);
    }

    @Test
    public void notOkFailsWithMessage() {
        ARequestResult r = parse("{\"ok\":false,\"message\":\"验证码错误\",\"res\":null}", DriverBean.class);
        assertEquals(ARequest.REQUEST_FAIL, r.status);
        assertEquals("验证码错误", r.errMsg);
    }

    @Test
    public void overdueCodeFailsWithWholeReply() {
        String reply = "{\"ok\":false,\"message\":\"登录失效\",\"code\":\"overdue\"}";
        ARequestResult r = parse(reply, DriverBean.class);
        assertEquals(ARequest.REQUEST_FAIL, r.status);
        assertEquals(reply, r.errMsg);
    }

    @Test
    public void missingOkIsAnError() {
        ARequestResult r = parse("{\"message\":\"x\"}", DriverBean.class);
        assertEquals(ARequest.REQUEST_ERROR, r.status);
        assertTrue(r.errCode != null);
    }
}
