// Stands in for com.tencent.ocr.sdk.utils.TaskExecutor (Tencent Cloud OCR SDK internals): one background
// thread for the SDK's file and network work.
package com.tencent.ocr.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ocr-sdk-task");
        thread.setDaemon(true);
        return thread;
    });

    public static class Holder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
