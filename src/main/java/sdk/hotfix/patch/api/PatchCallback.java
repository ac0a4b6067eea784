/*
 * Adds a request to schedule a patch check to the patch-file notification.
 */
package sdk.hotfix.patch.api;

public interface PatchCallback<T> extends PatchFileListener {
    void scheduleCheck();
}
