/*
 * Shows one full-screen fragment picked by an integer screen code. A Bundle given to
 * getBundleExtras supplies the code under KEY, which is stored in key. initViewsAndEvents then
 * maps key through a switch to a new fragment instance and puts it into the container_login view.
 * The remaining overrides answer per-activity questions from the base class. onKeyDown looks up
 * the first fragment held by the fragment manager to decide who handles the back key, and activity
 * results go to the UMeng share SDK before the default dispatch.
 */
package com.driver.yiouchuxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.BaseActivity;
import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.gaodemap.AMapFragment;
import com.driver.yiouchuxing.specialtrain.fragment.SpecialTrianMingXiFragment;
import com.driver.yiouchuxing.specialtrain.fragment.SpecialTrianSettingFragment;
import com.driver.yiouchuxing.ui.fragment.AboutMeFragment;
import com.driver.yiouchuxing.ui.fragment.AccountAndSecurityFragment;
import com.driver.yiouchuxing.ui.fragment.ActRewHistoryDetFragment;
import com.driver.yiouchuxing.ui.fragment.ActRewHistoryFragment;
import com.driver.yiouchuxing.ui.fragment.ActRewardDetFragment;
import com.driver.yiouchuxing.ui.fragment.ActRewardFragment;
import com.driver.yiouchuxing.ui.fragment.AirListFragment;
import com.driver.yiouchuxing.ui.fragment.CallPoliceFragment;
import com.driver.yiouchuxing.ui.fragment.CarInfoFragment;
import com.driver.yiouchuxing.ui.fragment.CarInfoMiddleFragment;
import com.driver.yiouchuxing.ui.fragment.CarInsurancePhotoFragment;
import com.driver.yiouchuxing.ui.fragment.CarOwnersFragment;
import com.driver.yiouchuxing.ui.fragment.CardAddFragment;
import com.driver.yiouchuxing.ui.fragment.CardInfoFragment;
import com.driver.yiouchuxing.ui.fragment.CardListFragment;
import com.driver.yiouchuxing.ui.fragment.ChooseAddressFragment;
import com.driver.yiouchuxing.ui.fragment.ChooseCarNumberFragemnt;
import com.driver.yiouchuxing.ui.fragment.ChooseCityFragment;
import com.driver.yiouchuxing.ui.fragment.ChooseDownCityFragment;
import com.driver.yiouchuxing.ui.fragment.ChooseUpCityFragment;
import com.driver.yiouchuxing.ui.fragment.ClassesQueueFragment;
import com.driver.yiouchuxing.ui.fragment.CompanyFragment;
import com.driver.yiouchuxing.ui.fragment.ConfirmAmountFragment;
import com.driver.yiouchuxing.ui.fragment.ConfirmUpAndDownFragment;
import com.driver.yiouchuxing.ui.fragment.DataUploadFragment;
import com.driver.yiouchuxing.ui.fragment.DataUploadFragmentNew;
import com.driver.yiouchuxing.ui.fragment.DriverIDCardFragment;
import com.driver.yiouchuxing.ui.fragment.DriverInfoFragment;
import com.driver.yiouchuxing.ui.fragment.DrivingLicencePhotoFragment;
import com.driver.yiouchuxing.ui.fragment.DrivingLicensePhotoFragment;
import com.driver.yiouchuxing.ui.fragment.FeedBackFragment;
import com.driver.yiouchuxing.ui.fragment.FlightLineFragment;
import com.driver.yiouchuxing.ui.fragment.HowToComplaintFragment;
import com.driver.yiouchuxing.ui.fragment.IdentyfyFragment;
import com.driver.yiouchuxing.ui.fragment.IncomeFragment;
import com.driver.yiouchuxing.ui.fragment.InvitationFragment;
import com.driver.yiouchuxing.ui.fragment.JoinGuideFragment;
import com.driver.yiouchuxing.ui.fragment.JoinTypeFragment;
import com.driver.yiouchuxing.ui.fragment.LegalProvisionsFragment;
import com.driver.yiouchuxing.ui.fragment.ListenExamineFragment;
import com.driver.yiouchuxing.ui.fragment.ListenerClassesFragment;
import com.driver.yiouchuxing.ui.fragment.LoginFragment;
import com.driver.yiouchuxing.ui.fragment.MessageActiveFragment;
import com.driver.yiouchuxing.ui.fragment.MessageFragment;
import com.driver.yiouchuxing.ui.fragment.MessageInfoFragment;
import com.driver.yiouchuxing.ui.fragment.MessageListFragment;
import com.driver.yiouchuxing.ui.fragment.MineAllTripFragment;
import com.driver.yiouchuxing.ui.fragment.MineTripFragment;
import com.driver.yiouchuxing.ui.fragment.MingXiFragment;
import com.driver.yiouchuxing.ui.fragment.ModelSetFragmnet;
import com.driver.yiouchuxing.ui.fragment.MoreOrderProblemFragment;
import com.driver.yiouchuxing.ui.fragment.MyCarFragment;
import com.driver.yiouchuxing.ui.fragment.MyCarPicMessageFragment;
import com.driver.yiouchuxing.ui.fragment.MyCustomerServiceFragment;
import com.driver.yiouchuxing.ui.fragment.MyOrderProblemFragment;
import com.driver.yiouchuxing.ui.fragment.MyOrderProblemMoreFragment;
import com.driver.yiouchuxing.ui.fragment.NaFragment;
import com.driver.yiouchuxing.ui.fragment.NvitedFriendListFragment;
import com.driver.yiouchuxing.ui.fragment.OkPayFragment;
import com.driver.yiouchuxing.ui.fragment.OrderOverFragment;
import com.driver.yiouchuxing.ui.fragment.OrderProblemFragment;
import com.driver.yiouchuxing.ui.fragment.PaymentOtherFragment;
import com.driver.yiouchuxing.ui.fragment.PersonalCenterEditFragment;
import com.driver.yiouchuxing.ui.fragment.PersonalCenterZLFragment;
import com.driver.yiouchuxing.ui.fragment.PersonalDataFragment;
import com.driver.yiouchuxing.ui.fragment.RecordFragment;
import com.driver.yiouchuxing.ui.fragment.RegisterFragment;
import com.driver.yiouchuxing.ui.fragment.RoadLineFragement;
import com.driver.yiouchuxing.ui.fragment.SetPasswordFragment;
import com.driver.yiouchuxing.ui.fragment.SetPayPwdFragment;
import com.driver.yiouchuxing.ui.fragment.SetPayPwdNextFragment;
import com.driver.yiouchuxing.ui.fragment.SettingFragment;
import com.driver.yiouchuxing.ui.fragment.SpellCarFragment;
import com.driver.yiouchuxing.ui.fragment.SpellConfirmUseCarFragment;
import com.driver.yiouchuxing.ui.fragment.TiXianCountFragment;
import com.driver.yiouchuxing.ui.fragment.TiXianMingXiFragment;
import com.driver.yiouchuxing.ui.fragment.TransportTypeFragment;
import com.driver.yiouchuxing.ui.fragment.UnPayFragment;
import com.driver.yiouchuxing.ui.fragment.UpdateTelFragment;
import com.driver.yiouchuxing.ui.fragment.UseHelpFragment;
import com.driver.yiouchuxing.ui.fragment.WithdrawDepositDateFragment;
import com.driver.yiouchuxing.ui.fragment.WithdrawDepositFragment;
import com.driver.yiouchuxing.ui.fragment.WithdrawDepositResultFragment;
import com.driver.yiouchuxing.ui.fragment.YuEMingXiFragment;
import com.driver.yiouchuxing.utils.UpdateVersion;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.umeng.socialize.UMShareAPI;

