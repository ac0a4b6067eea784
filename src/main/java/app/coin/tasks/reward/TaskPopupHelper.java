/*
 * Opens the task dialog through TaskDialogHelper only when the home channel has reward ads enabled
 * and PopupState shows no popup. It also requires the app to be in the foreground with a live
 * current activity, and TaskProgressCounter's state to be other than 1. showPopup forwards to the
 * same checks.
 */
package app.coin.tasks.reward;

import app.ads.bridge.Channels;
import app.ads.text.base.ActivityTracker;
import app.ads.text.base.StringTable;
import app.coin.core.tasks.PopupState;
import app.task.dialog.TaskDialogHelper;

import android.app.Activity;

/**
 * 任务弹窗辅助类，满足条件时展示任务弹窗。
 */
public final class TaskPopupHelper {

    public static final TaskPopupHelper INSTANCE;

    static {
        StringTable.get("");
        INSTANCE = new TaskPopupHelper();
    }

    public void showPopupIfAllowed(int successCount) {
        if (!Channels.getHomeChannel().isRewardAdEnabled()) {
            return;
        }
        if(PopupState.INSTANCE.isShowing()) return;
        if (!ActivityTracker.Companion.isForeground()) {
            return;
        }
        Activity activity = ActivityTracker.Companion.getCurrentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // State 1 is the counter's initial value, so popups stay blocked until some caller sets
        // another state.
        if(TaskProgressCounter.INSTANCE.getCurrentState()==1) return;
        TaskDialogHelper.show$default(TaskDialogHelper.INSTANCE, activity, null, 2, null);
    }

    public void showPopup(int successCount) {
        showPopupIfAllowed(successCount);
    }
}
