package app.lifecycle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ui.dialog.ChoiceDialog;
import app.core.common.data.TaskInfoHolder;
import com.google.gson.Gson;
import com.weldeza.bridge.coin.TaskInfoEntity;
import server.NetTestSupport;

/** The tab's tip popup, and the daily withdraw reminder the tab host registers (CoinTaskManager). */
@RunWith(RobolectricTestRunner.class)
public class TipAndReminderTest extends NetTestSupport {
    @Test
    public void tipShowsBelowItsAnchor() {
        SignTaskFragment tab = SignTabSupport.openTab();
        // a tap on the charging panel's coin icon
        tab.findView(ResourceIds.levelIcon).performClick();
        ViewGroup content = tab.requireActivity().findViewById(android.R.id.content);
        assertNotNull(content.findViewById(ResourceIds.loadingIcon));
    }

    @Test
    public void reminderOffersTheWithdrawTier() {
        SignTaskFragment tab = SignTabSupport.openTab();
        SignTabSupport.waitFor(() -> "0".equals(SignTabSupport.text(tab, ResourceIds.coinsText)));
        // the user's figures as the task info has them: 1 yuan of cash, and the 1-yuan withdraw tier open
        TaskInfoHolder.setTaskInfo(new Gson().fromJson("{userInfo:{panels:[{type:3,value:'1.00'}]},taskInfo:[{tasks:"
                + "[{status:{withdrawInfo:{daily:[{level_id:1,level:100}]}}}]}]}", TaskInfoEntity.class));
        // a minute after the host opened, the reminder comes: the withdraw range dialog
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
    }
}
