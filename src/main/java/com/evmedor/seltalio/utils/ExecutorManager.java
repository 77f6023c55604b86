/*
 * Holds one process-wide thread pool, built lazily by SingletonHolder on the first getInstance()
 * call, and forwards execute, submit and shutdown calls to it. Pool sizes come from the processor
 * count, and every instance, including any made through the public constructor, shares the static
 * task queue.
 */
package com.evmedor.seltalio.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {
    public ThreadPoolExecutor executor;

    //获得CPU数量
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    //最大线程数
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    //空闲线程存活时间
    public static final long KEEP_ALIVE_TIME = 20L;

    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    /**
     * Unbounded, so the pool starts threads only up to the core count (4 on a 4-core device) and
     * queues the rest; MAX_POOL_SIZE (9 there) and the 20 s keep-alive only matter if an offer to
     * this queue fails.
     */
    public static final BlockingQueue<Runnable> TASK_QUEUE = new LinkedBlockingQueue<>();

    public static final ThreadFactory THREAD_FACTORY = Executors.defaultThreadFactory();

    //拒绝策略：直接丢弃
    public static final RejectedExecutionHandler REJECTION_HANDLER = new ThreadPoolExecutor.DiscardPolicy();
    public ExecutorManager(){
        executor = new ThreadPoolExecutor(CPU_COUNT, MAX_POOL_SIZE, KEEP_ALIVE_TIME, KEEP_ALIVE_UNIT,
                TASK_QUEUE, THREAD_FACTORY, REJECTION_HANDLER);
    }

    public static class SingletonHolder {
        public static ExecutorManager INSTANCE = new ExecutorManager();
    }

    public static ExecutorManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * After shutdown, tasks passed to execute or submit are dropped silently by DiscardPolicy, and
     * a Future returned by submit then never completes.
     */
    public void execute(Runnable runnable){
        executor.execute(runnable);
    }

    public void shutdown(){
        executor.shutdown();
    }

    /**
     * Interrupts running tasks and removes queued ones; the list of removed tasks is discarded.
     */
    public void shutdownNow(){
        executor.shutdownNow();
    }

    public Future<?> submit(Runnable runnable){
        return executor.submit(runnable);
    }



}
