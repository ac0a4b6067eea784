package app.download.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Chooses and prepares the file a download is written to. */
public final class DownloadFileCreator {
    private DownloadFileCreator() {
    }

    /**
     * The path for the download: the destination URI's file (hint) when given, else a name from the URL in the
     * app's download folder; an existing file of that name gets a number. The listener learns the path.
     */
    public static String create(Context context, String url, String hint, String contentDisposition,
                                String contentLocation, String mimeType, int destination, long contentLength,
                                DownloadListener listener) {
        File file;
        if (hint != null && Uri.parse(hint).getPath() != null) {
            file = new File(Uri.parse(hint).getPath());
        } else {
            File dir = context.getExternalFilesDir(null);
            file = new File(dir == null ? context.getFilesDir() : dir,
                    MediaFileUtils.buildFileName(url, contentDisposition, mimeType));
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        String base = file.getPath();
        for (int i = 1; file.exists(); i++) {
            int dot = base.lastIndexOf('.');
            file = new File(dot > base.lastIndexOf('/') ? base.substring(0, dot) + "-" + i + base.substring(dot)
                    : base + "-" + i);
        }
        if (listener != null) {
            listener.onFileCreated(file.getPath(), contentLength);
        }
        return file.getPath();
    }
}
