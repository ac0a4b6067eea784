// Stand-in for GroMore (com.bytedance.msdk, not served by Maven Central): reward video load results.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
    void onRewardVideoAdLoad();

    void onRewardVideoCachedSuccess();

    void onRewardVideoLoadFail(AdError adError);
}
