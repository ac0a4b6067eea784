/*
 * Holds one static state integer shared with TaskPopupHelper, and scans a task info entity for
 * three named tasks to report their completion.
 */
package app.coin.tasks.reward;

import app.ads.text.base.StringTable;

import android.text.TextUtils;

import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;

public final class TaskProgressCounter {
    /**
     * Static and starting at 1, the value that TaskPopupHelper treats as blocking popups.
     */
    public static int currentState = 1;

    public static final TaskProgressCounter INSTANCE = new TaskProgressCounter();


    public final int getCurrentState() {
        return currentState;
    }

    public final void setCurrentState(int state) {
        currentState = state;
    }

    // 返回四项：前三个任务是否未完成（1 / 0），以及第三个任务的 done 值
    public final int[] collectTaskStates(TaskInfoEntity taskInfoEntity) {
        // Each flag becomes 1 as soon as any matching task has completed equal to 0, and it never
        // resets. The first two checks skip ahead only for incomplete tasks; a completed task
        // falls through and is compared against the later names. thirdDone keeps the done value of
        // the last matching third task. For example, a third task with done 2 and completed 0 ends
        // the array with 1, 2.
        int[] states = {0, 0, 0, 0};
        int thirdUnfinished = 0;
        int secondUnfinished = 0;
        int firstUnfinished = 0;
        int thirdDone = 0;
        for (TaskInfoItemBean taskInfoItemBean : taskInfoEntity.getTaskInfo()) {
            for (TasksItemBean tasksItemBean : taskInfoItemBean.getTasks()) {
                if (TextUtils.equals(tasksItemBean.getTaskName(), StringTable.get(""))
                        && tasksItemBean.getStatus().getCompleted() == 0) {
                    firstUnfinished = 1;
                    continue;
                }
                if (TextUtils.equals(tasksItemBean.getTaskName(), StringTable.get(""))
                        && tasksItemBean.getStatus().getCompleted() == 0) {
                    secondUnfinished = 1;
                    continue;
                }
                if (TextUtils.equals(tasksItemBean.getTaskName(), StringTable.get(""))) {
                    thirdDone = tasksItemBean.getStatus().getDone();
                    if (tasksItemBean.getStatus().getCompleted() == 0) {
                        thirdUnfinished = 1;
                    }
                }
            }
        }
        states[0] = firstUnfinished;
        states[1] = secondUnfinished;
        states[2] = thirdUnfinished;
        states[3] = thirdDone;
        return states;
    }
}
