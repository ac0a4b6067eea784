/*
 * Asks the account server to re-issue the session of the account stored on the device. With no
 * stored account it reports failure code -101 to the listener without any network call. Otherwise
 * it posts a login form built from the stored type, name, token and channel, with the final flag
 * set to true. The reply is read by AccountParser, and the server's reply headers are kept on the
 * way through.
 */
package sdk.account.client.core.login.profile;

import android.content.Context;

import app.net.api.task.TaskListener;
import auth.sdk.net.api.request.HeaderParser;
import auth.sdk.net.api.request.RequestBodyFactory;
import sdk.account.client.core.session.parser.AccountParser;
import sdk.account.client.core.store.ConfigHelper;
import sdk.account.core.base.http.RequestInterceptor;
import sdk.account.core.base.model.AccountInfo;
import sdk.account.core.net.ConfigManager;
import sdk.core.service.http.api.TaskBuilder;

/** Asks the account server again for the stored account's session (ticket, refresh token, session user). */
public class ProfileFetcher {
    public final Context context;

    public ProfileFetcher(Context context) {
        // Keeping only the application context means a fetcher made from an activity does not hold
        // on to that activity.
        this.context = context.getApplicationContext();
    }

    public void fetch(TaskListener<AccountInfo> listener) {
        AccountInfo stored = ConfigHelper.queryAccount(context);
        if (stored == null) {
            // The listener may be null here, and the no-account case checks for that.
            if (listener != null) {
                listener.onFailure(-101, "");
                listener.onFinish();
            }
            return;
        }
        TaskBuilder<?> builder = ConfigManager.getInstance(context).newBuilder();
        // The final true argument is the same parameter LoginService sets to true only for an
        // automatic login.
        builder.body(RequestBodyFactory.buildRequestForm(context, stored.accountType, null, stored.accountName,
                stored.token, null, null, stored.channel, true));
        // Set after newBuilder, so this parser takes the place of the default ParcelableInfo
        // parser there.
        builder.converter(new AccountParser(context));
        builder.addTransformer(new RequestInterceptor(context));
        builder.addTransformer(new HeaderParser(context));
        builder.listener(listener);
        builder.build().execute();
    }
}
