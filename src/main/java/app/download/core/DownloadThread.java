/*
 * Runs one DownloadTask on its own thread. run picks a start URL, then opens connections with
 * automatic redirects off and handles each response itself, with at most seven connection
 * attempts. A 200 response goes through updateDownloadInfo, which copies response headers into the
 * task and asks DownloadFileCreator for a file path; a cacheable task without mirrors also has its
 * body written to that path and cached. Every exit from run goes through task.finish or task.fail,
 * and HTTP errors are mapped to ApiException codes on the way.
 */
package app.download.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import app.ads.text.base.StringTable;
import app.download.core.cache.DownloadCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadThread extends Thread {

    public Context context;
    public DownloadTask task;
    public DownloadListener callback;

    /**
     * Mime type parsed from the latest response, kept apart from task.mimeType so
     * updateDownloadInfo can compare the two.
     */
    public String mimeType;
    /**
     * Last HTTP status seen; it is passed to task.fail alongside the error code and stays 0 if no
     * response arrived.
     */
    public int statusCode;
    /**
     * Incremented on every loop pass, including 403 retries, so inside updateDownloadInfo a value
     * above 1 means an earlier connection was made.
     */
    public int redirectCount;

    public DownloadThread(Context context, DownloadTask task, DownloadListener callback) {
        super(StringTable.decode(""));
        this.task = task;
        this.context = context;
        this.callback = callback;
    }

    public final void readContentLength(HttpURLConnection conn) {
        // A missing or unparseable header yields -1, which is clamped to 0, so expectedLength is
        // never negative afterwards.
        task.expectedLength = conn.getHeaderFieldInt(StringTable.decode(""), -1);
        if (task.expectedLength < 0) task.expectedLength = 0;
    }

    public final String getUserAgent() {
        return task.userAgent == null ? StringTable.decode("") : task.userAgent;
    }

    public final void readResponseHeaders(HttpURLConnection conn) {
        mimeType = ContentUtils.parseMimeType(conn.getContentType());
        task.etag = conn.getHeaderField(StringTable.decode(""));

        // The long header is read only when this header is absent, and only a positive value
        // replaces totalBytes; 0 or a missing value keeps the old size.
        final String ETAG_SUFFIX = conn.getHeaderField(StringTable.decode(""));
        long bytesStart = -1;

        if (ETAG_SUFFIX == null)
            bytesStart = ContentUtils.getLongHeader(conn, StringTable.decode(""), -1);
        if (bytesStart > 0) {
            task.totalBytes = bytesStart;
        }

        final String contentDisposition = conn.getHeaderField(StringTable.decode(""));
        // A destination is built only when the task has none: a file name from the url, the header
        // value and the mime type, placed in the storage directory, which is created first if
        // missing.
        if (TextUtils.isEmpty(task.destinationUri)) {
            String fileName = MediaFileUtils.buildFileName(task.url, contentDisposition, mimeType);
            File downloadDir = new File(MimeTypes.getStorageDir(context));
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            Uri fileUri = Uri.fromFile(downloadDir);
            task.destinationUri = Uri.withAppendedPath(fileUri, fileName).toString();
        }

        final String ACCEPT_RANGES_BYTES = conn.getHeaderField(StringTable.decode(""));
        // Resuming is allowed only on an exact match; otherwise the resume offset goes back to 0
        // so a later attempt starts from the first byte.
        if (StringTable.decode("").equals(ACCEPT_RANGES_BYTES)) {
            task.resumable = true;
        } else {
            task.resumable = false;
            task.resumeOffset = 0L;

            if (!TextUtils.isEmpty(task.filePath)) {
                File file = new File(task.filePath);
            }
        }

        // Still -1 here means no positive size header replaced the initial unknown size.
        final boolean forceFinish = task.totalBytes == -1;
        if (forceFinish) {
            ReportUtils.reportIdEvent(context, task.taskId, task.url, task.reportTag);
        }
    }

    public final void addRequestHeaders(HttpURLConnection conn) {
        // Task headers with an empty name or value are skipped.
        for (Pair<String, String> header : task.getHeaders()) {
            if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                conn.addRequestProperty(header.first, header.second);
            }
        }
        // Header names are hidden strings; one that comes back empty is not sent (HTTP has no empty header name).
        if (!TextUtils.isEmpty(StringTable.decode("")) && conn.getRequestProperty(StringTable.decode("")) == null) {
            // Added only when no value is set yet, so a task header of the same name takes
            // precedence.
            conn.addRequestProperty(StringTable.decode(""), getUserAgent());
        }
        if (!TextUtils.isEmpty(StringTable.decode(""))) {
            // setRequestProperty replaces any value already present, including one from the task
            // headers.
            conn.setRequestProperty(StringTable.decode(""), StringTable.decode(""));
        }
    }

    public final void writeResponseToFile(HttpURLConnection conn) throws ApiException {
        InputStream in;
        BufferedInputStream bin = null;

        try {
            in = conn.getInputStream();
        } catch (IOException ex) {
            // Failure to obtain the response stream maps to 495.
            throw new ApiException(495, ex);
        }

        BufferedOutputStream bout = null;
        try {
            bin = new BufferedInputStream(in);
            // The file is opened without append, so any existing content is truncated and the
            // whole body is copied in 1024-byte chunks.
            FileOutputStream os = new FileOutputStream(task.filePath);
            bout = new BufferedOutputStream(os);
            byte[] data = new byte[1024];
            int x;
            while ((x = bin.read(data)) != -1) {
                bout.write(data, 0, x);
            }
        } catch (FileNotFoundException ex) {
            throw new ApiException(492, ex);
        } catch (IOException ex) {
            throw new ApiException(492, ex);
        } finally {
            // All three streams are closed whether or not the copy succeeded.
            MimeTypes.closeQuietly(in);
            MimeTypes.closeQuietly(bin);
            MimeTypes.closeQuietly(bout);
        }
    }

    public final void updateDownloadInfo(HttpURLConnection conn) {
        readResponseHeaders(conn);

        // Cacheable tasks stop after the header pass and keep their existing filePath.
        if (DownloadCache.Companion.isCacheable(task.mimeType, task.filePath)) {
            return;
        }

        // The extension is rewritten only when caching is enabled and either this response came
        // after an earlier connection with a different mime type, or the destination ends with the
        // given suffix.
        if (ConfigStore.getInstance(context.getApplicationContext()).cacheEnabled &&
                ((redirectCount > 1 && !TextUtils.equals(task.mimeType, mimeType))
                || (task.destinationUri != null && task.destinationUri.endsWith(StringTable.decode(""))))) {

            if (!TextUtils.isEmpty(mimeType)) {
                MimeTypeMap mtm = MimeTypeMap.getSingleton();
                String extension = mtm.getExtensionFromMimeType(mimeType);
                if (extension != null &&
                        extension.length() != 0 &&
                        !StringTable.decode("").equals(extension) &&
                        !StringTable.decode("").equals(extension)) {
                    // Keeps everything up to and including the last separator and appends the
                    // extension derived from the response mime type.
                    int dotIndex = task.destinationUri.lastIndexOf(StringTable.decode(""));
                    task.destinationUri = task.destinationUri.substring(0, dotIndex + 1) + extension;
                    task.mimeType = mimeType;
                }
            }
        }

        // The response mime type is used as a fallback only when the task has none.
        if (TextUtils.isEmpty(task.mimeType) && !TextUtils.isEmpty(mimeType)) {
            task.mimeType = mimeType;
        }

        // Must run after the extension rewrite so the file is created for the final destination
        // and mime type.
        task.filePath = DownloadFileCreator.create(context, task.url, task.destinationUri,
                null, null, task.mimeType, task.requestTag, task.totalBytes, callback);
    }

    @Override
    public void run() {
        // The limit counts every pass, so 403 retries use up attempts just as redirects do.
        final int MAX_REDIRECTS = 7;
        try {
            String url;

            {
                // A cacheable task may start from its cache key or its first mirror instead of its own url
                String downloadKey = "";
                // For a cacheable task the cache key takes precedence over the mirrors; an empty
                // lookup falls back to the task's own url.
                if (DownloadCache.Companion.isCacheable(this.task.mimeType, this.task.filePath)) {
                    if (!TextUtils.isEmpty(this.task.cacheKey)) {
                        String cachedUrl = DownloadCache.Companion.keyOf(this.task.cacheKey);
                        if (!TextUtils.isEmpty(cachedUrl)) {
                            downloadKey = cachedUrl;
                        }
                    } else {
                        if (this.task.mirrors != null && this.task.mirrors.size() > 0) {
                            downloadKey = this.task.mirrors.get(0).getUrl();
                        }
                    }
                }
                url = TextUtils.isEmpty(downloadKey) ? this.task.url.toString() : downloadKey;
            }

            // Spaces are replaced before parsing, and the cleaned url is stored so later reports
            // use it.
            url = url.replace(" ", StringTable.decode(""));
            this.task.url = url;

            URL startUrl;
            try {
                startUrl = new URL(url);
            } catch (MalformedURLException ex) {
                // Like every ApiException here, this reaches task.fail through the outer catch.
                throw new ApiException(400, ex);
            }

            while (redirectCount++ < MAX_REDIRECTS) {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) startUrl.openConnection();
                    // Redirects are followed by hand so each Location can be cleaned, counted and
                    // recorded on the task.
                    conn.setInstanceFollowRedirects(false);
                    // The connect timeout comes from getIntervalMillis and the read timeout from
                    // getTimeoutMillis.
                    conn.setConnectTimeout(DownloadSettings.getIntervalMillis(this.context));
                    conn.setReadTimeout(DownloadSettings.getTimeoutMillis(this.context));
                    addRequestHeaders(conn);
                    statusCode = conn.getResponseCode();
                    switch (statusCode) {
                        case HttpURLConnection.HTTP_OK:// 200
                            if (task.totalBytes >= -1) {
                                ReportUtils.reportIdEvent(context, task.taskId, task.url, task.reportTag);
                            }

                            // A cacheable task with mirrors is finished without reading this
                            // response; a non-cacheable one only has its headers processed and its
                            // file path created, and its body is not read here.
                            if (DownloadCache.Companion.isCacheable(task.mimeType, task.filePath)) {
                                if (task.mirrors == null || task.mirrors.size() <= 0) {
                                    updateDownloadInfo(conn);
                                    writeResponseToFile(conn);
                                    task.cacheResponse();
                                }
                            } else {
                                updateDownloadInfo(conn);
                            }
                            task.finish();
                            return;
                        case HttpURLConnection.HTTP_MOVED_PERM:// 301
                        case HttpURLConnection.HTTP_MOVED_TEMP:// 302
                        case HttpURLConnection.HTTP_SEE_OTHER:// 303
                        case 307: {
                            // Follow the redirect on the next pass of the loop
                            String location = conn.getHeaderField(StringTable.decode(""));
                            URL base = new URL(startUrl, location);

                            String redirectUrl = base.toString();
                            redirectUrl = redirectUrl.replace(" ", StringTable.decode(""));
                            startUrl = new URL(redirectUrl);
                            task.redirectUrl = redirectUrl;

                            // Only a permanent redirect rewrites task.url; the other redirects
                            // just record redirectUrl.
                            if (statusCode == HttpURLConnection.HTTP_MOVED_PERM) {
                                task.url = startUrl.toString();
                            }

                            continue;
                        }
                        case HttpURLConnection.HTTP_UNAVAILABLE: { // 503
                            readContentLength(conn);
                            throw new ApiException(503, conn.getResponseMessage());
                        }
                        case HttpURLConnection.HTTP_FORBIDDEN: { // 403
                            // The request is retried with a refreshed url only when either request
                            // property was set on this request; otherwise it fails with code 503.
                            String ifMatch = conn.getRequestProperty(StringTable.decode(""));
                            if (!TextUtils.isEmpty(ifMatch) || !TextUtils.isEmpty(conn.getRequestProperty(StringTable.decode("")))) {
                                task.refreshUrl();
                                startUrl = new URL(task.url);
                                continue;
                            }
                            readContentLength(conn);
                            throw new ApiException(503, conn.getResponseMessage());
                        }
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            throw new ApiException(500, conn.getResponseMessage());
                        default:
                            ApiException.create(statusCode, conn.getResponseMessage());
                    }
                } catch (IOException ex) {
                    ReportUtils.reportTextEvent(ex.getMessage());
                    throw new ApiException(495, ex);
                } finally {
                    if (conn != null)
                        conn.disconnect();
                }
            }
            // Reached when all seven passes are used without finishing.
            throw new ApiException(497, StringTable.decode(""));
        } catch (ApiException e) {
            int code = e.getStatusCode();
            task.fail(code, statusCode, e.getMessage());
        } catch (Throwable e) {
            // Any other throwable maps to 491.
            task.fail(491, statusCode, e.getMessage());
        }
    }
}