/**
 * Every hosted screen shares this activity's answers to the base class (no translucent status bar,
 * no event bus binding, no pending transition, the anti-screenshot flag). Those answers are given
 * once per activity, not per fragment, so changing one affects all screens listed below.
 */
public class LoginContainerActivity extends BaseActivity {



    /**
     * Extra name under which callers store the screen code. getBundleExtras reads it with getInt,
     * which yields 0 when the extra is absent, and 0 is FRAGMENT_LOGIN.
     */
    public static final String KEY = "key";

    /**
     * Screen codes are plain ints, so any int can arrive in the bundle. Each value is a case label
     * in the switch, so values must stay unique: a duplicate label would not compile. The
     * numbering has gaps (17, 19 and 54 are not defined), and a code with no case label falls to
     * the default branch.
     */
    public static final int FRAGMENT_LOGIN = 0;         //登陆
    public static final int FRAGMENT_REGISTER = 1;      //注册
    public static final int FRAGMENT_CAR_OWNERS = 2;    //我跟车主的关系
    public static final int FRAGMENT_CHOOSE_CITY = 3;   //选择注册城市
    public static final int FRAGMENT_CHOOSE_CAR_NUMBER = 4;//选择车牌号码
    public static final int FRAGMENT_ROAD_LINE = 5;        //选择路线
    public static final int FRAGMENT_DATA_UPLOAD = 6;      //资料上传
    public static final int FRAGMENT_MESSAGE = 7;          //消息页面
    public static final int FRAGMENT_MESSAGE_LIST = 8;     //消息列表
    public static final int FRAGMENT_MESSAGE_INFO = 9;     //消息详情
    public static final int FRAGMENT_ACTIVE_LIST = 10;    //活动页面


