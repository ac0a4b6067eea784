package app.transport.payload;

import okhttp3.MediaType;
import okio.BufferedSink;

/** A request body written by its request: its type, its length (-1 unknown) and the bytes. */
public interface RequestPayload {

    long getContentLength();

    MediaType contentType();

    void writeTo(BufferedSink sink);
}
