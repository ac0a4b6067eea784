/*
 * Main-thread Handler that saves a message's arg1 into MmkvStore, choosing the key by
 * message.what: 10000, 10001 and 10002 each have their own key, and every other what is ignored.
 * Because it is tied to the main looper, the write happens on the UI thread whichever thread sends
 * the message.
 */
package ui.config;

import kotlin.jvm.internal.Intrinsics;

import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ConfigMessageHandler extends Handler {

    public ConfigMessageHandler() {
        // Binding to the main looper explicitly makes it work even when created on a thread
        // without a looper.
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, StringTable.decode(""));
        // Example: a message with what 10001 and arg1 6000 stores 6000 under the second key.
        switch (message.what) {
            case 10000:
                MmkvStore.Companion store = MmkvStore.companion;
                store.putInt(StringTable.decode(""), message.arg1);
                break;
            case 10001:
                MmkvStore.Companion store2 = MmkvStore.companion;
                store2.putInt(StringTable.decode(""), message.arg1);
                break;
            case 10002:
                MmkvStore.Companion store3 = MmkvStore.companion;
                store3.putInt(StringTable.decode(""), message.arg1);
                break;
            default:
                // Unknown codes store nothing.
                return;
        }
    }
}
