package app.core.feature.task.clock.hour;

/**
 * Marker interface with no members; implementing it adds no methods.
 */
public interface HourKeyProvider {
}