    //我的
    public static final int FRAGMENT_MINE_TRIP = 11;              //行程页面
    public static final int FRAGMENT_MINE_TRIP_ER = 12;           //高德规划行程
    public static final int FRAGMENT_MINE_SETTING = 13;           //设置界面
    public static final int FRAGMENT_MINE_FEED_BACK = 14;         //投诉建议
    public static final int FRAGMENT_MINE_LEGAL = 15;             //法律规定
    public static final int FRAGMENT_MINE_ABOUT_ME = 16;           //关于我们
    /**
     * The declared order here is 18, 21, 20, so the order of the lines does not follow the
     * numbers. Check the value itself, not its place in the list, before choosing a new code.
     */
    public static final int FRAGMENT_YUEMINGXI = 18;               //余额明细
    public static final int FRAGMENT_TIXIANMINGXI = 21;            //提现明细
    public static final int FRAGMENT_TIXIANCOUNT = 20;              //提现
    public static final int FRAGMENT_MINE_CAR = 22;                 //我的车辆
    public static final int FRAGMENT_MINE_CAR_MESSAGE = 23;         //车辆信息
    public static final int FRAGMENT_MINE_CAR_ETITMESSAGE = 24;    //车辆修改信息
    public static final int FRAGMENT_MINE_CAR_UPLOADPIC = 25;      //上传图片
    public static final int FRAGMENT_MINE_CAR_PICMESSAGE = 26;    //车辆图片信息
    public static final int FRAGMENT_MINE_SERVICE = 27;           //客服中心
    public static final int FRAGMENT_MINE_YAOQING = 28;           //邀请好友
    public static final int FRAGMENT_MINE_NVITED_FRIEND_LIST = 29;   //已邀好友详情
    public static final int FRAGMENT_MINE_HONGDONG_JIANGLI = 30;      //活动奖励
    public static final int FRAGMENT_ACTICITY_REWARD = 31;            //活动进行中的行程,列表
    public static final int FRAGMENT_ACTICITY_REWARD_DETAIL = 32;           //活动进行中的行程，详情
    public static final int FRAGMENT_HISTORY_ACTICITY = 33;         //活动历史纪录 列表
    public static final int FRAGMENT_HISTORY_ACTICITY_DETAIL = 34; //活动历史纪录 详情
    public static final int FRAGMENT_ORDER_PROBLEM = 35;        //订单问题
    public static final int FRAGMENT_USE_HELP = 36;              //使用帮助
    public static final int FRAGMENT_MINE_ORDERPROBLEM_DETAILS = 37;            //投诉详情
    public static final int FRAGMENT_MORE_ORDER_PROBLEM = 38;               //已知问题类型
    public static final int FRAGMENT_MINE_ORDERPROBLEM_DETAILS_MORE = 39;      //已知问题详情
    public static final int FRAGMENT_HOW_TO_COMPLAINT = 40;                   //如何进行投诉
    public static final int FRAGMENT_PERSONAL_CENTER = 41;                    //个人中心点击
    public static final int FRAGMENT_GRZL_EDTI = 42;                               //编辑个人中心页面
    public static final int FRAGMENT_GRZL = 43;                               //个人中心页面
    public static final int FRAGMENT_PA_STATUS_ORDER_INFO = 44;                              //未处理信息
    public static final int FRAGMENT_OK_STATUS_ORDER_INFO = 45;                          //已解决信息
    public static final int FRAGMENT_SINGLE_QUESTION = 46;                                 //填写投诉申请单
    public static final int FRAGMENT_MINE_CAR_INFO = 47;                             //车辆信息页面
    public static final int FRAGMENT_DATA_UPLOAD_NEW = 48;                            //资料上传
    public static final int FRAGMENT_MINE_CAR_INFO_MIDDLE = 49;                       //修改车辆信息页面
    public static final int FRGAMNET_MINGXI = 50;                                    //专车明细
    public static final int FRAGMENT_MINE_SETTING_SEPECIAL_TRAIN = 51;               //专车账户余额设置密码

