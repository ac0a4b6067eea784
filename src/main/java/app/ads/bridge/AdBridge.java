package app.ads.bridge;

import androidx.fragment.app.Fragment;

/**
 * The app's one bridge for content pages hosted by the calendar module: its fourth tab (MainPagerAdapter) takes
 * the page this bridge supplies, the WP channel's settings and tools page.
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

    /** A new settings and tools page (its rows, the zodiac lookup, the date calculator, the tab buttons). */
    public Fragment getFragment() {
        return Channels.getWpChannel().getWpFragment();
    }
}
