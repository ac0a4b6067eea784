package app.ads.bridge;

import app.ads.text.base.StringTable;

import android.os.Bundle;

public final class BundleDispatcher {
    public static final BundleDispatcher INSTANCE = new BundleDispatcher();
    // same tracker as EventDispatcher (the stats SDK's controller): it dispatches for both

    public final void dispatch(int i, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, StringTable.decode(""));
        EventDispatcher.INSTANCE.dispatch(i, bundle);
    }
}
