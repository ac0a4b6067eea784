/*
 * Gives login actions their Context; ActivityHost and ContextOnlyHost implement it here.
 */
package sdk.core.account.auth.login;

import android.content.Context;

public interface ContextHolder {
    Context getContext();
}
