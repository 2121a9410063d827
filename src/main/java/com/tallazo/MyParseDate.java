/*
 * Does the response parsing that doPost and doGet call, setting result.status, which becomes the
 * handler's message code. A code of defect, error, replace or overdue, or ok false, gives
 * REQUEST_FAIL with the raw body or message; any exception, such as a missing ok key, gives
 * REQUEST_ERROR with its message.
 */
package com.tallazo;

import com.google.gson.Gson;
import com.tallazo.bean.BaseBean;
import com.tallazo.bean.BaseListBean;

import org.json.JSONObject;

public class MyParseDate extends ParseData{

	@Override
	public void ParseData(ARequestResult result, String response,
			Class<?> clazz) {
		try {
			JSONObject object = new JSONObject(response);
			String code = object.optString("code", "");
			if (code.equals("defect") || code.equals("error") || code.equals("replace") || code.equals("overdue"))
			{
				result.status = ARequest.REQUEST_FAIL;
				result.errMsg = response;
			} else
			{
				if (!object.getBoolean("ok"))
				{
					result.status = ARequest.REQUEST_FAIL;
					result.errMsg = object.getString("message");
				} else
				{
					// 获取数据成功
					if (BaseBean.class.isAssignableFrom(clazz) || BaseListBean.class.isAssignableFrom(clazz))
					{
						result.result = new Gson().fromJson(response, clazz);
					} else{
						result.result = new Gson().fromJson(object.getString("res"), clazz);
					}
					result.status = ARequest.REQUEST_SUCCESS;
				}
			}
		} catch (Exception e) {
			result.status = ARequest.REQUEST_ERROR;
			result.errCode = e.getMessage();
		}
	
	}

}
