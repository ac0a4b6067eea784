/*
 * Adds account-based headers to outgoing OkHttp requests. addAuthHeaders takes the account from
 * the public field, or else from the stored account returned by ConfigHelper.queryAccount. It
 * needs a token, an app name and a secondary id; with all three it builds a header value, from the
 * token alone for a body-less request or through RequestUtils.buildUrl over the decoded body, and
 * sets it. It then adds a header from UserAgent.build(). handleText takes no part and returns
 * null.
 */
package auth.sdk.net.api.request;

import sdk.account.core.base.model.AccountInfo;
import sdk.account.client.core.store.ConfigHelper;
import sdk.client.main.core.util.RequestUtils;
import sdk.client.main.core.util.AccountInfoUtils;
import sdk.client.main.core.util.UserAgent;
import sdk.account.client.net.RequestProcessor;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class HeaderParser extends RequestProcessor {
    public Context appContext;
    /**
     * When set, this account is used for every request instead of querying the stored one.
     */
    public AccountInfo account;

    public HeaderParser(Context context) {
        // Only the application context is kept, so the parser does not hold on to a shorter-lived
        // context.
        appContext = context.getApplicationContext();
    }

    @Override
    public String handleText(String text) {
        return null;
    }

    @Override
    public Request addAuthHeaders(Request originalRequest) {
        Request.Builder builder = originalRequest.newBuilder();
        // With no account set, the stored account is read from the content provider on every call,
        // so changes show up without rebuilding the parser.
        AccountInfo acc = account == null ? ConfigHelper.queryAccount(appContext) : account;

        String token = AccountInfoUtils.getToken(acc);
        String appName = AccountInfoUtils.getAppName(acc);
        String id = AccountInfoUtils.getSecondaryId(acc);
        // If any of the three values is empty, the request gets only the user-agent header.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(appName) && !TextUtils.isEmpty(id)) {
            RequestBody body = originalRequest.body();
            String string;
            if (body == null) {
                // A request without a body, such as a plain GET, gets a value built only from a
                // table prefix and the token.
                string = StringTable.lookup("").concat(token);
            } else {
                try {
                    // Sign the serialized request body
                    Buffer sink = new Buffer();
                    body.writeTo(sink);
                    // The default charset comes from the table and is replaced by the content
                    // type's own charset when it names one.
                    Charset charset = Charset.forName(StringTable.lookup(""));
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        charset = mediaType.charset(charset);
                    }
                    String requestString = sink.readString(charset);
                    string = RequestUtils.buildUrl(appContext, appName, token, id, requestString, true);
                } catch (Exception e) {
                    // Any failure while reading the body or building the value leaves the string
                    // null, which the next check turns into a null result.
                    string = null;
                }
            }
            if (TextUtils.isEmpty(string)) {
                // The whole request is dropped, not just this header, so the user-agent header is
                // never added in this case.
                return null;
            }
            if (!StringTable.lookup("").isEmpty()) { // a hidden ("") header name can not be sent
                builder.header(StringTable.lookup(""), string);
            }
        }
        if (!StringTable.lookup("").isEmpty()) { // a hidden ("") header name can not be sent
            builder.header(StringTable.lookup(""), UserAgent.build());
        }
        return builder.build();
    }
}
