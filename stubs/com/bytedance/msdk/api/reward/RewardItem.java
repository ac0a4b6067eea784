// Stand-in for GroMore (com.bytedance.msdk, not served by Maven Central): the reward of a watched reward video.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
