// Stand-in for GroMore (com.bytedance.msdk, not served by Maven Central): the user segment the ads are targeted by.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
