/*
 * Singleton entry point for the reward-ad flows. Each five-argument method opens a dialog
 * (SessionTracker or CountdownDialog) with the caller's reward function and a result callback.
 * After forwarding the result, that callback calls the three-argument showRewardAd, which plays a
 * reward video from the coin channel in the FALLBACK slot. release destroys that coin channel.
 */
package app.ads.countdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import app.ads.bridge.Channels;
import com.base.ad.model.entity.AdSlot;

public final class RewardAdLauncher {
    public static final RewardAdLauncher INSTANCE = new RewardAdLauncher();

    public final void release() {
        Channels.getCoinChannel().destroy();
    }

    public final void showRewardAd(Context context, int theme,
                                       Function2<? super Double, ? super String, Unit> callback,
                                       Function0<Unit> cancelCallback,
                                       Function0<Unit> rewardCallback) {
        // rewardCallback goes both to the dialog and into the result callback, which later hands
        // it to the fallback video.
        LauncherResultCallback resultCallback =
                new LauncherResultCallback(callback, context, cancelCallback, rewardCallback);
        SessionTracker dialog =
                new SessionTracker(context, theme, rewardCallback, resultCallback);

        dialog.show();
    }

    public final void showRewardAd(Context context,
                                   Function0<Unit> closeCallback,
                                   Function0<Unit> rewardCallback) {
        // The result callbacks pass their cancelCallback here as closeCallback.
        Channels.getCoinChannel().showRewardVideo(context,
                AdSlot.FALLBACK,
                closeCallback, rewardCallback);
    }

    public final void showRewardAdAlt(Context context, int theme,
                                        Function2<? super Double, ? super String, Unit> callback,
                                        Function0<Unit> cancelCallback,
                                        Function0<Unit> rewardCallback) {
        FallbackResultCallback resultCallback =
                new FallbackResultCallback(callback, context, cancelCallback, rewardCallback);
        CountdownDialog dialog =
                new CountdownDialog(context, theme, rewardCallback, resultCallback);

        dialog.show();
    }

}
