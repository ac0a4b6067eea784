/*
 * ContextHolder backed by an Activity. It forwards permission requests and activity starts to that
 * Activity, so results come back through its own callbacks.
 */
package sdk.core.account.auth.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ActivityHost implements ContextHolder {
    public Activity activity;

    public ActivityHost(Context context) {
        // The cast throws ClassCastException for a non-Activity Context; LoginAction.Factory uses
        // ContextOnlyHost for type 11 instead.
        this.activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }

    /**
     * Activity.requestPermissions exists only from API 23, which the annotation records.
     */
    @TargetApi(23)
    public void requestPermissions(@NonNull String[] strArr, int i) {
        this.activity.requestPermissions(strArr, i);
    }

    public void startActivity(Intent intent) {
        this.activity.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int i) {
        this.activity.startActivityForResult(intent, i);
    }
}
