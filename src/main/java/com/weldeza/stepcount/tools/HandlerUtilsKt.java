package com.weldeza.stepcount.tools;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Delayed work on the main thread. A task posted with runDelayed can be taken back with cancelPending, given
 * the same function object; posting a task again replaces its earlier pending run.
 */
public final class HandlerUtilsKt {
    private static Handler mainHandler;
    private static final Map<Function0<?>, Posted> pending = new HashMap<>();

    private HandlerUtilsKt() {
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static void runDelayed(long delayMillis, Function0<?> task) {
        runDelayed(null, delayMillis, null, task);
    }

    // The Kotlin extension form (receiver first); a null handler means the main thread's.
    public static void runDelayed(Object receiver, long delayMillis, Handler handler, Function0<?> task) {
        Posted run = new Posted(handler != null ? handler : mainHandler(), task);
        Posted earlier;
        synchronized (pending) {
            earlier = pending.put(task, run);
        }
        if (earlier != null) {
            earlier.handler.removeCallbacks(earlier);
        }
        run.handler.postDelayed(run, delayMillis);
    }

    // Kotlin's default-argument bridge: bit 1 gives delay 0, bit 2 the main thread's handler.
    public static void runDelayed$default(Object receiver, long delayMillis, Handler handler, Function0<?> task, int mask, Object marker) {
        runDelayed(receiver, (mask & 1) != 0 ? 0L : delayMillis, (mask & 2) != 0 ? null : handler, task);
    }

    public static void cancelPending(Function0<?> task) {
        Posted run;
        synchronized (pending) {
            run = pending.remove(task);
        }
        if (run != null) {
            run.handler.removeCallbacks(run);
        }
    }

    private static final class Posted implements Runnable {
        final Handler handler;
        final Function0<?> task;

        Posted(Handler handler, Function0<?> task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void run() {
            synchronized (pending) {
                if (pending.get(task) == this) {
                    pending.remove(task);
                }
            }
            task.invoke();
        }
    }
}
