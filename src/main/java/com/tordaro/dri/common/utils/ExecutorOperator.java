/*
 * Lazily creates one shared pool of six threads and runs submitted tasks on it; nothing here shuts
 * the pool down.
 */
package com.tordaro.dri.common.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件名：ExecutorOperator
 */
public final class ExecutorOperator {

    private static volatile ExecutorService instance;

    /**
     * 获得线程池
     */
    public static Executor getExecutor() {
        // Double-checked locking: the volatile field lets the second check see a pool created by
        // another thread, so only one pool is built.
        if (instance == null) {
            synchronized (ExecutorOperator.class) {
                if (instance == null) {
                    instance =
                            Executors.newFixedThreadPool(6);
                }
            }
        }
        return instance;
    }

    /**
     * 在线程执行
     */
    public static void runOnThread(Runnable runnable) {
        getExecutor().execute(runnable);
    }


}
