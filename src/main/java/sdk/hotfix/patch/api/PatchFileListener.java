/*
 * Called with a patch file so the listener can act on it.
 */
package sdk.hotfix.patch.api;

import java.io.File;

public interface PatchFileListener {
    void onPatchFile(File patchFile);
}
