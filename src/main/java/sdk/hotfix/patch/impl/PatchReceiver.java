/*
 * Tracks started activities and handles broadcasts to decide when a patch check or background work
 * may run. One static instance serves as both lifecycle callback and broadcast receiver, so
 * activityCount, inBackground and stopCount are shared by both paths. startWorker creates a
 * handler thread whose CheckHandler sends a refresh broadcast when no activity is started.
 * scheduleBackgroundCheck posts that message one minute ahead. Every tenth activity stop, and
 * every broadcast whose action matches neither checked action, asks the PatchCallbackHolder
 * callback to scheduleCheck.
 */
package sdk.hotfix.patch.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import sdk.common.base.AppContextHolder;
import sdk.hotfix.patch.PatchCallbackHolder;
import sdk.hotfix.patch.PatchLoader;

import app.ads.text.base.StringTable;

@SuppressLint("LongLogTag")
public final class PatchReceiver extends BroadcastReceiver
        implements Application.ActivityLifecycleCallbacks {
    /**
     * The shared instance. CheckHandler reads its activityCount from the handler thread, not the
     * main thread.
     */
    public static PatchReceiver instance = new PatchReceiver();

    /**
     * Set to true by either of the two recognised actions and never cleared in this class.
     */
    public boolean inBackground;
    public Handler handler;
    /**
     * Started-but-not-stopped activities. Zero means none is visible, and that gates both the
     * background check and the background work thread.
     */
    public transient int activityCount;
    /**
     * Counts every stop and sets the one-in-ten check rate.
     */
    public int stopCount;

    public static void registerActivityCallbacks() {
        Application application = AppContextHolder.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    /**
     * Registers the same instance for a main-process-only action and for an action in every
     * process. Setup calls this before message 1 creates the handler, so a broadcast may arrive
     * while handler is still null, which scheduleBackgroundCheck tolerates.
     */
    public static void registerReceivers() {
        if (AppContextHolder.isMainProcess()) {
            IntentFilter mainFilter = new IntentFilter(StringTable.decode(""));
            AppContextHolder.getContext().registerReceiver(instance, mainFilter);
        }

        IntentFilter filter = new IntentFilter(StringTable.decode(""));
        AppContextHolder.getContext().registerReceiver(instance, filter);
    }

    public static void startWorker() {
        PatchReceiver receiver = instance;
        ShadowHandlerThread thread = new ShadowHandlerThread(
                StringTable.decode(""),
                StringTable.decode(""));
        ShadowThread.setThreadName(thread, StringTable.decode(""));
        thread.start();
        // The handler is only created here, and PatchWorker calls this only in the main process,
        // so in other processes handler stays null.
        receiver.handler = receiver.new CheckHandler(thread.getLooper());

        IntentFilter filter = new IntentFilter(StringTable.decode(""));
        filter.addAction(StringTable.decode(""));
        AppContextHolder.getContext().registerReceiver(instance, filter);
    }

    public final class CheckHandler extends Handler {
        public CheckHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            // Checked again when the delayed message fires, since an activity may have started
            // during the wait; in that case no broadcast is sent.
            if (activityCount > 0) {
                return;
            }
            sendRefreshBroadcast();
        }
    }

    public static void sendRefreshBroadcast() {
        Context context = AppContextHolder.getContext();
        Intent i = new Intent(StringTable.decode(""));
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    public static void sendCheckBroadcast() {
        Context context = AppContextHolder.getContext();
        Intent i = new Intent(StringTable.decode(""));
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    /**
     * Acts only when the app is marked as in background and no activity is started. Removing
     * message 16 first makes repeated calls restart the 60000 ms (one minute) delay instead of
     * stacking messages, so only the last call fires.
     */
    public final void scheduleBackgroundCheck() {
        if (inBackground && activityCount <= 0) {
            if (handler != null) {
                handler.removeMessages(16);
                handler.sendEmptyMessageDelayed(16, 60000);
            }
        }
    }

    public Runnable checkTask = new Runnable() {
        @Override
        public final void run() {
            PatchSupport.runBackgroundWork();
        }
    };

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Do nothing
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        activityCount ++;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Do nothing
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        // Do nothing
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        // Decrement, then clamp: a stop with no counted start, such as an activity started before
        // registration, would otherwise push the count below zero.
        activityCount--;
        activityCount = Math.max(activityCount, 0);
        stopCount ++;
        if (!PatchLoader.isInitialized()) {
            return;
        }

        /* Reduce Patch Check Rate. */
        if (stopCount % 10 == 0) {
            PatchCallbackHolder.getCallback().scheduleCheck();
        }

        if (AppContextHolder.isMainProcess()) {
            scheduleBackgroundCheck();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity,
                                                  @NonNull Bundle bundle) {
        // Do nothing
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        // Do nothing
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Any other action, including a null action, falls through to scheduleCheck.
        String action = intent.getAction();
        if (StringTable.decode("").equals(action)) {
            inBackground = true;
            scheduleBackgroundCheck();
        }
        else if (StringTable.decode("").equals(action)) {
            inBackground = true;
            // Runs only when no activity is started; each matching broadcast in that state starts
            // a new thread.
            if (activityCount <= 0) {
                Thread th = new ShadowThread(checkTask,
                        StringTable.decode(""));
                ShadowThread.setThreadName(th, StringTable.decode(""));
                th.start();
            }
        }
        else {
            PatchCallbackHolder.getCallback().scheduleCheck();
        }
    }
}
