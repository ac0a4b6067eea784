/*
 * Checks the deflate, XOR and CRC32 upload frame from end to end. A test subclass supplies fixed
 * JSON bytes, format 3 and codec 0x5A. The request is prepared, decorated and given its body, then
 * sent through an OkHttp client that has the payload as an interceptor. The server's reply, the
 * frame content it recorded and the byte count from the callback are then compared with those
 * inputs.
 */
package NORVIVO.D0ODDDCC.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.base.net.NetConfigHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sdk.network.Callback2;
import server.NetTestSupport;

/** The encoded upload frame (deflate + XOR + CRC32): built by the request, sent, decoded by the server. */
@RunWith(RobolectricTestRunner.class)
public class DeflatedPayloadTest extends NetTestSupport {
    /**
     * These are the 30 bytes the server must recover after it undoes the frame; assertArrayEquals
     * compares against them at the end.
     */
    private static final byte[] RAW = "{\"steps\":8123,\"device\":\"test\"}".getBytes(StandardCharsets.UTF_8);

    /** The app has no concrete upload request: this one carries fixed bytes under format 3 and key 0x5A. */
    private final class StepsUpload extends DeflatedPayload {
        StepsUpload(Context context) {
            super(context, "steps");
        }

        @Override
        public byte[] getRawData() {
            return RAW;
        }

        @Override
        public byte getFormat() {
            return 3;
        }

        @Override
        public byte getCodec() {
            return 0x5A;
        }

        /**
         * Returns true for the base class's package checksum option, so this frame is built with
         * it on.
         */
        @Override
        public boolean hasPackageChecksum() {
            return true;
        }

        @Override
        public String getUrl() {
            return server.getEndpoint() + "upload/steps";
        }
    }

    @Test
    public void frameIsSentAndDecoded() throws Exception {
        StepsUpload upload = new StepsUpload(RuntimeEnvironment.getApplication());
        AtomicLong counted = new AtomicLong();
        // Callback2 is given as a lambda that returns the byte-count listener. The count it stores
        // is checked after the call.
        upload.setCallback((Callback2) () -> (url, bytes) -> counted.set(bytes));

        Request.Builder builder = new Request.Builder().url(upload.getHttpUrl());
        // These steps run in this order before build(), and attachBody puts the framed body onto
        // the builder.
        upload.prepare();
        upload.decorate(RuntimeEnvironment.getApplication(), builder);
        upload.attachBody(builder);
        // The payload is added as an interceptor on a new builder from the shared client.
        // isApplied checks later that it took part in the call.
        OkHttpClient client = NetConfigHolder.Companion.getClient().getClient().newBuilder().addInterceptor(upload).build();
        try (Response response = client.newCall(builder.build()).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            assertEquals(1, reply.getInt("code"));
            JSONObject data = reply.getJSONObject("data");
            // The server echoes the format, key and path it read from the frame. They must match
            // getFormat, getCodec and the path of getUrl.
            assertEquals(3, data.getInt("format"));
            assertEquals(0x5A, data.getInt("key"));
            assertEquals("/upload/steps", data.getString("path"));
        }
        assertArrayEquals(RAW, server.getLastFrameContent());
        assertTrue(upload.isApplied());
        // Only a lower bound is checked, because the size depends on the deflate output.
        assertTrue(counted.get() > 10);
    }
}
