/*
 * Caches the day's check-in slots in the static tasks list and answers whether the slot for the
 * current hour is checked. load asks TaskRepository only while the cache is null, and
 * TaskSchedule$Loader fills it through setTasks.
 */
package app.core.feature.task.checkin.schedule;

import D0DU.DDQCQ0CCQ.QCD0_2;

import app.core.data.TaskRepository;
import app.core.data.model.TaskSlot;
import app.ads.text.base.StringTable;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;

public final class TaskSchedule {

    public static List<TaskSlot> tasks;

    public static final TaskSchedule INSTANCE;

    static {
        StringTable.decode("");
        INSTANCE = new TaskSchedule();
    }

    public final void load() {
        if (tasks != null) {
            return;
        }
        TaskRepository.getInstance().requestTaskInfo(TaskSchedule$Loader.INSTANCE);
    }

    public final boolean isCurrentSlotDone() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        List<TaskSlot> list = tasks;
        if (list == null) {
            return false;
        }
        // HOUR_OF_DAY is not padded, so at 09:15 the hour is "9" and matches a leading part "9"
        // but not "09". The first matching slot decides, and no match or no cache gives false.
        for (TaskSlot task : list) {
            // the part before the separator is the slot's hour
            List<String> toTask = QCD0_2.DOUOO0U(task.getTime(), new String[]{StringTable.decode("")}, false, 0, 6, null);
            String string = toTask.get(0);
            if (TextUtils.equals(string, String.valueOf(hour))) {
                return task.isChecked();
            }
        }
        return false;
    }

    public static final void setTasks(List list) {
        tasks = list;
    }
}
