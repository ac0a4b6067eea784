package app.throttle;

/** Whether an action may run now, at most once per window. */
public interface WindowPolicy {
    long getWindowMillis();

    boolean allow(long now);
}
