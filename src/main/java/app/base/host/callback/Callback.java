package app.base.host.callback;

/**
 * Marker interface; declares no methods.
 */
public interface Callback {
}
