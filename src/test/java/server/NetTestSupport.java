package server;

import com.app.model.net.response.BaseResponse;
import com.base.common.config.AppConfig;
import com.base.net.NetClient;
import com.base.net.NetConfigHolder;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import app.base.data.request.BaseRequestHolder;
import app.component.store.ResultCallback;

/**
 * Test helpers: a fresh server stand-in per test, and waiting for the app's callbacks. A network test extends it
 * to get its stand-in (server) started before each test and stopped after it.
 */
public abstract class NetTestSupport {
    protected StandInServer server;

    protected NetTestSupport() {
    }

    @Before
    public void startStandIn() throws Exception {
        server = startServer();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /**
     * Starts a stand-in and points the app at it: the endpoint setting, and the client App.initNet made from the
     * setting when the test's Application started (before this server had its port).
     */
    public static StandInServer startServer() throws IOException {
        StandInServer server = StandInServer.start().useAsEndpoint();
        NetConfigHolder.Companion.setClient(NetClient.Builder.INSTANCE.setClientEndpoint(AppConfig.Companion.getEndpoint()).build());
        return server;
    }

    /** Runs the main looper until the box is filled (10 s at most). */
    public static <T> T await(AtomicReference<T> box) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (box.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (box.get() == null) {
            throw new AssertionError("no callback within 10 s");
        }
        return box.get();
    }

    /** Sends a request the way the app's view models do (enqueue with a ResultCallback) and waits for the reply. */
    public static <T> BaseResponse<T> call(BaseRequestHolder<T> request) {
        AtomicReference<BaseResponse<T>> box = new AtomicReference<>();
        request.enqueue(new ResultCallback<T>() {
            @Override
            public void onResult(BaseResponse<T> data) {
                box.set(data);
            }
        });
        return await(box);
    }

    /**
     * Sends a request whose keys are hidden (empty): its content is written back over the common parameters
     * (getRequest, then fillParams) before the call, and waits for the reply.
     */
    public static <T> BaseResponse<T> callWithContent(BaseRequestHolder<T> request) {
        request.getRequest();
        request.fillParams(request.getParams());
        return call(request);
    }
}
