package com.driver.yiouchuxing.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.specialtrain.activity.SpecialTrainOkPayActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/**
 * 收支明细：选择月份，当月的收支合计与每日记录，记录按类型打开订单详情
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeFragmentTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    /** 用月份选择器选出 date 所在的月 */
    private static Activity incomeOf(int employeeId, LocalDate date) {
        AppHost.login(employeeId);
        Activity page = AppHost.page(62, null);
        page.findViewById(R.id.txt_income_month).performClick();
        AppHost.idle();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((DatePicker) picker.getContentView().findViewById(R.id.datePicker)).updateDate(date.getYear(), date.getMonthValue() - 1, 1);
        picker.getContentView().findViewById(R.id.tv_success).performClick();
        AppHost.idle();
        assertEquals(date.getYear() + "年" + date.getMonthValue() + "月 ▿",
                ((android.widget.TextView) page.findViewById(R.id.txt_income_month)).getText().toString());
        return page;
    }

    @Test
    public void monthTotalsAndRowsOpenTheirOrders() {
        LocalDate day = LocalDate.now().minusDays(1);
        Activity page = incomeOf(201, day);
        double in = 0;
        for (JsonObject w : AppHost.server.state().where("walletRows", "employee_id", 201)) {
            if (w.get("date").getAsString().startsWith(day.toString().substring(0, 7)) && w.get("type").getAsInt() == 0) {
                in += w.get("money").getAsDouble();
            }
        }
        assertTrue(AppHost.texts(page).contains(String.format("%.2f元", in)));
        // 专车收入 → 专车订单的费用页
        assertTrue(AppHost.click(page.getWindow().getDecorView(), "专车 18:40入账"));
        AppHost.idle();
        Activity pay = AppHost.follow();
        assertTrue(pay instanceof SpecialTrainOkPayActivity);
        assertEquals("2006", pay.getIntent().getStringExtra("order_id"));
        assertTrue(AppHost.texts(pay).contains("32.0"));

        // 接送机收入 → 费用明细（key 45）
        page = incomeOf(501, LocalDate.now().minusDays(2));
        assertTrue(AppHost.click(page.getWindow().getDecorView(), "接送机 11:30入账"));
        AppHost.idle();
        Activity fee = AppHost.follow();
        assertEquals(45, fee.getIntent().getIntExtra("key", -1));
        assertTrue(AppHost.texts(fee).containsAll(java.util.List.of("订单已完成", "76.5", "25 公里")));
    }
}
