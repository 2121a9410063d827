package com.tallazo;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class OkHttpRequest extends BaseRequest {

	/**
	 * 	
	 * 用户擅长的技能
	 *@param flag  请求Id,作为响应使用
	 *@param cls 响应实体
	 *@param callback 监听接口
	 *@param key  字典键
	 */
	public static void user_job_skill(final int flag, final ARequestCallback callback, final Class<?> cls, final String key)
	{
		// Posts to "getDictByKey" with one "key" parameter after the network check. The result
		// reaches callback tagged with flag.
		final ARequestObject request = createRequest(callback, flag, cls, "getDictByKey");
		HashMap<String, String> mMap = createParsma();
		mMap.put("key", key);
		request.setParams(mMap);
		ARequest.request(request);
	
	}
	
	

	
	
}
