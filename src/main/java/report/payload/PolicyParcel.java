/*
 * Lets a WindowPolicy cross a Parcel as its window length alone. of() reads that length,
 * writeToParcel and CREATOR carry it as one long, and toPolicy() rebuilds a DefaultWindowPolicy
 * from it, whatever class the original policy had.
 */
package report.payload;

import android.os.Parcel;
import android.os.Parcelable;

import app.throttle.DefaultWindowPolicy;
import app.throttle.WindowPolicy;

/** A window policy carried in a message's data (its window length). */
public final class PolicyParcel implements Parcelable {
    public final long windowMillis;

    private PolicyParcel(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    public static PolicyParcel of(WindowPolicy policy) {
        return new PolicyParcel(policy.getWindowMillis());
    }

    public WindowPolicy toPolicy() {
        return new DefaultWindowPolicy(windowMillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(windowMillis);
    }

    public static final Creator<PolicyParcel> CREATOR = new Creator<PolicyParcel>() {
        @Override
        public PolicyParcel createFromParcel(Parcel in) {
            // Reads the single long that writeToParcel wrote, so the two must stay in step.
            return new PolicyParcel(in.readLong());
        }

        @Override
        public PolicyParcel[] newArray(int size) {
            return new PolicyParcel[size];
        }
    };
}
