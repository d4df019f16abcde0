/*
 * Runs tasks on a single thread pool shared by the whole process, created on the first execute
 * call. The pool keeps as many core threads as there are available processors.
 */
package com.lorderen.freereader.data.request;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    private static TaskExecutor instance = null;
    private ThreadPoolExecutor executor;
    BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    private static int maxPoolSize;

    private TaskExecutor(){
        int numCores = Runtime.getRuntime().availableProcessors();
        maxPoolSize = numCores * 2;
        executor = new ThreadPoolExecutor(numCores, maxPoolSize,
                10, TimeUnit.SECONDS, workQueue);
    }

    /**
     * Synchronized so that two first callers cannot both build a pool; the task itself runs later
     * on a pool thread.
     */
    public static synchronized void execute(Runnable task){
        if(instance == null) instance = new TaskExecutor();
        instance.executor.execute(task);
    }
}
