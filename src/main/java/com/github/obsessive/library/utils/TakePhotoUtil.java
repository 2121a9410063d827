package com.github.obsessive.library.utils;

import android.os.Bundle;
import android.os.Handler;

import com.tallazo.ARequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * 图片上传
 */
public class TakePhotoUtil {

    /**
     * 上传接口，拼在主接口地址后面
     */
    public static final String UPLOAD_METHOD = "commons/uploadImg";

    /**
     * 以 multipart 表单上传一张图片（在调用线程上同步执行）。结果经 handler 返回：
     * what 0 成功（bundle 中 "res" 为服务器返回的 res）、1 失败、2 出错、3 登录失效，
     * 只有成功时 latch 减一。
     *
     * @param file       图片文件，表单字段 file
     * @param employeeId 司机 id，字段 employee_id
     * @param fileTag    图片类别，字段 fileTag
     * @param tel        手机号（或 手机号_证件号），字段 tel
     * @param type       上传类型，字段 type
     */
    public static void upLoadImg(File file, String employeeId, String fileTag, String tel, Handler handler,
                                 Bundle bundle, String type, CountDownLatch latch) {
        Map<String, String> textMap = new HashMap<>();
        textMap.put("employee_id", employeeId);
        textMap.put("fileTag", fileTag);
        textMap.put("tel", tel);
        textMap.put("type", type);
        Map<String, String> fileMap = new HashMap<>();
        fileMap.put("file", file == null ? null : file.getAbsolutePath());
        String url = (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + ARequest.VERSION + UPLOAD_METHOD;
        ARequest.formUpload(url, textMap, fileMap, handler, bundle, latch);
    }
}
