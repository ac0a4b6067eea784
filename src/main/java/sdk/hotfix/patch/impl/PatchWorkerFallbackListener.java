package sdk.hotfix.patch.impl;

import sdk.core.base.util.NativeLibLoader;
import sdk.hotfix.patch.PatchLoader;

public final class PatchWorkerFallbackListener implements NativeLibLoader.FallbackLoader {

    public PatchWorkerFallbackListener(PatchWorker patchWorker) {
    }

    @Override
    public final void loadFallback(String name) {
        PatchLoader.loadLibrary(name);
    }
}
