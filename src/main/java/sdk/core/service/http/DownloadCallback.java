/*
 * Reads a response body as text and hands it to the subclass's onBody, then returns the same
 * Response so it can sit in a transformer chain after the call.
 */
package sdk.core.service.http;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

import app.ads.text.base.StringTable;
import app.net.api.task.Transformer;

/**
 * 【API】 | Transformer
 */
public abstract class DownloadCallback implements Transformer<Request, Response> {

    public abstract String onBody(String text);


    @Override
    public Response transform(Response params) throws IOException {
        // A null response still reaches onBody, with null text, so subclasses see that case too.
        if (params == null) {
            String text = null;
            onBody(text);
            return null;
        }

        BufferedSource source = params.body().source();
        Buffer buffer = null;
        try {
            // Buffers the whole body; reading from a clone leaves the original bytes unread for
            // later body readers.
            source.request(Long.MAX_VALUE);

            buffer = source.buffer();
            String responseText =  buffer.clone().readString(Charset.forName(StringTable.decode("")));
            onBody(responseText);
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }

        return params;
    }
}
