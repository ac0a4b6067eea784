/*
 * ContextHolder for a plain Context that needs no Activity. getContext returns the stored Context.
 * The permission and activity-start methods do nothing, so callers of them get no result.
 */
package sdk.core.account.auth.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ContextOnlyHost implements ContextHolder {
    public Context context;

    public ContextOnlyHost(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    public void requestPermissions(@NonNull String[] strArr, int i) {
    }

    public void startActivity(Intent intent) {
    }

    public void startActivityForResult(Intent intent, int i) {
    }
}
