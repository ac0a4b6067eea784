package sdk.open.core.login;

import TORDEFEN.UUCOO0UC0.DOUOO0U.DOUOO0U.DC0QCCQ.DC0QCCQ_2;

import android.content.Context;

public class TokenStore {
    public static String token;

    public static void saveToken(Context context, String value) {
        token = value;
        DC0QCCQ_2.DOUOO0U(context, null, false).DOUOO0U(value);
    }
}
