/*
 * Reads the battery charge percentage from the system BatteryManager through the BatteryManager
 * capacity property, and returns 0 when no Context is given.
 */
package app.coin.tasks.reward;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryHelper {

    public static int getBatteryLevel(Context context) {
        if (context == null) return 0;
        BatteryManager bm = (BatteryManager) context.getSystemService(StringTable.get(""));
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
