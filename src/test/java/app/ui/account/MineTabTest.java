/*
 * Logs in as a guest through the mine channel before each check, using a callback wrapped in an
 * AtomicReference and NetTestSupport.await. The account name saved by ConfigHelper is then
 * expected on the AccountFragment. The first test also checks the manifest version and that both
 * texts survive a detach and attach. The logout test expects the stored account gone and
 * LaunchActivity started. The last test reads AccountInfo from the promotion server through the
 * same channel.
 */
package app.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.weldeza.bridge.mine.bean.AccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.bridge.Channels;
import com.base.common.util.launch.LaunchActivity;
import app.res.ResIdsExtra;
import sdk.account.client.core.store.ConfigHelper;
import server.NetTestSupport;

/** The mine tab: a guest login through the mine channel, then the tab shows that account and the version; the
 * channel's account info comes from the promotion server (/promotion/basic); logout empties the account store. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends NetTestSupport {

    /**
     * The Kotlin callback must return Unit.INSTANCE. await returns the boolean it stored.
     */
    private static boolean guestLogin() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        Channels.getMineChannel().checkLogin(context, ok -> {
            loggedIn.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        return await(loggedIn);
    }

    @Test
    public void tabShowsTheGuestAccountAndVersion() {
        assertTrue(guestLogin());
        // The name saved by the login is read back and used as the expected text.
        String name = ConfigHelper.queryAccount(RuntimeEnvironment.getApplication()).accountName;

        // the tab host's fourth page, as TabFragmentFactory gets it: the mine channel's fragment
        Fragment page = Channels.getMineChannel().getFragment();
        assertTrue(page instanceof AccountFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the view synchronously, so the cached views can be read right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        AccountFragment tab = (AccountFragment) page;
        assertEquals(name, ((TextView) tab.getCachedView(ResIdsExtra.ACCOUNT_TEXT)).getText().toString());
        // the version name the manifest gives
        assertEquals("1.0", ((TextView) tab.getCachedView(ResIdsExtra.VERSION_TEXT)).getText().toString());
        // the tab's view is made again while the tab stays (as on the way back from the back stack)
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // Detach and attach destroy and recreate the view while the fragment instance stays, so
        // the account text must be bound again on the new view.
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(name, ((TextView) tab.getCachedView(ResIdsExtra.ACCOUNT_TEXT)).getText().toString());
    }

    @Test
    public void logoutDropsTheAccountAndStartsOver() {
        assertTrue(guestLogin());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountFragment tab = (AccountFragment) Channels.getMineChannel().getFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // true shows that a click listener is set on the logout layout.
        assertTrue(tab.getCachedView(ResIdsExtra.LOGOUT_LAYOUT).performClick());

        // After logout the account store holds no account.
        assertNull(ConfigHelper.queryAccount(host));
        Intent restart = shadowOf(host).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void accountInfoComesFromThePromotionServer() {
        assertTrue(guestLogin());
        AtomicReference<AccountInfo> info = new AtomicReference<>();
        // The callback hands over the AccountInfo, and await returns it once set.
        Channels.getMineChannel().getAccountInfo(true, account -> {
            info.set(account);
            return kotlin.Unit.INSTANCE;
        });
        AccountInfo account = await(info);
        assertNotNull(account.getGold());
        assertTrue(account.getNickName().length() > 0);
    }
}
