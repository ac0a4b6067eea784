/*
 * Holds a snapshot of one download's state and request settings so it can be passed between
 * components as a Parcelable. It is filled from a DownloadTask and refreshed from later tasks that
 * carry the same download id. It is also written to a Parcel and rebuilt from one, field by field
 * in a single fixed order. All fields are public and mutable, so a reader sees whatever the last
 * constructor or update wrote.
 */
package common.download;

import app.download.core.DownloadTask;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadInfo implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel and sizes arrays of them through this creator,
     * which is why it must stay public, static and named CREATOR.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }

    };

    public int status;//下载状态
    public int httpCode;// http返回码
    public long downloadId;//下载任务id
    public String failMessage;//失败信息
    public String fileName;//文件名
    public long currentBytes;//当前已下载字节数
    public long totalBytes;//文件总字节
    public int networkType;
    public String mimeType;//下载数据类型
    public long timestamp;
    public int supportNetwork;//下载请求支持的网络
    public String uri;
    public String title;
    public String extra;
    public String destination;
    public int errorCode;
    /**
     * These defaults hold only after the no-argument constructor; the other two constructors
     * overwrite them and may leave null if the source value was null.
     */
    public int priority = 0;
    public String localPath = "";
    public String remark = "";
    public String headers = "";
    public String referer = "";
    public boolean allowMetered = false;

    public DownloadInfo() {
    }

    public DownloadInfo(DownloadTask request) {
        this.timestamp = request.timestamp;
        this.title = request.title;
        this.mimeType = request.mimeType;
        this.status = request.status;
        this.fileName = request.fileName;
        this.currentBytes = request.currentBytes;
        this.totalBytes = request.totalBytes;
        // The task supplies no HTTP code or failure text, so these start as -1 and an empty
        // message, and update never changes them later.
        this.httpCode = -1;
        this.failMessage = "";
        this.downloadId = request.downloadId;
        this.networkType = request.networkType;
        this.supportNetwork = request.supportNetwork;
        this.uri = request.uri;
        this.extra = request.extra;
        this.destination = request.destination;
        this.errorCode = request.errorCode;
        this.priority = request.priority;
        this.localPath = request.localPath;
        this.remark = request.remark;
        this.headers = request.headers;
        this.referer = request.referer;
        this.allowMetered = request.allowMetered;
    }

    /**
     * 仅在id一致时更新字段
     */
    public void update(DownloadTask request) {
        // A null task, or one with a different id, is ignored without error: info for id 7 ignores
        // a task with id 8; downloadId itself is never reassigned here.
        if (request != null && request.downloadId == this.downloadId) {
            this.mimeType = request.mimeType;
            this.status = request.status;
            this.fileName = request.fileName;
            this.currentBytes = request.currentBytes;
            this.totalBytes = request.totalBytes;
            this.networkType = request.networkType;
            this.uri = request.uri;
            this.timestamp = request.timestamp;
            this.supportNetwork = request.supportNetwork;
            this.title = request.title;
            this.extra = request.extra;
            this.destination = request.destination;
            this.errorCode = request.errorCode;
            this.priority = request.priority;
            this.localPath = request.localPath;
            this.remark = request.remark;
            this.headers = request.headers;
            this.referer = request.referer;
            this.allowMetered = request.allowMetered;
        }
    }


    /**
     * A Parcel carries no field names, so these reads must match writeToParcel exactly in order
     * and type; a field added to only one side, or at another position, makes every later field
     * read wrong.
     */
    public DownloadInfo(Parcel source) {
        status = source.readInt();
        httpCode = source.readInt();
        downloadId = source.readLong();
        failMessage = source.readString();
        fileName = source.readString();
        currentBytes = source.readLong();
        totalBytes = source.readLong();
        networkType = source.readInt();
        mimeType = source.readString();
        timestamp = source.readLong();
        supportNetwork = source.readInt();
        uri = source.readString();
        title = source.readString();
        extra = source.readString();
        destination = source.readString();
        errorCode = source.readInt();
        priority = source.readInt();
        localPath = source.readString();
        remark = source.readString();
        headers = source.readString();
        referer = source.readString();
        // allowMetered travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        allowMetered = source.readByte() != 0;
    }

    @Override
    public String toString() {
        // Leaves out fields such as uri, headers, referer and localPath, so the text is not a full
        // dump of the object.
        return "mId = " + downloadId + ", title=" + title + ", mFileName=" + fileName + ", mStatus=" + status +
                ", mMimeType=" + mimeType + ", mFailMsg=" + failMessage + ", httpCode=" + httpCode + ", currentByte=" + currentBytes + " mTotalBytes = " + totalBytes + " mSupportNetWork = " + supportNetwork
                + " mRemark = " + remark;
    }

    @Override
    public int describeContents() {
        // 0 states that the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(httpCode);
        dest.writeLong(downloadId);
        dest.writeString(failMessage);
        dest.writeString(fileName);
        dest.writeLong(currentBytes);
        dest.writeLong(totalBytes);
        dest.writeInt(networkType);
        dest.writeString(mimeType);
        dest.writeLong(timestamp);
        dest.writeInt(supportNetwork);
        dest.writeString(uri);
        dest.writeString(title);
        dest.writeString(extra);
        dest.writeString(destination);
        dest.writeInt(errorCode);
        dest.writeInt(priority);
        dest.writeString(localPath);
        dest.writeString(remark);
        dest.writeString(headers);
        dest.writeString(referer);
        dest.writeByte(allowMetered ? (byte)1: (byte)0);
    }
}
