/*
 * Public request type that adds a flags value and an optional start offset to a task. setTag marks
 * a time in TimestampCache under a tag, and setStartOffset stores the time elapsed since that tag.
 * configure then writes the offset into the extras before calling setup, so the offset must be set
 * before configure for it to be included.
 */
package tasks.core.download.request.base.task;

import app.ads.text.base.StringTable;

import tasks.core.download.model.Type;
import sdk.report.base.util.TimestampCache;

import android.os.Bundle;

/**
 * 对外使用的请求类
 */
public final class TaskRequest extends BaseTask {
    public int flags = 0;
    /**
     * -1 means no offset; fillExtras writes the value only when it is zero or more.
     */
    public long startOffset = -1L;

    public TaskRequest(String name, int type, boolean useCustomPath, boolean useCustomNetWorkType) {
        super(name, type, useCustomPath, useCustomNetWorkType);
    }

    /**
     * 将默认类型切换为关联类型
     */
    public TaskRequest attach() {
        // Only the default type is switched, and any other type is left as it is, so calling
        // attach twice changes nothing more.
        if (this.type == Type.DEFAULT.ordinal()) {
            this.type = Type.ATTACHED.ordinal();
        }
        return this;
    }

    /**
     * 配置任务参数，附加数据中会写入起始偏移
     */
    public TaskRequest configure(int requestCode, Bundle extras) {
        // The current flags field is passed, so flags must be set before this call to take effect.
        setup(requestCode, fillExtras(extras), flags, StringTable.get(""), StringTable.get(""));
        return this;
    }

    /**
     * 根据标签记录的时间设置起始偏移
     */
    public TaskRequest setStartOffset(String tag) {
        this.startOffset = TimestampCache.elapsedSince(tag);
        return this;
    }

    /**
     * 为空时新建Bundle，起始偏移有效时写入
     */
    public Bundle fillExtras(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (startOffset >= 0L) {
            bundle.putLong(StringTable.get(""), startOffset);
        }
        return bundle;
    }

    /**
     * 设置标签
     */
    public TaskRequest setTag(String tag) {
        TimestampCache.mark(tag);
        return this;
    }
}
