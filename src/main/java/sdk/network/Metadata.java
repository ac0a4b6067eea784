package sdk.network;

/** How an upload request is sent: its timeout and how often a failed send is retried. */
public final class Metadata {
    /** 30 s, no retry: what requests use unless they give their own. */
    public static final Metadata DEFAULT = new Metadata(30000, 0);

    public final int timeoutMillis;
    public final int retries;

    public Metadata(int timeoutMillis, int retries) {
        this.timeoutMillis = timeoutMillis;
        this.retries = retries;
    }
}
