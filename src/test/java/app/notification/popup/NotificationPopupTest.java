package app.notification.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The heads-up notification as PopupBuilder builds it. (Posting it needs the notification service, which the code
 * looks up under a hidden name: getSystemService("") is null, so notify() cannot run.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationPopupTest {

    @Test
    public void builderMakesTheHeadsUpNotification() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationPopup.PopupBuilder builder = new NotificationPopup.PopupBuilder(app, "coins")
                .setTitle("Steps reached")
                .setContentText("Collect 30 coins")
                .setIcon(android.R.drawable.star_on)
                .setWhen(1000L);

        NotificationPopup popup = builder.build();

        Notification built = builder.getNotification();
        assertSame(popup, builder.getPopup());
        assertEquals("Steps reached", built.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Collect 30 coins", built.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1000L, built.when);
    }
}
