package com.tallazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.tallazo.bean.BaseBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ARequest 把请求发到 127.0.0.1 的服务，解析后带着请求的 flag 回到主线程的回调 */
@RunWith(RobolectricTestRunner.class)
public class ARequestTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    static class Recorder implements ARequestCallback<Object> {
        String what;
        int flag;
        Object data;

        public void onSuccess(int requestCode, Object d) { what = "success"; flag = requestCode; data = d; }
        public void onFail(int requestCode, String msg) { what = "fail"; flag = requestCode; data = msg; }
        public void onError(int requestCode, String msg) { what = "error"; flag = requestCode; data = msg; }
    }

    @Test
    public void answerArrivesParsedWithItsFlag() {
        Recorder r = new Recorder();
        LoginBiz.sendMsg(r, BaseBean.class, 42, "13800000101", "driver", "sign", "1");
        AppHost.idle();
        assertEquals("success", r.what);
        assertEquals(42, r.flag);
        assertNotNull(AppHost.server.state().smsCode("13800000101"));
    }

    @Test
    public void notOkArrivesAtOnFailWithServerMessage() {
        Recorder r = new Recorder();
        LoginBiz.sendMsg(r, BaseBean.class, 7, "123", "driver", "sign", "1");
        AppHost.idle();
        assertEquals("fail", r.what);
        assertEquals(7, r.flag);
        assertEquals("手机号格式不正确", r.data);
    }
}
