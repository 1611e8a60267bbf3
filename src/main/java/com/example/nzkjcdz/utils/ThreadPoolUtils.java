/*
 * Runs each given task on one shared cached thread pool, which reuses idle threads or starts new
 * ones.
 */
package com.example.nzkjcdz.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
