/*
 * An OkHttp request body that takes its length, media type and bytes from a RequestPayload. It
 * applies no XOR or other change itself, and each method is a single direct call on the payload.
 */
package app.veltavan;

import app.transport.payload.RequestPayload;

import android.annotation.SuppressLint;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

@SuppressLint("LongLogTag")
public class XorRequestBody extends RequestBody {
    public final RequestPayload payload;

    public XorRequestBody(RequestPayload payload) {
        this.payload = payload;
    }

    @Override
    public long contentLength() {
        return payload.getContentLength();
    }

    @Override
    public MediaType contentType() {
        return payload.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) {
        payload.writeTo(sink);
    }
}
