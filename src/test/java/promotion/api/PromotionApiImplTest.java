/*
 * Sends a PromotionApiImpl request through NetTestSupport.call, which enqueues it and runs the
 * main looper until the reply arrives, then checks the test server's promotion data.
 */
package promotion.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.model.net.response.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.NetTestSupport;

/** Promotion content (/promotion/content/v2), read as a plain object. */
@RunWith(RobolectricTestRunner.class)
public class PromotionApiImplTest extends NetTestSupport {
    @Test
    public void contentComesBack() {
        BaseResponse<Object> reply = NetTestSupport.call(new PromotionApiImpl(0));
        assertEquals(1, reply.getCode());
        Map<?, ?> data = (Map<?, ?>) reply.getData();
        assertTrue(data.containsKey("promotion"));
        // The data is read as a plain Object, so its number comes back as a Double; comparing with
        // the integer 7 would fail.
        assertEquals(7.0, ((Map<?, ?>) data.get("promotion")).get("quota"));
    }
}
