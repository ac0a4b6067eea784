/*
 * Allows an action at most once per window, storing the last allowed time in a static map keyed by
 * window length.
 */
package app.throttle;

/** Once a minute (the last allowed time is shared by all instances of a window length). */
public class DefaultWindowPolicy implements WindowPolicy {
    private static final java.util.Map<Long, Long> lastAllowed = new java.util.concurrent.ConcurrentHashMap<>();
    private final long windowMillis;

    public DefaultWindowPolicy() {
        this(60_000L);
    }

    public DefaultWindowPolicy(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    @Override
    public long getWindowMillis() {
        return windowMillis;
    }

    @Override
    public synchronized boolean allow(long now) {
        // Locking the shared map makes the read-then-write atomic across instances; the method's
        // own lock covers only this instance.
        synchronized (lastAllowed) {
            Long last = lastAllowed.get(windowMillis);
            // Example with 60000 ms: last 1000, now 30000 gives a gap of 29000, refused; now 61000
            // is allowed and stored. If now is before last, the call is allowed and resets the
            // time.
            if (last != null && now - last < windowMillis && now >= last) {
                return false;
            }
            lastAllowed.put(windowMillis, now);
            return true;
        }
    }
}
