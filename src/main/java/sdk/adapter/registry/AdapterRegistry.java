package sdk.adapter.registry;

import sdk.common.core.config2.ComponentRegistry;

/** The stats module's registered components (ComponentRegistry): how many, and the registry's version. */
public final class AdapterRegistry {
    public static final int VERSION = 1;

    private AdapterRegistry() {
    }

    public static int getVersion() {
        return VERSION;
    }

    public static int count() {
        return ComponentRegistry.getComponents().size();
    }
}
