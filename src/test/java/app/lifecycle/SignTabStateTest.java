package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import coin.signtask.request.SignTaskRequest;
import server.NetTestSupport;

/** Tab 0 of the tab host is the sign-in tab: it shows the coins and cash the stand-in holds, and the countdown. */
@RunWith(RobolectricTestRunner.class)
public class SignTabStateTest extends NetTestSupport {
    @Test
    public void tabShowsTheCoinsOfTheServer() {
        NetTestSupport.call(new SignTaskRequest(0.0, "", "sign"));
        SignTaskFragment tab = SignTabSupport.openTab();

        SignTabSupport.waitFor(() -> "100".equals(SignTabSupport.text(tab, ResourceIds.coinsText)));
        assertEquals("0.01", SignTabSupport.text(tab, ResourceIds.cashText));
        // the hourly countdown runs to the next full hour
        cn.iwgang.countdownview.CountdownView countdown = (cn.iwgang.countdownview.CountdownView) tab.findView(ResourceIds.countdownView);
        assertTrue(countdown.getRemainTime() > 0 && countdown.getRemainTime() <= 3_600_000L);
        // not charging: the charging panel offers nothing to claim
        assertEquals(View.GONE, tab.findView(ResourceIds.expandedLayout).getVisibility());
    }
}
