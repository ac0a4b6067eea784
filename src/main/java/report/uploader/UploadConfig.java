/*
 * Declares the storage path, priority and thread name each uploader supplies.
 */
package report.uploader;

public abstract class UploadConfig {

    public abstract String getBaseUrl();

    public abstract int getPriority();

    public abstract String getThreadName();
}
