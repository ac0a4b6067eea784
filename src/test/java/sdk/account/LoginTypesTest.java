package sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.account.client.core.store.ConfigHelper;
import app.net.api.task.TaskListener;
import sdk.account.core.base.model.AccountInfo;
import sdk.account.core.net.ConfigManager;
import sdk.core.service.http.api.TaskBuilder;
import server.NetTestSupport;
import sdk.core.account.auth.login.ContextOnlyHost;
import sdk.core.account.auth.login.LoginAction;

@RunWith(RobolectricTestRunner.class)
public class LoginTypesTest extends AccountTestSupport {

    /** The handlers of types 3, 7, 8, 9, 12, 14 and 15, made by the factory, each log in with the token given. */
    @Test
    public void eachTypeLogsIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] types = {3, 7, 8, 9, 12, 14, 15};
        startSdk(context, "device-1", types);
        for (int type : types) {
            Bundle args = new Bundle();
            args.putString("", "token-" + type);
            Result result = new Result();
            LoginAction.Factory.create(new ContextOnlyHost(context), type).login(args, result);
            AccountInfo account = (AccountInfo) result.await();
            assertEquals(type, account.accountType);
        }
        assertEquals(types.length, server.getRequestCount());
    }

    /** The server refuses a login that names no one (no device id): the handler reports its code, nothing is stored. */
    @Test
    public void refusedLoginStoresNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        startSdk(context, null, 11);
        Result result = new Result();
        LoginAction.Factory.create(context, 11).login(result);
        assertEquals(-101, result.await());
        assertNull(ConfigHelper.queryAccount(context));
    }

    /** A reply with an HTTP error status (the stand-in's 404, with a body, for a request it does not know) fails. */
    @Test
    public void errorStatusIsAFailure() {
        Context context = RuntimeEnvironment.getApplication();
        startSdk(context, "device-1", 11);
        AtomicReference<Object> box = new AtomicReference<>();
        TaskBuilder<?> request = ConfigManager.getInstance(context).newBuilder();
        request.body(RequestBody.create("{}", null));
        request.listener(new TaskListener<Object>() {
            public void onStart() { }
            public void onSuccess(Object result) { box.set(result); }
            public void onFailure(int code, String message) { box.set(code); }
            public void onFinish() { }
        });
        request.build().execute();
        assertEquals(-4113, NetTestSupport.await(box));
    }
}
