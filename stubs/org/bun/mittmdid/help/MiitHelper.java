// Stand-in for the OAID helper of the MSA device-id SDK (org.bun.mittmdid, not served by Maven Central). The MSA
// service answers asynchronously with the device's OAID; where it is missing (as here) the helper has none and
// hands back "", as it does on devices without the service. setOAID is where an answer would be kept.
package org.bun.mittmdid.help;

public final class MiitHelper {
    private static volatile String oaid = "";

    private MiitHelper() {
    }

    public static String getOAID() {
        return oaid;
    }

    public static void setOAID(String value) {
        oaid = value == null ? "" : value;
    }
}
