/*
 * Builds objects by reflection from org.json data: for each field declared directly on the class
 * it reads the JSON key of the same name and converts it by the field's type. String, int, long,
 * boolean and double fields get an empty string, 0, 0L, false or 0.0 when the key is null or
 * absent, since isNull is true for both. List fields are filled item by item through
 * parseJsonArray, and other field types are parsed recursively as nested objects. Inherited fields
 * are not read, because only getDeclaredFields is used.
 */
package com.tallazo;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	/**
	 * @descripion : 按类的字段生成对象 获取json里的数据，json无法解析时返回null
	 */
	public static Object parseJsonObject(Class<?> tClass, String jsonStr) {
		try {
			return parseJsonObject(tClass, new JSONObject(jsonStr));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	} 
	
	/**
	 * @descripion : 按类的字段生成对象 获取json里的数组数据，结果加入itemList
	 * @param jsonArray
	 * @return 始终为null
	 */
	public static Object parseJsonArray (List<Object> itemList,Class<?> tClass,JSONArray jsonArray) {
		
		// An element that is not an object throws in getJSONObject and is skipped, as is any item
		// whose parse returns null, so [{...}, 5, {...}] adds two items.
		for (int i=0;i<jsonArray.length();i++) {
			JSONObject jsonObject;
			try {
				jsonObject = jsonArray.getJSONObject(i);
				Object itemObject = parseJsonObject(tClass, jsonObject);
				if(itemObject!=null){
					itemList.add(itemObject);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static Object parseJsonObject(Class<?> tClass, JSONObject jObj) {
		Object result = null;
		Object resultObject = null;
		Field[] fields = tClass.getDeclaredFields();
		try {
			// Needs a no-argument constructor; fields the JSON does not cover keep the values that
			// constructor sets, unless a branch below writes a default.
			result = tClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
			for (Field field : fields) {
				String fieldName = field.getName();
				Field erzi = null;

				try {
					erzi = tClass.getDeclaredField(fieldName);
				} catch (Exception e) {
					e.printStackTrace();
				}
				erzi.setAccessible(true);

				String fieldClass = erzi.getType().getName();
				
				// For String fields a null or absent key gives an empty string, while a read that
				// throws sets null instead.
				if(fieldClass.contains("java.lang.String")){
					try {
						erzi.set(result, jObj.isNull(fieldName)? "":jObj.getString(fieldName));
					} catch (Exception e) {
						try {
							erzi.set(result,null);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						
					}
				}else  if(fieldClass.equals("int") || fieldClass.contains("java.lang.Integer")){
					try {
						erzi.set(result, jObj.isNull(fieldName)?0:jObj.getInt(fieldName));
					} catch (Exception e) {
						try {
							erzi.set(result,0);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}	
				}else if(fieldClass.equals("long") || fieldClass.contains("java.lang.Long")){
					try {
						erzi.set(result, jObj.isNull(fieldName)?0L:jObj.getLong(fieldName));
					} catch (Exception e) {
						try {
							erzi.set(result,0L);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}	
				}else if(fieldClass.equals("boolean") || fieldClass.contains("java.lang.Boolean")){
					try {
						erzi.set(result, jObj.isNull(fieldName)?false:jObj.getBoolean(fieldName));
					} catch (Exception e) {
						try {
							erzi.set(result,false);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}	
				}else if(fieldClass.equals("double") || fieldClass.contains("java.lang.Double")){
					try {
						erzi.set(result, jObj.isNull(fieldName)?0.0D:jObj.getDouble(fieldName));
					} catch (Exception e) {
						try {
							erzi.set(result, 0.0D);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}	
				}else if(fieldClass.contains("java.util.List") || fieldClass.contains("java.util.ArrayList")){
				    // A raw List field has no ParameterizedType and is left untouched; otherwise
				    // the first type argument is the item class.
				    Type genericType = erzi.getGenericType();
		            if(genericType == null)  
		                continue;  
		            if(genericType instanceof ParameterizedType){
		                ParameterizedType pt = (ParameterizedType) genericType;  
		                Class<?> itemClass = (Class<?>) pt.getActualTypeArguments()[0];  
						List<Object> itemList= new ArrayList<Object>();
						//调用内置的实体类
						try {
							// An absent key throws and sets the field to null, a value whose text
							// does not start with [ (JSON null included) gives an empty list, and
							// an array is parsed item by item.
							if(jObj.get(fieldName)!=null&&jObj.get(fieldName).toString().startsWith("[")){
								parseJsonArray(itemList, itemClass,jObj.getJSONArray(fieldName));
							}
							erzi.set(result, itemList);
						} catch (Exception e) {
							e.printStackTrace();
							try {
								erzi.set(result,null);
								continue;
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
				    }  
				}else{
					//调用内置的实体类
					try {
						// The nested class is loaded from the field's type name; an absent key or
						// a non-object value throws, which leaves the field as constructed.
						if(jObj.getJSONObject(fieldName)!=null){
						resultObject = parseJsonObject(Class.forName(fieldClass), jObj.getJSONObject(fieldName));
						erzi.set(result, resultObject);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

		return result;
	}

}
