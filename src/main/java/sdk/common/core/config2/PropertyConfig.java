/*
 * Reads string settings for one named config, from a local Properties object when one is set and
 * from ConfigStore otherwise. When built with register true, it passes itself to ConfigStore as
 * the update listener for its name. Each onUpdate call posts refresh to the main thread, where
 * subclasses can override the empty refresh.
 */
package sdk.common.core.config2;

import app.ads.text.base.StringTable;

import sdk.common.core.ConfigStore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

@Deprecated
public class PropertyConfig implements ConfigStore.UpdateListener {
    public Properties properties;
    public String configName;

    static {
        // result unused
        StringTable.decode("ASVEDCAURQoz");
    }

    public PropertyConfig(Context context, String businessName, String appName, boolean overseas) {
        this(context, businessName, appName, overseas, true);
    }

    public PropertyConfig(Context context, String businessName, String appName, boolean overseas, boolean register) {
        // result unused; throws on a null context
        context.getApplicationContext();
        this.configName = businessName;
        if (register)
            ConfigStore.register(this,configName);
    }

    /**
     * When properties is non-null it fully replaces the ConfigStore lookup, so a key missing from
     * it yields defaultValue, not the ConfigStore value.
     */
    public String getString(String key, String defaultValue) {
        if (properties != null)
            return properties.getProperty(key, defaultValue);

        return ConfigStore.getString(configName, key, defaultValue);
    }

    @Deprecated
    public void refresh() {}

    @Override
    public void onUpdate(String event) {
        // Posting to the main looper makes refresh run on the main thread, whatever thread
        // delivers the update.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * Same lookup order as the two-argument form, but a missing key gives null.
     */
    public String getString(String key) {
        if (properties != null)
            return properties.getProperty(key);

        return ConfigStore.getString(configName, key, null);
    }
}
