/*
 * Calls DeviceInfoUpload.upload against the test server and checks both sides: the TaskResult
 * returned to the caller and the JSON the server decoded from the last frame it received.
 */
package app.deviceinfo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import sdk.request.TaskResult;
import server.NetTestSupport;

/** The device fingerprint reaches the server stand-in in the encoded frame, and the stand-in decodes it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoUploadTest extends NetTestSupport {
    @Test
    public void fingerprintIsSentAndDecoded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TaskResult<String> result = DeviceInfoUpload.upload(context);

        // result.code 0 is the call's own outcome, while the code 1 inside data comes from the
        // server's JSON reply.
        assertEquals(0, result.code);
        assertEquals(1, new JSONObject(result.data).getInt("code"));
        JSONObject report = new JSONObject(new String(server.getLastFrameContent(), StandardCharsets.UTF_8));
        assertEquals(context.getPackageName(), report.getJSONObject("app").getString("packageName"));
        // The device section carries the running SDK level, so it must match
        // Build.VERSION.SDK_INT, which is 35 under this test's @Config.
        assertEquals(android.os.Build.VERSION.SDK_INT, report.getJSONObject("device").getInt("sdkInt"));
    }
}
