/*
 * Runs one HTTP task on OkHttp. newBuilder makes the Builder that becomes params, the caller fills
 * in url, request type, body, listener, converter and transformers, and execute checks
 * connectivity, builds a GET or POST, enqueues it with a ResponseCallback and records the Call by
 * URL path in a shared static map. An interceptor lets each transformer rewrite the outgoing
 * request through reverse and then see the response through transform. The params, retryCount and
 * handler fields are shared with ResponseCallback and the runnables, so newBuilder must run before
 * execute, and an instance holds one task's settings at a time.
 */
package sdk.core.service.http;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.ads.text.base.StringTable;
import app.net.api.task.ResponseParser;
import app.net.api.task.Task;
import sdk.core.service.http.api.TaskBuilder;
import app.net.api.task.TaskListener;
import app.net.api.task.Transformer;
import sdk.core.service.stats.StatsSdk;
import sdk.util.device.network.ConnectivityUtil;

/**
 * 【API】 | HTTP 客户端
 */
public class HttpClient extends BaseRequest<RequestBody> {
    /**
     * 任务请求列表
     */
    public static HashMap<String, WeakReference<Call>> callsByPath;

    /**
     * Created lazily by ResponseCallback the first time a result arrives off the main thread, then
     * reused.
     */
    public Handler handler;           // handler 实例
    /**
     * Falls back to the platform default when the named charset is unavailable; ResponseCallback
     * uses it when the response names no charset.
     */
    public final Charset charset = Charset.availableCharsets().getOrDefault(StringTable.decode(""), Charset.defaultCharset());  // 请求成功的数据格式 (hidden name: unknown ones fall back to the default)
    /**
     * Set by newBuilder and read by execute, the interceptor and the callbacks.
     */
    public ApiTask<RequestBody> params;   // 请求参数
    /**
     * The interceptor retries a timed-out request only while this is 0; each attempt increments it
     * and onResponse resets it to 0.
     */
    public AtomicInteger retryCount = new AtomicInteger(0); // 【重复请求次数】
    public Context appContext;
    public OkHttpClient client;

    static {
        StringTable.decode("");
    }

    public HttpClient (Context context) {
        appContext = context.getApplicationContext();

        // Timeouts are 30 s for read and write and 10 s for connect; DNS lookups go through
        // FallbackDns.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS) //读取超时
                .writeTimeout(30, TimeUnit.SECONDS) //写入超时
                .connectTimeout(10, TimeUnit.SECONDS) //连接超时
                .retryOnConnectionFailure(true) //错误重连
                .dns(new FallbackDns()); //Dns辅助类


        // 添加简单的拦截器
        builder.addInterceptor(new Interceptor() {
            // With transformers registered, each reverse may replace the request (a null result
            // keeps the current one), every transform then sees the response, and the list is
            // cleared so they apply to one exchange only.
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (params != null && params.headers != null) {
                    try {
                        for (Transformer transformer : params.headers) {
                            Request transformed = (Request) transformer.reverse(request);
                            if (transformed != null) {
                                request = transformed;
                            }
                        }
                        Response response = chain.proceed(request);
                        for (Transformer transformer : params.headers) {
                            transformer.transform(response);
                        }
                        params.headers.clear();
                        return response;
                    } catch (SocketTimeoutException e) {
                        // getAndAdd returns the old value: 0 on the first timeout, so one retry
                        // runs; a second timeout reads 1 and leaves the loop.
                        while (retryCount.getAndAdd(1) < 1) {
                            try {
                                Response response = chain.proceed(request);
                                for (Transformer transformer : params.headers) {
                                    transformer.transform(response);
                                }
                                params.headers.clear();
                                return response;
                            } catch (SocketTimeoutException s) {
                                //第一次请求失败的话，马上尝试重新请求
                            } catch (Exception err) {
                                // 其他异常，不经转换器直接执行请求
                                return chain.proceed(request);
                            }
                        }
                    } catch (Exception ignored) {
                        // 其他异常，不经转换器直接执行请求
                        return chain.proceed(request);
                    }
                    // Reached once the retry is used up; this attempt skips the transformers and
                    // any exception goes to OkHttp's failure callback.
                    return chain.proceed(request);
                } else {
                    return chain.proceed(request);
                }

            }
        });