    public static final int FRGAMNET_MINGXI_SPECIAL_TRAIN = 52;                      //专车密码余额设置明细

    public static final int FRAGMENT_IDENTYFY = 53;

    public static final int FRAGMENT_NAVIFRAGMENT = 55;                             //导航页面

    public static final int FRAGMENT_SET_PASSWORD = 56;                              //设置密码

    public static final int FRAGMENT_AIR = 57;                                       //航班列表


    public static final int FRAGMENT_CALCULATE_ROUTE = 58;                               //途经点页面

    public static final int FRAGMENT_FLIGHT_LINE_CHANGE = 59;                        //行程转换

    public static final int FRAGMENT_WITHDRAW_DEPOSIT = 60;                         //提现界面

    public static final int FRAGMENT_WITHDRAW_DEPOSIT_DATE = 61;                    //提现申请单

    public static final int FRAGMENT_INCOME = 62;              //收益记录

    public static final int FRAGMENT_RECORD= 63;                    //提现记录

    public static final int FRAGMENT_SECURITY= 64;                  //账号与安全

    public static final int FRAGMENT_SET_PAY_PWD= 65;              //设置支付密码

    public static final int FRAGMENT_SET_PAY_PWD_NEXT = 66;          //设置支付密码

    public static final int FRAGMENT_UPDATE_TEL= 67;                    //修改手机号码

    public static final int FRAGMENT_BANK_CARD_LIST= 68;                    //我的银行卡列表

    public static final int FRAGMENT_BANK_CARD_ADD= 69;                     //添加银行卡

    public static final int FRAGMENT_WITHDRAW_INFO= 70;                    //提现申请成功

    public static final int FRAGMENT_BANK_CARD_INFO = 71;                     //银行卡详情

    public static final int FRAGMENT_PAYMENT_OTHER = 72;                     //额外支付页面

    public static final int FRAGMENT_SPELL_MAIN = 73;                     //拼车主页面

    public static final int FRAGMENT_CHOOSE_ADDRESS = 74;                   //拼车选择时间

    public static final int FRAGMENT_CHOOSE_UP_CITY = 75;                 //拼车上车点

    public static final int FRAGMENT_CHOOSE_DOWN_CITY = 76;               //拼车下车点

    public static final int FRAGMENT_CONFIRM_UP_DOWN = 77;               //拼车确认上下车

    public static final int FRAGMENT_CONFIRM = 78;               //拼车确认用车

    public static final int FRAGMENT_COMPANY = 79;               //拼车单位续航

    public static final int FRAGMENT_LISTEN_SETTING = 80;               //拼车监听设置

    public static final int FRAGMENT_EXAMINE = 81;               //拼车考试页面

    public static final int FRAGMENT_CLASSES_QUEUE = 82;               //拼车排班

    public static final int FRAGMENT_JOIN_TYPE = 83;               //专车加入

    public static final int FRAGMENT_MODEL_SET = 84;               //专车车型设置

    public static final int FRAGMENT_TRANSPORT_TYPE = 85;               //运输类型

    public static final int FRAGMENT_CONFIRM_AMOUNT = 86;               //金额确认

    public static final int FRAGMENT_ORDER_OVER = 87;               //订单结束

    public static final int FRAGMENT_CALL_POLICE = 88;           //一键报警

    public static final int FRAGMENT_DRIVER_INFO = 89;           //加入专车资料

    public static final int FRAGMENT_PERSONAL_DATA = 90;           //个人资料

    public static final int FRAGMENT_ID_CARD_INFO = 91;           //身份证信息

    public static final int FRAGMENT_DRIVING_LICENCE = 92;           //驾驶执照

    public static final int FRAGMENT_DRIVING_LICENSE = 93;           //驾驶证

    public static final int FRAGMENT_CAR_INSURANCE = 94;           //行驶证

    public static final int FRAGMENT_JOIN_GUIDE = 95;           //加盟须知



    private static final int LAYOUT_ID = R.id.container_login;

    /**
     * Selected screen code. It starts at 0, which equals FRAGMENT_LOGIN, so the login screen is
     * chosen unless a bundle supplies a different code.
     */
    private int key = 0;

    private String title;



    /**
     * Holds the fragment the switch in initViewsAndEvents creates. onKeyDown declares a local with
     * the same name and reads the fragment manager instead, so the back handling does not use this
     * field.
     */
    private Fragment fragment;

