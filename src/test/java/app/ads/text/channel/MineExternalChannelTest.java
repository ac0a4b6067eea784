package app.ads.text.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldeza.bridge.external.IExternalChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.bridge.Channels;
import app.main.CenterPopupActivity;
import app.main.MainActivity2;
import app.main.TopPopupActivity;
import app.ui.account.AccountFragment;

/** The external channel: its popup activities are registered (left out of the app's activity count), and a tab it
 * leaves pending is the page the tab host opens on. */
@RunWith(RobolectricTestRunner.class)
public class MineExternalChannelTest {

    @Test
    public void popupsAreRegistered() {
        IExternalChannel channel = Channels.getExternalChannel();
        assertTrue(channel.isExclude(CenterPopupActivity.class.getName()));
        assertTrue(channel.isExclude(TopPopupActivity.class.getName()));
        assertFalse(channel.isExclude(MainActivity2.class.getName()));
    }

    @Test
    public void hostOpensOnThePendingTab() {
        IExternalChannel channel = Channels.getExternalChannel();
        ChannelManager.INSTANCE.setStatus(3);

        MainActivity2 host = Robolectric.buildActivity(MainActivity2.class).setup().get();

        assertTrue(host.pagerAdapter.getCurrentFragment() instanceof AccountFragment);
        assertEquals(3, host.bottomTabs.getCurrentItem());
        assertEquals(-1, channel.getPendingTab());
    }
}
