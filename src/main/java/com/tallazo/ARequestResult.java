package com.tallazo;

/**
 * 解析后的请求结果，经 Message.obj 交给 ARequestHandler
 */
public class ARequestResult {

    /**
     * 请求标识
     */
    public int flag;
    public ARequestCallback callback;
    /**
     * ARequest.REQUEST_SUCCESS / REQUEST_FAIL / REQUEST_ERROR
     */
    public int status;
    public Object result;
    public String errMsg;
    public String errCode;
}
