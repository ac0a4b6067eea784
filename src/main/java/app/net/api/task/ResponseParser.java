package app.net.api.task;

import sdk.core.service.http.ApiException;

/** Turns the text of a reply into the task's result, or fails with the server's code. */
public interface ResponseParser<T> {

    T parse(boolean httpSuccess, String body) throws ApiException;
}
