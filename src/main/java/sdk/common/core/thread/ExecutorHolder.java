/*
 * Lazily creates one shared holder that owns a bounded thread pool and an already started
 * HandlerThread. getInstance builds it on first use with double-checked locking on the volatile
 * instance field. submit hands tasks to the pool and returns null instead of throwing when the
 * pool refuses them.
 */
package sdk.common.core.thread;

import app.ads.text.base.StringTable;

import android.os.HandlerThread;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public static volatile ExecutorHolder instance;
    public BlockingQueue<Runnable> workQueue = null;
    public ThreadPoolExecutor executor = null;
    public HandlerThread handlerThread;
    public ExecutorHolder(){
        // Capacity 8 bounds how many tasks can wait for a free thread.
        workQueue = new LinkedBlockingQueue<>(8);

        // Under ThreadPoolExecutor rules, up to 5 threads start first, then up to 8 tasks wait in
        // the queue, then extra threads start up to 16, and threads beyond 5 exit after 30 idle
        // seconds. With 16 busy threads and 8 queued tasks, the 25th concurrent task is rejected.
        executor = new ShadowThreadPoolExecutor(5, 16, 30L, TimeUnit.SECONDS,
                workQueue, new PriorityThreadFactory(StringTable.decode(""),10), StringTable.decode(""), true);
        handlerThread = new ShadowHandlerThread(StringTable.decode(""),StringTable.decode(""));
        ShadowThread.setThreadName(handlerThread,StringTable.decode(""));
        // Started here, so getHandlerThread hands out a thread that is already running.
        handlerThread.start();
    }

    public Future<?> submit(Runnable r){
        try{
            return executor.submit(r);
        }catch (RejectedExecutionException e){
            return null;
        }
    }

    public static HandlerThread getHandlerThread(){
        return getInstance().handlerThread;
    }

    public static ExecutorHolder getInstance(){
        // The unlocked check avoids locking once the holder exists, and the second check inside
        // the lock stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (ExecutorHolder.class) {
                if (instance == null) {
                    instance = new ExecutorHolder();
                }
            }
        }
        return instance;
    }

}
