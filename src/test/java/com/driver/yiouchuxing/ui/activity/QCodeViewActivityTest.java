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
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 扫码派单：所在城市开通派单时，侧栏有“派单二维码”，打开是司机的派单二维码
 */
@RunWith(RobolectricTestRunner.class)
public class QCodeViewActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    private static MainActivity home(String cityCode) {
        AppHost.login(201);
        DriverApp.mCurrentCityCode = cityCode;
        return AppHost.launch(MainActivity.class, new Intent());
    }

    @Test
    public void dispatchCityShowsTheDriversCode() throws Exception {
        MainActivity main = home("510100");
        View item = main.findViewById(R.id.nav_qr_code);
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        AppHost.idle();
        Activity qr = AppHost.follow();
        assertTrue(qr instanceof QCodeViewActivity);
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.q_code_view)).getDrawable()).getBitmap();
        // 屏幕上二维码四周是白底，扫码时也带上白边
        int w = code.getWidth() + 40, h = code.getHeight() + 40;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xFFFFFFFF);
        code.getPixels(px, 20 * w + 20, w, 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, px))), java.util.Map.of(com.google.zxing.DecodeHintType.TRY_HARDER, true)).getText();
        assertTrue(text, text.matches("type=driver&function=dispatching&driverid=201&timestamp=\\d+&system=youe"));
    }

    @Test
    public void otherCityHasNoCode() {
        assertEquals(View.GONE, home("510700").findViewById(R.id.nav_qr_code).getVisibility());
    }
}
