package com.driver.yiouchuxing;

import com.tallazo.ARequest;

/**
 * 常量与服务器接口地址。
 * 每个接口地址都在调用时由 getRootUrl() 加上接口路径拼出，所以根地址在运行中切换（ARequest.ISDUBUG、
 * ARequest.RELEASE_URL / DEBUG_URL）后，下一次请求就会用到新的根地址。
 */
public final class Constant {

    /**
     * 版本检查参数 phone_type：1 安卓
     */
    public static final int PHONE_TYPE = 1;
    /**
     * 版本检查参数 app_type：2 司机端
     */
    public static final int APP_TYPE = 2;

    /**
     * EventCenter 事件码：选择了车系（CarTypePopuWindow 发出，ChooseCarNumberFragemnt 接收）
     */
    public static final int EVENT_CODE_CHOOSE_CAR_CERIES = 1008;

    private Constant() {
    }

    /**
     * 接口根地址，以 "/" 结尾，例如 http://app.example/v1.3/
     */
    public static String getRootUrl() {
        return (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + ARequest.VERSION;
    }

    /* ---------------- 公共接口 ---------------- */

    public static String ADDAPPFEEDBACK() {
        return getRootUrl() + "commons/addAppFeedback";
    }

    public static String CALLPOLICE() {
        return getRootUrl() + "commons/callPolice";
    }

    public static String GEOFENCEFORCITYCODE() {
        return getRootUrl() + "commons/geofenceForCityCode";
    }

    public static String GETACTIVITYAWARDLIST() {
        return getRootUrl() + "commons/getActivityAwardList";
    }

    public static String GETACTIVITYINFO() {
        return getRootUrl() + "commons/getActivityInfo";
    }

    public static String GETCITYINFO() {
        return getRootUrl() + "commons/getCityInfo";
    }

    public static String GETCITYINFOMIXED() {
        return getRootUrl() + "commons/getCityInfoMixed";
    }

    public static String GETCITYRIDETYPE() {
        return getRootUrl() + "commons/getCityRideType";
    }

    public static String GETCODELISTINFO() {
        return getRootUrl() + "commons/getCodeListInfo";
    }

    public static String GETCOMPANYS() {
        return getRootUrl() + "commons/getCompanys";
    }

    public static String GETDOWNCITYINFO() {
        return getRootUrl() + "commons/getDownCityInfo";
    }

    public static String GETLISTINDETAIL() {
        return getRootUrl() + "commons/getListInDetail";
    }

    public static String GETQNUPTOKEN() {
        return getRootUrl() + "commons/getQnUpToken";
    }

    public static String GETUPDOWNCARADDRESSINFO() {
        return getRootUrl() + "commons/getUpDownCarAddressInfo";
    }

    public static String GETUSECARPRICEINFO() {
        return getRootUrl() + "commons/getUseCarPriceInfo";
    }

    public static String GET_ALL_COLOR() {
        return getRootUrl() + "commons/getAllColor";
    }

    public static String GET_CITYINFO() {
        return getRootUrl() + "commons/getCityInfo";
    }

    public static String GET_GETBRAND() {
        return getRootUrl() + "commons/getBrand";
    }

    public static String GET_LISTINDETAIL() {
        return getRootUrl() + "commons/getListInDetail";
    }

    public static String GET_LOGON_INFO() {
        return getRootUrl() + "commons/getLogonInfo";
    }

    public static String GET_ROUTE_BY_CITY_CODE() {
        return getRootUrl() + "commons/getRouteByCityCode";
    }

    public static String GET_SYSTEMINFO() {
        return getRootUrl() + "commons/getSystemInfo";
    }

    public static String GET_TOPBRAND() {
        return getRootUrl() + "commons/getTopBrand";
    }

    public static String GET_TRUMPET() {
        return getRootUrl() + "commons/getTrumpet";
    }

    public static String GET_VEHICLETYPEINFO() {
        return getRootUrl() + "commons/getVehicleTypeInfo";
    }

    public static String ISOPENCITYSERVICE() {
        return getRootUrl() + "commons/isOpenCityService";
    }

    public static String SENDMSGBYMID() {
        return getRootUrl() + "commons/sendMsgByMid";
    }

    public static String TENCENTOCR() {
        return getRootUrl() + "commons/tencentOcr";
    }

    public static String UPDATEORDERHELPNUM() {
        return getRootUrl() + "commons/updateOrderHelpNum";
    }

    public static String VERSIONINFO() {
        return getRootUrl() + "commons/versionInfo";
    }

    public static String WXAPPPREPAY() {
        return getRootUrl() + "commons/wxAppPrePay";
    }

    /* ---------------- 司机接口 ---------------- */

    public static String AIRLIST() {
        return getRootUrl() + "driver/airList";
    }

    public static String CACLEIMET() {
        return getRootUrl() + "driver/cacleImei";
    }

    public static String CHECKACCOUNTLOGIN() {
        return getRootUrl() + "driver/checkAccountLogin";
    }

    public static String CHECKPLATENUMBER() {
        return getRootUrl() + "driver/checkPlateNumber";
    }

    public static String CHECKSECURITYPASS() {
        return getRootUrl() + "driver/checkSecurityPass";
    }

    public static String DRIVERTDORDERINFO() {
        return getRootUrl() + "driver/driverTdOrderInfo";
    }

    public static String GETCKORDERINFO() {
        return getRootUrl() + "driver/getCkOrderInfo";
    }

    public static String GETDRIVERLISTENORDER() {
        return getRootUrl() + "driver/getDriverListenOrder";
    }

    public static String GETDRIVERLISTENORDER_N() {
        return getRootUrl() + "driver/getDriverListenOrderN";
    }

    public static String GETDRIVERORDER() {
        return getRootUrl() + "driver/getDriverOrder";
    }

    public static String GETDRIVERROUTE() {
        return getRootUrl() + "driver/getDriverRoute";
    }

    public static String GETFENCETIME() {
        return getRootUrl() + "driver/getFenceTime";
    }

    public static String GETINTERCITYQUEUE() {
        return getRootUrl() + "driver/getIntercityQueue";
    }

    public static String GETLISTENINFO() {
        return getRootUrl() + "driver/getListenInfo";
    }

    public static String GETVEHICLEINFO() {
        return getRootUrl() + "driver/getVehicleInfo";
    }

    public static String GET_INVITEINFO() {
        return getRootUrl() + "driver/getInviteInfo";
    }

    public static String GET_ROUTE_INFO() {
        return getRootUrl() + "driver/getRouteInfo";
    }

    public static String IDCARDCHECKED() {
        return getRootUrl() + "driver/idCardChecked";
    }

    public static String INTERCITYLISTENSET() {
        return getRootUrl() + "driver/interCityListenSet";
    }

    public static String LOGINOUT() {
        return getRootUrl() + "driver/loginOut";
    }

    public static String PASSENGERORDER() {
        return getRootUrl() + "driver/passengerOrder";
    }

    public static String PASSENGERORDERBYDRIVER() {
        return getRootUrl() + "driver/passengerOrderByDriver";
    }

    public static String PERSONAL() {
        return getRootUrl() + "driver/personal";
    }

    public static String PUSHMSGFORPASSENGER() {
        return getRootUrl() + "driver/pushMsgForPassenger";
    }

    public static String REDRIVERTYPES() {
        return getRootUrl() + "driver/reDriverTypes";
    }

    public static String SAVEDRIVERNUM() {
        return getRootUrl() + "driver/saveDriverNum";
    }

    public static String SAVEDRIVERTRANS() {
        return getRootUrl() + "driver/saveDriverTrans";
    }

    public static String SAVEIDCARD() {
        return getRootUrl() + "driver/saveIdCard";
    }

    public static String SAVEINFO() {
        return getRootUrl() + "driver/saveInfo";
    }

    public static String SAVEVEHICLE() {
        return getRootUrl() + "driver/saveVehicle";
    }

    public static String SAVEVEHICLEINSURE() {
        return getRootUrl() + "driver/saveVehicleInsure";
    }

    public static String SAVEVEHICLESPORT() {
        return getRootUrl() + "driver/saveVehicleSport";
    }

    public static String SPELLCONFIRM() {
        return getRootUrl() + "driver/spellConfirm";
    }

    public static String STARTCAR() {
        return getRootUrl() + "driver/startCar";
    }

    public static String TRANSFERINFO() {
        return getRootUrl() + "driver/transferInfo";
    }

    public static String TRANSFERLIST() {
        return getRootUrl() + "driver/transferList";
    }

    public static String TRANSFERPASSENGERINFO() {
        return getRootUrl() + "driver/transferPassengerInfo";
    }

    public static String TRANSFERSTARTCAR() {
        return getRootUrl() + "driver/transferStartCar";
    }

    public static String TRANSFERUPDATEORDERSTATUS() {
        return getRootUrl() + "driver/transferUpdateOrderStatus";
    }

    public static String UPDATEDRIVER() {
        return getRootUrl() + "driver/updateDriver";
    }

    public static String UPDATEDRIVERINFO() {
        return getRootUrl() + "driver/updateDriverInfo";
    }

    public static String UPDATEDRIVERJOININFO() {
        return getRootUrl() + "driver/updateDriverJoinInfo";
    }

    public static String UPDATEHEAD() {
        return getRootUrl() + "driver/updateHead";
    }

    public static String UPDATEORDERSTATUS() {
        return getRootUrl() + "driver/updateOrderStatus";
    }

    public static String UPDATEPAYANOTHER() {
        return getRootUrl() + "driver/updatePayAnother";
    }

    public static String UPDATESSCOORDINATES() {
        return getRootUrl() + "driver/updateSsCoordinates";
    }

    public static String UPDATESTRATEGY() {
        return getRootUrl() + "driver/updateStrategy";
    }

    public static String UPDATEVEHICLEINFO() {
        return getRootUrl() + "driver/updateVehicleInfo";
    }

    /* ---------------- 市内专车接口 ---------------- */

    public static String CATCHORDER() {
        return getRootUrl() + "cityCar/catchOrder";
    }

    public static String CONFIRM() {
        return getRootUrl() + "cityCar/confirm";
    }

    public static String ISOENORDERDISPAT() {
        return getRootUrl() + "cityCar/isOpenOrderDispat";
    }

    public static String LISTENMODELSETQUERY() {
        return getRootUrl() + "cityCar/listenModelSetQuery";
    }

    public static String LISTENMODELSETSAVE() {
        return getRootUrl() + "cityCar/listenModelSetSave";
    }

    public static String MULTILOCATIONSYNC() {
        return getRootUrl() + "cityCar/multiLocationSync";
    }

    public static String REALTIMEFEESYNC() {
        return getRootUrl() + "cityCar/realtimeFeeSync";
    }

    /* ---------------- 钱包、提现、银行卡接口 ---------------- */

    public static String BANKADDRESS() {
        return getRootUrl() + "withdraw/bankAddress";
    }

    public static String BANKCARDLIST() {
        return getRootUrl() + "withdraw/bankCardList";
    }

    public static String CANCELBANKCARD() {
        return getRootUrl() + "withdraw/cancelBankCard";
    }

    public static String DRIVERWALLET() {
        return getRootUrl() + "withdraw/driverWallet";
    }

    public static String GETDRIVERWALLET() {
        return getRootUrl() + "withdraw/getDriverWallet";
    }

    public static String GETDRIVERWALLETINDEX() {
        return getRootUrl() + "withdraw/getDriverWalletIndex";
    }

    public static String GETPAYMODEINFO() {
        return getRootUrl() + "withdraw/getPayModeInfo";
    }

    public static String GETSERVICECHARGE() {
        return getRootUrl() + "withdraw/getServiceCharge";
    }

    public static String GET_WITHDRAWINFO() {
        return getRootUrl() + "withdraw/getWithdrawInfo";
    }

    public static String ISABLEWITHDRAW() {
        return getRootUrl() + "withdraw/isAbleWithdraw";
    }

    public static String UPDATEBANKCARD() {
        return getRootUrl() + "withdraw/updateBankCard";
    }

    public static String UPDATEWITHDRAWACCOUNT() {
        return getRootUrl() + "withdraw/updateWithdrawAccount";
    }

    public static String UPDATEWITHDRAWINFO() {
        return getRootUrl() + "withdraw/updateWithdrawInfo";
    }

    public static String WITHDRAWABLE() {
        return getRootUrl() + "withdraw/withdrawable";
    }

    public static String WITHDRAWLIST() {
        return getRootUrl() + "withdraw/withdrawList";
    }
}
