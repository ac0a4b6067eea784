package sdk.common.core.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sdk.common.base.AppContextHolder;

/** The distribution channel the app was started with (App hands it to AppContextHolder.init). */
public final class ChannelReader {
    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        return AppContextHolder.getChannel();
    }

    /** The channels known to this install: the one it runs under. */
    public static List<String> listChannels(Context context) {
        List<String> channels = new ArrayList<>(1);
        String channel = getChannel(context);
        if (channel != null && !channel.isEmpty()) {
            channels.add(channel);
        }
        return channels;
    }
}
