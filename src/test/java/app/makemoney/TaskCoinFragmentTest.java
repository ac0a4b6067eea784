/*
 * Exercises the make-money page against the server that NetTestSupport provides. open() adds the
 * channel's fragment to a bare FragmentActivity, marks it visible and polls until the task adapter
 * has data. Each test then reads or sets the fragment's exposed fields (taskAdapter, elapsed,
 * baseTime, timerRunning, switchButton) and checks the view or the server's counters. Replies
 * arrive asynchronously, so every wait is a loop that idles the main looper for at most ten
 * seconds of wall time and then hands its reference to NetTestSupport.await.
 */
package app.makemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pandroid.rllccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.bridge.Channels;
import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;
import app.core.data.model.TaskItem;
import app.makemoney.ui.ExchangeAction;
import app.makemoney.ui.TaskCoinFragment;
import com.hjq.permissions.XXPermissions;
import server.NetTestSupport;

/** The make-money tab (TaskCoinFragment through the make-money channel): its hourly tasks, reload and reminder. */
@RunWith(RobolectricTestRunner.class)
public class TaskCoinFragmentTest extends NetTestSupport {

    /** Shows the channel's page in an activity, makes it visible and waits for its tasks. */
    private TaskCoinFragment open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = Channels.getMakeMoneyChannel().getFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        TaskCoinFragment tasks = (TaskCoinFragment) page;
        AtomicReference<Object> loaded = new AtomicReference<>();
        // Each pass runs the queued main-thread work, so network callbacks posted to the main
        // thread get delivered. The loop stops at the first non-empty adapter or at the deadline.
        long deadline = System.currentTimeMillis() + 10_000;
        while (loaded.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (!tasks.taskAdapter.getData().isEmpty()) {
                loaded.set(tasks);
            }
        }
        // If the deadline passed with no data, the reference is still null when it reaches await.
        NetTestSupport.await(loaded);
        return tasks;
    }

    @Test
    public void showsTheHourlyTasksOfTheServer() {
        TaskCoinFragment page = open();
        List<TaskItem> items = page.taskAdapter.getData();
        // The server's list has eight slots, and exactly one of them must be open (status 0) with
        // zero seconds left.
        assertEquals(8, items.size());
        int open = 0;
        TaskItem openTask = null;
        for (TaskItem item : items) {
            if (item.getStatus() == 0) {
                open++;
                openTask = item;
                assertEquals(0, item.getSeconds());
            } else {
                // The signs must agree. For example, status -1 needs negative seconds and status 1
                // needs positive seconds.
                assertTrue(item.getStatus() < 0 ? item.getSeconds() < 0 : item.getSeconds() > 0);
            }
        }
        assertEquals(1, open);
        // Read before any task is paid, so the balance text ends in 0.
        assertEquals("金币余额：0", ((TextView) page.getView().findViewById(R.id.totalCoinText)).getText().toString());

        // a row's view that showed a task with a status, bound again to the open task, takes the plain colour back
        BaseViewHolder holder = page.taskAdapter.onCreateViewHolder(page.taskList, 0);
        // The title colour of a freshly created holder, before any bind, is taken as the plain
        // colour.
        int plain = ((TextView) holder.getView(app.makemoney.ui.ViewIds.titleView)).getCurrentTextColor();
        for (TaskItem item : items) {
            // Binding every task first leaves the holder styled for the last row. The open task's
            // bind below must therefore reset the colour itself and cannot rely on a fresh view.
            page.taskAdapter.convert(holder, item);
        }
        page.taskAdapter.convert(holder, openTask);
        assertEquals(plain, ((TextView) holder.getView(app.makemoney.ui.ViewIds.titleView)).getCurrentTextColor());
    }

    @Test
    public void aTaskPastItsTimeOffersItsReward() {
        TaskCoinFragment page = open();
        List<TaskItem> items = page.taskAdapter.getData();
        // the last slot as the server shows it an hour before it opens, whatever the hour of the run
        int position = items.size() - 1;
        TaskItem last = items.get(position);
        // Rebuilds the last item with 3600 seconds and status 1 and keeps its other fields, so the
        // case does not depend on the clock.
        items.set(position, new TaskItem(last.getTaskId(), last.getTime(), 3600, last.isAdTask(), last.getBaseTime(),
                last.isChecked(), 1));
        // the page's clock has run a minute past the task's countdown
        page.elapsed = items.get(position).getSeconds() * 1000L + 60_000L;
        // The item view is passed as null. The assertion below shows the handler reaches the
        // dialog without it.
        page.onTaskItemClick(page.taskAdapter, null, position);
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ads.common.ui.countdown.CountdownDialog);
    }

    @Test
    public void aRewardedTaskRaisesTheBalance() {
        TaskCoinFragment page = open();
        TaskItem task = page.taskAdapter.getData().get(0);
        // what the task's reward video hands on once it has paid: the task is submitted to the server (relation_task)
        new ExchangeAction(task.getTaskId(), "120", "rit").invoke();
        AtomicReference<Object> paid = new AtomicReference<>();
        long deadline = System.currentTimeMillis() + 10_000;
        // Waits until the server reports credited coins, because the reload below must read a
        // non-zero balance.
        while (paid.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (server.getCoins() > 0) {
                paid.set(true);
            }
        }
        NetTestSupport.await(paid);
        // the hourly reload reads the new balance
        page.reloadTaskInfo();
        TextView total = page.getView().findViewById(R.id.totalCoinText);
        AtomicReference<Object> shown = new AtomicReference<>();
        deadline = System.currentTimeMillis() + 10_000;
        while (shown.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            // The label must be the same prefix as the zero balance checked earlier, followed by
            // the server's current coin count.
            if (total.getText().toString().equals("金币余额：" + server.getCoins())) {
                shown.set(true);
            }
        }
        NetTestSupport.await(shown);
    }

    @Test
    public void reloadsOnTheFullHour() throws Exception {
        TaskCoinFragment page = open();
        // Requests counted before the timer restarts. Only the reload at the hour boundary should
        // add to this count.
        int before = server.getRequestCount();
        // Stopped first so that only the timer started below is running.
        page.stopTimer();
        long hour = 3_600_000L;
        // Sets baseTime 500 ms before the next full hour in epoch time. For example, now = 5 *
        // 3600000 + 1200000 gives (5 + 1) * 3600000 - 500 = 21599500.
        page.baseTime = (System.currentTimeMillis() / hour + 1) * hour - 500;
        page.startTimer();
        // 1300 ms of real time takes the page's clock past the full hour, which is 500 ms away,
        // with margin. Idling then runs what the timer posted.
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
        // Exactly one request more than before: the reload at the hour.
        assertEquals(before + 1, server.getRequestCount());
        // the page's view goes: its clock stops with it
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        // Removing the fragment must leave its timer stopped.
        assertFalse(page.timerRunning);
    }

    @Test
    public void theReminderSwitchAsksForTheCalendar() {
        TaskCoinFragment page = open();
        // refused: the switch goes back off
        page.switchButton.performClick();
        // The click started an XXPermissions request, found as a child fragment tagged with its
        // class name.
        XXPermissions.RequestFragment request = (XXPermissions.RequestFragment)
                page.getChildFragmentManager().findFragmentByTag(XXPermissions.RequestFragment.class.getName());
        // The denial is delivered by calling the callback directly with request code 1 and both
        // calendar permissions denied.
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(page.switchButton.isChecked());
        // granted: the reminder is switched on and remembered
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        page.switchButton.performClick();
        assertTrue(page.switchButton.isChecked());
        // Read with a default of false, so true here can only come from a write.
        assertTrue(MmkvStore.companion.getBoolean(StringTable.decode(""), false));
    }
}
