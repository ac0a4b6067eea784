package ui.config;

import kotlin.jvm.internal.Intrinsics;

import com.app.feature.storage.Prefs;
import app.ads.text.base.StringTable;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ConfigMessageHandler extends Handler {

    public ConfigMessageHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, StringTable.decode(""));
        switch (message.what) {
            case 10000:
                Prefs.Store store = Prefs.store;
                store.putInt(StringTable.decode(""), message.arg1);
                break;
            case 10001:
                Prefs.Store store2 = Prefs.store;
                store2.putInt(StringTable.decode(""), message.arg1);
                break;
            case 10002:
                Prefs.Store store3 = Prefs.store;
                store3.putInt(StringTable.decode(""), message.arg1);
                break;
            default:
                return;
        }
    }
}
