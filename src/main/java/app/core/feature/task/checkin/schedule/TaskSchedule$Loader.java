/*
 * Singleton one-argument callback that TaskSchedule.load hands to TaskRepository.requestTaskInfo.
 * invoke casts its argument to TaskInfoEntity and passes it to onTaskInfo.
 */
package app.core.feature.task.checkin.schedule;

import D0DU.D0CDCQ.CD.U0OO_2;
import D0DU.D0CDCQ.ODQ0U.QCD0_2;
import D0DU.DCUD0DU_2;

import app.core.data.model.TaskSlot;
import app.core.data.model.TaskSlotMapper;

import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;

import java.util.ArrayList;
import java.util.List;

public final class TaskSchedule$Loader extends QCD0_2 implements U0OO_2 {

    public static final TaskSchedule$Loader INSTANCE = new TaskSchedule$Loader();

    public TaskSchedule$Loader() {
        super(1);
    }

    /**
     * 获取打卡数据
     *
     * @param taskInfoEntity
     */
    public final void onTaskInfo(TaskInfoEntity taskInfoEntity) {
        TaskSchedule taskSchedule = TaskSchedule.INSTANCE;
        List<TaskSlot> list = null;
        ArrayList<TaskInfoItemBean> taskInfo;
        // A null entity or a null task list leaves list null, so setTasks clears the cache and the
        // next TaskSchedule.load requests again.
        if (taskInfoEntity != null && (taskInfo = taskInfoEntity.getTaskInfo()) != null) {
            // The mapped list replaces TaskSchedule.tasks as a whole rather than merging with
            // earlier slots.
            list = TaskSlotMapper.fromTaskInfo(taskInfo);
        }
        taskSchedule.setTasks(list);
    }

    @Override
    public Object invoke(Object obj) {
        onTaskInfo((TaskInfoEntity) obj);
        return DCUD0DU_2.DOUOO0U;
    }
}
