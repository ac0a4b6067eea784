package app.ads.bridge;

import app.ads.text.base.StringTable;

import android.os.Bundle;

public final class BundleDispatcher {
    public static final BundleDispatcher INSTANCE = new BundleDispatcher();
    public static final NORVIVO.UCDQ.DOUOO0U.DUUQCCC.CCQC.UCDQ.DOUOO0U dispatcher = NORVIVO.UCDQ.DOUOO0U.DOUOO0U.DOUOO0U(StringTable.decode(""));

    public final void dispatch(int i, Bundle bundle) {
        D0DU.D0CDCQ.ODQ0U.D0DU_2.CD(bundle, StringTable.decode(""));
        app.ads.bridge.DOUOO0U(i, bundle);
    }
}
