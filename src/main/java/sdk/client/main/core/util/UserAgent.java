package sdk.client.main.core.util;

import android.os.Build;

/** The User-Agent the account requests send: the system's HTTP agent, else one naming the device. */
public final class UserAgent {
    private UserAgent() {
    }

    public static String build() {
        String agent = System.getProperty("http.agent");
        if (agent != null && !agent.isEmpty()) {
            return agent;
        }
        return "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")";
    }
}
