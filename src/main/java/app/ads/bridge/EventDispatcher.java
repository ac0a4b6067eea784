package app.ads.bridge;

import D0DU.D0CDCQ.ODQ0U.D0DU_2;

import app.ads.text.base.StringTable;

import android.os.Bundle;

public final class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();
    public static final NORVIVO.UCDQ.DOUOO0U.DUUQCCC.CCQC.UCDQ.DOUOO0U tracker = NORVIVO.UCDQ.DOUOO0U.DOUOO0U.DOUOO0U(StringTable.decode(""));

    public final void dispatch(int eventId, Bundle payload) {
        D0DU_2.CD(payload, StringTable.decode(""));
        tracker.DOUOO0U(eventId, payload);
    }
}
