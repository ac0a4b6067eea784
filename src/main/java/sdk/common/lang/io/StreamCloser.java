package sdk.common.lang.io;

import java.io.Closeable;

/** Closes streams where a failure to close changes nothing. */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing left to do with a stream that will not close
        }
    }
}
