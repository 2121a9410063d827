/*
 * Lets a driver switch service type with four radio buttons, each tied to a type number: ping 1,
 * zhuan 2, travel 3, flight 5. init loads the allowed types, and initCheck shows the enabled
 * buttons and checks and hides the current one. A press on zhuan or travel, or a route event
 * (codes 1000, 1047) for types 1 and 5, runs retrunState (listening check), then getOrderList
 * (ongoing-order check), then alterServiceType (server update). Any refusal or error calls
 * initCheck, which returns the buttons to the current type.
 */
package com.driver.yiouchuxing.ui.activity.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.api.bean.travel.PushMatchBean;
import com.driver.yiouchuxing.api.bean.travel.ServiceTypeBean;
import com.driver.yiouchuxing.bean.ChooseAirBean;
import com.driver.yiouchuxing.bean.DriverHomeInfoBean;
import com.driver.yiouchuxing.bean.DriverTypeBean;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.bean.ServerOrderBeanCallBack;
import com.driver.yiouchuxing.bean.ServerOrderBeanNew;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntityList;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TokenUtil;
import com.tallazo.ARequestCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlterServiceTypeActivity extends MyBaseActivity {
    FrameLayout flBack;
    TextView tvTitle;
    RadioButton rb_ping, rb_zhuan, rb_travel, rb_flight;
    RadioGroup rg;
    /**
     * Route chosen in handleEvent; it is sent with the update only for types 1 and 5 and is
     * cleared for other types.
     */
    private String route_name;
    private String route_id;
    /**
     * Which service types the driver may use; it stays null until the request in init succeeds,
     * and until then initCheck skips the visibility reset.
     */
    private DriverTypeBean driverTypeBean;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_alter_sercvicetype;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so handleEvent receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);
        tvTitle.setText("服务类型设置");
        // Request code 0 fetches the allowed types for this employee; on error or failure the
        // buttons stay as the layout declares them.
        MainBiz.reDriverTypes(new ARequestCallback<DriverTypeBean>() {
            @Override
            public void onSuccess(int requestType, DriverTypeBean resultData) {
                driverTypeBean = resultData;
                if (driverTypeBean != null) {
                    initCheck(driverTypeBean);
                }
            }

            @Override
            public void onError(int requestType, String code) {

            }

            @Override
            public void onFail(int requestType, String failMsg) {
            }

        }, DriverTypeBean.class, 0, DriverApp.mCurrentDriver.employee_id + "");

        rb_ping.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果对应按钮未被点击，直接return
                if (!buttonView.isPressed()) {
                    // initCheck calls setChecked from code, where isPressed is false, so its
                    // resets never start a new switch.
                    return;
                }
                // The unchecked callback of the previously selected button is ignored; only the
                // newly checked one acts.
                if (isChecked) {
                    Bundle bundle = new Bundle();
                    // Ping does not switch directly: it opens the container screen with key 5, and
                    // the switch to type 1 starts only from handleEvent's code 1000 case.
                    bundle.putInt("key", 5);
                    readyGo(LoginContainerActivity.class, bundle);
                }
            }
        });
        rb_zhuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果对应按钮未被点击，直接return
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Types 2 and 3 need no route, so the check chain starts at once.
                    retrunState("2");
                }
            }
        });
        rb_travel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果对应按钮未被点击，直接return
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    retrunState("3");
                }
            }
        });
        rb_flight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果对应按钮未被点击，直接return
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    Bundle bundle = new Bundle();
                    // Key 59 opens the container screen; type 5 is requested only from
                    // handleEvent's code 1047 case with the chosen airport.
                    bundle.putInt("key", 59);
                    readyGo(LoginContainerActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Refuses the switch while the driver is listening for orders, otherwise hands the target
     * state to getOrderList. For current type 3 the DriverApp.isTing flag decides locally; other
     * types ask the server with request code 6, sending the target state and mobile, and
     * onOffListen 0 blocks the switch.
     */
    public void retrunState(String state) {
        if (DriverApp.mCurrentDriver.driverType == 3) {
            if (DriverApp.isTing == 1) {
                // The user's press already checked the new button, so resetting is what undoes it
                // on refusal.
                initCheck(driverTypeBean);
                Toast.makeText(this, "听单中,无法切换司机类型", Toast.LENGTH_SHORT).show();
            } else {
                getOrderList(state);
            }
        } else {
            MainBiz.getDriverHomeInfo(
                    new ARequestCallback<DriverHomeInfoBean>() {

                        @Override
                        public void onSuccess(int requestType, DriverHomeInfoBean resultData) {
                            if (resultData.onOffListen == 0) {
                                initCheck(driverTypeBean);
                                Toast.makeText(AlterServiceTypeActivity.this, "听单中,无法切换司机类型", Toast.LENGTH_SHORT).show();
                            } else {
                                getOrderList(state);
                            }
                        }

                        @Override
                        public void onError(int requestType, String code) {
                            initCheck(driverTypeBean);
                        }

                        @Override
                        public void onFail(int requestType, String failMsg) {
                            initCheck(driverTypeBean);
                            // The token check's result is not used here; the buttons are reset
                            // first in every failure.
                            DriverUtils.isErrToken(failMsg);
                        }
                    }, DriverHomeInfoBean.class, 6, state, DriverApp.mCurrentDriver.mobile);


        }
    }

    /**
     * Looks for ongoing orders of the current type, not the target one, each type through its own
     * endpoint. An empty result calls alterServiceType, a non-empty one resets the buttons with a
     * toast, and errors reset them. Only driverType 1, 2, 3 and 5 have a branch.
     */
    private void getOrderList(String state) {
        if (DriverApp.mCurrentDriver.driverType == 2) {//专车
            SpecialTrainBiz.getDriverListenOrder(new ARequestCallback<SpecialTrainPassengerEntityList>() {
                @Override
                public void onSuccess(int requestType, SpecialTrainPassengerEntityList resultData) {
                    // Example: res holding one trip blocks the switch; null data or an empty res
                    // allows it.
                    if (resultData != null && resultData.res.size() > 0) {
                        initCheck(driverTypeBean);
                        Toast.makeText(AlterServiceTypeActivity.this, "您有行程中订单无法切换司机类型!", Toast.LENGTH_SHORT).show();
                    } else {
                        alterServiceType(state);
                    }
                }

                @Override
                public void onError(int requestType, String code) {
                    initCheck(driverTypeBean);
                }

                @Override
                public void onFail(int requestType, String failMsg) {
                    // On a token error the method returns before resetting the buttons.
                    if (DriverUtils.isErrToken(failMsg)) return;
                    initCheck(driverTypeBean);
                }
            }, SpecialTrainPassengerEntityList.class, 888, DriverApp.mCurrentDriver.employee_id + "");
        } else if (DriverApp.mCurrentDriver.driverType == 1) {//城际出行
            OkHttpUtils.post()
                    .addHeader("token", TokenUtil.getToken(this))
                    .url(Constant.GETDRIVERLISTENORDER_N())
                    .addParams("driver_id", DriverApp.mCurrentDriver.employee_id + "")
                    .build()
                    .execute(new ServerOrderBeanCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            initCheck(driverTypeBean);
                        }

                        @Override
                        public void onResponse(ServerOrderBeanNew response, int id) {
                            // The response must carry a non-null res here; size 0 allows the
                            // switch.
                            if (response.res.size() > 0) {
                                initCheck(driverTypeBean);
                                Toast.makeText(AlterServiceTypeActivity.this, "您有行程中订单无法切换司机类型", Toast.LENGTH_SHORT).show();
                            } else {
                                alterServiceType(state);
                            }
                        }
                    });
        } else if (DriverApp.mCurrentDriver.driverType == 3) {//旅游
            ApiService.getMIddleInfo(DriverApp.mCurrentDriver.employee_id + "", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    initCheck(driverTypeBean);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        PushMatchBean pushMatchBean = JsonUtils.jsonObject(response, PushMatchBean.class);
                        // Only a parsed response with code "200" leads to a decision. Other codes
                        // and parse exceptions reset the buttons to the current type.
                        if (pushMatchBean != null && pushMatchBean.getCode().equals("200")) {
                            if (pushMatchBean.getData().size() > 0) {
                                initCheck(driverTypeBean);
                                Toast.makeText(AlterServiceTypeActivity.this, "您有行程中订单无法切换司机类型", Toast.LENGTH_SHORT).show();
                            } else {
                                alterServiceType(state);
                            }
                        } else {
                            initCheck(driverTypeBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        initCheck(driverTypeBean);
                    }
                }
            });

        } else if (DriverApp.mCurrentDriver.driverType == 5) {
            MainBiz.driverTdOrderInfo(new ARequestCallback<ServerOrderBeanNew>() {
                @Override
                public void onSuccess(int requestType, ServerOrderBeanNew resultData) {
                    // Null data, a null res or an empty res all allow the switch.
                    if (resultData != null && resultData.res!=null&&resultData.res.size() > 0) {
                        initCheck(driverTypeBean);
                        Toast.makeText(AlterServiceTypeActivity.this, "您有行程中订单无法切换司机类型", Toast.LENGTH_SHORT).show();
                    } else {
                        alterServiceType(state);
                    }
                }
                @Override
                public void onError(int requestType, String code) {
                    initCheck(driverTypeBean);
                }

                @Override
                public void onFail(int requestType, String failMsg) {
                    if (DriverUtils.isErrToken(failMsg)) return;
                    // This branch also shows the server's failure message before resetting.
                    ToastUtil.show(AlterServiceTypeActivity.this,failMsg);
                    initCheck(driverTypeBean);
                }
            }, ServerOrderBeanNew.class, 113, DriverApp.mCurrentDriver.employee_id + "");

        }
    }

    /**
     * First each type enabled in the bean (its field equals the type number) is unchecked and
     * shown, then the current type's button is checked and hidden. Example: fields 1, 2, 0, 5 with
     * driverType 2 leave ping and flight shown and unchecked, zhuan checked but gone, and travel
     * untouched.
     */
    private void initCheck(DriverTypeBean driverTypeBean) {
        if (driverTypeBean != null) {
            if (driverTypeBean.城际出行 == 1) {
                rb_ping.setChecked(false);
                rb_ping.setVisibility(View.VISIBLE);
            }
            if (driverTypeBean.市内专车 == 2) {
                rb_zhuan.setChecked(false);
                rb_zhuan.setVisibility(View.VISIBLE);
            }
            if (driverTypeBean.旅游出行 == 3) {
                rb_travel.setChecked(false);
                rb_travel.setVisibility(View.VISIBLE);
            }
            if (driverTypeBean.接送机 == 5) {
                rb_flight.setChecked(false);
                rb_flight.setVisibility(View.VISIBLE);
            }
        }
        // The bean reset above runs even without a current driver; only marking the current type
        // needs one.
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        if (DriverApp.mCurrentDriver.driverType == 1) {
            rb_ping.setChecked(true);
            rb_ping.setVisibility(View.GONE);
        } else if (DriverApp.mCurrentDriver.driverType == 2) {
            rb_zhuan.setChecked(true);
            rb_zhuan.setVisibility(View.GONE);

        } else if (DriverApp.mCurrentDriver.driverType == 5) {
            rb_flight.setChecked(true);
            rb_flight.setVisibility(View.GONE);
        } else {
            rb_travel.setChecked(true);
            rb_travel.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventCenter center) {
        // Codes 1000 and 1047 store the chosen route and continue the switch to type 1 or 5; any
        // other code resets the buttons.
        switch (center.getEventCode()) {
            case 1000://选择线路后返回
                // The data must be a non-empty list of LogonInfoBean; only the first entry's route
                // name and id are used.
                List<LogonInfoBean> bosInfoBean = (List<LogonInfoBean>) center.getData();
                route_name = bosInfoBean.get(0).route_name;
                route_id = bosInfoBean.get(0).id + "";
                retrunState("1");
                break;
            case 1047://选择机场后返回
                // The data must be a ChooseAirBean; its airname and gid become the route sent with
                // type 5.
                ChooseAirBean aitbean = (ChooseAirBean) center.getData();
                route_name = aitbean.airname;
                route_id = aitbean.gid + "";
                retrunState("5");
                break;
            default:
                initCheck(driverTypeBean);
                break;
        }

    }

    public void alterServiceType(String type) {
        // Only types 1 and 5 keep the route from handleEvent, so a leftover route is not sent with
        // another type.
        if (!type.equals("1") && !type.equals("5")) {
            route_name = "";
            route_id = "";
        }
        // Request code 111 sends employee id, target type and route. On success the local driver
        // record takes the new type and is saved under DRIVER_INFO, then MainActivity starts,
        // event 1027 is posted and this screen closes.
        MainBiz.updateDriver(new ARequestCallback<ServiceTypeBean>() {
            @Override
            public void onSuccess(int requestType, ServiceTypeBean resultData) {
                try {
                    // Integer.valueOf throws only on a non-numeric type; the exception is printed
                    // and the screen stays open.
                    DriverApp.mCurrentDriver.driverType = Integer.valueOf(type);
                    ShareProferenceUtil.setObject("DRIVER_INFO", DriverApp.mCurrentDriver);
                    Toast.makeText(AlterServiceTypeActivity.this, "提交成功，等待审核", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    EventBus.getDefault().post(new EventCenter(1027, null));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int requestType, String code) {
                // Both failure paths restore the buttons so the screen does not show a type the
                // server refused.
                initCheck(driverTypeBean);
                Toast.makeText(AlterServiceTypeActivity.this, "设置服务类型失败,请重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(int requestType, String failMsg) {
                initCheck(driverTypeBean);
                Toast.makeText(AlterServiceTypeActivity.this, "设置服务类型失败,请重试！", Toast.LENGTH_SHORT).show();
            }
        }, ServiceTypeBean.class, 111, DriverApp.mCurrentDriver.employee_id + "", type, route_name, route_id);
    }

    /**
     * Click on the back frame, wired by the view binder; it closes the screen without changing the
     * type.
     */
    public void onViewClicked() {
        finish();
    }
}
