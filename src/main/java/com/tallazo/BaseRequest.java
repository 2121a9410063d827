/*
 * createRequest fills an ARequestObject and attaches the single shared MyParseDate, so every
 * request built here is parsed by MyParseDate.ParseData; createParsma returns an empty parameter
 * map.
 */
package com.tallazo;

import java.util.HashMap;

public class BaseRequest {

	public static MyParseDate parseDate =new MyParseDate();
	
	protected static ARequestObject createRequest(ARequestCallback callback,int flag,Class<?> cls,String method)
	{
		ARequestObject object = new ARequestObject();
		object.setCallback(callback);
		object.setClazz(cls);
		object.setFlag(flag);
		object.setMethod(method);
		object.setParseData(parseDate); 
		return object;
	}
	
	protected static HashMap<String, String> createParsma()
	{
		return new HashMap<String, String>();
	}
}
