/*
 * Keeps process-wide session values in one eagerly created instance reached through getInstance.
 * The user id and refresh token are Bundle strings and the enabled flag is a Bundle boolean, each
 * under a key from StringTable. The extras map sits outside the Bundle. AccountParser reads from
 * it and ConfigHelper.parseAccount writes the flag.
 */
package auth.sdk.net.api.request;

import app.ads.text.base.StringTable;

import android.os.Bundle;

import java.util.Map;

public class SessionStore {
    public Bundle bundle;
    public Map<String, String> extras;

    public SessionStore() {
        bundle = new Bundle();
    }

    public static SessionStore getInstance() {
        return Holder.get();
    }

    public String getUserId() {
        // Returns null until setUserId has stored a value.
        return bundle.getString(StringTable.lookup(""));
    }

    public void setUserId(String userId) {
        bundle.putString(StringTable.lookup(""), userId);
    }

    public boolean enabled() {
        // Bundle.getBoolean returns false while the key has never been set.
        return bundle.getBoolean(StringTable.lookup(""));
    }

    public void enabled(boolean enabled) {
        bundle.putBoolean(StringTable.lookup(""), enabled);
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        // The given map itself is stored, so later changes to it show through getExtras.
        this.extras = extras;
    }

    public String getRefreshToken() {
        return bundle.getString(StringTable.lookup(""));
    }

    public void setRefreshToken(String refreshToken) {
        bundle.putString(StringTable.lookup(""), refreshToken);
    }

    public static class Holder {
        /**
         * Created once when Holder is first used; every getInstance call returns this same object.
         */
        public static SessionStore instance = new SessionStore();

        public static SessionStore get() {
            return instance;
        }
    }
}
