package app.ads.bridge;

import androidx.fragment.app.Fragment;

import app.calendar.almanac.ui.ToolsFragment;

/**
 * The app's one bridge for content pages hosted by the calendar module: its fourth tab (MainPagerAdapter) takes
 * the page this bridge supplies, the calendar's tools page.
 */
public final class AdBridge {
    private static volatile AdBridge instance;

    private AdBridge() {
    }

    public static AdBridge getInstance() {
        if (instance == null) {
            synchronized (AdBridge.class) {
                if (instance == null) {
                    instance = new AdBridge();
                }
            }
        }
        return instance;
    }

    /** A new tools page (zodiac lookup and date calculator) for the fourth tab. */
    public Fragment getFragment() {
        return new ToolsFragment();
    }
}
