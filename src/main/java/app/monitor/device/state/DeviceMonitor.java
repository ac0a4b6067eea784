/*
 * Tracks device state for listeners through one shared callback. register wraps a listener and
 * hands it to notifyListener, which answers at once when the cached state is true and otherwise
 * queues a background dispatch task. start first checks the callback. It then builds a
 * ConnectionMonitor and either finishes through onReady or registers three receivers on the
 * monitor's context, for USB state, connectivity changes, and time or date changes.
 */
package app.monitor.device.state;

import common.util.concurrent.daemon.DaemonSupervisor;
import core.monitor.ConnectionMonitor;
import core.monitor.DownloadCallback;
import core.monitor.ListenerAdapter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.UiThread;

/**
 * 设备状态监测器
 */
public class DeviceMonitor {

    /**
     * Shared static state: start passes it to each ConnectionMonitor it builds, and its
     * cachedState decides how notifyListener answers.
     */
    public static final DownloadCallback callback = new DownloadCallback();

    /**
     * 注册监听器
     * @param listener 监听器
     */
    public static void register(StateListener listener) {
        notifyListener(ListenerAdapter.wrap(listener));
    }

    /**
     * 启动监测
     * @param context 上下文
     */
    @UiThread
    public static void start(Context context) {
        if (callback.isAvailable(context)) {
            ConnectionMonitor monitor = new ConnectionMonitor(context, callback);
            // A monitor that is already ready runs onReady, and the return skips registering all
            // three receivers.
            if (monitor.isReady(monitor.context)) {
                monitor.onReady(monitor.context);
                return;
            }
            Context monitorContext = monitor.context;
            // 监听 USB 状态变化
            monitor.usbReceiver = monitor.new StateReceiver((byte) 0);
            IntentFilter usbFilter = new IntentFilter();
            usbFilter.addAction("android.hardware.usb.action.USB_STATE");
            monitorContext.registerReceiver(monitor.usbReceiver, usbFilter);
            // 监听网络连接变化
            monitor.connectivityReceiver = monitor.new StateReceiver((byte) 0);
            IntentFilter connectivityFilter = new IntentFilter();
            connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            monitorContext.registerReceiver(monitor.connectivityReceiver, connectivityFilter);
            // 监听系统时间与日期变化
            monitor.timeReceiver = monitor.new StateReceiver((byte) 0);
            IntentFilter timeFilter = new IntentFilter();
            timeFilter.addAction("android.intent.action.TIME_SET");
            timeFilter.addAction("android.intent.action.DATE_CHANGED");
            monitorContext.registerReceiver(monitor.timeReceiver, timeFilter);
        }
    }

    // 已缓存状态为 true 时直接回调，否则交由后台任务处理
    public static void notifyListener(StateListener listener) {
        Boolean cachedState = callback.cachedState;
        // Only an explicit true is dispatched on the calling thread; null and false both go to the
        // DaemonSupervisor task.
        if (cachedState != null && cachedState) {
            callback.dispatch(listener, true);
        } else {
            DaemonSupervisor.getInstance().execute(new DownloadCallback.DispatchTask(callback, listener));
        }
    }

}
