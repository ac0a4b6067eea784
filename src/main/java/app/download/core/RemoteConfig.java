package app.download.core;

/** Download settings the remote config may change: parallel downloads, timeouts, share (per mille) of devices that report. */
public class RemoteConfig {
    public int limit = 2;
    public int connectTimeoutMillis = 20_000;
    public int readTimeoutMillis = 20_000;
    public int reportPermille = 1000;
}
