/*
 * Read-only pair: a patch's version and the base version it targets.
 */
package sdk.hotfix.patch.api;

public interface PatchInfo {
    String getPatchVersion();
    String getBaseVersion();
}
