package sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.account.client.core.store.ConfigHelper;
import sdk.account.core.base.model.AccountInfo;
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
}
