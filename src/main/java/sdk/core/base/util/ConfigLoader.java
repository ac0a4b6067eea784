/*
 * Resolves one host configuration from system properties and caches it for the life of the
 * process. loadConfig walks configTable row by row, reading two property keys per row and pairing
 * the result with that row's region, and stops at the first row where either property is
 * non-blank. The result is cached, so later property changes are not seen. ConfigEntry carries the
 * three values and can render them as a JSON string.
 */
package sdk.core.base.util;

import app.ads.text.base.StringTable;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
    /**
     * Null until the first loadConfig call completes; from then on every call returns this same
     * instance.
     */
    public static ConfigEntry cachedConfig;
    /**
     * Each row holds a primary property key, a secondary property key and the region string used
     * when that row matches.
     */
    public static final String[][] configTable = {
        {StringTable.decode(""), StringTable.decode(""), StringTable.decode("")},
        {StringTable.decode(""), StringTable.decode(""), StringTable.decode("")},
        {StringTable.decode(""), StringTable.decode(""), StringTable.decode("")},
        {StringTable.decode(""), StringTable.decode(""), StringTable.decode("")},
        {StringTable.decode(""), StringTable.decode(""), StringTable.decode("")},
        {StringTable.decode(""), StringTable.decode(""), StringTable.decode("")},
        {StringTable.decode(""), StringTable.decode(""), StringTable.decode("")}
    };

    public static ConfigEntry loadConfig() {
        if (cachedConfig == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // building and storing an entry.
            synchronized (ConfigLoader.class) {
                if (cachedConfig == null) {
                    SystemProperties properties = SystemProperties.getInstance();
                    ConfigEntry entry = null;

                    // The first row with a usable property value wins
                    for (int i = 0; i < configTable.length; i++) {
                        // Each lookup passes an empty default, so a missing property arrives here
                        // as an empty string and isBlank treats it as unusable.
                        String host = properties.get(configTable[i][0], "");
                        String fallbackHost;
                        String region;

                        // Primary blank: the row is used only if the secondary property has a
                        // value, and host is reset to "" so any blank marker text is not carried
                        // into the entry.
                        if (ConfigLoader.isBlank(host)) {
                            fallbackHost = properties.get(configTable[i][1], "");
                            if (ConfigLoader.isBlank(fallbackHost)) {
                                continue;
                            }
                            region = configTable[i][2];
                            host = "";
                        } else {
                            // Primary present: the row matches even without a secondary value,
                            // which is then normalised to "".
                            fallbackHost = properties.get(configTable[i][1], "");
                            if (ConfigLoader.isBlank(fallbackHost)) {
                                fallbackHost = "";
                            }
                            region = configTable[i][2];
                        }

                        entry = new ConfigEntry(host, fallbackHost, region);
                        break;
                    }

                    // No row had a usable value, so an all-empty entry is cached and the table is
                    // not scanned again.
                    if (entry == null) {
                        entry = new ConfigEntry("", "", "");
                    }

                    cachedConfig = entry;
                }
            }
        }
        return cachedConfig;
    }

    /**
     * Treats null, empty, or a case-insensitive match of the decoded table string as having no
     * value.
     */
    public static boolean isBlank(String value) {
        return TextUtils.isEmpty(value) || value.equalsIgnoreCase(StringTable.decode(""));
    }

    public static class ConfigEntry {
        public final String host;
        public final String fallbackHost;
        public final String region;

        public ConfigEntry(String host, String fallbackHost, String region) {
            this.host = host;
            this.fallbackHost = fallbackHost;
            this.region = region;
        }

        public String toJson() {
            try {
                JSONObject json = new JSONObject();
                json.put(StringTable.decode(""), 
                    this.host);
                json.put(StringTable.decode(""), 
                    this.fallbackHost);
                json.put(StringTable.decode(""), 
                    this.region);
                return json.toString();
            } catch (JSONException ignored) {
                // Serialisation failure yields an empty string rather than an exception.
                return "";
            }
        }
    }
}
