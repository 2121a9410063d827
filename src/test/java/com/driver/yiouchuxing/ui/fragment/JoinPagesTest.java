package com.driver.yiouchuxing.ui.fragment;

import static com.driver.yiouchuxing.Pages.click;
import static com.driver.yiouchuxing.Pages.pick;
import static com.driver.yiouchuxing.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.Pages;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.OwnerJoinActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Rules of the join pages: the city list (key 3) and the missing-field checks of DriverInfoFragment (key 89). */
@RunWith(RobolectricTestRunner.class)
public class JoinPagesTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    @After
    public void close() {
        Pages.closeAll();
    }

    @Test
    public void citiesSortedByPinyinUnderTheirLetters() {
        AppHost.login(801);
        Activity join = Pages.start(OwnerJoinActivity.class, new Intent());
        click(join, R.id.join_city);
        Activity city = Pages.open(join);
        ListView list = city.findViewById(R.id.choose_city_list);
        Pages.until(() -> list.getCount() > 1);
        // 重庆 排在 C 下，名字不变
        assertEquals(Arrays.asList("C", "成都", "四川省", "重庆", "重庆市", "D", "德阳", "四川省", "M", "绵阳", "四川省"),
                Pages.texts(list).subList(Pages.texts(list).indexOf("C"), Pages.texts(list).size()));
        pick(list, "重庆");
        assertEquals("城市：重庆", text(join, R.id.join_city));
    }

    @Test
    public void driverInfoAsksForRouteThenCompany() {
        AppHost.login(801);
        Activity info = driverInfo(1);
        click(info, R.id.txt_driver_info_company);
        Pages.toast("请选择线路");
        click(info, R.id.btn_driver_info_confirm);
        Pages.toast("请选择线路");
        click(info, R.id.txt_driver_info_service);
        pick((GridView) Pages.dialog(R.id.dialog_gv), "成都-德阳");
        click(info, R.id.btn_driver_info_confirm);
        Pages.toast("请选择所属公司");
        assertNull(shadowOf(info).peekNextStartedActivityForResult());
    }

    @Test
    public void cityServiceNeedsOnlyTheCompany() {
        AppHost.login(801);
        Activity info = driverInfo(2);
        click(info, R.id.btn_driver_info_confirm);
        Pages.toast("请选择所属公司");
        click(info, R.id.txt_driver_info_company);
        pick((GridView) Pages.dialog(R.id.dialog_gv), "成都畅行汽车服务有限公司");
        assertEquals("成都畅行汽车服务有限公司", text(info, R.id.txt_driver_info_company));
    }

    /** key 89 as JoinGuideFragment opens it */
    private static Activity driverInfo(int type) {
        Intent intent = new Intent().putExtra("key", 89).putExtra("adCityName", "成都").putExtra("adCode", "510100").putExtra("type", type);
        return Pages.start(LoginContainerActivity.class, intent);
    }
}