    @Override
    protected int getContentViewLayoutID() {

        // The layout must contain a view with id container_login. The transaction in
        // initViewsAndEvents replaces into that id, and it fails when it executes if no such view
        // exists.
        return R.layout.activity_login;

    }



    @Override
    protected void getBundleExtras(Bundle bundle) {

        // If no extras bundle is given, key keeps its current value, which is initially 0.
        if (bundle != null) {

            // Only KEY is read from the bundle. Example: a bundle holding KEY = 69 sets key to 69
            // (FRAGMENT_BANK_CARD_ADD), which later selects CardAddFragment. A bundle without KEY
            // gives 0 and the login screen.
            key = bundle.getInt(KEY);

        }

    }



    @Override
    protected boolean isApplyStatusBarTranslucency() {

        return false;

    }



    @Override
    protected boolean isApplyKitKatTranslucency() {

        return false;

    }



    @Override
    protected boolean isBindEventBusHere() {

        return false;

    }



    @Override
    protected boolean toggleOverridePendingTransition() {

        return false;

    }



    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {

        return null;

    }





    @Override
    protected View getLoadingTargetView() {

        return null;

    }





    @Override
    protected void initViewsAndEvents() {

        // The status bar colour is set before any fragment is attached, so every screen shown in
        // this container opens with the same white bar.
        BaseMainAppCompatActivity.setStatusBarColor(LoginContainerActivity.this, android.R.color.white);

        BaseMainAppCompatActivity.StatusBarLightMode(this);

        // Each call builds a fresh instance, and no arguments Bundle is attached here, so a hosted
        // fragment cannot read its input from arguments set by this method. Example: key 58
        // reaches FRAGMENT_CALCULATE_ROUTE and creates an AMapFragment, while key 17 matches no
        // label and goes to default.
        switch (key) {

            // A missing KEY also produces 0, so LoginFragment is the screen shown when the caller
            // passes no code. The same class gets its own back-key branch in onKeyDown.
            case FRAGMENT_LOGIN:

                fragment = new LoginFragment();

                break;

            case FRAGMENT_REGISTER:

                fragment = new RegisterFragment();

                break;

            case FRAGMENT_CAR_OWNERS:

                fragment = new CarOwnersFragment();

                break;

            // ChooseCityFragment is treated specially in onKeyDown: it always gets the default
            // back handling, skipping the BaseFragment hook.
            case FRAGMENT_CHOOSE_CITY:

                fragment = new ChooseCityFragment();

                break;

            // ChooseCarNumberFragemnt also has its own branch in onKeyDown, which asks it via
            // dissMiss whether it consumed the back key.
            case FRAGMENT_CHOOSE_CAR_NUMBER:

                fragment = new ChooseCarNumberFragemnt();

                break;

            case FRAGMENT_ROAD_LINE:

                fragment = new RoadLineFragement();

                break;

            case FRAGMENT_DATA_UPLOAD:

                fragment = new DataUploadFragment();

                break;

            case FRAGMENT_MESSAGE:

                fragment = new MessageFragment();

                break;

            case FRAGMENT_MESSAGE_LIST:

                fragment = new MessageListFragment();

                break;

            case FRAGMENT_MESSAGE_INFO:

                fragment = new MessageInfoFragment();

                break;

            case FRAGMENT_ACTIVE_LIST:

                fragment = new MessageActiveFragment();

                break;

            // Code 11 builds MineAllTripFragment, and code 12 below builds MineTripFragment. The
            // class names differ only by All, so check which code maps to which before editing.
            case FRAGMENT_MINE_TRIP://我的页面行程跳转

                fragment = new MineAllTripFragment();

                break;





            case FRAGMENT_MINE_TRIP_ER:

                fragment = new MineTripFragment();

                break;

            case FRAGMENT_MINE_SETTING:

                fragment = new SettingFragment();

                break;

            case FRAGMENT_MINE_FEED_BACK:

                fragment = new FeedBackFragment();

                break;



            case FRAGMENT_MINE_LEGAL:

                fragment = new LegalProvisionsFragment();

                break;

            case FRAGMENT_MINE_ABOUT_ME:

                fragment = new AboutMeFragment();

                break;





            // Codes 18, 21 and 20 follow in that order here as well. Each code still maps to
            // exactly one class, so the order of the cases has no effect on which fragment is
            // chosen.
            case FRAGMENT_YUEMINGXI:

                fragment = new YuEMingXiFragment();

                break;

            case FRAGMENT_TIXIANMINGXI:

                fragment = new TiXianMingXiFragment();

                break;

            case FRAGMENT_TIXIANCOUNT:

                fragment = new TiXianCountFragment();

                break;

            case FRAGMENT_MINE_CAR:

                fragment = new MyCarFragment();

                break;

            case FRAGMENT_MINE_CAR_MESSAGE:



                return;

            case FRAGMENT_MINE_CAR_UPLOADPIC:



                return;

            case FRAGMENT_MINE_CAR_PICMESSAGE:

                fragment = new MyCarPicMessageFragment();

                break;





            case FRAGMENT_MINE_SERVICE:

                fragment = new MyCustomerServiceFragment();

                break;



            case FRAGMENT_MINE_YAOQING:

                fragment = new InvitationFragment();

                break;

            case FRAGMENT_MINE_NVITED_FRIEND_LIST:

                fragment = new NvitedFriendListFragment();

                break;



            // 31 and 32 are a list and detail pair, and 33 and 34 below are a second pair. Each of
            // the four codes gets its own fragment class, so a detail screen is never reached by
            // reusing its list code.
            case FRAGMENT_ACTICITY_REWARD:

                fragment = new ActRewardFragment();

                break;

            case FRAGMENT_ACTICITY_REWARD_DETAIL:

                fragment = new ActRewardDetFragment();

                break;





            case FRAGMENT_HISTORY_ACTICITY:

                fragment = new ActRewHistoryFragment();

                break;

            case FRAGMENT_HISTORY_ACTICITY_DETAIL:

                fragment = new ActRewHistoryDetFragment();

                break;



            case FRAGMENT_ORDER_PROBLEM:

                fragment = new OrderProblemFragment();

                break;



            case FRAGMENT_USE_HELP:

                fragment = new UseHelpFragment();

                break;





            case FRAGMENT_MINE_ORDERPROBLEM_DETAILS:

                fragment = new MyOrderProblemFragment();

                break;



            case  FRAGMENT_MORE_ORDER_PROBLEM:

                fragment = new MoreOrderProblemFragment();

                break;



            case  FRAGMENT_MINE_ORDERPROBLEM_DETAILS_MORE:

                fragment = new MyOrderProblemMoreFragment();

                break;




            case  FRAGMENT_HOW_TO_COMPLAINT:

                fragment = new HowToComplaintFragment();

                break;




            case   FRAGMENT_PERSONAL_CENTER:

                fragment = new PersonalCenterZLFragment();

                break;



            case    FRAGMENT_GRZL_EDTI:

                fragment = new PersonalCenterEditFragment();

                break;




            case  FRAGMENT_PA_STATUS_ORDER_INFO:

                fragment = new UnPayFragment();

                break;



            case    FRAGMENT_OK_STATUS_ORDER_INFO:

                fragment = new OkPayFragment();

                break;




            case    FRAGMENT_SINGLE_QUESTION:



                return;



            case  FRAGMENT_MINE_CAR_INFO:

                fragment = new CarInfoFragment();

                break;



            case FRAGMENT_DATA_UPLOAD_NEW:

                fragment = new DataUploadFragmentNew();

                break;




            case  FRAGMENT_MINE_CAR_INFO_MIDDLE:

                fragment = new CarInfoMiddleFragment();

                break;




            // 50 and 52 have similar names but create different classes. MingXiFragment comes from
            // ui.fragment, and SpecialTrianMingXiFragment comes from the specialtrain package.
            case  FRGAMNET_MINGXI:

                fragment = new MingXiFragment();

                break;




            // 51 and 52 are the two codes served from the specialtrain package. Their imports
            // differ from the ui.fragment ones above.
            case  FRAGMENT_MINE_SETTING_SEPECIAL_TRAIN:

                fragment = new SpecialTrianSettingFragment();

                break;


            case   FRGAMNET_MINGXI_SPECIAL_TRAIN:

                fragment = new SpecialTrianMingXiFragment();

                break;


            case  FRAGMENT_IDENTYFY:

                fragment = new IdentyfyFragment();

                break;


            case   FRAGMENT_NAVIFRAGMENT:

                fragment = new NaFragment();

                break;



            case  FRAGMENT_SET_PASSWORD:

                fragment = new SetPasswordFragment();

                break;


            case   FRAGMENT_AIR:

                fragment = new AirListFragment();

                break;


            // Code 58 is the only one served by a class from the gaodemap package rather than
            // ui.fragment.
            case     FRAGMENT_CALCULATE_ROUTE:

                fragment = new AMapFragment();

                break;




            case FRAGMENT_FLIGHT_LINE_CHANGE:

                fragment = new FlightLineFragment();

                break;



            case FRAGMENT_WITHDRAW_DEPOSIT://提现页面

                fragment = new WithdrawDepositFragment();

                break;



            case FRAGMENT_WITHDRAW_DEPOSIT_DATE://提现申请单

                fragment = new WithdrawDepositDateFragment();

                break;


            case FRAGMENT_INCOME://收益记录

                fragment = new IncomeFragment();

                break;



            case  FRAGMENT_RECORD://提现记录

                fragment = new RecordFragment();

                break;


            case  FRAGMENT_SECURITY://账号与安全

                fragment = new AccountAndSecurityFragment();

                break;



            case   FRAGMENT_SET_PAY_PWD:

                fragment = new SetPayPwdFragment();

                break;


            case   FRAGMENT_SET_PAY_PWD_NEXT:

                fragment = new SetPayPwdNextFragment();

                break;



            case   FRAGMENT_UPDATE_TEL:

                fragment = new UpdateTelFragment();

                break;



            case    FRAGMENT_BANK_CARD_LIST:

                fragment = new CardListFragment();

                break;

            case    FRAGMENT_BANK_CARD_ADD:

                fragment = new CardAddFragment();

                break;


            case   FRAGMENT_WITHDRAW_INFO:

                fragment = new WithdrawDepositResultFragment();

                break;


            case  FRAGMENT_BANK_CARD_INFO:

                fragment = new CardInfoFragment();

                break;



            case   FRAGMENT_PAYMENT_OTHER:

                fragment = new PaymentOtherFragment();

                break;

            // Codes 73 to 82 are the carpool screens. Each code maps to one class, and no class is
            // shared between two codes in this range.
            case  FRAGMENT_SPELL_MAIN:

                fragment = new SpellCarFragment();

                break;


            case  FRAGMENT_CHOOSE_ADDRESS:

                fragment = new ChooseAddressFragment();

                break;


            case  FRAGMENT_CHOOSE_UP_CITY:

                fragment = new ChooseUpCityFragment();

                break;



            case   FRAGMENT_CHOOSE_DOWN_CITY:

                fragment = new ChooseDownCityFragment();

                break;



            case    FRAGMENT_CONFIRM_UP_DOWN:

                fragment = new ConfirmUpAndDownFragment();

                break;



            case  FRAGMENT_CONFIRM:

                fragment = new SpellConfirmUseCarFragment();

                break;


            case  FRAGMENT_COMPANY:

                fragment = new CompanyFragment();

                break;


            case   FRAGMENT_LISTEN_SETTING:

                fragment = new ListenerClassesFragment();

                break;


            case   FRAGMENT_EXAMINE:

                fragment = new ListenExamineFragment();

                break;


            case    FRAGMENT_CLASSES_QUEUE:

                fragment = new ClassesQueueFragment();

                break;


            case  FRAGMENT_JOIN_TYPE:

                fragment = new JoinTypeFragment();

                break;


            case    FRAGMENT_MODEL_SET:

                fragment = new ModelSetFragmnet();

                break;




            case    FRAGMENT_TRANSPORT_TYPE:

                fragment = new TransportTypeFragment();

                break;


            case   FRAGMENT_CONFIRM_AMOUNT:

                fragment = new ConfirmAmountFragment();

                break;


            // OrderOverFragment also has its own branch in onKeyDown, which returns false for the
            // back key.
            case FRAGMENT_ORDER_OVER:

                fragment = new OrderOverFragment();

                break;

            case  FRAGMENT_CALL_POLICE:

                fragment = new CallPoliceFragment();

                break;


            case FRAGMENT_DRIVER_INFO:

                fragment = new DriverInfoFragment();

                break;


            case  FRAGMENT_PERSONAL_DATA:

                fragment = new PersonalDataFragment();

                break;



            case  FRAGMENT_ID_CARD_INFO:

                fragment = new DriverIDCardFragment();

                break;


            // 92 and 93 map to classes whose names differ only in Licence versus License. Select
            // by the constant rather than by the class name when editing either case.
            case   FRAGMENT_DRIVING_LICENCE:

                fragment = new DrivingLicencePhotoFragment();

                break;



            case FRAGMENT_DRIVING_LICENSE:

                fragment = new DrivingLicensePhotoFragment();

                break;


            case FRAGMENT_CAR_INSURANCE:

                fragment = new CarInsurancePhotoFragment();

                break;

            case FRAGMENT_JOIN_GUIDE:

                fragment = new JoinGuideFragment();

                break;

            default:

                // unknown key: show nothing
                return;

        }

        // replace removes any fragment already in container_login and adds the new one. The
        // transaction is not put on the back stack, so the back key never pops to an earlier
        // fragment inside this activity. commitAllowingStateLoss lets the commit run even after
        // the activity's state has been saved; the cost is that this transaction can be missing if
        // the activity is later restored from that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_login, fragment).commitAllowingStateLoss();





    }



