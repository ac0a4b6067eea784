package app.net.api.task;

import sdk.core.service.http.api.TaskBuilder;

/** One HTTP task: its builder sets address, method, body, parser and listener; execute() runs it. */
public interface Task<T> {

    TaskBuilder<T> newBuilder();

    void execute();
}
