package sdk.service.core.bootstrap;

import android.os.Handler;
import android.os.Looper;

import app.config.remote.LoaderFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote-config store behind LoaderFacade. Values arrive as a batch (update(), what a config fetch hands
 * over), keyed by name; a namespaced value is stored as "namespace.key". Readers get a value or their default;
 * subscribers of a key hear its new value, event callbacks hear each batch, lifecycle listeners hear a batch
 * start and finish. Keys set to be ignored are left out of every batch.
 */
public final class SdkBootstrap {
    private static final Map<String, String> values = new ConcurrentHashMap<>();
    private static final Map<String, List<LoaderFacade.StringCallback>> subscribers = new HashMap<>();
    private static final List<LoaderFacade.EventCallback> eventCallbacks = new ArrayList<>();
    private static final List<LoaderFacade.LifecycleListener> lifecycleListeners = new ArrayList<>();
    private static final Set<String> ignored = Collections.synchronizedSet(new HashSet<>());
    private static volatile long timeoutMs;

    private SdkBootstrap() {
    }

    public static int getInt(String key, int defaultValue) {
        String value = key == null ? null : values.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long getLong(String key, long defaultValue) {
        String value = key == null ? null : values.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        String value = key == null ? null : values.get(key);
        return value != null ? value : defaultValue;
    }

    /** A value of a namespace (a group of the config); an empty namespace is the top level. */
    public static String getString(String namespace, String key, String defaultValue) {
        return getString(fullKey(namespace, key), defaultValue);
    }

    public static String fullKey(String namespace, String key) {
        if (key == null) {
            return null;
        }
        return namespace == null || namespace.isEmpty() ? key : namespace + "." + key;
    }

    /** How long a fetch may take. */
    public static void setTimeout(long millis) {
        timeoutMs = millis;
    }

    public static long getTimeout() {
        return timeoutMs;
    }

    public static void addEventCallback(LoaderFacade.EventCallback callback) {
        synchronized (eventCallbacks) {
            eventCallbacks.add(callback);
        }
    }

    public static void subscribe(LoaderFacade.StringCallback callback, String... keys) {
        synchronized (subscribers) {
            for (String key : keys) {
                subscribers.computeIfAbsent(key, k -> new ArrayList<>()).add(callback);
            }
        }
    }

    public static void addLifecycleListener(LoaderFacade.LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(listener);
        }
    }

    public static void ignore(String... keys) {
        ignored.addAll(Arrays.asList(keys));
    }

    /** A batch of values from the config service; the listeners hear of it on the main thread. */
    public static void update(Map<String, String> batch) {
        final Map<String, String> accepted = new HashMap<>();
        for (Map.Entry<String, String> entry : batch.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !ignored.contains(entry.getKey())) {
                accepted.put(entry.getKey(), entry.getValue());
            }
        }
        Runnable notify = () -> {
            List<LoaderFacade.LifecycleListener> lifecycle;
            synchronized (lifecycleListeners) {
                lifecycle = new ArrayList<>(lifecycleListeners);
            }
            for (LoaderFacade.LifecycleListener listener : lifecycle) {
                listener.onStart();
            }
            values.putAll(accepted);
            for (Map.Entry<String, String> entry : accepted.entrySet()) {
                List<LoaderFacade.StringCallback> callbacks;
                synchronized (subscribers) {
                    List<LoaderFacade.StringCallback> list = subscribers.get(entry.getKey());
                    callbacks = list == null ? Collections.emptyList() : new ArrayList<>(list);
                }
                for (LoaderFacade.StringCallback callback : callbacks) {
                    callback.onResult(entry.getValue());
                }
            }
            List<LoaderFacade.EventCallback> events;
            synchronized (eventCallbacks) {
                events = new ArrayList<>(eventCallbacks);
            }
            for (LoaderFacade.EventCallback callback : events) {
                callback.onEvent("update", Collections.unmodifiableMap(accepted));
            }
            for (LoaderFacade.LifecycleListener listener : lifecycle) {
                listener.onFinish();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }
}
