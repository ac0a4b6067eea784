/*
 * Robolectric tests of the main tab host MainActivity2. Before each test, a battery service is
 * registered, because the sign-in page looks it up by name. Each test builds the activity and
 * finds the TabBar by R.id.ui_bottom_tabs. It then compares the label colours and the page that
 * pagerAdapter reports as current.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.BatteryManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pandroid.rllccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.lifecycle.CoinValueIds;
import server.NetTestSupport;

/** The main tab host opens with its tab bar; tapping a tab selects it and shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainHostTest extends NetTestSupport {
    @Before
    public void device() {
        // the battery service, which the sign-in page asks for by its (hidden) name
        Application app = RuntimeEnvironment.getApplication();
        // The service registered under that name is the application's own BatteryManager.
        Shadows.shadowOf(app).setSystemService("", app.getSystemService(BatteryManager.class));
    }

    private static int textColor(TabBar bar, int tab) {
        // Each tab is a ViewGroup whose child 1 is its label TextView; a tab laid out another way
        // makes the casts fail.
        return ((TextView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(1)).getCurrentTextColor();
    }

    @Test
    public void hostOpensWithItsTabBar() {
        MainActivity2 host = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TabBar bar = host.findViewById(R.id.ui_bottom_tabs);
        assertNotNull(bar);
        assertSame(bar, host.bottomTabs);
        assertEquals(4, bar.getChildCount());
        assertEquals(0, bar.getCurrentItem());
        // The colour of the resource CoinValueIds.dimenItemSpacing marks the selected label, and
        // dimenItemSize marks the unselected ones.
        int selected = ContextCompat.getColor(host, CoinValueIds.dimenItemSpacing);
        assertEquals(selected, textColor(bar, 0));
        // the first page is in the page container
        Fragment page = host.pagerAdapter.getCurrentFragment();
        assertNotNull(page);
        assertTrue(page.isAdded());
        // A fragment added into a container takes that container's id, so this shows the page sits
        // in ui_tab_pages.
        assertEquals(R.id.ui_tab_pages, page.getId());
    }

    @Test
    public void tappingATabSelectsIt() {
        MainActivity2 host = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TabBar bar = host.findViewById(R.id.ui_bottom_tabs);
        Fragment first = host.pagerAdapter.getCurrentFragment();

        // performClick returns true only when a click listener ran, so the tab must have one.
        assertTrue(bar.getChildAt(2).performClick());

        assertEquals(2, bar.getCurrentItem());
        int selected = ContextCompat.getColor(host, CoinValueIds.dimenItemSpacing);
        int unselected = ContextCompat.getColor(host, CoinValueIds.dimenItemSize);
        assertEquals(selected, textColor(bar, 2));
        assertEquals(unselected, textColor(bar, 0));
        Fragment page = host.pagerAdapter.getCurrentFragment();
        assertNotNull(page);
        assertTrue(page != first);
        assertTrue(page.isAdded() && !page.isHidden());
        assertEquals(R.id.ui_tab_pages, page.getId());
        // Switching tabs hides the previous page rather than removing it, so the first page is
        // still there but hidden.
        assertTrue(first.isHidden());

        // A second switch checks that the selection moves again and that the previously selected
        // label goes back to the unselected colour.
        assertTrue(bar.getChildAt(1).performClick());
        assertEquals(1, bar.getCurrentItem());
        assertEquals(selected, textColor(bar, 1));
        assertEquals(unselected, textColor(bar, 2));
    }
}
