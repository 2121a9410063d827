package com.driver.yiouchuxing.ui.activity;

import static com.driver.yiouchuxing.Pages.click;
import static com.driver.yiouchuxing.Pages.pick;
import static com.driver.yiouchuxing.Pages.text;
import static com.driver.yiouchuxing.Pages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.Pages;
import com.driver.yiouchuxing.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The join wizard from OwnerJoinActivity to the transport certificate, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppHost.Places.class)
public class OwnerJoinActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void close() {
        Pages.closeAll();
    }

    @Test
    public void wizardRunsToTheEnd() throws Exception {
        AppHost.login(801);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 城市取自定位：地址服务给出区县和区县编码
        AppHost.place("成都市", "锦江区", "510104");
        AppHost.locate(30.657, 104.066);
        Activity join = Pages.start(OwnerJoinActivity.class, new Intent());
        Pages.until(() -> text(join, R.id.join_city).equals("城市：锦江区"));
        assertEquals("城市：锦江区", text(join, R.id.join_city));

        click(join, R.id.rl_spell);
        Activity guide = Pages.open(join);
        click(guide, R.id.btn_join_guide);

        // key 89 司机信息
        Activity info = Pages.open(guide);
        assertEquals("城际", text(info, R.id.txt_driver_info_business_type));
        click(info, R.id.rb_have_car);
        click(info, R.id.txt_driver_info_service);
        pick((GridView) Pages.dialog(R.id.dialog_gv), "成都-绵阳");
        click(info, R.id.txt_driver_info_company);
        pick((GridView) Pages.dialog(R.id.dialog_gv), "成都顺达客运有限公司");
        assertEquals("成都顺达客运有限公司", text(info, R.id.txt_driver_info_company));
        type(info, R.id.edit_driver_info_contact_name, "赵太太");
        type(info, R.id.edit_driver_info_contact_phone, "13900000801");
        click(info, R.id.btn_driver_info_confirm);

        // key 91 身份证：两面都在 SDK 的拍摄页里取图；识别服务的替身不填字段，司机手填
        Activity idCard = Pages.open(info);
        click(idCard, R.id.btn_id_card_confirm);
        Pages.toast("请上传所有图片");
        capture(idCard, R.id.iv_id_card_pros, 0);
        capture(idCard, R.id.iv_id_card_cons, 1);
        type(idCard, R.id.edit_id_card_name, "赵六");
        click(idCard, R.id.rb_sex_man);
        type(idCard, R.id.edit_id_card_num, "510104199001010812");
        date(idCard, R.id.txt_id_card_end_date, 2036, 5, 1);
        click(idCard, R.id.btn_id_card_confirm);

        // key 92 驾驶证：相册、相机；服务端识别失败，日期手选
        Activity licence = Pages.open(idCard);
        Pages.album(licence, R.id.iv_driving_licence_photo_one, 1);
        Pages.toast("未能识别证件信息，请手动填写");
        Pages.camera(licence, R.id.iv_driving_licence_photo_two, 2);
        date(licence, R.id.txt_driving_licence_first_date, 2012, 3, 7);
        assertEquals("2012-3-7", text(licence, R.id.txt_driving_licence_first_date));
        click(licence, R.id.btn_driving_licence_confirm);

        // key 93 行驶证：四张照片、运力类型、车牌、key 4 品牌车系颜色
        Activity vehicle = Pages.open(licence);
        Pages.album(vehicle, R.id.iv_driving_license_once, 3);
        Pages.album(vehicle, R.id.iv_driving_license_second, 4);
        Pages.album(vehicle, R.id.iv_driving_license_vehicle_photo, 5);
        Pages.album(vehicle, R.id.iv_driving_license_vehicle, 6);
        GridView rideTypes = vehicle.findViewById(R.id.gv_driving_license_motion_type);
        Pages.until(() -> rideTypes.getChildCount() > 0);
        click(rideTypes.getChildAt(0).findViewById(R.id.item_rb));
        click(vehicle, R.id.txt_driving_license_plate_num);
        pick(Pages.popupList(), "川");
        type(vehicle, R.id.edit_driving_license_plate_num, "A80801");
        click(vehicle, R.id.txt_driving_license_car_type);
        Activity brands = Pages.open(vehicle);
        Pages.until(() -> brands.findViewById(R.id.listView) != null);
        pick(brands.findViewById(R.id.listView), "大众");
        pick(Pages.popupList(), "帕萨特");
        pick(Pages.popupList(), "白色");
        assertTrue(brands.isFinishing());
        assertEquals("大众 帕萨特 白色", text(vehicle, R.id.txt_driving_license_car_type));
        type(vehicle, R.id.edit_vehicle_busload, "4");
        type(vehicle, R.id.edit_owner_name, "赵六");
        click(vehicle, R.id.btn_driving_license_confirm);

        // key 94 交强险 → 商业险 → key 92 网约车驾驶员证 → 网约车运输证
        Activity compulsory = Pages.open(vehicle);
        assertEquals("交强险", text(compulsory, R.id.txt_insurance_title));
        Pages.album(compulsory, R.id.iv_insurance_photo, 7);
        click(compulsory, R.id.btn_insurance_confirm);
        Activity commercial = Pages.open(compulsory);
        assertEquals("商业险", text(commercial, R.id.txt_insurance_title));
        click(commercial, R.id.btn_insurance_have);
        Pages.album(commercial, R.id.iv_insurance_photo, 8);
        click(commercial, R.id.btn_insurance_confirm);
        Activity online = Pages.open(commercial);
        click(online, R.id.btn_driving_licence_have);
        click(online, R.id.btn_driving_licence_confirm);
        Pages.toast("请上传所有图片");
        Pages.album(online, R.id.iv_driving_licence_photo_one, 9);
        click(online, R.id.btn_driving_licence_confirm);
        Activity transport = Pages.open(online);
        assertEquals("网约车运输证", text(transport, R.id.txt_insurance_title));
        click(transport, R.id.btn_insurance_have);
        Pages.album(transport, R.id.iv_insurance_photo, 10);
        date(transport, R.id.txt_insurance_end_date, 2030, 12, 31);
        click(transport, R.id.btn_insurance_confirm);
        Pages.until(transport::isFinishing);

        // 结果码 18 → 10 逐层返回，加盟页关闭
        Activity page = transport;
        for (int code = 18; code > 10; code--) {
            assertEquals(code, shadowOf(page).getResultCode());
            page = Pages.back(page);
        }
        assertEquals(guide, page);
        assertEquals(join, Pages.back(guide));
        assertTrue(join.isFinishing());

        JsonObject d = AppHost.server.state().driver(801);
        assertEquals("1", d.get("checkStatus").getAsString());
        JsonObject p = d.getAsJsonObject("_p");
        assertEquals("赵太太", p.getAsJsonObject("driverInfo").get("contact").getAsString());
        assertEquals("赵六", p.getAsJsonObject("idCardInfo").get("name").getAsString());
        assertEquals("510104199001010812", p.getAsJsonObject("idCardInfo").get("cardNo").getAsString());
        assertEquals("2036-5-1", p.getAsJsonObject("idCardInfo").get("endDate").getAsString());
        assertEquals("2012-3-7", p.getAsJsonObject("driverNumInfo").get("firstDate").getAsString());
        assertEquals("川A80801", p.getAsJsonObject("vehicleInfo").get("plateNum").getAsString());
        assertEquals("大众 帕萨特 白色", p.getAsJsonObject("vehicleInfo").get("carModel").getAsString());
        assertEquals("2030-12-31", p.getAsJsonObject("taxiSportInfo").get("endDate").getAsString());
        for (String[] doc : new String[][]{{"idCardInfo", "cardmp"}, {"idCardInfo", "cardvp"}, {"driverNumInfo", "driverNumUrlvp"},
                {"vehicleInfo", "carPhotoUrl"}, {"compulsoryUrl", "compulsoryUrl"}, {"commercialUrl", "commercialUrl"},
                {"driverTrans", "transportUrl"}, {"taxiSportInfo", "taxisportUrlmp"}}) {
            assertNotNull(doc[1], AppHost.server.state().file(p.getAsJsonObject(doc[0]).get(doc[1]).getAsString()));
        }
    }

    @Test
    public void serviceNeedsACityThatOffersIt() {
        AppHost.login(801);
        Activity join = Pages.start(OwnerJoinActivity.class, new Intent());
        click(join, R.id.rl_special);
        Pages.toast("请先选择城市");
        click(join, R.id.join_city);
        pick(Pages.open(join).findViewById(R.id.choose_city_list), "绵阳");
        click(join, R.id.rl_special);
        Pages.toast("当前城市未开通该业务");
        // 旅游出行一行同样先问城市是否开通（类型 3），绵阳没有
        click(join, R.id.rl_travel);
        Pages.toast("当前城市未开通该业务");
        assertNull(shadowOf(join).peekNextStartedActivityForResult());
    }

    /** 点证件的一面：SDK 的拍摄页打开，从相册选图再裁剪（相册和裁剪程序的回答由宿主给出），回到本页显示这张照片 */
    static void capture(Activity idCard, int side, int colour) throws Exception {
        click(idCard, side);
        Activity camera = Pages.open(idCard);
        click(camera, R.id.album_image_button);
        Pages.answer(camera, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(Pages.picture("ocr" + colour + ".jpg", Pages.colour(colour)))));
        Uri cut = shadowOf(camera).peekNextStartedActivityForResult().intent.getParcelableExtra("output");
        Pages.picture(new File(cut.getPath()), Pages.colour(colour));
        Pages.answer(camera, "com.android.camera.action.CROP", null);
        Pages.until(camera::isFinishing);
        int shown = ((BitmapDrawable) ((ImageView) idCard.findViewById(side)).getDrawable()).getBitmap().getPixel(32, 24);
        int want = Pages.colour(colour);
        assertTrue(Math.abs(Color.red(shown) - Color.red(want)) + Math.abs(Color.green(shown) - Color.green(want))
                + Math.abs(Color.blue(shown) - Color.blue(want)) < 24);
    }

    /** 日期弹窗里选一天并确定 */
    static void date(Activity a, int id, int year, int month, int day) {
        click(a, id);
        View popup = Pages.popup().getContentView();
        ((DatePicker) popup.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        click(popup.findViewById(R.id.tv_success));
    }
}
