/*
 * Adapts PatchLoader.loadLibrary to NativeLibLoader.Reporter, so requested libraries are looked up
 * in installed patches first.
 */
package sdk.hotfix.patch.impl;

import sdk.core.base.util.NativeLibLoader;
import sdk.hotfix.patch.PatchLoader;

public final class PatchWorkerFallbackListener implements NativeLibLoader.Reporter {

    public PatchWorkerFallbackListener(PatchWorker patchWorker) {
    }

    @Override
    public final void load(String name) {
        PatchLoader.loadLibrary(name);
    }
}
