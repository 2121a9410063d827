package com.driver.yiouchuxing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.service.LocationUploadTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 扫码派单：定位所在城市开通派单时，侧栏有“派单二维码”，打开是司机的派单二维码
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppHost.Places.class)
public class QCodeViewActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    /** 首页在此处定位，地址服务给出区县编码；首次定位完成后回到首页 */
    private static MainActivity home(double lat, double lon, String city, String district, String adCode) throws Exception {
        // 每个测试是一个新进程：定位单例和已定位的城市都还没有
        LocationUploadTest.freshLocationTask();
        DriverApp.mCurrentCityCode = null;
        AppHost.login(201);
        AppHost.place(city, district, adCode);
        AppHost.locate(lat, lon);
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        assertEquals(adCode, DriverApp.mCurrentCityCode);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppHost.idle();
        return main;
    }

    @Test
    public void dispatchCityShowsTheDriversCode() throws Exception {
        MainActivity main = home(30.657, 104.066, "成都市", "锦江区", "510104");
        View item = main.findViewById(R.id.nav_qr_code);
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        AppHost.idle();
        Activity qr = AppHost.follow();
        assertTrue(qr instanceof QCodeViewActivity);
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.q_code_view)).getDrawable()).getBitmap();
        // 屏幕上二维码四周是白底，扫码时也带上白边；整张图就是一个码
        int w = code.getWidth() + 40, h = code.getHeight() + 40;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xFFFFFFFF);
        code.getPixels(px, 20 * w + 20, w, 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, px))), java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText();
        assertTrue(text, text.matches("type=driver&function=dispatching&driverid=201&timestamp=\\d+&system=youe"));
    }

    @Test
    public void otherCityHasNoCode() throws Exception {
        assertEquals(View.GONE, home(31.468, 104.680, "绵阳市", "涪城区", "510703").findViewById(R.id.nav_qr_code).getVisibility());
    }
}
