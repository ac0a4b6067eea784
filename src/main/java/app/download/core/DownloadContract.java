package app.download.core;

import android.content.Context;
import android.net.Uri;

/** The address of the app's download records. */
public final class DownloadContract {
    private DownloadContract() {
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".downloads/my_downloads");
    }
}
