package sdk;

/**
 * The connection settings the remote-config SDK works with (ConfigAccessor reads them): where its service is,
 * how it signs in and identifies the app and device.
 */
public class ConfigData {
    public String hostName;
    public int port;
    public String token;
    public String clientId;
    public String path;
    public int retryCount;
    public int timeoutMillis;
    public String region;
    public String scheme;
    public String apiKey;
    public String versionName;
    public String channel;
    public String deviceId;
    public String secret;
    public String accountId;
    public String brandName;
    public String country;
    public String signature;
    public String endpoint;
}
