/*
 * Turns each ARequestResult message into one callback call chosen by msg.what; results without a
 * callback, and codes other than 0 to 2, are dropped.
 */
package com.tallazo;

import android.os.Handler;
import android.os.Message;

public class ARequestHandler  extends Handler{

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ARequestResult result = (ARequestResult) msg.obj;
		if(result.callback == null){
			return;
		}
		switch (msg.what) {
		case ARequest.REQUEST_SUCCESS:
			result.callback.onSuccess(result.flag, result.result);
			break;
		case ARequest.REQUEST_FAIL:
			result.callback.onFail(result.flag, result.errMsg);
			break;
		case ARequest.REQUEST_ERROR:
			result.callback.onError(result.flag, result.errCode);
			break;
		}
	}
}
