/*
 * Builds default-type tasks through static factories that reject an empty name and configures them
 * with fixed values. A task can be turned into a TaskRequest with the same name, type and path
 * flags. It also sends stats values to StatsReporter on a background executor, skipping null and
 * empty values and values equal to the looked-up entries.
 */
package tasks.core.download.request.base.task;

import app.ads.text.base.StringTable;

import android.os.Bundle;
import android.text.TextUtils;

import app.stats.StatsReporter;
import app.stats.TaskExecutors;
import tasks.core.download.model.Type;

/**
 * 默认类型的任务，可转换为 {@link TaskRequest}
 */
public class DefaultTask extends BaseTask {
    public DefaultTask(String name, int type, boolean useCustomPath, boolean useCustomNetWorkType) {
        super(name, type, useCustomPath, useCustomNetWorkType);
    }

    public static DefaultTask create(String name, boolean useCustomPath, boolean useCustomNetWorkType) {
        // TextUtils.isEmpty is true for both null and a zero-length name, so either one throws
        // before any task is built.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(StringTable.get(""));
        }
        return new DefaultTask(name, Type.DEFAULT.ordinal(), useCustomPath, useCustomNetWorkType);
    }

    /**
     * Both shortcut factories default to no custom path and a custom network type.
     */
    public static DefaultTask create() {
        return create(StringTable.get(""), false, true);
    }

    public static DefaultTask create(String name) {
        return create(name, false, true);
    }

    public DefaultTask configure(int requestCode, Bundle extras) {
        // Unlike TaskRequest.configure, flags are always 0 and the extras reach setup unchanged,
        // so no start offset is added.
        setup(requestCode, extras, 0, StringTable.get(""), StringTable.get(""));
        return this;
    }

    /**
     * 以当前参数创建请求
     */
    public TaskRequest toRequest() {
        // Only the name, type and the two custom flags carry over, so the returned request needs
        // its own configure call.
        return new TaskRequest(name, type, useCustomPath, useCustomNetWorkType);
    }

    /**
     * 跳过空值和两个特定值，其余在后台线程上报
     */
    public void reportEvent(String value) {
        if (value != null && !"".equals(value) && !StringTable.get("").equals(value)
                && !StringTable.get("").equals(value)) {
            // The report runs on the shared executor, so this method returns at once and the
            // report may be sent after the caller has moved on.
            TaskExecutors.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    StatsReporter.getInstance().report(value);
                }
            });
        }
    }
}
