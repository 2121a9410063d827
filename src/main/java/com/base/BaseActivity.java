package com.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.driver.yiouchuxing.R;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.ARequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面基类：标题栏、返回、提示和请求回调（与 ui.activity.BaseMainActivity 相同的一套）
 */
public abstract class BaseActivity extends BaseAppCompatActivity implements ARequestCallback {

    public ImageView left_iv, right_iv;
    public TextView left_tv, middle_tv, right_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
    }

    /**
     * 带地图的页面在这里初始化地图，savedInstanceState 为 onCreate 收到的状态。
     * 在 onCreate 中、布局绑定之后调用。
     */
    protected void initMap(Bundle savedInstanceState) {
    }

    /**
     * 标题栏配置：左侧图标、中间标题、右侧图标、左侧文字、右侧文字
     */
    public void initTitle(boolean left, boolean middle, boolean right, boolean right1, boolean right2, int left_iv_src, String middle_tv_txt, int right_iv_src, String left_tv_txt, String right_tv_txt) {
        // 图标 id 为 -1 时即使对应开关为 true 也隐藏。right1 控制 left_tv，right2 控制 right_tv。
        left_iv = (ImageView) findViewById(R.id.left_iv);
        right_iv = (ImageView) findViewById(R.id.right_iv);
        left_tv = (TextView) findViewById(R.id.left_tv);
        middle_tv = (TextView) findViewById(R.id.tv_title);
        right_tv = (TextView) findViewById(R.id.right_tv);

        if (left && left_iv_src != -1) {
            left_iv.setVisibility(View.VISIBLE);
            left_iv.setImageResource(left_iv_src);
        } else {
            left_iv.setVisibility(View.GONE);
        }

        if (middle) {
            middle_tv.setVisibility(View.VISIBLE);
            middle_tv.setText(middle_tv_txt);
        } else {
            middle_tv.setVisibility(View.GONE);
        }

        if (right && right_iv_src != -1) {
            right_iv.setVisibility(View.VISIBLE);
            right_iv.setImageResource(right_iv_src);
        } else {
            right_iv.setVisibility(View.GONE);
        }
        if (right1) {
            left_tv.setVisibility(View.VISIBLE);
            left_tv.setText(left_tv_txt);
        } else {
            left_tv.setVisibility(View.GONE);
        }

        if (right2) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(right_tv_txt);
        } else {
            right_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 点击标题栏左侧图标关闭页面，布局中须有 R.id.left_iv
     */
    protected void registBack() {
        findViewById(R.id.left_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void showMessage(String message) {
        ToastUtils.toast(mContext, message);
    }

    protected void tip(String msg) {
        // 空消息不提示
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
    }

    /**
     * 提示服务器返回的失败信息；登录失效类（defect、error、replace、overdue）的返回不提示
     */
    @Override
    public void onFail(int requestCode, String error) {
        if (TextUtils.isEmpty(error)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(error);
            String code = object.optString("code", "");
            if (!(code.equals("defect") || code.equals("error") || code.equals("replace") || code.equals("overdue"))) {
                showMessage(error);
            }
        } catch (JSONException e) {
            showMessage(error);
        }
    }

    @Override
    public void onError(int requestCode, String msg) {
        showMessage("网络连接异常...");
    }
}
