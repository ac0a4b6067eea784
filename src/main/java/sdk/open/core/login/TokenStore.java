/*
 * Holds the app token statically and registers it with the SDK; LoginManager reads it when it
 * creates its API.
 */
package sdk.open.core.login;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import android.content.Context;

public class TokenStore {
    public static String token;

    public static void saveToken(Context context, String value) {
        token = value;
        WXAPIFactory.createWXAPI(context, null, false).registerApp(value);
    }
}
