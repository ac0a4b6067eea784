package sdk.hotfix.patch.impl;

import sdk.common.core.ConfigStore;

/** Hears that the patch's remote config changed and asks the PatchWorker to check again (message 3). */
public final class SendMessageListener implements ConfigStore.UpdateListener {
    @Override
    public void onUpdate(String name) {
        PatchWorker.getInstance().handler.sendEmptyMessage(3);
    }
}
