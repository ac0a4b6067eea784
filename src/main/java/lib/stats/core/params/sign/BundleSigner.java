/*
 * Builds the text that a bundle's parameters are signed over and passes it to SignHelper. A null
 * bundle gives "" without signing.
 */
package lib.stats.core.params.sign;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.security.SignHelper;

/** Signs a bundle of parameters: its entries sorted by key as k=v&amp;k=v, signed by {@link SignHelper}. */
public final class BundleSigner {
    private BundleSigner() {
    }

    public static String sign(Context context, Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        List<String> keys = new ArrayList<>(bundle.keySet());
        // Sorting makes the text independent of the order the entries were put in. For example,
        // b=2 and a=1 give "a=1&b=2", and a null value gives "a=".
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object value = bundle.get(key);
            sb.append(key).append('=').append(value == null ? "" : value);
        }
        return SignHelper.getInstance().sign(context, sb.toString());
    }
}
