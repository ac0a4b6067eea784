package base.common.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/** Device identifiers the ad SDK may be handed. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * The IMEIs of the phone's slots. Readable only with READ_PHONE_STATE and before Android 10 (later
     * systems give them to system apps only); otherwise the list is empty.
     */
    public static List<String> getImeis(Context context) {
        List<String> imeis = new ArrayList<>();
        if (context == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imeis;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return imeis;
        }
        try {
            for (int slot = 0; slot < telephony.getPhoneCount(); slot++) {
                String imei = telephony.getImei(slot);
                if (imei != null && !imei.isEmpty() && !imeis.contains(imei)) {
                    imeis.add(imei);
                }
            }
        } catch (SecurityException e) {
            imeis.clear();
        }
        return imeis;
    }
}
