package sdk.network;

/** What an upload request reports to: the statistics its sent bytes are counted in (null: not counted). */
public interface Callback2 {
    UploadStats getUploadStats();
}
