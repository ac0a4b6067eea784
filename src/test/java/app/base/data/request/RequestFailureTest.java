/*
 * Stops the shared test server, enqueues PromotionHomeRequest, then waits on an AtomicReference
 * for whichever callback fires. The error path is expected, with a null response and code -1000.
 */
package app.base.data.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.model.net.response.BaseResponse;
import com.weldeza.bridge.coin.TaskInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.core.net.request.RequestCallback;
import app.lifecycle.promotion.PromotionHomeRequest;
import server.NetTestSupport;

/** The error path: the server is unreachable, and the request's failure callback gets the code. */
@RunWith(RobolectricTestRunner.class)
public class RequestFailureTest extends NetTestSupport {
    @Test
    public void unreachableServerReachesOnError() {
        // The server field comes from NetTestSupport; stopping it makes the connection itself fail
        // instead of hanging.
        server.stop();
        AtomicReference<String> box = new AtomicReference<>();
        new PromotionHomeRequest().enqueue(new RequestCallback<BaseResponse<TaskInfoEntity>>() {
            @Override
            public void onResult(BaseResponse<TaskInfoEntity> data) {
                box.set("result");
            }

            @Override
            public void onError(BaseResponse<TaskInfoEntity> data, int code, String message) {
                assertNull(data);
                // The code is folded into the string, so the single await checks both which
                // callback ran and the code it got.
                box.set("error " + code);
            }
        });
        // a failed connection is reported as -1000 (a timeout as 3)
        assertEquals("error -1000", NetTestSupport.await(box));
    }
}
