/*
 * Single-method callback that receives a boolean enabled state.
 */
package app.core.lifecycle;

public interface ToggleCallback {
    void onToggle(boolean enabled);
}
