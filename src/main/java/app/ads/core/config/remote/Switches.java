package app.ads.core.config.remote;

import app.config.remote.LoaderFacade;

/** On/off switches of the remote config: a switch is on when its value is "1" or "true"; missing is off. */
public final class Switches {
    private Switches() {
    }

    public static boolean isOn(String key) {
        String value = LoaderFacade.delegate.getString(key, null);
        if (value == null) {
            return false;
        }
        value = value.trim();
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
