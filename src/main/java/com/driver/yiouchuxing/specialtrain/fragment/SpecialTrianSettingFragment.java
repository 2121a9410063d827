/*
 * Shows the driver settings screen: three item rows that each open a page in
 * LoginContainerActivity, plus a logout action. initViewsAndEvents sets the title and back
 * handling, then labels the rows from a string array. A row click sends a different "key" extra to
 * the same activity. loginOut opens a confirm dialog, built once. Confirming posts event 1018 on
 * the default EventBus and sends a request with code 8. Only when that request succeeds are the
 * stored driver data and the push registrations cleared, after which the login page opens and this
 * activity finishes.
 */
package com.driver.yiouchuxing.specialtrain.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.JunApp;
import com.baidu.android.pushservice.PushManager;
import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.PersonalInfoItemView;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */

public class SpecialTrianSettingFragment extends BaseFragment {

    /**
     * Package-private so the binder can assign them; all four are null outside the bind/unbind
     * span.
     */
    PersonalInfoItemView suggestFeedback;
    PersonalInfoItemView lefalTerms;
    PersonalInfoItemView aboutYe;
    TextView outLogin;
    
    
    /**
     * The logout confirm dialog, created on the first loginOut and reused afterwards.
     */
    private CustomDialog dialog;


    /**
     * 初始化
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false
            , false, false, R.drawable.return_black, getString(R.string.main_mime_setting), -1, "", "");
        registerBack();
        initItemViews();
    }

    /**
     * 初始化条目
     */
    private void initItemViews() {
        // The array needs at least three entries; fewer throws IndexOutOfBoundsException on the
        // gets below. Index 0, 1 and 2 label the feedback, legal and about rows.
        List<String> values = Arrays.asList(getResources().getStringArray(R.array.setting_item_view));
        suggestFeedback.setLeftValue(values.get(0));
        lefalTerms.setLeftValue(values.get(1));
        aboutYe.setLeftValue(values.get(2));

        // All three rows get the same visibility pair: VISIBLE for the first argument, GONE for
        // the second.
        suggestFeedback.setRightIvVisAndRightTvVis(View.VISIBLE,View.GONE);
        lefalTerms.setRightIvVisAndRightTvVis(View.VISIBLE,View.GONE);
        aboutYe.setRightIvVisAndRightTvVis(View.VISIBLE,View.GONE);
    }


    public void onClick(View view) {
        // Only the three row ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.suggest_feedback:
                toFeedBackPager();
                break;
            case R.id.lefal_terms:
                toLegalPager();
                break;
            case R.id.about_ye:
                toAboutPager();
                break;
        }
    }

    /**
     * 关于页
     */
    private void toAboutPager() {
        Bundle b = new Bundle();
        // Each row passes a distinct key (14, 15 or 16) to the same activity, so the key alone
        // selects what opens.
        b.putInt("key", 16);
        readyGo(LoginContainerActivity.class, b);

    }

    /**
     * 法律条款页
     */
    private void toLegalPager() {
        Bundle b = new Bundle();
        b.putInt("key", 15);
        readyGo(LoginContainerActivity.class, b);
    }

    /**
     * 建议反馈
     */
    private void toFeedBackPager() {
        Bundle b = new Bundle();
        b.putInt("key", 14);
        readyGo(LoginContainerActivity.class, b);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_setting;
    }

    /**
     * No loading area is provided on this screen.
     */
    @Override protected View getLoadingTargetView() {
        return null;
    }
    
    
    public void loginOut(View view) {
        // The dialog and its listeners are made once, so later taps only show it again.
        if (dialog == null) {
    
            dialog
                    = new CustomDialog(getActivity(), "确定退出登录吗？", "确定", new View.OnClickListener() {
        
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The "id" extra is read from the hosting activity's intent at confirm time
                    // and sent as a string in the request.
                    int id = getActivity().getIntent().getExtras().getInt("id");
        
                    // The event is posted before the request, so it goes out whether or not the
                    // request succeeds.
                    EventBus.getDefault().post(new EventCenter<>(1018));
        
                    MyCallBack callBack = new MyCallBack(getActivity()) {
            
                        @Override
                        public void onSuccess(int requestCode, Object result) {
                            // Local driver data is cleared only on success; onError and onFail
                            // just show a toast and keep the driver signed in.
                            super.onSuccess(requestCode, result);
                
                            DriverUtils.saveCurrentDriver(null);
                            ShareProferenceUtil.setObject("DRIVER_INFO", null);
                            SpecialTrianSettingFragment.this.toLoginPager();
                
                        }
            
                        @Override
                        public void onError(int requestCode, String errorMsg) {
                            SpecialTrianSettingFragment.this.showToast("退出失败，请联系客服");
                
                        }
            
                        @Override
                        public void onFail(int requestCode, String errorMsg) {
                            SpecialTrianSettingFragment.this.showToast("退出失败，请联系客服");
                        }
                    };
                    String mobile = DriverApp.mCurrentDriver.mobile;
                    // Request code 8 with the driver's mobile and the value "1"; the result is
                    // parsed as DriverBean and handled by callBack.
                    SpecialTrainBiz.updateOnOffListenSet(callBack, DriverBean.class, 8, mobile, "1", id + "");
        
        
                }
            }, "取消", new View.OnClickListener() {
        
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
        
                }
            });
        }
        dialog.show();
        
        
    }
    
    
    private void toLoginPager() {
        
        
        // Push registration is removed in four clients before navigation.
        JPushInterface.deleteAlias(JunApp.getInstance(), 1);
        // The same "d" + tel + "android" string is used as the alias removed here and as the tag
        // deleted below.
        MiPushClient.unsetAlias(
                JunApp.getInstance(),
                "d" + DriverApp.mCurrentDriver.tel + "android", null);
        List<String> tags = new ArrayList<>();
        tags.add("d" + DriverApp.mCurrentDriver.tel + "android");
        PushManager.delTags(JunApp.getInstance(), tags);
        
        MobPush.deleteAlias();
        
        Bundle b = new Bundle();
        b.putInt("key", 0);
        // Key 0 selects the page LoginContainerActivity opens. Finishing the current activity
        // afterwards keeps the settings screen off the back stack.
        readyGo(LoginContainerActivity.class, b);
        getActivity().finish();
        
    }
    
    
}
