/*
 * Carries a title and an integer code. Instances are built from a JSON object or from a Parcel,
 * and clone copies them. Parcel reads and writes both use the order title then code, and the two
 * sides must stay in step.
 */
package sdk.account.core.base.model;

import app.ads.text.base.StringTable;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ParcelableInfo implements Parcelable, Cloneable {
    public String title;
    public int code;

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side mixes up
     * the values.
     */
    public ParcelableInfo(Parcel in) {
        title = in.readString();
        code = in.readInt();
    }

    public ParcelableInfo() {

    }

    public static final Creator<ParcelableInfo> CREATOR = new Creator<ParcelableInfo>() {
        @Override
        public ParcelableInfo createFromParcel(Parcel source) {
            return new ParcelableInfo(source);
        }

        @Override
        public ParcelableInfo[] newArray(int size) {
            return new ParcelableInfo[size];
        }
    };

    /**
     * Returns null for null input. The code is read as a string and parsed: "12" gives 12, while a
     * missing or non-numeric value is caught and leaves code at 0.
     */
    public static ParcelableInfo fromJson(JSONObject JOtmp) {
        if (null==JOtmp) {
            return null;
        }
        ParcelableInfo defaultInfo=new ParcelableInfo();
        defaultInfo.title= JOtmp.optString(StringTable.decode(""));
        try {
            defaultInfo.code= Integer.parseInt(JOtmp.optString(StringTable.decode("")));
        }catch (Exception e) {

        }
        return defaultInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(this.code);
    }



    @Override
    public ParcelableInfo clone() {
        ParcelableInfo cloneInfo = null;
        try {
            cloneInfo = (ParcelableInfo) super.clone();
        }catch (CloneNotSupportedException e) {
        }
        return cloneInfo;
    }
}
