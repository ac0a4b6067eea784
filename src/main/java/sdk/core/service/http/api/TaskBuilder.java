package sdk.core.service.http.api;

import app.net.api.task.ResponseParser;
import app.net.api.task.Task;
import app.net.api.task.TaskListener;
import app.net.api.task.Transformer;

/** Sets up a {@link Task}: address, method (34 GET, 17 POST), body, reply parser, transformers and listener. */
public interface TaskBuilder<T> {

    TaskBuilder<T> body(Object body);

    TaskBuilder<T> requestType(int requestType);

    TaskBuilder<T> url(String url);

    TaskBuilder<T> converter(ResponseParser parser);

    TaskBuilder<T> addTransformer(Transformer transformer);

    TaskBuilder<T> listener(TaskListener listener);

    Task<T> build();
}
