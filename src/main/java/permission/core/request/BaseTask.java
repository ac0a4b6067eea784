package permission.core.request;

/** A caller's listener for a permission request: what was granted, denied, or needs the settings screen. */
public interface BaseTask {
    /** The permissions were granted. */
    void onGranted(String[] permissions);

    /** Granting needs the settings screen (the request was made with needsSettings). */
    void onGranted(EventArgs args);

    /** The permissions were denied. */
    void onFinished(String[] permissions);

    /** The single permission was refused earlier and is not asked again. */
    void onFinished(EventArgs args);

    /** The permissions were denied for good (state 1). */
    void onProgressUpdate(String[] permissions);

    /** 0 while the task still takes results. */
    int getStatus();
}
