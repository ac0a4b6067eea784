// Stand-in for GroMore's adapter UIUtils (com.bytedance.msdk.adapter.util, not served by Maven Central): screen
// size in pixels from the context's display metrics.
package com.bytedance.msdk.adapter.util;

import android.content.Context;

public class UIUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
