package promotion.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.model.net.response.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.NetTestSupport;
import server.StandInServer;

/** Promotion content (/promotion/content/v2), read as a plain object. */
@RunWith(RobolectricTestRunner.class)
public class PromotionApiImplTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = NetTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void contentComesBack() {
        BaseResponse<Object> reply = NetTestSupport.call(new PromotionApiImpl(0));
        assertEquals(1, reply.getCode());
        Map<?, ?> data = (Map<?, ?>) reply.getData();
        assertTrue(data.containsKey("promotion"));
        assertEquals(7.0, ((Map<?, ?>) data.get("promotion")).get("quota"));
    }
}
