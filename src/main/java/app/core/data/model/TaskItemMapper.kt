@file:JvmName("TaskItemMapper")

package app.core.data.model

import com.weldeza.bridge.coin.TaskInfoItemBean

/**
 * One hourly task of the make-money grid: its start hour, the seconds left until it opens (0: open now,
 * negative: gone), whether it is paid through a reward video, the server time it was read at (ms), whether it
 * is done, and where it stands against the current slot (0 now, > 0 later, < 0 past).
 */
data class TaskItem(
    val taskId: String,
    val time: String,
    val seconds: Long,
    val isAdTask: Boolean,
    val baseTime: Long,
    val isChecked: Boolean,
    val status: Int,
)

/** The hourly tasks of the task info: the tasks that have a start hour. */
fun toTaskItems(groups: List<TaskInfoItemBean>): List<TaskItem> =
    groups.flatMap { it.tasks }
        .filter { !it.status.start_hour.isNullOrEmpty() }
        .map {
            val s = it.status
            TaskItem(it.id.toString(), s.start_hour, s.wait_seconds.toLong(), s.double_flag, s.now_time * 1000,
                s.completed == 1, s.done)
        }
