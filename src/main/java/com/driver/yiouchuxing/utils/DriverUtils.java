/*
 * Shared helpers for the driver app. isErrToken checks a server JSON reply for a rejected-token
 * code; on a match it clears push aliases and tags, opens the login screen, stops both location
 * upload services and closes MainActivity. isCancelOrder takes an incoming order id and, depending
 * on the current driver's type, may check the order's status with the server before playing a
 * sound and opening MakeSureActivity. The rest are standalone helpers that format dates and status
 * codes, build the background notification, throttle taps, compare passenger lists, convert units
 * and check files. All state is held in static fields, and both isErrToken and isCancelOrder read
 * DriverApp.mCurrentDriver, which saveCurrentDriver sets.
 */
package com.driver.yiouchuxing.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;

import cn.jpush.android.api.JPushInterface;

import com.JunApp;
import com.baidu.android.pushservice.PushManager;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.receiver.SoundHelper;
import com.driver.yiouchuxing.service.UploadAddressDidiService;
import com.driver.yiouchuxing.service.UploadAddressService1;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntity;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.ui.activity.MakeSureActivity;
import com.driver.yiouchuxing.widgets.dialog.CallPhoneDialog;
import com.github.obsessive.library.utils.AppMsg;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.ARequestCallback;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverUtils {
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Set to true once the notification channel has been created, so later buildNotification calls
     * skip creating it again for the rest of the process.
     */
    static boolean isCreateChannel;
    /**
     * Fetched on the first buildNotification call on Android O or later, and reused after that.
     */
    private static NotificationManager notificationManager;
    /**
     * Time of the last tap, in epoch millis. Both isFastClick overloads read and write it, so a
     * call to one affects the result of the other.
     */
    private static long time;

    /**
     * Input pattern for formatDate. Every string passed to formatDate must match it, or the result
     * is an empty string.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat sdf1 = new SimpleDateFormat(
            "MM-dd HH:mm");
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

    /**
     * 保存当前登录的司机信息
     *
     * @param object
     */
    public static void saveCurrentDriver(Object object) {
        // Replaces the global driver that isErrToken and isCancelOrder read. Any object that is
        // not a DriverBean throws ClassCastException.
        DriverApp.mCurrentDriver = (DriverBean) object;
    }

    /**
     * 检查 token  是否失效
     */
    public static boolean isErrToken(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code", "");
            String errMsg = jsonObject.optString("message", "授权码出错,请重新登录");
            // Only these four code values count as a rejected token. Any other code, a missing
            // code, or JSON that does not parse returns false and changes nothing.
            if (code.equals("defect") || code.equals("error") || code.equals("replace") || code.equals("overdue")) {
                // Removes this device's push registrations. The MiPush alias and the Baidu tag are
                // built from the current driver's tel, so they are skipped when no driver is
                // stored.
                JPushInterface.deleteAlias(JunApp.getInstance(), 1);
                if (DriverApp.mCurrentDriver != null) {
                    MiPushClient.unsetAlias(JunApp.getInstance(), "eod" + DriverApp.mCurrentDriver.tel + "android", null);
                    List<String> tags = new ArrayList<>();
                    tags.add("eod" + DriverApp.mCurrentDriver.tel + "android");
                    PushManager.delTags(JunApp.getInstance(), tags);
                }
                MobPush.deleteAlias();

                Intent intent = new Intent(JunApp.getInstance(), LoginContainerActivity.class);
                Bundle bundle = new Bundle();
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity. CLEAR_TOP removes any instance of the login
                // screen that is already above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bundle.putInt("key", 0);
                intent.putExtras(bundle);
                JunApp.getInstance().startActivity(intent);

                // Stops both upload services so that location reporting ends along with the
                // session.
                Intent serviceIntent = new Intent(JunApp.getInstance(), UploadAddressService1.class);
                JunApp.getInstance().stopService(serviceIntent);
                TLog.d("didiService", "授权码出错，didiService.stopService()-------------");
                Intent didiIntent = new Intent(JunApp.getInstance(), UploadAddressDidiService.class);
                JunApp.getInstance().stopService(didiIntent);
                ToastUtils.toast(DriverApp.getInstance(), errMsg);
                // MainActivity.mInstance is checked first because no main screen may be open when
                // the token is rejected.
                if (MainActivity.mInstance != null) {
                    MainActivity.mInstance.finish();
                }
                return true;

            } else {
                return false;
            }
        } catch (JSONException e) {
            // A malformed reply is only logged and then falls through to the false return.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On Android O and later, a notification must name a channel. The channel id is the package
     * name, and the channel is created only once. The text is fixed, and the timestamp is the
     * build time.
     */
    public static Notification buildNotification(Context context) {
        Notification.Builder builder;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) { //Android O上对Notification进行了修改,如果设置的targetSdkVersion>=26建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = context.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE); //设置通知灯光颜色
                notificationChannel.setShowBadge(true); //设置圆点
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(context.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        builder.setSmallIcon(R.drawable.jpush_notification_icon)
                .setContentTitle(AppMsg.getAppName(context))
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // Before API 16 there is no build(), so the older getNotification() is used.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }

    /**
     * 避免快速点击
     */
    public static boolean isFastClick() {
        long time2 = System.currentTimeMillis();
        long timeD = time2 - time;
        if (timeD < 600) {
            time = time2;
            return true;
        }
        time = time2;
        return false;
    }

    /**
     * Same as isFastClick(), but the caller gives the threshold in milliseconds.
     */
    public static boolean isFastClick(long delay) {
        long time2 = System.currentTimeMillis();
        long timeD = time2 - time;
        if (timeD < delay) {
            time = time2;
            return true;
        }
        time = time2;
        return false;
    }


    /**
     * Does nothing when no driver is stored. Type 2 asks SpecialTrainBiz for the order and opens
     * MakeSureActivity only if order_status is "2". Type 5 opens it at once with no request. Any
     * other type asks MainBiz and opens it only if status is "1". Request errors and failures are
     * ignored.
     */
    public static void isCancelOrder(final Context context, final int orderId) {
        if (DriverApp.mCurrentDriver != null) {
            //检查专车订单状态
            if (DriverApp.mCurrentDriver.driverType == 2) {
                // The id is recorded, in memory and in the "config" preferences, before the
                // request is sent. A repeat call with the same id returns here even if the earlier
                // request failed.
                if (DriverApp.special_passenger_order_id == orderId) return;
                DriverApp.special_passenger_order_id = orderId;
                ShareProferenceUtil.saveData(context, "config", "specialOrderId", orderId);
                ARequestCallback callback = new ARequestCallback() {
                    @Override
                    public void onSuccess(int code, Object o) {
                        PaOrderBean orderBean = (PaOrderBean) o;
                        // A null bean, an empty status or any status other than "2" leaves the
                        // screen unchanged.
                        if (orderBean != null && !TextUtils.isEmpty(orderBean.order_status) && orderBean.order_status.equals("2")) {
                            SoundHelper.get().palyOrder();
                            if (MainActivity.mInstance != null) {
                                // The two MainActivity calls run only when a main screen exists.
                                // Their arguments are passed exactly as they stand.
                                MainActivity.mInstance.updataOnOffListeneSet("1", MainActivity.mInstance.id + "", 21);
                                MainActivity.mInstance.cancelTimer();
                            }
                            Intent intent = new Intent(context, MakeSureActivity.class);
                            // NEW_TASK lets the given context start the activity even when it is
                            // not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("orderId", orderId);
                            TLog.e("serverOrderBean", "orderId = " + orderId);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(int code, String errorStr) {

                    }

                    @Override
                    public void onFail(int code, String errMsg) {

                    }
                };

                // employee_id is sent as a string, and so is the order id.
                String driverID = DriverApp.mCurrentDriver.employee_id + "";
                SpecialTrainBiz.getCkOrderInfo(callback, PaOrderBean.class, 0, null, driverID, orderId + "");
            } else if (DriverApp.mCurrentDriver.driverType == 5) {
                SoundHelper.get().palyOrder();
                Intent intent = new Intent(context, MakeSureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("orderId", orderId);
                TLog.e("serverOrderBean", "orderId = " + orderId);
                context.startActivity(intent);
            } else {
                MainBiz.getCkOrderInfo(new ARequestCallback() {
                    @Override
                    public void onSuccess(int code, Object o) {
                        PaOrderBean orderBean = (PaOrderBean) o;
                        // This branch accepts status "1", not the "2" used for type 2 drivers.
                        if (orderBean != null && !TextUtils.isEmpty(orderBean.order_status) && orderBean.order_status.equals("1")) {
                            SoundHelper.get().palyOrder();
                            Intent intent = new Intent(context, MakeSureActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("orderId", orderId);
                            TLog.e("serverOrderBean", "orderId = " + orderId);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(int code, String errorStr) {

                    }

                    @Override
                    public void onFail(int code, String errMsg) {

                    }
                }, PaOrderBean.class, 999, orderId + "");
            }
        }
    }

    /**
     * CallPhoneDialog
     */
    public static void showCallDialog(final Activity activity, final String passengerPhone, final String passengerShowNumber) {
        final CallPhoneDialog callPhoneDialog = new CallPhoneDialog(activity, R.style.CustomerPhoneDialog);
        callPhoneDialog.setHeadImage(R.drawable.safety);
        // Shows the real phone number when there is one, and otherwise the display number. With no
        // real number, the option for changing it is hidden.
        callPhoneDialog.setDailogCallNumber(TextUtils.isEmpty(passengerPhone) ? passengerShowNumber : passengerPhone);
        if (TextUtils.isEmpty(passengerPhone)) callPhoneDialog.setTvChangeGone();
        callPhoneDialog.setPassengerPhone(passengerShowNumber);
        callPhoneDialog.setTvDescription("呼叫乘车人");
        callPhoneDialog.show();
    }

    /**
     * 日期字符串格式化为今天/昨天/月-日形式，非今年返回空串
     *
     * @param str
     */
    public static String formatDate(String str) {
        // Parses str with sdf. In the current calendar year, a day-of-year difference of 0 gives
        // "今天HH:mm", -1 gives "昨天HH:mm", and anything else, including future days, gives "MM-dd
        // HH:mm". Example: if today is day 101, a string on day 100 gives 昨天 plus its time. A date
        // in another year, including yesterday across a year boundary, or a string that does not
        // parse returns "".
        String strTime = "";
        try {
            Calendar current = Calendar.getInstance();
            current.setTime(new Date(System.currentTimeMillis()));
            Calendar time = Calendar.getInstance();
            time.setTime(sdf.parse(str));
            int year = time.get(Calendar.YEAR) - current.get(Calendar.YEAR);
            if (year == 0) {
                long ptime = time.get(Calendar.DAY_OF_YEAR)
                        - current.get(Calendar.DAY_OF_YEAR);
                if (ptime == 0) {
                    strTime = new StringBuffer()
                            .append("今天")
                            .append(sdf2.format(sdf.parse(str))).toString();
                } else if (ptime == -1) {
                    strTime = new StringBuffer()
                            .append("昨天")
                            .append(sdf2.format(sdf.parse(str))).toString();
                } else {
                    strTime = sdf1.format(sdf
                            .parse(str));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * 状态字符串转换
     *
     * @param taxi_status
     */
    public static String formatStatus(String taxi_status) {
        String taxiStatus = "";
        // Switching on a null string throws NullPointerException. Codes not listed, such as "7" or
        // "8", give "". Codes "5" and "6" give the same text.
        switch (taxi_status) {
            case "0":
                taxiStatus = "待接单";
                break;
            case "1":
                taxiStatus = "待接驾";
                break;
            case "2":
                taxiStatus = "已上车";
                break;
            case "3":
                taxiStatus = "已取消";
                break;
            case "4":
                taxiStatus = "待支付";
                break;
            case "5":
                taxiStatus = "已完成";
                break;
            case "6":
                taxiStatus = "已完成";
                break;
            case "9":
                taxiStatus = "待上车";
                break;
            default:
                break;
        }
        return taxiStatus;
    }

    /**
     * 格式化订单状态
     *  0.待接单  1.已接单  2.待接驾  3.待上车  4.已上车  5.送达乘客  6.待付款  7.已完成  8.乘客取消  9.取消待支付  10.客服关闭 11.已改派  12.被其他平台受理 13.无司机应答
     * @param serviceStatus
     */
    public static String newStatusTxt(String serviceStatus) {
        String statusText = "";
        // Maps codes "0" to "13" as listed in the comment above, and anything else to "". A null
        // argument throws NullPointerException from the switch.
        switch (serviceStatus) {
            case "0":
                statusText = "待接单";
                break;
            case "1":
                statusText = "已接单";
                break;
            case "2":
                statusText = "待接驾";
                break;
            case "3":
                statusText = "待上车";
                break;
            case "4":
                statusText = "已上车";
                break;
            case "5":
                statusText = "送达乘客";
                break;
            case "6":
                statusText = "待付款";
                break;
            case "7":
                statusText = "已完成";
                break;
            case "8":
                statusText = "乘客取消";
                break;
            case "9":
                statusText = "取消待支付";
                break;
            case "10":
                statusText = "客服关闭";
                break;
            case "11":
                statusText = "已改派";
                break;
            case "12":
                statusText = "被其他平台受理";
                break;
            case "13":
                statusText = "无司机应答";
                break;
            default:
                statusText = "";
                break;
        }
        return statusText;
    }

    /**
     * 判断两个集合是否相同
     */
    public static boolean compareList (List<SpecialTrainPassengerEntity>  currentList,List<SpecialTrainPassengerEntity>  newList) {
        // Uses only hash codes: every element of newList must have a hash code that some element
        // of currentList has, and the sizes must match. Counts are not compared, so current [A, A,
        // B] and new [A, B, B] return true. A null currentList returns false.
        if (currentList == null) {
            TLog.d("compareList", "首页当前集合为null");
            return false;
        }
        if (currentList.size() != newList.size()) {
            TLog.d("compareList", "首页当前集合个数与新数据不同");
            return false;
        }
        Set  hashCodeSet = new HashSet();
        for (SpecialTrainPassengerEntity entity : currentList) {
            hashCodeSet.add(entity.hashCode());
            TLog.d("compareList", "首页当前集合添加到hashCodeSet.add = " + entity.hashCode());
        }
        for (SpecialTrainPassengerEntity entity:newList) {
            if (!hashCodeSet.contains(entity.hashCode())) {
                TLog.d("compareList", "首页当前hashCode集合不包含hashCode = " + entity.hashCode());
                return false;
            }
        }
        return true;
    }

    /**
     * 尺寸转换方法
     */
    public static int dp2px(float dpValue) {
        int densityType = TypedValue.COMPLEX_UNIT_DIP;
        // The result is truncated to an int, not rounded. At density 1.5, 1.5dp gives 2.25 and
        // returns 2.
        int pxTemp = (int) TypedValue.applyDimension(densityType, dpValue, DriverApp.getInstance().getResources().getDisplayMetrics());
        return pxTemp;
    }

    public static float px2dp(float pxValue) {
        // Divides by the display density with no rounding, so the result can be fractional. 45px
        // at density 1.5 gives 30.0.
        final float scale = DriverApp.getInstance().getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    public static float sp2px(float spValue) {
        int densityType = TypedValue.COMPLEX_UNIT_SP;
        // For sp units, applyDimension uses scaledDensity, which includes the user's font-size
        // setting, so the result can differ from dp2px for the same number.
        float spTemp = TypedValue.applyDimension(densityType, spValue, DriverApp.getInstance().getResources().getDisplayMetrics());
        return spTemp;
    }

    public static float px2sp(float pxValue) {
        // Inverse of sp2px: divides by scaledDensity rather than by density.
        final float fontScale = DriverApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExists(String strFile) {
        // Any exception, such as a null path from the File constructor or a SecurityException from
        // exists(), is reported as "does not exist".
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
