package sdk.core.service.stats;

import android.os.Bundle;

/** Entry to the stats SDK: the controller events are reported to, once the stats module has registered one. */
public final class StatsSdk {
    private static volatile Controller controller;

    private StatsSdk() {
    }

    public static Controller getController() {
        return controller;
    }

    public static void setController(Controller value) {
        controller = value;
    }

    /** Takes one event: its numeric id and its values. */
    public interface Controller {
        void onEvent(int eventId, Bundle values);
    }
}
