/*
 * Builds a request object that carries a caller's callback, flag, target class and method. Its
 * responses are decoded by SpecialTrainParseData, not by the library's default parser.
 */
package com.driver.yiouchuxing.specialtrain.util;

import com.tallazo.ARequestCallback;
import com.tallazo.ARequestObject;

public class RequestUtils {

    public static ARequestObject createRequest_Ok(ARequestCallback callback,
                                                  int flag, Class<?> clazz, String method) {

        ARequestObject requestObject = new ARequestObject();
        requestObject.setCallback(callback);
        requestObject.setClazz(clazz);
        requestObject.setFlag(flag);
        requestObject.setMethod(method);
        // A new parser per request, so requests share no parsing state.
        requestObject.setParseData(new SpecialTrainParseData());
         return requestObject;
    }

}
