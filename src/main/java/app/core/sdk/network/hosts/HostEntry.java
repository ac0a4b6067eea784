package app.core.sdk.network.hosts;

/** One server host with the latency measured to it (ms). */
public class HostEntry {
    private final String host;
    private final float latency;

    public HostEntry(String host, float latency) {
        this.host = host;
        this.latency = latency;
    }

    public String getHost() {
        return host;
    }

    public float getLatency() {
        return latency;
    }
}
