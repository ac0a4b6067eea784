package sdk.network;

/** Counts what uploads send: bytes per address. */
public interface UploadStats {
    void recordUpload(String url, long bytes);
}
