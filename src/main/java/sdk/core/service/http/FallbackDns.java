/*
 * OkHttp Dns that delegates to the system resolver and turns any failure into
 * UnknownHostException.
 */
package sdk.core.service.http;

import app.ads.text.base.StringTable;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class FallbackDns implements Dns {
    static {
        StringTable.decode("");
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Callers of lookup only need to handle UnknownHostException, even when the system lookup
        // throws a runtime exception.
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (Exception e) {
            // Any lookup failure is reported as UnknownHostException
            throw new UnknownHostException(e.getMessage());
        }
    }
}
