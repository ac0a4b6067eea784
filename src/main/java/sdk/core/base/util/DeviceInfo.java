/*
 * Builds one line from the build's manufacturer, model, release and SDK level and the display's
 * size and density, such as "Maker Model, Android 13 (33), 1080x2400@420".
 */
package sdk.core.base.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/** A one-line description of the device for crash reports. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String describe(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + ' ' + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT
                + "), " + m.widthPixels + 'x' + m.heightPixels + '@' + m.densityDpi;
    }
}
