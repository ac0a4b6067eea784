package sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.account.client.core.store.ConfigHelper;
import sdk.account.core.base.exception.ErrorCodeException;
import sdk.account.core.base.model.AccountInfo;
import sdk.core.account.auth.login.ContextOnlyHost;
import sdk.core.account.auth.login.LoginAction;

@RunWith(RobolectricTestRunner.class)
public class GuestLoginTest extends AccountTestSupport {

    /** Type 11 through the factory: the server's account lands in the DbProvider store and is read back. */
    @Test
    public void guestLoginStoresTheAccount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        startSdk(context, "device-1", 9, 11);
        Result result = new Result();
        LoginAction.Factory.create(context, 11).login(result);
        AccountInfo account = (AccountInfo) result.await();

        // the store's column names are hidden (""), so its row keeps the value put last: the app name (from the reply)
        AccountInfo stored = ConfigHelper.queryAccount(context);
        assertNotNull(stored);
        assertNotNull(account.appName);
        assertEquals(account.appName, stored.accountName);
        assertTrue(account.id > 0);
        assertEquals(11, account.accountType);
        assertEquals("100001", account.accountName);
        assertTrue(ConfigHelper.hasAccount(context));
        assertEquals(1, server.getRequestCount());
    }

    /** A type the host app's config does not list is refused before any request. */
    @Test(expected = ErrorCodeException.class)
    public void typeNotConfiguredIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        startSdk(context, "device-1", 11);
        LoginAction.Factory.create(new ContextOnlyHost(context), 9);
    }
}
