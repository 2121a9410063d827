package com.tallazo;

/**
 * 返回数据的解析器。实现类须设置 result.status，成功时设置 result.result，
 * 失败时设置 result.errMsg，出错时设置 result.errCode。
 */
public abstract class ParseData {

    public abstract void ParseData(ARequestResult result, String response, Class<?> clazz);
}
