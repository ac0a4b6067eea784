/*
 * Creates a new HttpClient task for the given context.
 */
package sdk.core.service.http;

import android.content.Context;

import app.net.api.task.Task;

/**
 * 【HTTP】客户端工厂
 */
public class HttpClientFactory {
    public static <T> Task create(Context context) {
        return new HttpClient(context);
    }
}