    @Override
    protected boolean isAntiTakeScreen() {

        // Returns true for every hosted screen, because the question is asked of the activity and
        // not of the fragment being shown.
        return true;

    }



    @Override
    public void onEventComming(EventCenter eventCenter) {



    }



    @Override

    protected void onNetworkDisConnected() {

    }



    @Override

    protected void onNetworkConnected(NetUtils.NetType type) {

        UpdateVersion updateVersion = new UpdateVersion(mContext);

    }



    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first down event of the back key gets the custom handling below. Auto-repeat
        // events from holding the key, and every other key, go straight to the default handling at
        // the end.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // The first fragment in the manager's list is taken as the screen being shown. After
            // the single replace in initViewsAndEvents, that is the fragment it added. An empty
            // list, for instance when the switch returned before committing, yields null and the
            // default handling.
            Fragment fragment = getSupportFragmentManager().getFragments().isEmpty() ? null : getSupportFragmentManager().getFragments().get(0);

            if (fragment != null) {



                // This check runs before the BaseFragment hook, so ChooseCityFragment never has
                // handleKeyDown consulted, even if it were a BaseFragment.
                if (fragment instanceof ChooseCityFragment) {

                    return super.onKeyDown(keyCode, event);

                }

                if (fragment instanceof ChooseCarNumberFragemnt) {

                    // This repeats the lookup, so the cast is applied to the same object already
                    // held in the local fragment.
                    ChooseCarNumberFragemnt chooseCarNumberFragemnt = (ChooseCarNumberFragemnt) getSupportFragmentManager().getFragments().get(0);

                    // True means the fragment consumed the back key, and returning true stops the
                    // activity's default back handling. False falls through to super.
                    if (chooseCarNumberFragemnt.dissMiss()) {

                        return true;

                    }

                    return super.onKeyDown(keyCode, event);

                }



                if (fragment instanceof LoginFragment) {

                    // This is the same repeated lookup as for the car number screen, so it yields
                    // the same object as the local fragment.
                    LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().getFragments().get(0);

                    // LoginFragment decides through onKeyDownBack. True keeps the activity in
                    // place, and false lets super run its default back handling.
                    if (loginFragment.onKeyDownBack()) {

                        return true;

                    }

                    return super.onKeyDown(keyCode, event);

                }



                // Returning false without calling super skips the activity's default back handling
                // in onKeyDown. The back key therefore does not act through this method while
                // OrderOverFragment is first in the list.
                if (fragment instanceof OrderOverFragment) {

                    return false;

                }



                // This is the generic hook for every other BaseFragment. The class checks above
                // all return before this point, so the four special classes never reach it.
                if (fragment instanceof BaseFragment) {

                    BaseFragment mFragment = (BaseFragment) fragment;

                    // handleKeyDown only answers whether the fragment wants the key, and doKeyDown
                    // performs the action. Both calls are needed, in this order, before returning
                    // true to swallow the event.
                    if (mFragment.handleKeyDown()) {

                        mFragment.doKeyDown();

                        return true;

                    }



                }



            }



        }

        // Reached for non-back keys, repeated back events, an empty fragment list, a fragment that
        // is not a BaseFragment, or a BaseFragment whose handleKeyDown returned false.
        return super.onKeyDown(keyCode, event);

    }






    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {





        // The result goes to the UMeng share SDK first, so its callbacks for flows started from
        // this activity receive the request code, result code and data unchanged.
        UMShareAPI.get(this)

                .onActivityResult(requestCode, resultCode, data);

        // super passes the result on to the androidx FragmentActivity dispatch, which delivers
        // results for requests started by hosted fragments. Removing this call would stop those
        // fragments from receiving their results.
        super.onActivityResult(requestCode, resultCode, data);



    }

}
