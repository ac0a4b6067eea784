/*
 * Derives a download's file name from three sources in turn: the Content-Disposition filename, the
 * URL's last path segment, then the fixed name "download". It adds an extension from the MIME type
 * only when the name has no dot.
 */
package app.download.core;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/** File names for downloads. */
public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    /** The name from Content-Disposition's filename, else the URL's last segment; an extension from the type. */
    public static String buildFileName(String url, String contentDisposition, String mimeType) {
        String name = null;
        if (contentDisposition != null) {
            int at = contentDisposition.indexOf("filename=");
            if (at >= 0) {
                // at + 9 skips the nine characters of "filename=".
                String value = contentDisposition.substring(at + 9).trim();
                if (value.startsWith("\"")) {
                    // For a quoted value such as "a b.pdf", end finds the closing quote and the
                    // name is a b.pdf; with no closing quote, everything after the opening quote
                    // is kept.
                    int end = value.indexOf('"', 1);
                    value = end > 0 ? value.substring(1, end) : value.substring(1);
                } else {
                    // An unquoted value ends at the next parameter's semicolon.
                    int end = value.indexOf(';');
                    if (end >= 0) {
                        value = value.substring(0, end);
                    }
                }
                name = value.replace("\"", "").trim();
            }
        }
        if (TextUtils.isEmpty(name) && url != null) {
            name = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        // A name like "report.v2" already has a dot, so it gets no extension; "photo" with
        // image/jpeg becomes "photo.jpg".
        if (name.indexOf('.') < 0 && mimeType != null) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        return name;
    }
}
