package com.driver.yiouchuxing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.Pages;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.ocr.sdk.common.OcrSdkConfig;
import com.tencent.ocr.sdk.entity.IdCardOcrResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J29: the join wizard from OwnerJoinActivity to the transport certificate, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OwnerJoinActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @Test
    public void wizardRunsToTheEnd() throws Exception {
        AppHost.login(801);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity join = AppHost.launch(OwnerJoinActivity.class, new Intent());

        // 城市：key 3，按拼音排序带字母索引
        click(join, R.id.join_city);
        Activity city = Pages.open(join);
        ListView cities = city.findViewById(R.id.choose_city_list);
        assertEquals("成都", ((CityCommonBean) cities.getAdapter().getItem(1)).getShort_name());
        Pages.pickItem(cities, 1);
        assertTrue(city.isFinishing());
        assertEquals("城市：成都", ((TextView) join.findViewById(R.id.join_city)).getText().toString());

        click(join, R.id.rl_spell);
        AppHost.idle();
        Activity guide = Pages.open(join);
        click(guide, R.id.btn_join_guide);

        // key 89 司机信息
        Activity info = Pages.open(guide);
        assertEquals("城际", text(info, R.id.txt_driver_info_business_type));
        click(info, R.id.rb_have_car);
        click(info, R.id.txt_driver_info_service);
        AppHost.idle();
        Pages.pickItem((GridView) Pages.dialog().findViewById(R.id.dialog_gv), 0);
        click(info, R.id.txt_driver_info_company);
        AppHost.idle();
        Pages.pickItem((GridView) Pages.dialog().findViewById(R.id.dialog_gv), 0);
        assertEquals("成都顺达客运有限公司", text(info, R.id.txt_driver_info_company));
        type(info, R.id.edit_driver_info_contact_name, "赵太太");
        type(info, R.id.edit_driver_info_contact_phone, "13900000801");
        click(info, R.id.btn_driver_info_confirm);
        AppHost.idle();

        // key 91 身份证：SDK 的替身识别失败，证件照由识别服务作答
        Activity idCard = Pages.open(info);
        click(idCard, R.id.iv_id_card_pros);
        AppHost.idle();
        assertEquals("没有可用的相机", ShadowToast.getTextOfLatestToast());
        click(idCard, R.id.btn_id_card_confirm);
        assertEquals("请上传所有图片", ShadowToast.getTextOfLatestToast());
        ocr("{\"Name\":\"赵六\",\"Sex\":\"男\",\"IdNum\":\"510104199001010812\"}", 0);
        click(idCard, R.id.iv_id_card_cons);
        AppHost.idle();
        ocr("{\"ValidDate\":\"2016.05.01-2036.05.01\"}", 1);
        assertEquals("赵六", text(idCard, R.id.edit_id_card_name));
        assertTrue(((RadioButton) idCard.findViewById(R.id.rb_sex_man)).isChecked());
        assertEquals("2036-05-01", text(idCard, R.id.txt_id_card_end_date));
        click(idCard, R.id.btn_id_card_confirm);
        AppHost.idle();

        // key 92 驾驶证：相册、相机，服务端识别失败后手填日期
        Activity licence = Pages.open(idCard);
        photo(licence, R.id.iv_driving_licence_photo_one, 1);
        assertEquals("未能识别证件信息，请手动填写", ShadowToast.getTextOfLatestToast());
        click(licence, R.id.iv_driving_licence_photo_two);
        click(Pages.dialog().findViewById(R.id.library_photo_middle));
        Pages.camera(licence, Pages.colour(2));
        date(licence, R.id.txt_driving_licence_first_date, 2012, 3, 7);
        assertEquals("2012-3-7", text(licence, R.id.txt_driving_licence_first_date));
        click(licence, R.id.btn_driving_licence_confirm);
        AppHost.idle();

        // key 93 行驶证：四张照片、运力类型、车牌、key 4 品牌车系颜色
        Activity vehicle = Pages.open(licence);
        photo(vehicle, R.id.iv_driving_license_once, 3);
        photo(vehicle, R.id.iv_driving_license_second, 4);
        photo(vehicle, R.id.iv_driving_license_vehicle_photo, 5);
        photo(vehicle, R.id.iv_driving_license_vehicle, 6);
        GridView rideTypes = vehicle.findViewById(R.id.gv_driving_license_motion_type);
        click(rideTypes.getChildAt(0).findViewById(R.id.item_rb));
        click(vehicle, R.id.txt_driving_license_plate_num);
        pick(popupList(), "川");
        type(vehicle, R.id.edit_driving_license_plate_num, "A80801");
        click(vehicle, R.id.txt_driving_license_car_type);
        Activity brands = Pages.open(vehicle);
        pick(brands.findViewById(R.id.listView), "大众");
        pick(popupList(), "帕萨特");
        pick(popupList(), "白色");
        assertTrue(brands.isFinishing());
        assertEquals("大众 帕萨特 白色", text(vehicle, R.id.txt_driving_license_car_type));
        type(vehicle, R.id.edit_vehicle_busload, "4");
        type(vehicle, R.id.edit_owner_name, "赵六");
        click(vehicle, R.id.btn_driving_license_confirm);
        AppHost.idle();

        // key 94 交强险 → 商业险 → key 92 网约车驾驶员证 → 网约车运输证
        Activity compulsory = Pages.open(vehicle);
        assertEquals("交强险", text(compulsory, R.id.txt_insurance_title));
        photo(compulsory, R.id.iv_insurance_photo, 7);
        click(compulsory, R.id.btn_insurance_confirm);
        AppHost.idle();
        Activity commercial = Pages.open(compulsory);
        assertEquals("商业险", text(commercial, R.id.txt_insurance_title));
        click(commercial, R.id.btn_insurance_have);
        photo(commercial, R.id.iv_insurance_photo, 8);
        click(commercial, R.id.btn_insurance_confirm);
        AppHost.idle();
        Activity online = Pages.open(commercial);
        click(online, R.id.btn_driving_licence_have);
        click(online, R.id.btn_driving_licence_confirm);
        assertEquals("请上传所有图片", ShadowToast.getTextOfLatestToast());
        photo(online, R.id.iv_driving_licence_photo_one, 9);
        click(online, R.id.btn_driving_licence_confirm);
        AppHost.idle();
        Activity transport = Pages.open(online);
        assertEquals("网约车运输证", text(transport, R.id.txt_insurance_title));
        click(transport, R.id.btn_insurance_have);
        photo(transport, R.id.iv_insurance_photo, 10);
        date(transport, R.id.txt_insurance_end_date, 2030, 12, 31);
        click(transport, R.id.btn_insurance_confirm);
        AppHost.idle();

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
        assertEquals("510104199001010812", p.getAsJsonObject("idCardInfo").get("cardNo").getAsString());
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

    /** 点一下并让主线程跑完它排下的事（ButterKnife 的防连点在下一轮才复位） */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** 点照片 → 底部弹框“从相册选择” → 相册给一张图 */
    static void photo(Activity a, int id, int colour) throws Exception {
        click(a, id);
        click(Pages.dialog().findViewById(R.id.library_photo_delete));
        Pages.album(a, Pages.picture("album" + colour + ".jpg", Pages.colour(colour)));
    }

    /** 证件识别服务对刚才那一面的回答：结果和证件照 */
    @SuppressWarnings("unchecked")
    static void ocr(String result, int colour) throws Exception {
        File shot = Pages.picture("ocr" + colour + ".jpg", Pages.colour(colour));
        OcrSdkConfig.Holder.INSTANCE.entityResultListener.onProcessSucceed(new Gson().fromJson(result, IdCardOcrResult.class),
                Base64.encodeToString(Files.readAllBytes(shot.toPath()), Base64.NO_WRAP));
        AppHost.idle();
    }

    static void date(Activity a, int id, int year, int month, int day) {
        click(a, id);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) popup.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        click(popup.findViewById(R.id.tv_success));
        AppHost.idle();
    }

    static ListView popupList() {
        AppHost.idle();
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        return w.getContentView().findViewById(R.id.listView);
    }

    /** 滚到列表里显示该文字的一行并点它 */
    static void pick(AdapterView<?> list, String label) {
        for (int i = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0; i < list.getCount(); i++) {
            if (Pages.texts(list.getAdapter().getView(i, null, list)).contains(label)) {
                list.setSelection(i);
                AppHost.idle();
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError(label + " not in " + Pages.texts(list));
    }
}
