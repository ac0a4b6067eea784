/*
 * Callback that receives an int together with a Bundle.
 */
package sdk.core.account.auth.login;

import android.os.Bundle;

public interface ResultListener {
    void onResult(int i, Bundle bundle);
}
