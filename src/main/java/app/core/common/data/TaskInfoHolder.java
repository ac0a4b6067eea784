package app.core.common.data;

import com.weldeza.bridge.coin.TaskInfoEntity;

/** The last task info the server sent. */
public final class TaskInfoHolder {
    private static volatile TaskInfoEntity taskInfo;

    private TaskInfoHolder() {
    }

    public static void setTaskInfo(TaskInfoEntity info) {
        taskInfo = info;
    }
}
