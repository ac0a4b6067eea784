package sdk.core.service.http;

import app.net.api.task.Task;

/**
 * 【抽象】http基本请求任务
 */
public abstract class BaseRequest<T> implements Task<T> {}
