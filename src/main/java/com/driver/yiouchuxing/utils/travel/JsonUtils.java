/*
 * Parses a JSON string into an instance of the given class with Gson, returning null if parsing
 * throws.
 */
package com.driver.yiouchuxing.utils.travel;

import com.google.gson.Gson;

public class JsonUtils {
    //单个对象
    public static <T> T jsonObject(String response, Class<T> clazz){
        Gson gson =new Gson();
        T type=null;
        try {
            type = gson.fromJson(response,clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  type;
    }
}
