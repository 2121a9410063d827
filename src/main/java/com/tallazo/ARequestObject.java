package com.tallazo;

import java.util.Map;

/**
 * 一次请求的描述：回调、结果类型、请求标识、接口名、参数和解析器
 */
public class ARequestObject {

    private ARequestCallback callback;
    private Class<?> clazz;
    private int flag;
    private String method;
    private Map<String, String> params;
    private ParseData parseData;

    public ARequestCallback getCallback() {
        return callback;
    }

    public void setCallback(ARequestCallback callback) {
        this.callback = callback;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public ParseData getParseData() {
        return parseData;
    }

    public void setParseData(ParseData parseData) {
        this.parseData = parseData;
    }
}
