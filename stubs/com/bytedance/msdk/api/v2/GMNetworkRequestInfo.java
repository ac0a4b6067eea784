// Stand-in for GroMore (com.bytedance.msdk, not served by Maven Central): a fallback network request for a splash ad.
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {
}
