/*
 * Builds an AccountInfo from the shared SessionStore and the stored account rather than from the
 * response text. It takes the session ticket from the store's extras and the refresh token from
 * the store when it is non-empty. The session user id comes from the store, or from the cached
 * account when the store has none.
 */
package sdk.account.client.core.session.parser;

import sdk.account.core.base.model.AccountInfo;
import auth.sdk.net.api.request.SessionStore;
import sdk.account.client.core.store.ConfigHelper;
import sdk.core.service.http.ApiResponseParser;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class AccountParser extends ApiResponseParser<AccountInfo> {
    public AccountParser(Context context) {
        super(context);
    }

    @Override
    public AccountInfo parseData(String text) {
        // The text argument is ignored; every field comes from session or stored state.
        AccountInfo account = new AccountInfo();
        Map<String, String> headers = SessionStore.getInstance().getExtras();
        if (headers != null) {
            String ticket = headers.get(StringTable.lookup(""));
            // A missing key or a null value leaves the ticket null.
            account.sessionTicket = ticket;
        }
        String refreshToken = SessionStore.getInstance().getRefreshToken();
        String sessionUserId = SessionStore.getInstance().getUserId();
        // A null or empty refresh token leaves the field at its default.
        if (!TextUtils.isEmpty(refreshToken)) {
            account.refreshToken = refreshToken;
        }
        // Only null triggers the fallback; an empty id from the store is kept as is.
        if (sessionUserId == null) {
            AccountInfo cache = ConfigHelper.queryAccount(context);
            // Without a cached account or its id, sessionUserId stays null.
            if (cache != null && cache.sessionUserId != null) {
                sessionUserId = cache.sessionUserId;
            }
        }
        account.sessionUserId = sessionUserId;
        return account;
    }
}
