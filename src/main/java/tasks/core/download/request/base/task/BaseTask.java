/*
 * Abstract layer between BaseRequest and the concrete task types that passes all four constructor
 * values straight through.
 */
package tasks.core.download.request.base.task;

import tasks.core.download.request.base.BaseRequest;

import android.annotation.SuppressLint;

/**
 * 任务的抽象基类，不可实例化
 */
@SuppressLint("LongLogTag")
public abstract class BaseTask extends BaseRequest {
    public BaseTask(String name, int type, boolean useCustomPath, boolean useCustomNetWorkType) {
        super(name, type, useCustomPath, useCustomNetWorkType);
    }
}
