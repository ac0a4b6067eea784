package app.core.common.data;

import com.weldeza.bridge.coin.TaskInfoEntity;

import org.greenrobot.eventbus.EventBus;

/** The last task info the server sent. */
public final class TaskInfoHolder {
    private static volatile TaskInfoEntity taskInfo;

    private TaskInfoHolder() {
    }

    public static void setTaskInfo(TaskInfoEntity info) {
        taskInfo = info;
        // the user's coin figures come from it: tell the screens showing them
        EventBus.getDefault().post(UserData.INSTANCE);
    }

    public static TaskInfoEntity getTaskInfo() {
        return taskInfo;
    }
}
