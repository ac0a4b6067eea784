package app.download.core;

/** Told when a download's file has been chosen, with the size the server announced (-1 unknown). */
public interface DownloadListener {
    void onFileCreated(String path, long totalBytes);
}
