package app.lifecycle;

import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.task.dialog.TaskDialog;
import com.app.core.event.AdEvents;
import server.NetTestSupport;

/** The tab host shows the lucky wheel on an AdEvents event (TaskPopupHelper), once the sign-in tab set its state. */
@RunWith(RobolectricTestRunner.class)
public class TaskPopupTest extends NetTestSupport {
    @Test
    public void adEventOpensTheWheel() {
        SignTabSupport.openTab();
        EventBus.getDefault().post(new AdEvents());
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskDialog);
    }
}
