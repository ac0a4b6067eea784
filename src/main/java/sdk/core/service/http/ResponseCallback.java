/*
 * Receives OkHttp's result for one HttpClient call and delivers it to the task listener on the
 * main thread, directly when already there, otherwise through SuccessRunnable or FailureRunnable
 * posted on the client's shared Handler. The decoded body is cached in responseText so a posted
 * SuccessRunnable can read it later. Each outcome also sends a stats event with the URL when a
 * stats controller exists.
 */
package sdk.core.service.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.ads.text.base.StringTable;
import sdk.core.service.stats.StatsSdk;

/**
 *【API】 | 请求返回
 */
public class ResponseCallback implements Callback {
    /**
     * HTTP Client
     */
    public final HttpClient httpClient;

    /**
     * 返回数据缓存
     */
    public String responseText;

    /**
     * 【数据】
     *
     * @param httpClient HTTP Client
     */
    public ResponseCallback(
            HttpClient httpClient) {
        this.httpClient = httpClient;
        this.responseText = null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 判断当前线程是否为主线程，主线程则直接回调失败
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (httpClient.params.callback != null)  {
                httpClient.params.callback.onFailure(
                        -4113, e.getMessage());
                httpClient.params.callback.onFinish();
            }
        } else {
            // 异常，切换到主线程中通知
            if (httpClient.handler == null) {
                //检测handler,减少对象创建消耗
                httpClient.handler=new Handler(Looper.getMainLooper());
            }
            // The listener hears of the failure only when the main looper runs this, after the
            // stats event below is sent.
            httpClient.handler.post(new FailureRunnable(this, e));
        }

        // 统计失败的日志
        if (StatsSdk.getController() != null) {
            // Sent whether or not a listener is set, with the exception message as the detail.
            Bundle bundle = new Bundle();
            bundle.putString(StringTable.decode(""), httpClient.params.url);
            String message = e.getMessage();
            bundle.putString(StringTable.decode(""), message);
            StatsSdk.getController().onEvent(67244149, bundle);
        }
    }   // onFailure

    /**
     * 请求成功
     *
     * @param call     任务实进
     * @param response 响应数据
     */
    @Override
    public void onResponse(Call call, Response response) {
        // 执行完毕，需要清空重试次数
        httpClient.retryCount.set(0);

        // 【设置】返回数据
        ResponseBody responseBody = response.body();

        // 获取数据类型
        MediaType mediaType = responseBody.contentType();
        // Uses the Content-Type charset when it names one, otherwise the client's: "text/html;
        // charset=UTF-8" gives UTF-8, while a bare "application/json" keeps the default.
        Charset charset = HttpClient.getCharset(httpClient);
        if (mediaType != null) {
            try {
                charset = mediaType.charset(HttpClient.getCharset(httpClient));
            } catch (Exception ignored) {
            }
        }

        // 得到数据
        try {
            // The body is read and decoded before the status check, so error responses are
            // consumed too; a read or decode error goes through onFailure and skips the success
            // stats.
            responseText = new String(responseBody.bytes(), charset.name());
        } catch (Exception e) {
            // 同失败：切换到主线程中通知，并统计
            onFailure(call, new IOException(e.getMessage(), e));
            return;
        }

        // HTTP 错误状态（如 404、500）按失败处理
        if (!response.isSuccessful()) {
            // A non-2xx status becomes an IOException such as "404 Not Found" and follows the
            // failure path.
            onFailure(call, new IOException(response.code() + " " + response.message()));
            return;
        }

        // 判断当前线程是否为主线程，主线程则直接返回success
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // An ApiException from the converter turns into onFailure with its code and message;
            // onFinish runs either way.
            if (null != httpClient.params.callback) {
                try {
                    if (httpClient.params.converter == null) {
                        httpClient.params.callback.onSuccess(responseText);
                    } else {
                        httpClient.params.callback.onSuccess(httpClient.params.converter.parse(false, responseText));
                    }
                }
                catch (ApiException ex) {
                    httpClient.params.callback.onFailure(ex.getCode(), ex.getMessage());
                }
                httpClient.params.callback.onFinish();
            }
        } else {
            // 非主线程，切换到主线程中通知
            if (httpClient.handler == null) {
                httpClient.handler=new Handler(Looper.getMainLooper());
            }
            httpClient.handler.post(new SuccessRunnable(this));
        }

        // 统计成功的日志
        if (StatsSdk.getController() != null) {
            // Sent only for 2xx responses whose body decoded, and before a posted SuccessRunnable
            // gets to run.
            Bundle bundle = new Bundle();
            bundle.putString(StringTable.decode(""), httpClient.params.url);
            bundle.putString(StringTable.decode(""), StringTable.decode(""));
            StatsSdk.getController().onEvent(67244149, bundle);
        }
    }   // onResponse
}
