/*
 * Shows a four-column grid of coin tasks, the daily and total coin counts, and a switch for
 * calendar reminders. loadTaskInfo observes task info from the home channel; each delivery
 * refreshes the coin texts, fills the adapter, restarts a one-second timer anchored at the first
 * task's base time, and schedules an automatic tap on the first task. The timer counts elapsed
 * milliseconds and reloads task info at each hour boundary. A tap uses that same clock either to
 * start a countdown or to open a reward dialog, whose ad completes the task through
 * ExchangeAction. onDestroyView stops the timer and unregisters from EventBus.
 */
package app.makemoney.ui;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.pandroid.rllccts.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;
import app.ads.bridge.ConversionUtils;
import app.ads.api.callback.AdCallback;
import app.core.data.model.TaskItem;
import app.core.data.model.TaskItemMapper;
import app.core.common.data.UserData;
import com.base.ad.model.entity.AdSlot;
import ui.fragment.LazyFragment;
import app.common.core.ui.widget.GridSpacingItemDecoration;
import app.ui.decor.dialog.TextDialog;
import app.core.common.storage.MmkvStore;
import com.weldeza.stepcount.makemoney.calendar.CalendarHelper;
import app.ads.text.base.StringTable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.didiglobal.booster.instrument.ShadowTimer;
import com.kyleduo.switchbutton.SwitchButton;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TaskCoinFragment extends LazyFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Cleared through clearViewCache in onDestroyView.
     */
    public Map<Integer, View> viewCache5 = new LinkedHashMap<>();
    public TextView dailyCoinText;
    public TaskAdapter taskAdapter;
    public Group taskGroup;
    public RecyclerView taskList;
    public TextView totalCoinText;
    public SwitchButton switchButton;
    /**
     * Milliseconds counted by the timer since its last start, reset to 0 in startTimer; the timer
     * thread writes it and the tap handler reads it.
     */
    public long elapsed;
    /**
     * Start time taken from the first task item; baseTime + elapsed is the current moment used for
     * all hour arithmetic.
     */
    public long baseTime;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Keeps startTimer from scheduling a second task; only stopTimer clears it.
     */
    public boolean timerRunning;
    /**
     * Created on the first showRewardAd call and reused afterwards.
     */
    public TextDialog loadingDialog;
    public GridSpacingItemDecoration itemDecoration;
    /**
     * Set by onVisible, onLazyLoad and onResume, and cleared by onInvisible, onPause and by the
     * automatic tap once it fires. The automatic tap therefore happens at most once until one of
     * those setters runs again.
     */
    public boolean visible;

    /**
     * A tap compares the task's duration with the elapsed clock: a nonzero duration with time left
     * starts a countdown for the remainder, and anything else logs and opens the reward dialog.
     * Example: seconds 60 and elapsed 45000 give interval 15000, so a 15000 ms countdown starts;
     * with elapsed 60000 the interval is 0 and the dialog opens.
     */
    public final void onTaskItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        Object item = baseAdapter.getItem(position);
        Object task1;
        // An item that is not a TaskItem becomes null, and the tap then does nothing.
        if(item instanceof TaskItem) {
            task1 = item;
        } else {
            task1 = null;
        }

        TaskItem task = (TaskItem)task1;
        if(task != null) {
            // Multiplying by 1000L keeps the product in long arithmetic.
            long taskDuration = task.getSeconds() * 1000L;
            boolean isAdTask = task.isAdTask();
            long interval = taskDuration - this.elapsed;
            long startTimeByRemainderResult = this.baseTime + this.elapsed;
            long nextHourStart = 3600000;
            // Milliseconds until the next full hour of baseTime + elapsed: 8,100,000 gives
            // 8,100,000 % 3,600,000 = 900,000, so 2,700,000 remain.
            long nextHourTime = nextHourStart - startTimeByRemainderResult % nextHourStart;
            if(taskDuration != 0 && interval > 0) {
                // the task's countdown has not run out yet
                if(interval > 0) {
                    ICoinChannel coinChannel = Channels.getCoinChannel();
                    Context context = this.requireContext();
                    // StopTimerFunction lets the countdown call reloadTaskInfo on this fragment.
                    coinChannel.startCountdown(context, isAdTask, interval, new StopTimerFunction(this));
                }
            } else {
                ConfigManager.logEvent$default(StringTable.decode(isAdTask ? "" : ""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                ICoinChannel coinChannel = Channels.getCoinChannel();
                Context context = this.requireContext();
                // Final copy captured by the local callback class for its task id.
                final TaskItem clickedTask = task;
                final class RewardCallback extends Lambda implements Function2 {
                    public RewardCallback() {
                        super(2);
                    }

                    /**
                     * Logs according to the dialog's boolean, then hands the dialog and the task
                     * id to showRewardAd, which dismisses that dialog when the ad closes.
                     */
                    public final void onDialogResult(Dialog dialog, boolean adRequested) {
                        ConfigManager.logEvent$default(StringTable.decode(adRequested ? "" : ""),
                                null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, 131070, null);
                        showRewardAd(dialog, adRequested, clickedTask.getTaskId());
                    }

                    @Override
                    public Object invoke(Object dialog, Object adRequested) {
                        onDialogResult((Dialog) dialog, (Boolean) adRequested);
                        return Unit.INSTANCE;
                    }
                }
                // The dialog receives the time to the next full hour, a reload callback and the
                // reward callback.
                coinChannel.showRewardDialog(context, isAdTask, nextHourTime, new StopTimerFunction(this), new RewardCallback());
            }
        }

    }

    private static void staticMethod() {
        StringTable.decode("");
        new Companion(null);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        this.visible = false;
    }

    /**
     * Does nothing when the home channel refuses an ad or the fragment has no context. Otherwise
     * it shows the reused loading dialog, then the ad. A reward hands ExchangeAction to the coin
     * channel, and closing the ad dismisses both the loading dialog and the reward dialog passed
     * in.
     */
    public final void showRewardAd(final Dialog dialog, boolean isAdTask, final String taskId) {
        if(!Channels.getHomeChannel().canShowAd(this.getContext())) {
            return;
        }
        final Context myContext = this.getContext();
        if(myContext != null) {
            TextDialog currentDialog = this.loadingDialog;
            if (currentDialog == null) {
                currentDialog = new TextDialog(myContext, null, null, 6, null);
            }

            this.loadingDialog = currentDialog;
            currentDialog.show();
            Channels.getAdsChannel().showAd(this.getActivity(), new AdCallback() {
                @Override
                public void onReward(String eventType, String amount) {
                    super.onReward(eventType, amount);
                    ICoinChannel coinChannel = Channels.getCoinChannel();
                    Context context = myContext;
                    // ExchangeAction, which completes the task when invoked, carries the task id
                    // and the ad's reported event type and amount.
                    ICoinChannel.DefaultImpls.requestCoinReward$default(coinChannel, context, AdSlot.TASK, null,
                            new ExchangeAction(taskId, eventType, amount), null, 20, null);
                }

                @Override
                public void onClose() {
                    super.onClose();
                    // Reads the field at close time, so whichever loading dialog is current then
                    // gets dismissed.
                    TextDialog shownDialog = loadingDialog;
                    if(shownDialog != null) {
                        shownDialog.dismiss();
                    }

                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Acts only while visible: it posts an action that, if the fragment is still visible and the
     * adapter has data, fires the item click listener for position 0 and clears visible. Later
     * refreshes therefore do not tap again until the fragment is shown again. Because the tap goes
     * through the listener, the negative-seconds filter in bindViews still applies.
     */
    public final void scheduleRefresh(boolean delay) {
        if(!this.visible) {
            return;
        }

        // clicks the first task once, shortly after the list is shown
        final class AutoClickAction extends Lambda implements Function0 {
            public AutoClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeVoid();
                return Unit.INSTANCE;
            }

            public final void invokeVoid() {
                if(visible && taskAdapter != null) {
                    if(taskAdapter.getData().size() > 0) {
                        OnItemClickListener listener = taskAdapter.getOnItemClickListener();
                        if(listener != null) {
                            listener.onItemClick(taskAdapter, taskAdapter.getRecyclerView(), 0);
                        }
                        visible = false;
                    }
                }
            }
        }
        // The action runs after a delay of 200 through runDelayed on this fragment.
        HandlerUtilsKt.runDelayed$default(this, 200L, null, new AutoClickAction(), 2, null);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        this.visible = true;
        this.scheduleRefresh(false);
    }

    /**
     * Called through StopTimerFunction when the countdown or the reward dialog invokes its
     * callback.
     */
    public final void reloadTaskInfo() {
        this.loadTaskInfo();
    }

    @Override
    public void onLazyLoad() {
        // Marks the fragment visible before loadTaskInfo, so the delivery's scheduleRefresh can
        // perform the automatic tap.
        super.onLazyLoad();
        this.visible = true;
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        this.loadTaskInfo();
    }

    /**
     * Starts a timer whose task adds 1000 to elapsed each period, beginning from elapsed 0; a
     * second call while the timer is running is ignored.
     */
    public final void startTimer() {
        if(this.timerRunning) {
            return;
        }
        this.timerRunning = true;
        this.elapsed = 0;
        this.timer = new ShadowTimer(StringTable.decode(""));
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                TaskCoinFragment.this.elapsed += 1000;
                long now = baseTime + elapsed;
                long hour = 3600000;
                // time left until the next full hour: the first tick of a new hour reloads
                long remaining = hour - now % hour;
                // Example: baseTime 3,599,500 and elapsed 1000 give now 3,600,500, now % hour 500
                // and remaining 3,599,500. That exceeds 3,599,000, so task info reloads, on the
                // timer thread.
                if(remaining > hour - 1000) {
                    loadTaskInfo();
                }
            }
        };
        Timer scheduledTimer = this.timer;
        TimerTask task = this.timerTask;
        long period = 1000;
        // The first run comes one period after scheduling, then one follows every period.
        scheduledTimer.schedule(task, period, period);
    }

    /**
     * Navigates to the task page with no transition animation, and also clears the activity's
     * pending transition when the context is an Activity.
     */
    public final void openTaskPage() {
        int noAnimation = 0;
        ARouter.getInstance().build(StringTable.decode("")).withTransition(noAnimation, noAnimation).navigation();
        Context context = this.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if(activity != null) {
            activity.overridePendingTransition(noAnimation, noAnimation);
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        View root = this.getRootView();
        if(root != null) {
            this.bindViews(root);
        }
    }

    /**
     * Restores the reminder switch from MmkvStore, wires the four-column task grid and its
     * adapter, binds the coin texts and the open-task button, and registers for EventBus events.
     */
    public final void bindViews(View rootView) {
        View found = rootView.findViewById(R.id.switchButton);
        this.switchButton = (SwitchButton) found;
        String switchKey = StringTable.decode("");
        if(MmkvStore.companion.getBoolean(switchKey, false)) {
            // The toggle happens before the listener is attached, so restoring the saved state
            // does not trigger a permission request.
            this.switchButton.toggle();
        }

        this.switchButton.setOnCheckedChangeListener(this);
        found = rootView.findViewById(R.id.taskGroup);
        this.taskGroup = (Group) found;
        found = rootView.findViewById(R.id.taskList);
        this.taskList = (RecyclerView) found;
        this.taskList.setLayoutManager(new GridLayoutManager(this.requireContext(), 4));
        this.taskList.setHasFixedSize(true);
        this.taskList.addItemDecoration(this.itemDecoration);
        this.taskList.setFocusableInTouchMode(false);
        this.taskList.requestFocus();
        this.taskAdapter = new TaskAdapter();
        this.taskList.setAdapter(this.taskAdapter);
        // Tasks with negative seconds ignore taps; unlike onTaskItemClick, this cast assumes every
        // item is a TaskItem.
        this.taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskItem task = (TaskItem) adapter.getData().get(position);
            if(task.getSeconds() < 0) {
                return;
            }
            this.onTaskItemClick(adapter, view, position);
        });
        found = rootView.findViewById(R.id.dailyCoinText);
        this.dailyCoinText = (TextView) found;
        found = rootView.findViewById(R.id.totalCoinText);
        this.totalCoinText = (TextView) found;
        ((TextView) rootView.findViewById(R.id.openTask)).setOnClickListener(clicked -> openTaskPage());
        // Paired with unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so this must run once per view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if(checked) {
            XXPermissions permissionRequest = XXPermissions.with(this);
            permissionRequest.permission(new String[][]{Permission.Group.CALENDAR});
            permissionRequest.request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean flag) {
                    // Toggling back re-enters onCheckedChanged with false, which stores false.
                    switchButton.toggle();
                }

                @Override
                public void onGranted(List<String> permissions, boolean flag) {
                    // A failure to add the calendar is swallowed, so the enabled flag is still
                    // stored.
                    try {
                        CalendarHelper.Companion.addCalendar(TaskCoinFragment.this.requireContext());
                    } catch (Exception ignored) {
                    }

                    MmkvStore.companion.putBoolean(StringTable.decode(""), true);
                }
            });
        } else {
            MmkvStore.companion.putBoolean(StringTable.decode(""), false);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
        EventBus.getDefault().unregister(this);
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache5.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.visible = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_coin;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(UserData userData) {
        this.updateCoinTexts();
    }

    /**
     * Skips the update while the activity is finishing or destroyed, or while the fragment is
     * detached or not added; a null activity still reaches the fragment checks.
     */
    public final void updateCoinTexts() {
        Activity activity = this.getActivity();
        if(activity == null || !activity.isFinishing()) {
            activity = this.getActivity();
            if(activity == null || !activity.isDestroyed()) {
                if(!this.isDetached() && this.isAdded()) {
                    UserData userData = UserData.INSTANCE;
                    String dailyFormat = this.getString(R.string.text_style_b);
                    // Each count fills the single placeholder of its string resource.
                    String dailyText = String.format(dailyFormat, Arrays.copyOf(new Object[]{userData.getDailyCoin()}, 1));
                    this.dailyCoinText.setText(dailyText);
                    String totalFormat = this.getString(R.string.text_style_a);
                    String totalText = String.format(totalFormat, Arrays.copyOf(new Object[]{userData.getTotalCoin()}, 1));
                    this.totalCoinText.setText(totalText);
                    return;
                }

            }
        }
    }

    /**
     * Registers a new callback with observeTaskInfo on every call; each delivery refreshes the
     * texts, rebuilds the list and tries the automatic tap.
     */
    public final void loadTaskInfo() {
        final class TaskInfoCallback extends Lambda implements Function1 {
            public TaskInfoCallback() {
                super(1);
            }

            public final void onTaskInfo(TaskInfoEntity entity) {
                updateCoinTexts();
                ArrayList<TaskInfoItemBean> taskInfo;
                List<TaskItem> items;
                // A null entity or task list yields null items, which hides the task group.
                if(entity != null && (taskInfo = entity.getTaskInfo()) != null) {
                    items = TaskItemMapper.toTaskItems(taskInfo);
                } else {
                    items = null;
                }
                // restart the hourly clock from the first task's base time
                if(items != null && !items.isEmpty()) {
                    // stopTimer clears timerRunning first, because otherwise startTimer would
                    // return early and keep the old clock.
                    stopTimer();
                    baseTime = items.get(0).getBaseTime();
                    startTimer();
                }
                if(items != null && !items.isEmpty()) {
                    taskGroup.setVisibility(View.VISIBLE);
                } else {
                    taskGroup.setVisibility(View.GONE);
                }
                taskAdapter.setList(items);
                scheduleRefresh(true);
            }

            @Override
            public Object invoke(Object entity) {
                onTaskInfo((TaskInfoEntity) entity);
                return Unit.INSTANCE;
            }
        }
        Channels.getHomeChannel().observeTaskInfo(new TaskInfoCallback());
    }

    /**
     * Does nothing when no timer exists; otherwise it cancels the timer and allows the next
     * startTimer call.
     */
    public final void stopTimer() {
        Timer runningTimer = this.timer;
        if(runningTimer != null) {
            this.timerRunning = false;
            runningTimer.cancel();
            this.timer = null;
        }
    }

    /**
     * Both spacings are 4 dp, and GridBottomSpacing handles the last item.
     */
    public TaskCoinFragment() {
        super();
        int spacing = ConversionUtils.dpToPx(4);
        int heightSpacing = ConversionUtils.dpToPx(4);
        this.itemDecoration = new GridBottomSpacing(spacing, heightSpacing);
    }

    static {
        // Runs staticMethod once, when the class is loaded.
        staticMethod();
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
