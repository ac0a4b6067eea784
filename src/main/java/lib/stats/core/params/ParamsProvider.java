package lib.stats.core.params;

import android.os.Bundle;

/**
 * Supplies the common parameters (app, device, channel...) that signed requests carry. The module that knows
 * them registers one with {@link #setInstance}; until then there is none.
 */
public abstract class ParamsProvider {
    private static volatile ParamsProvider instance;

    public static ParamsProvider getInstance() {
        return instance;
    }

    public static void setInstance(ParamsProvider provider) {
        instance = provider;
    }

    public abstract Bundle getBaseParams();
}
