/*
 * Builds a text description of each HTTP call as it passes through the OkHttp chain, and then
 * returns the response it got. The request is described before chain.proceed: URL, method,
 * protocol, headers, length and type. The elapsed time is measured around the call, and status,
 * message, length, type and body of the response are described afterwards. A body is rendered as
 * text only when bodyEncoded says it is not encoded and Plaintext.Companion.isPlaintext judges its
 * bytes to be text. The response body is buffered and read through a clone, so the caller can
 * still consume it.
 */
package net.jalvovia.logging;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ads.text.base.StringTable;

import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoggingInterceptor implements Interceptor {

    /**
     * Charset used when a body has no content type, or when its content type names no charset.
     */
    public static final Charset DEFAULT_CHARSET;

    static {
        StringTable.decode("");
        new Companion();
        DEFAULT_CHARSET = Charset.forName(StringTable.decode(""));
    }

    public static final class Companion {

        public Companion() {
        }
    }

    /**
     * Returns true only when the header is present and differs, ignoring case, from a fixed value;
     * a missing header counts as not encoded. A body reported as encoded gets a fixed note instead
     * of its content.
     */
    public final boolean bodyEncoded(Headers headers) {
        String str = headers.get(StringTable.decode(""));
        return str != null && !StringsKt.equals(str, StringTable.decode(""), true);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, StringTable.decode(""));
        StringTable.decode("");
        StringTable.decode("");
        Request request = chain.request();
        RequestBody body = request.body();
        boolean hasRequestBody = body != null;
        Connection connection = chain.connection();
        // With no connection on the chain, as for application-level interceptors, the protocol
        // shown falls back to HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

        String urlLine = StringTable.decode("") + request.url();
        String methodLine = StringTable.decode("") + request.method();
        String protocolLine = StringTable.decode("") + protocol;
        String heads = StringsKt.trim(request.headers().toString()).toString();
        new StringBuilder().append(StringTable.decode(""))
                .append(TextUtils.isEmpty(heads) ? StringTable.decode("") : heads).toString();
        if (hasRequestBody) {
            Intrinsics.checkNotNull(body);
            long contentLength = body.contentLength();
            // The length renders as one marker for 0, another for -1 (OkHttp's unknown length),
            // and otherwise as the number itself, such as 512.
            new StringBuilder().append(StringTable.decode(""))
                    .append(contentLength == 0L ? (Object) StringTable.decode("")
                    : contentLength == -1L ? (Object) StringTable.decode("") : (Object) Long.valueOf(contentLength))
                    .toString();
            if (body.contentType() != null) {
                String contentTypeLine = StringTable.decode("") + body.contentType();
            } else {
                StringTable.decode("");
            }
        }
        if (hasRequestBody) {
            if (bodyEncoded(request.headers())) {
                StringTable.decode("");
            } else {
                // A length of -1 is below the limit checked next, so request bodies of unknown
                // length are also read into memory.
                long requestLength = body != null ? body.contentLength() : 0L;
                // Only bodies below this size are read into memory.
                if (requestLength < 1024000L) {
                    Buffer buffer = new Buffer();
                    Intrinsics.checkNotNull(body);
                    body.writeTo(buffer);
                    Charset charset = DEFAULT_CHARSET;
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        // Yields the charset declared in the type, or DEFAULT_CHARSET when there
                        // is none; for example, "text/plain" without a charset parameter gives the
                        // default.
                        charset = contentType.charset(DEFAULT_CHARSET);
                        Intrinsics.checkNotNull(charset);
                    }
                    if (Plaintext.Companion.isPlaintext(buffer)) {
                        String prefix = StringTable.decode("");
                        Intrinsics.checkNotNullExpressionValue(charset, StringTable.decode(""));
                        String bodyLine = prefix + buffer.readString(charset);
                    } else {
                        // A request body that is not text is summarized by its declared length
                        // instead of its content.
                        String bodyLine = StringTable.decode("") + body.contentLength() + StringTable.decode("");
                    }
                }
            }
        } else {
            StringTable.decode("");
        }
        // The interval is converted with truncation, so 2,500,000 ns is reported as 2 ms.
        long startTime = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
        String tookLine = StringTable.decode("") + tookMs;
        String responseUrlLine = StringTable.decode("") + response.request().url();
        String codeLine = StringTable.decode("") + response.code();
        String message = response.message();
        new StringBuilder().append(StringTable.decode(""))
                .append(TextUtils.isEmpty(message) ? StringTable.decode("") : message).toString();
        // promisesBody is false for responses that carry no content, such as replies to HEAD or
        // 204 and 304 statuses, and those take the else branch.
        if (HttpHeaders.promisesBody(response)) {
            if (bodyEncoded(response.headers())) {
                StringTable.decode("");
            } else {
                ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                long responseLength = responseBody.contentLength();
                new StringBuilder().append(StringTable.decode(""))
                        .append(responseLength == 0L ? (Object) StringTable.decode("")
                        : responseLength == -1L ? (Object) StringTable.decode("") : (Object) Long.valueOf(responseLength))
                        .toString();
                okio.BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE buffers the entire body inside the source without
                // consuming it, so it is still there for the caller's later read.
                source.request(Long.MAX_VALUE);
                Buffer responseBuffer = source.getBuffer();
                Charset charset = DEFAULT_CHARSET;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(DEFAULT_CHARSET);
                    Intrinsics.checkNotNull(charset);
                    String contentTypeLine = StringTable.decode("") + contentType;
                } else {
                    StringTable.decode("");
                }
                // A binary response returns early, with only the buffered byte count described.
                if (!Plaintext.Companion.isPlaintext(responseBuffer)) {
                    String sizeLine = StringTable.decode("") + responseBuffer.size() + StringTable.decode("");
                    return response;
                }
                if (responseLength != 0L) {
                    // Decoding reads from a clone, so the original buffer keeps every byte for the
                    // caller; a zero-length body skips this step.
                    Buffer copy = responseBuffer.clone();
                    Intrinsics.checkNotNullExpressionValue(charset, StringTable.decode(""));
                    copy.readString(charset);
                }
            }
        } else {
            StringTable.decode("");
        }
        return response;
    }
}
