package com.driver.yiouchuxing.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.travel.DriverWalletActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Probe25Test {
    @BeforeClass
    public static void backend() { AppHost.startServer(); }

    static PopupWindow popup() { return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); }
    static void p(String s, Object o) { System.out.println("P> " + s + " " + o); }

    @Test
    public void wallet() {
        AppHost.login(201);
        DriverWalletActivity a = AppHost.launch(DriverWalletActivity.class, new Intent());
        p("wallet", AppHost.texts(a));
        a.findViewById(R.id.ll_shouyi).performClick(); AppHost.idle();
        Activity inc = AppHost.follow(); p("income", AppHost.texts(inc));
        p("incclick", AppHost.click(inc.getWindow().getDecorView(), "专车")); AppHost.idle();
        Activity det = AppHost.follow(); p("detail", det == null ? null : det.getClass() + " " + AppHost.texts(det));
        AppHost.idle();
        a.findViewById(R.id.ll_recoder).performClick(); AppHost.idle();
        Activity rec = AppHost.follow(); p("records", AppHost.texts(rec));
        a.findViewById(R.id.btn_withdraw_deposit).performClick(); AppHost.idle();
        Activity w = AppHost.follow(); p("withdraw", AppHost.texts(w));
        AppHost.login(202);
        DriverWalletActivity b = AppHost.launch(DriverWalletActivity.class, new Intent());
        b.findViewById(R.id.btn_withdraw_deposit).performClick(); AppHost.idle();
        p("locked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cards() {
        AppHost.login(102);
        Activity l = AppHost.page(68, null); p("list102", AppHost.texts(l));
        l.findViewById(R.id.rl_bank_card_add).performClick(); AppHost.idle();
        p("nopwd popup", popup() + " " + popup().isShowing() + " " + ShadowToast.getTextOfLatestToast());
        AppHost.login(201);
        l = AppHost.page(68, null); p("list201", AppHost.texts(l));
        l.findViewById(R.id.rl_bank_card_add).performClick(); AppHost.idle();
        ((EditText) popup().getContentView().findViewById(R.id.et)).setText("111111"); AppHost.idle();
        p("wrong", ShadowToast.getTextOfLatestToast() + " " + AppHost.click(popup().getContentView(), "x"));
        p("popupTexts", texts(popup()));
        l = AppHost.page(68, null);
        l.findViewById(R.id.rl_bank_card_add).performClick(); AppHost.idle();
        ((EditText) popup().getContentView().findViewById(R.id.et)).setText("123456"); AppHost.idle();
        Activity add = AppHost.follow(); p("add", AppHost.texts(add));
        add.findViewById(R.id.btn_add_bank_card).performClick(); AppHost.idle(); p("t1", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.txt_card_num).performClick(); AppHost.idle();
        ((EditText) popup().getContentView().findViewById(R.id.et_input_card_num)).setText("6225880012345678");
        popup().getContentView().findViewById(R.id.btn_make_sure).performClick(); AppHost.idle();
        p("add2", AppHost.texts(add));
        add.findViewById(R.id.btn_add_bank_card).performClick(); AppHost.idle(); p("t2", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.pay_edit_msg)).setText("13900000201");
        add.findViewById(R.id.btn_add_bank_card).performClick(); AppHost.idle(); p("t3", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.txt_card_num).performClick(); AppHost.idle();
        ((EditText) popup().getContentView().findViewById(R.id.et_input_card_num)).setText("6214830012345678");
        popup().getContentView().findViewById(R.id.btn_make_sure).performClick(); AppHost.idle();
        add.findViewById(R.id.btn_add_bank_card).performClick(); AppHost.idle();
        p("added", add.isFinishing() + " " + AppHost.server.state().cards(201));
        Activity l2 = AppHost.page(68, null); p("list201b", AppHost.texts(l2));
        AppHost.click(l2.getWindow().getDecorView(), "招商银行"); AppHost.idle();
        Activity info = AppHost.follow(); p("info", AppHost.texts(info));
        info.findViewById(R.id.check_default).performClick(); AppHost.idle(); p("def", ShadowToast.getTextOfLatestToast() + AppHost.server.state().cards(201));
        info.findViewById(R.id.btn_unbind).performClick(); AppHost.idle();
        ((EditText) popup().getContentView().findViewById(R.id.et)).setText("123456"); AppHost.idle();
        p("unbind", ShadowToast.getTextOfLatestToast() + info.isFinishing() + AppHost.server.state().cards(201));
    }

    static java.util.List<String> texts(PopupWindow w) {
        java.util.List<String> out = new java.util.ArrayList<>();
        walk(w.getContentView(), out); return out;
    }
    static void walk(android.view.View v, java.util.List<String> out) {
        if (v.getVisibility() != 0) return;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) walk(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
