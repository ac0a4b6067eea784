package app.monitor.device.state;

import androidx.annotation.UiThread;

/**
 * Implementations may touch views directly because callbacks are expected on the UI thread.
 */
public interface StateListener {

    /**
     * 状态变化回调
     * @param state 当前状态
     */
    @UiThread
    void onStateChanged(boolean state);
}
