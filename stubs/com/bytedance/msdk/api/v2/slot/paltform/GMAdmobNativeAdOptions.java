// Stand-in for GroMore's AdMob native options (com.bytedance.msdk, not served by Maven Central).
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdmobNativeAdOptions {
}
