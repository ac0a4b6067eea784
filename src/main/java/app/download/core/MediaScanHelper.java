/*
 * Sends finished download files to the platform media scanner and writes each result back to the
 * download's row. enqueue stores a PendingScan keyed by file path, then either scans at once or
 * opens the connection, and the connect callback scans everything still pending. Every access to
 * the map locks on the connection object. When a scan finishes, onScanCompleted hands the
 * bookkeeping to a new thread, which removes the entry and updates the download's content row by
 * its id.
 */
package app.download.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.didiglobal.booster.instrument.ShadowThread;

import app.ads.text.base.StringTable;

import java.util.HashMap;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public final Context context;
    public final MediaScannerConnection connection;
    /**
     * Keyed by file path. Entries stay until their scan completes, so a connect callback also
     * rescans any entry that is still waiting.
     */
    public HashMap<String, PendingScan> pendingScans = new HashMap<>();

    public MediaScanHelper(Context context) {
        this.context = context;
        this.connection = new MediaScannerConnection(context, this);
    }

    public void disconnect() {
        connection.disconnect();
    }

    /**
     * A second task with the same path replaces the earlier entry, so only the later task's id is
     * updated when that path's scan completes.
     */
    public void enqueue(DownloadTask task) {
        synchronized (connection) {
            PendingScan ps = new PendingScan(task.id, task.path, task.mimeType);

            pendingScans.put(ps.path, ps);

            if (connection.isConnected()) {
                ps.scan(connection);
            } else {
                // Scanning is deferred to onMediaScannerConnected, which scans every entry in the
                // map.
                connection.connect();
            }
        }
    }

    @Override
    public void onMediaScannerConnected() {
        synchronized (connection) {
            for (PendingScan ps : pendingScans.values()) {
                ps.scan(connection);
            }
        }

    }

    @Override
    public void onScanCompleted(final String path, final Uri scannedUri) {
        // The map removal and the content update run on a separate thread, not inside the scanner
        // callback itself.
        Thread recordThread = new ShadowThread(new Runnable() {
            @Override
            public void run() {
                PendingScan ps;

                synchronized (connection) {
                    ps = pendingScans.remove(path);
                }

                // A missing entry means the path was never enqueued here or was already handled,
                // so only a warning is logged.
                if (ps == null) {
                    Log.w(StringTable.lookup(""), StringTable
                            .lookup("") + path);
                } else {
                    ContentValues values = new ContentValues();
                    values.put(StringTable.lookup(""), Integer.valueOf(1));
                    if (scannedUri != null) {
                        values.put(StringTable.lookup(""), scannedUri.toString());
                    }

                    ContentResolver resolver = context.getContentResolver();

                    // Targets the download row by appending the task id to the contract's content
                    // URI. The values hold a flag set to 1 and, when the scanner returned one, the
                    // scanned URI as a string.
                    int c = resolver
                            .update(ContentUris.withAppendedId(DownloadContract
                                            .getContentUri(context),
                                    ps.id), values, null, null);

                    // When no download row matched the id, the media entry that the scanner just
                    // created is deleted.
                    if (c == 0) {
                        if (scannedUri != null)
                            resolver.delete(scannedUri, null, null);
                    }
                }
            }
        }, StringTable.lookup(""));

        ShadowThread.setThreadName(recordThread, StringTable
                .lookup(""));
        recordThread.start();

    }

    public static class PendingScan {
        public final long id;
        public final String path;
        public final String mimeType;

        public PendingScan(long id, String path, String mimeType) {
            this.id = id;
            this.path = path;
            this.mimeType = mimeType;
            SystemClock.elapsedRealtime();
        }

        public void scan(MediaScannerConnection connection) {
            connection.scanFile(path, mimeType);
        }
    }
}
