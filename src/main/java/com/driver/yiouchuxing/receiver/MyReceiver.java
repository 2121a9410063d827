/*
 * Turns JPush broadcasts into in-app events for the driver app. onReceive sorts each broadcast by
 * its action string and passes custom messages first to this class's own parser, then to
 * JPushMessageHelper. processCustomMessage splits the message text into a type and a JSON body,
 * compares the type with a series of string resources, and posts an EventCenter with a numeric
 * code and an order id on the default EventBus. For one type it also starts MainActivity and
 * MakeSureActivity. printBundle renders the broadcast extras as readable text.
 */
package com.driver.yiouchuxing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ServerOrderBean;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPayResult;
import com.driver.yiouchuxing.specialtrain.util.JPushMessageHelper;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.ui.activity.MakeSureActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;
import com.google.gson.Gson;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Log tag used for the helper's bundle dump and for the connection-change warning below.
	 */
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every branch below reads from this extras bundle.
		Bundle bundle = intent.getExtras();
		JPushMessageHelper.printBundle(bundle, TAG);

		// The action branches are exclusive, so each broadcast is handled at most once; only
		// custom messages, notifications and connection changes do any work.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			// This class's own parser runs first and the helper's runs second, so both see the
			// same bundle and both may post events for one message.
			processCustomMessage(context, bundle);
			JPushMessageHelper.processCustomMessage(context, bundle);
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			// The notification id is read here, but only the helper acts on the bundle.
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			JPushMessageHelper.handlerNotificationMsg(context, bundle);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// A missing extra reads as false, so an absent connection flag is logged as
			// disconnected.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one "key:…, value:…" line per extra, reading each known key with its own typed
		// getter so that int and boolean values print correctly.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty or missing EXTRA string is skipped entirely rather than parsed.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {

					continue;
				}

				try {
					// The EXTRA string is itself a JSON object, so it prints one line per inner
					// key, each prefixed with the outer EXTRA key.
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// On malformed JSON, the lines already appended are kept and the loop goes on
					// to the next bundle key.
					e.printStackTrace();
				}

			} else {
				// Bundle.getString returns null for values that are not Strings, so such keys
				// print "null".
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/**
	 * Parses a custom message of the form "type=json" and posts the matching EventBus event. The
	 * body is read with optInt, so a missing id key posts 0.
	 */
	private void processCustomMessage(Context context, Bundle bundle) {
		try {
			String message = bundle.getString("cn.jpush.android.MESSAGE");

			// Only the first '=' splits the text, so '=' signs inside the JSON survive. For
			// example, "T={\"passenger_order_id\":5}" gives type "T" and body
			// "{\"passenger_order_id\":5}". With no '=', indexOf returns -1, substring throws, and
			// the catch below swallows the error.
			String type = message.substring(0, message.indexOf("="));

			String json = message.substring(message.indexOf("=") + 1,
					message.length());

            TLog.e("Jun", "json=============>\n" + json);
            TLog.e("Jun",type);
            // The types are matched with contains in a fixed order, so the first resource whose
            // text appears in the type wins. Reordering the branches changes which event a message
            // produces.
            if (type.contains(context.getResources().getString(R.string.cancle_ck))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(
						new EventCenter<Integer>(1013, jo.optInt("passenger_order_id")));
			} else if (type.contains(context.getResources().getString(R.string.cancle_sj))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(
						new EventCenter<Integer>(1042, jo.optInt("passenger_order_id")));
			} else if (type.contains(context.getResources().getString(R.string.zhipai))) {
				// This branch maps the whole body onto ServerOrderBean with Gson instead of
				// reading single fields, posts it as event 1033, and then starts activities.
				ServerOrderBean serverOrderBean = new Gson().fromJson(json,
						ServerOrderBean.class);

                TLog.e("serverOrderBean", serverOrderBean.toString());


				EventBus.getDefault().post(
						new EventCenter<ServerOrderBean>(
								1033,
								serverOrderBean));
				// 开启MainActivity
				if (context.getClass() != MainActivity.class) {
					Intent intent = new Intent(context, MainActivity.class);
					// NEW_TASK is needed because a receiver context is not an Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
				// 开启订单详情
				if (context.getClass() != MakeSureActivity.class) {
					Intent intent = new Intent(context, MakeSureActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The order id comes from the first passengerDtl entry. If that list is empty,
					// get(0) throws after the event has been posted and MainActivity started, and
					// the catch below stops the rest.
					intent.putExtra("orderId", serverOrderBean.passengerDtl
							.get(0).passenger_order_id);
                    TLog.e("serverOrderBean", "orderId = " + serverOrderBean.passengerDtl
                            .get(0).passenger_order_id);
					context.startActivity(intent);
				}
			} else if (type.contains(context.getResources().getString(R.string.dai_fukuan))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(new EventCenter<Integer>(1022, jo.optInt("passenger_order_id")));
			} else if (type.contains(context.getResources().getString(R.string.pay))) {
				JSONObject jo = new JSONObject(json);
				// With a current driver whose driverType is not 1, a SpecialTrainPayResult is
				// posted as 1014. A driverType of 1 posts nothing. With no current driver, only
				// the order id is posted as 1045.
				if (DriverApp.mCurrentDriver != null) {
					if (DriverApp.mCurrentDriver.driverType != 1) {
						SpecialTrainPayResult specialTrainPayResult = new SpecialTrainPayResult();
						specialTrainPayResult.setAmount(jo.optDouble("amount"));
						specialTrainPayResult.setEndTitle(jo.optString("endTitle"));
						specialTrainPayResult.setStartTitle(jo.optString("startTitle"));
						specialTrainPayResult.setPassenger_order_id(jo.optInt("passenger_order_id"));
						EventBus.getDefault().post(new EventCenter<SpecialTrainPayResult>(1014, specialTrainPayResult));
					}
				} else {
					EventBus.getDefault().post(new EventCenter<Integer>(1045,
							jo.optInt("passenger_order_id")));
				}
			} else if (type.contains(context.getResources().getString(R.string.jiedao))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(
						new EventCenter<Integer>(
								1023, jo
								.optInt("passenger_order_id")));
			} else if (type.contains(context.getResources().getString(R.string.pass_person))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(new EventCenter<Integer>(1036, jo.optInt("driver_order_id")));
			} else if (type.contains(context.getResources().getString(R.string.pass_reassignment_ck))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(new EventCenter<Integer>(1020, jo.optInt("order_id")));
			} else if (type.contains(context.getResources().getString(R.string.pass_reassignment_sj))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(new EventCenter<Integer>(1041, jo.optInt("driver_order_id")));
			} else if (type.contains(context.getResources().getString(R.string.shenke))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(new EventCenter<Integer>(1027, jo.optInt("")));
			} else if (type.contains(context.getResources().getString(R.string.renshubianhua))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(new EventCenter<Integer>(1043, jo.optInt("")));
			} else if (type.contains(context.getResources().getString(R.string.ck_quxiao_zhuanche))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(new EventCenter<Integer>(1042, jo.optInt("passenger_order_id")));
			} else if (type.contains(context.getResources().getString(R.string.daipingjia))) {
				JSONObject jo = new JSONObject(json);
				EventBus.getDefault().post(new EventCenter<Integer>(1044, jo.optInt("driver_order_id")));
			}
		} catch (Exception e) {
			// Any failure, such as a null message, a missing '=' or bad JSON, is printed and
			// dropped; events already posted in this call stay posted.
			e.printStackTrace();
		}
	}
}
