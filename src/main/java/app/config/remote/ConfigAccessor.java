/*
 * Wraps one ConfigData object and exposes each of its fields through a getter that reads the field
 * at call time. Changes made to that shared object, or a replacement of the data field, show up in
 * later getter calls.
 */
package app.config.remote;

import sdk.ConfigData;

public class ConfigAccessor {
    /**
     * Public and non-final, so callers can swap the backing object. Every getter dereferences it,
     * so a null here makes each getter throw NullPointerException.
     */
    public ConfigData data;

    public ConfigAccessor(ConfigData data) {
        this.data = data;
    }

    public String getHostName() {
        return data.hostName;
    }

    public int getPort() {
        return data.port;
    }

    public String getToken() {
        return data.token;
    }

    public String getClientId() {
        return data.clientId;
    }

    public String getPath() {
        return data.path;
    }

    public int getRetryCount() {
        return data.retryCount;
    }

    public int getTimeoutMillis() {
        return data.timeoutMillis;
    }

    public String getRegion() {
        return data.region;
    }

    public String getScheme() {
        return data.scheme;
    }

    public String getApiKey() {
        return data.apiKey;
    }

    public String getVersionName() {
        return data.versionName;
    }

    public String getChannel() {
        return data.channel;
    }

    public String getDeviceId() {
        return data.deviceId;
    }

    public String getSecret() {
        return data.secret;
    }

    public String getAccountId() {
        return data.accountId;
    }

    public String getBrandName() {
        return data.brandName;
    }

    public String getCountry() {
        return data.country;
    }

    public String getSignature() {
        return data.signature;
    }

    public String getEndpoint() {
        return data.endpoint;
    }
}
