package sdk.core.base.util;

import android.content.Context;
import android.text.TextUtils;

import org.bun.mittmdid.help.MiitHelper;

/** Reads the device's advertising id through the device-id SDK's helper (OAID); empty when it has none. */
public final class TrackingIdReader {
    public String trackingId;
    public boolean isLimitTrackingId;

    /** True when an id was read. */
    public boolean read(Context context) {
        trackingId = MiitHelper.getOAID();
        isLimitTrackingId = false;
        return !TextUtils.isEmpty(trackingId);
    }
}