        client = builder.build();
    }

    public static Charset getCharset(HttpClient httpClient) {
        return httpClient.charset;
    }

    @Override
    public TaskBuilder<RequestBody> newBuilder() {
        // The Builder is stored as params at once, so whatever is set through it is what execute
        // reads.
        params = new HttpClient.Builder(this);
        return params;
    }

    @Override
    public void execute() {
        // 判断当前是否为有网络
        if (!ConnectivityUtil.isNetworkAvailable(appContext)) {
            // Offline, the request is never sent: a stats event records the URL, each transformer
            // gets transform(null) with errors ignored, the list is cleared, and the listener gets
            // -4114 then onFinish.
            if (StatsSdk.getController() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringTable.decode(""), params.url);
                bundle.putString(StringTable.decode(""), StringTable.decode(""));
                StatsSdk.getController().onEvent(67244149, bundle);
            }

            // 释放数据转换器
            for (Transformer transformer: params.headers) {
                try {
                    transformer.transform(null);
                } catch (Exception err) {
                    //ignore;
                }
            }
            params.headers.clear();

            // 返回没有网络的提示
            if (params.callback != null) {
                params.callback.onFailure(
                        -4114,
                        StringTable.decode(""));
                params.callback.onFinish();
            }
            return;
        }


        // 构建请求头部信息
        Request.Builder builder = new Request.Builder()
                .url(params.url);

        // Type 34 sends GET and 17 posts the body stored by setBody; any other value keeps
        // OkHttp's default method, GET.
        switch (params.requestType) {
            case 34:
                builder.get();
                break;

            case 17:
                builder.post(params.result);
                break;
        }


        // 【开始】请求前置回调处理
        if( null != params.callback ){
            // onStart runs on the calling thread before the call is enqueued, so it comes before
            // any success or failure callback.
            params.callback.onStart();
        }

        // 【执行】实际执行的操作
        Call call = client.newCall(builder.build());
        // OkHttp runs the call on its own threads; ResponseCallback moves results back to the main
        // thread.
        call.enqueue(new ResponseCallback(this));

        // 追加到请求列表
        initCallsByPath();
        // Keyed by path only, so a later call to the same path replaces the earlier entry; the
        // weak reference lets finished calls be collected.
        Uri uri = Uri.parse(params.url);
        if (uri.getPath() != null)
            callsByPath.put(uri.getPath(), new WeakReference<>(call));
    }

    /**
     * 初始化任务请求列表
     */
    public static void initCallsByPath () {
        // Re-checks inside the class lock so two threads racing here create only one map.
        if(null == callsByPath) {
            synchronized (HttpClient.class) {
                if(null == callsByPath) {
                    callsByPath = new HashMap<>();
                }
            }
        }
    }   // initCallsByPath


    /**
     * 请求构建器
     */
    public static class Builder extends ApiTask {

        public Builder(Task task) {
            super(task);
        }

        @Override
        public TaskBuilder body(Object result) {
            // The cast means a non-RequestBody argument throws ClassCastException.
            setBody((RequestBody) result);
            return this;
        }

        @Override
        public TaskBuilder requestType(int requestType) {
            setRequestType(requestType);
            return this;
        }

        @Override
        public TaskBuilder url(String url) {
            setUrl(url);
            return this;
        }

        @Override
        public TaskBuilder converter(ResponseParser transformer) {
            this.converter = transformer;
            return this;
        }

        @Override
        public TaskBuilder addTransformer(Transformer transformer) {
            // Null is ignored; the list is created on first add and keeps insertion order, which
            // is the order the interceptor applies them.
            if (transformer == null) {
                return this;
            }
            if (headers == null) this.headers = new ArrayList<>();
            this.headers.add(transformer);
            return this;
        }

        @Override
        public TaskBuilder listener(TaskListener result) {
            setCallback(result);
            return this;
        }

        @Override
        public Task build() {
            return config;
        }

        public Builder setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setCallback(TaskListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setBody(RequestBody body) {
            this.result = body;
            return this;
        }
    }
}
