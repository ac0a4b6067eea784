/*
 * Callback that receives a permission outcome as a Context, an int and a String.
 */
package sdk.core.account.auth.login;

import android.content.Context;

public interface PermissionResultListener {
    void onPermissionResult(Context context, int i, String str);
}
