/*
 * Limits how often per day a reward-ad withdraw flow is started, and schedules the attempts. Every
 * path ends in tryShowDialog: main-thread Handler messages 290, 291 and 292, and one of two
 * broadcast actions caught by taskReceiver. The remaining daily count lives in MmkvStore. It is
 * reset to TaskConfig.getRetryCount() on the first load of a new day and lowered by one on each
 * started flow. The static pendingShow flag is set before startWithdraw is called and is cleared
 * only when ResetFlagAction is invoked. The nested Lambda classes are the callbacks handed to that
 * flow. register queues the first timeout message, and unregister drops all messages and the
 * receiver.
 */
package app.coin.tasks.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.bridge.Channels;
import app.ads.api.callback.AdCallback;
import app.ads.text.base.ActivityTracker;
import app.core.common.data.UserData;
import app.ads.text.base.StringTable;
import app.coin.core.config.remote.TaskConfig;
import app.core.common.storage.MmkvStore;
import app.ui.decor.dialog.TextDialog;
import app.main.MainActivity2;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.WithdrawBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CoinTaskManager {
    /**
     * Shared instance that both the receiver and the handler pass to showDialogFor.
     */
    public static final CoinTaskManager INSTANCE = new CoinTaskManager();

    /**
     * While true, tryShowDialog still queues its one-minute retry but starts no second withdraw
     * flow.
     */
    public static boolean pendingShow = false;

    /**
     * Listens for the two actions added in register. The first action cancels pending attempts,
     * and the second triggers an immediate attempt.
     */
    public static final BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action == null) return;

            if (action.equals(StringTable.get(""))) {
                handleFlag(true);
                // Only the register timeout (292) and the one-minute retry (290) are dropped; the
                // midnight message 291 stays queued.
                getHandler().removeMessages(292);
                getHandler().removeMessages(290);
            } else if (action.equals(StringTable.get(""))) {
                handleFlag(false);
                showDialogFor(INSTANCE);
            }
        }
    };

    /**
     * Bound to the main looper so that dialogs are shown on the UI thread. The three codes mark
     * separate sources so they can be removed one by one: 290 is the one-minute retry, 291 the
     * daily reset and 292 the register timeout.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 290:
                case 291:
                case 292:
                    showDialogFor(INSTANCE);
                    break;
            }
        }
    };

    /**
     * Loading dialog shown during a reward ad. It is reused while set and set back to null in the
     * ad's onClose.
     */
    public static Dialog dialog;

    // accessors
    public static final Dialog getDialog() { return dialog; }
    public static final void setDialog(Dialog dlg) { dialog = dlg; }
    public static final Handler getHandler() { return handler; }
    public static final void setPendingShow(boolean v) { pendingShow = v; }

    // ===================== Time Helpers =====================

    public final long getNextResetTime() {
        // Moves the current local time back to the day's midnight, then adds one day plus one
        // second. For example, a call at 15:30 gives tomorrow 00:00:01. The millisecond field is
        // not cleared.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long resetTime = calendar.getTimeInMillis() + 24 * 60 * 60 * 1000L;
        return resetTime + 1000L; // 第二天 00:00:01
    }

    /**
     * The withdraw bean is read once per value; a null bean gives zeros. Because level is a
     * double, level / 100 keeps fractions, so a level of 250 is passed as 2.5.
     */
    public final void reportCoinLevel(Context context) {
        double level = 0.0;
        WithdrawBean bean = UserData.INSTANCE.getWithdrawBean();
        if (bean != null) {
            level = bean.getLevel();
        }
        ICoinChannel coinChannel = Channels.getCoinChannel();
        WithdrawBean levelIdBean = UserData.INSTANCE.getWithdrawBean();
        int levelId = levelIdBean != null ? levelIdBean.getLevel_id() : 0;
        WithdrawBean reachLevelBean = UserData.INSTANCE.getWithdrawBean();
        int reachLevel = reachLevelBean != null ? reachLevelBean.getLevel() : 0;
        coinChannel.startWithdraw(context, levelId, reachLevel, level / 100, ShowTaskDialogAction.INSTANCE, new ShowAdDialogAction(context), ResetFlagAction.INSTANCE);
    }

    // ===================== Dialog 逻辑 =====================

    public final void tryShowDialog() {
        // With no attempts left, nothing further is scheduled.
        int count = loadTaskCount();
        if (count <= 0) return;
        // In the background no retry is queued, so attempts resume only through the receiver or a
        // queued handler message.
        if (!ActivityTracker.Companion.isForeground()) return;
        // Queued before the pendingShow check so retries keep coming while a flow is open. Each
        // call adds one more 290 message without removing earlier ones.
        handler.sendEmptyMessageDelayed(290, 60 * 1000);
        if (CoinTaskManager.pendingShow) return;

        if (!UserData.INSTANCE.isWithdrawAvailable()) return;
        if (UserData.INSTANCE.getWithdrawBean() == null) return;
        Activity act = ActivityTracker.Companion.getCurrentActivity();
        if (act == null) return;
        if (act.isFinishing() || act.isDestroyed()) return;
        if (!(act instanceof MainActivity2)) return;
        // The flag and the decrement come before startWithdraw, so a retry arriving meanwhile
        // cannot start a second flow. A count of 3 is stored as 2.
        setPendingShow(true);
        MmkvStore.companion.putInt(StringTable.get(""), count - 1);
        INSTANCE.reportCoinLevel(act);
    }

    public static final void showDialogFor(CoinTaskManager manager) {
        manager.tryShowDialog();
    }

    public static final void handleFlag(boolean z) {
    }

    /**
     * Zero-argument callback for startWithdraw that opens the ads channel's task dialog on the
     * current activity, or does nothing if none is tracked.
     */
    public static final class ShowTaskDialogAction extends Lambda implements Function0 {
        public static final ShowTaskDialogAction INSTANCE = new ShowTaskDialogAction();

        public ShowTaskDialogAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            showTaskDialog();
            return Unit.INSTANCE;
        }

        public final void showTaskDialog() {
            Activity act = ActivityTracker.Companion.getCurrentActivity();
            if (act != null) {
                Channels.getAdsChannel().showTaskDialog(act, null);
            }
        }
    }

    /**
     * Result callback for submitWithdraw. It unboxes the argument as a Boolean, which throws on
     * null or any other type, and then ignores the value.
     */
    public static final class NoOpBooleanCallback extends Lambda implements Function1 {
        public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

        public NoOpBooleanCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onResult(((Boolean) o).booleanValue());
            return Unit.INSTANCE;
        }

        public final void onResult(boolean success) {
        }
    }

    /**
     * Three-argument callback for startWithdraw. It unboxes its arguments through Number, so any
     * numeric box is accepted, and keeps the Context given to reportCoinLevel.
     */
    public static final class ShowAdDialogAction extends Lambda implements Function3 {
        private final Context context;

        public ShowAdDialogAction(Context context) {
            super(3);
            this.context = context;
        }

        @Override
        public Object invoke(Object o, Object o2, Object o3) {
            showAdDialog(((Number) o).intValue(), ((Number) o2).intValue(), ((Number) o3).doubleValue());
            return Unit.INSTANCE;
        }

        public final void showAdDialog(final int withdrawKey, final int reachLevel, final double overLevel) {
            Dialog dlg = CoinTaskManager.getDialog();
            // Reusing a dialog that is still set keeps repeated calls from stacking dialogs.
            if (dlg == null) {
                dlg = new TextDialog(context, null, null, 6, null);
            }
            CoinTaskManager.setDialog(dlg);
            Dialog d2 = CoinTaskManager.getDialog();
            if (d2 != null) d2.show();
            // A non-Activity context is passed on as null.
            Channels.getAdsChannel().showRewardAd(context instanceof Activity ? (Activity) context : null, new AdCallback() {
                @Override
                public void onReward(String adKey, String priceKey) {
                    super.onReward(adKey, priceKey);
                    // Submits the three values received plus the priceKey reported by the ad
                    // reward.
                    Channels.getMineChannel().submitWithdraw(context, withdrawKey, reachLevel, overLevel, priceKey, NoOpBooleanCallback.INSTANCE);
                }

                @Override
                public void onClose() {
                    super.onClose();
                    // Clearing the shared dialog makes the next showAdDialog build a fresh one.
                    Dialog dialog = CoinTaskManager.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    CoinTaskManager.setDialog(null);
                }
            });
        }
    }

    /**
     * Clears pendingShow so that a later tryShowDialog may start another flow.
     */
    public static final class ResetFlagAction extends Lambda implements Function0 {
        public static final ResetFlagAction INSTANCE = new ResetFlagAction();

        public ResetFlagAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            resetFlag();
            return Unit.INSTANCE;
        }

        public final void resetFlag() {
            CoinTaskManager.setPendingShow(false);
        }
    }

    // ===================== 次数管理 =====================

    public final int loadTaskCount() {
        // On a day already seen, the stored count is returned, with the configured retry count as
        // default. On a new day, the count is reset to the configured value and message 291 is
        // queued for the next reset. Because isToday writes today's date, only the first call of a
        // day takes the reset branch.
        int count;
        if (isToday()) {
            int max = TaskConfig.getRetryCount();
            count = MmkvStore.companion.getInt(StringTable.get(""), max);
        } else {
            count = TaskConfig.getRetryCount();
            // At 23:00 this delay is about one hour and one second.
            long delay = getNextResetTime() - System.currentTimeMillis();
            handler.sendEmptyMessageDelayed(291, delay); // 第二天 00:00:01 重置
            MmkvStore.companion.putInt(StringTable.get(""), count);
        }
        return count;
    }

    public final boolean isToday() {
        // An empty default means a first run, which compares unequal and counts as a new day.
        String saved = MmkvStore.companion.getString(StringTable.get(""), "");
        long now = System.currentTimeMillis();
        // Locale.US keeps the formatted digits identical whatever the device locale is, so the
        // stored string compares reliably.
        String today = new SimpleDateFormat(StringTable.get(""), Locale.US).format(new Date(now));
        if (Intrinsics.areEqual(saved, today)) return true;
        // Writing the date here means that isToday changes state, and a second call on the same
        // day returns true.
        MmkvStore.companion.putString(StringTable.get(""), today);
        return false;
    }

    // ===================== 生命周期注册 =====================

    public final void register(Context context) {
        // Only a negative count skips registration; a count of zero still registers the receiver
        // and the timeout.
        if (loadTaskCount() < 0) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringTable.get(""));
        filter.addAction(StringTable.get(""));
        context.registerReceiver(taskReceiver, filter);

        long timeout = TaskConfig.getTimeoutMillis();
        // Schedules the first attempt after the configured timeout unless the first broadcast
        // action removes it.
        handler.sendEmptyMessageDelayed(292, timeout);
    }

    public final void unregister(Context context) {
        // Drops every queued 290, 291 and 292 message so no attempt runs after unregistering.
        // unregisterReceiver throws if register returned early without registering.
        handler.removeCallbacksAndMessages(null);
        context.unregisterReceiver(taskReceiver);
        Channels.getAdsChannel().release();
    }
}
