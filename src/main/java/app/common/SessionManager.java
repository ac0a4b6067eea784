package app.common;

import com.weldeza.bridge.mine.bean.AccountInfo;

/**
 * The signed-in user's session as the mine tab sees it: the account info last loaded from the server (the mine
 * channel reads it before asking the server again). When the page that shows it is destroyed, it is dropped, so the
 * next one loads it anew.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private volatile AccountInfo accountInfo;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo info) {
        accountInfo = info;
    }

    public void onHostDestroyed() {
        accountInfo = null;
    }
}
