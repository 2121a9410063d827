package com.driver.yiouchuxing.ui.activity.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 钱包：余额与可提现金额，收支明细、提现记录、提现入口，锁定的钱包
 */
@RunWith(RobolectricTestRunner.class)
public class DriverWalletActivityTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    private static int key(Activity a) {
        assertTrue(a instanceof LoginContainerActivity);
        return a.getIntent().getIntExtra("key", -1);
    }

    @Test
    public void showsBalanceAndOpensItsPages() {
        AppHost.login(201);
        DriverWalletActivity wallet = AppHost.launch(DriverWalletActivity.class, new Intent());
        assertTrue(AppHost.texts(wallet).containsAll(java.util.List.of("980.00", "500.00元")));

        wallet.findViewById(R.id.ll_shouyi).performClick();
        AppHost.idle();
        assertEquals(62, key(AppHost.follow()));
        wallet.findViewById(R.id.ll_recoder).performClick();
        AppHost.idle();
        assertEquals(63, key(AppHost.follow()));
        wallet.findViewById(R.id.btn_withdraw_deposit).performClick();
        AppHost.idle();
        Activity withdraw = AppHost.follow();
        assertEquals(60, key(withdraw));
        assertTrue(AppHost.texts(withdraw).contains("可提现金额 ￥500.0"));
    }

    @Test
    public void lockedWalletCannotWithdraw() {
        AppHost.login(202);
        DriverWalletActivity wallet = AppHost.launch(DriverWalletActivity.class, new Intent());
        wallet.findViewById(R.id.btn_withdraw_deposit).performClick();
        AppHost.idle();
        assertEquals("您的钱包已锁定，暂时无法提现", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.follow());
    }
}
