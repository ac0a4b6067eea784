/*
 * Holds process-wide static hooks that other code reads: a reporter, an id provider, a config
 * provider, a service bridge, an event listener, and sets of components and collectors. The
 * setters for the config provider, bridge and listener each accept only their first call, guarded
 * by their own AtomicBoolean. The reporter and id provider can be replaced at any time. Components
 * are added under the class lock and read back as a read-only view, while collectors are read back
 * as a copied snapshot.
 */
package sdk.common.core.config2;

import sdk.common.core.ConfigStore;
import sdk.core.base.util.NativeLibLoader.Reporter;
import sdk.common.core.provider.ConfigProvider;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComponentRegistry {

    /**
     * Guarded by the class lock in registerComponent and getComponents; because it is a HashSet,
     * registering a component equal to one already present adds nothing.
     */
    public static final Set<Component> components = new HashSet<>();

    public static Reporter reporter;

    public static IdProvider idProvider;

    public static ConfigProvider configProvider;

    public static ServiceBridge bridge;
    public static EventListener listener;

    /**
     * Each flag records that its setter has already run once and is never reset, so that hook
     * stays fixed for the life of the process.
     */
    public static AtomicBoolean listenerSet = new AtomicBoolean(false);
    public static AtomicBoolean bridgeSet = new AtomicBoolean(false);
    public static AtomicBoolean configSet = new AtomicBoolean(false);

    /**
     * Unlike the guarded setters, this overwrites the field on every call, null included.
     */
    public static void setReporter(Reporter reporter) {
        ComponentRegistry.reporter = reporter;
    }

    public static void setIdProvider(IdProvider idProvider) {
        ComponentRegistry.idProvider = idProvider;
    }

    public static void setConfigProvider(ConfigProvider provider) {
        // The flag flips on the first call even when provider is null, so a null first call leaves
        // configProvider null and every later call is ignored.
        if (configSet.compareAndSet(false, true)) {
            if (provider != null) {
                configProvider = provider;
            }
        }
    }

    public static synchronized void registerComponent(Component component) {
        if (component != null) {
            components.add(component);
        }
    }

    public static void setBridge(ServiceBridge bridge) {
        // As with the config provider, only the first call counts, whether or not its argument is
        // null.
        if (bridgeSet.compareAndSet(false, true)) {
            if (bridge != null) {
                ComponentRegistry.bridge = bridge;
            }
        }
    }

    public static void setListener(EventListener listener) {
        if (listenerSet.compareAndSet(false, true)) {
            if (listener != null) {
                ComponentRegistry.listener = listener;
            }
        }
    }

    public static IdProvider getIdProvider() {
        return idProvider;
    }

    public static ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public static ServiceBridge getBridge() {
        return bridge;
    }

    public static EventListener getListener() {
        return listener;
    }

    /**
     * Returns a read-only view backed by components, not a copy, so components registered later
     * show up through it.
     */
    public static synchronized Set<Component> getComponents() {
        return Collections.unmodifiableSet(components);
    }

    public static Reporter getReporter() {
        return reporter;
    }

    public interface Component {
        void init(Bundle config, Context ctx);
    }

    public interface ServiceBridge {
        String resolve(String serviceName, String region);

        String resolve(String serviceName, String env, String region);

        void register(ConfigStore.UpdateListener listener, String... names);
    }

    public interface EventListener {
        void onEvent(String eventName, int code, Bundle param);
    }

    /** Adds its values to the data StatsReporter.collectData gathers. */
    public interface Collector {
        void collect(Bundle data, Context context);
    }

    public static final Set<Collector> collectors = new HashSet<>();

    /**
     * Copies under the class lock, so callers can iterate the snapshot while collectors changes.
     */
    public static synchronized Set<Collector> getCollectors() {
        return new HashSet<>(collectors);
    }

    public interface IdProvider {
        String getId();
    }
}
