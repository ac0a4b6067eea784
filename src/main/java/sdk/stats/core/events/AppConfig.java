/*
 * Loads one integer setting from a bundled asset and caches it in a lazily created process-wide
 * instance; value stays 0 when the asset buffer is null.
 */
package sdk.stats.core.events;

import sdk.core.base.util.NibbleSwap;
import sdk.res.asset.AssetLoader;

import config.parser.ConfigParser;

import android.content.Context;

import java.nio.ByteBuffer;

public class AppConfig {
    public static final String configFile = NibbleSwap.swapNibbles(new byte[]{});
    public static AppConfig instance = null;
    public int value = 0;

    public static int getValue(Context context) {
        return getInstance(context).value;
    }

    /**
     * Only the context passed on the first call is used to build the instance; contexts from later
     * calls are ignored.
     */
    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(context);
                }
            }
        }
        return instance;
    }

    public AppConfig(Context context) {
        ByteBuffer datas = AssetLoader.loadBuffer(context, configFile);
        if (datas != null) {
            value = ConfigParser.parse(datas).getValue();
        }
    }
}
