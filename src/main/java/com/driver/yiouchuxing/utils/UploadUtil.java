/*
 * Uploads a batch of images in parallel, one pool task per map key, and reports each result and
 * the batch outcome to an OnUploadListener on the main thread. submitAll sizes a CountDownLatch to
 * the key count and starts a watcher task that waits on the latch and then posts the batch
 * message. It then queues the uploads, each receiving the latch, the handler and a Bundle holding
 * its key. UploadHandler maps codes 0 to 3 and the two batch codes to listener calls, stopping the
 * pool on codes 1, 2 and 3. setOnUploadListener must come before submitAll, since the handler
 * calls the listener without a null check.
 */
package com.driver.yiouchuxing.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.bean.UploadImageBean;
import com.github.obsessive.library.utils.TakePhotoUtil;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadUtil {


    //上传完成的标识
    private static final String THREAD_POSITION = "THREAD_POSITION";
    //百分比
    private static final String THREAD_PERCENT = "THREAD_PERCENT";
    //回调常量
    private static final int THREAD_ALL_SUCCESS_CODE = 103;
    private static final int THREAD_ALL_FAILED_CODE = 104;

    //单个回调监听
    private OnUploadListener uploadListener;
    //任务数
    private int threadCount = 0;
    //核心线程数
    private int threadCore = 2;
    //用于捕获所有任务是否结束
    private CountDownLatch downLatch;
    //线程池类
    private ExecutorService executor;
    //结果回调
    private UploadHandler handler;

    public UploadUtil() {
        init();
    }

    public UploadUtil(int threadCore) {
        this.threadCore = threadCore;
        init();
    }

    public void setOnUploadListener(OnUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * 初始化回调
     */
    public void init() {
        handler = new UploadHandler(UploadUtil.this);
    }

    /**
     * 停止上传
     */
    public void shutDownNow() {
        // executor is only created by submitAll, so it is null until the first batch.
        if (executor == null) {
            return;
        }
        executor.shutdownNow();
    }

    /**
     * 添加所有上传任务
     *
     * @param fileName
     */
    public void submitAll(final Map<String, UploadImageBean> fileName) {
        threadCount = fileName.keySet().size();
        // With an empty map the latch starts at 0, so await returns at once and onAllSuccess still
        // fires 500 ms later.
        downLatch = new CountDownLatch(threadCount);
        // The extra thread is for the watcher, which blocks for the whole batch. With the default
        // of 2 the pool has 3 threads, so 2 uploads run at a time.
        executor = Executors.newFixedThreadPool(threadCore + 1);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    downLatch.await();
                    handler.sendEmptyMessageDelayed(THREAD_ALL_SUCCESS_CODE, 500);
                } catch (InterruptedException e) {
                    handler.sendEmptyMessageDelayed(THREAD_ALL_FAILED_CODE, 500);
                }
            }
        });
        for (String key : fileName.keySet()) {
            // A fresh Bundle per task keeps each upload's key separate from the others.
            Bundle bundle = new Bundle();
            //保存当前key，作为哪条数据上传完成的标识
            bundle.putString(THREAD_POSITION, key);
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {

                        TakePhotoUtil.upLoadImg(fileName.get(key).getFile(), DriverApp.mCurrentDriver.employee_id + "", fileName.get(key).getFileTag(),fileName.get(key).getTel(), handler, bundle, "1", downLatch);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Stopping the pool also interrupts the watcher, so an upload that throws
                        // ends the batch with onAllFailed.
                        executor.shutdownNow();
                    }
                }

            });
        }
        // The pool accepts no further tasks but still runs the queued uploads and the watcher, so
        // its threads end once the batch is done.
        executor.shutdown();
    }

    private static class UploadHandler extends Handler {
        private WeakReference<UploadUtil> weakReference;

        private UploadHandler(UploadUtil util) {
            // Bound to the main looper so listener callbacks run on the UI thread.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(util);
        }


        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets a discarded UploadUtil be collected while delayed messages
            // are pending; those messages are then dropped.
            UploadUtil util = weakReference.get();
            if (util != null) {
                // The batch-level messages carry no obj, but their cases never read the bundle, so
                // the null value is never used.
                Bundle bundle = (Bundle) msg.obj;
                switch (msg.what) {
                    case 0://上传成功回调
                        String pos = bundle.getString(THREAD_POSITION);
                        String res = bundle.getString("res");
                        util.uploadListener.REQUEST_SUCCESS(pos, res);
                        break;
                    case 1://失败回调
                        // Stopping the pool drops queued uploads and interrupts the watcher, so
                        // REQUEST_FAIL is followed by onAllFailed.
                        util.executor.shutdownNow();
                        String res_f = bundle.getString("res");
                        String pos_f = bundle.getString(THREAD_POSITION);
                        util.uploadListener.REQUEST_FAIL(pos_f, res_f);
                        break;
                    case 2://错误回调
                        util.executor.shutdownNow();
                        String pos_e = bundle.getString(THREAD_POSITION);
                        String res_e = bundle.getString("res");
                        util.uploadListener.REQUEST_ERROR(pos_e, res_e);
                        break;
                    case THREAD_ALL_SUCCESS_CODE://所有任务完成回调
                        util.uploadListener.onAllSuccess();
                        break;
                    case THREAD_ALL_FAILED_CODE://所有任务失败回调
                        util.uploadListener.onAllFailed();
                        break;
                    case 3://token错误
                        util.executor.shutdownNow();
                        String res_achieve = bundle.getString("res");
                        DriverUtils.isErrToken(res_achieve);
                        break;
                }
            }
        }
    }


    public interface OnUploadListener {
        void REQUEST_SUCCESS(String position, String res);

        void REQUEST_FAIL(String position, String res);

        void REQUEST_ERROR(String position, String err);

        void onAllSuccess();

        void onAllFailed();
    }
}
