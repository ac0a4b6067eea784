/*
 * Abstract holder for one API request's settings: URL, headers, request type, parser, listener and
 * result. It is built around a Task config given at construction.
 */
package sdk.core.service.http;

import java.util.List;

import sdk.core.service.http.api.TaskBuilder;
import app.net.api.task.ResponseParser;
import app.net.api.task.Task;
import app.net.api.task.TaskListener;
import app.net.api.task.Transformer;

public abstract class ApiTask<T> implements TaskBuilder<T> {
    public List<Transformer> headers;
    public TaskListener callback;
    public ResponseParser converter;
    public int requestType;
    public Task config;
    public String url;
    public T result;


    public ApiTask(Task config) {
        this.config = config;
    }

}
