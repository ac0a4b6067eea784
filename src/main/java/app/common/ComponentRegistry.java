package app.common;

import android.content.BroadcastReceiver;

import app.download.core.DownloadReceiver;

/** The app's components that library code reaches by class. */
public final class ComponentRegistry {
    private ComponentRegistry() {
    }

    /** The receiver of the download wake-up broadcast. */
    public static Class<? extends BroadcastReceiver> getReceiverClass() {
        return DownloadReceiver.class;
    }
}
