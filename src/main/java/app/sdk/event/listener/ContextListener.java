/*
 * Merges both deprecated callback interfaces, so implementers must define onEvent and onNotify.
 */
package app.sdk.event.listener;

@Deprecated
public interface ContextListener extends BaseListener, NotifyListener {
}
