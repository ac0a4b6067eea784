package app.ads.countdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import app.main.ads.AdsManager;
import app.main.ads.data.model.AdSlot;

public final class RewardAdLauncher {
    public static final RewardAdLauncher INSTANCE = new RewardAdLauncher();

    public final void destroy() {
        AdsManager.secondaryChannel().destroy();
    }

    public final void showRewardDialog(Context context, int theme,
                                       Function2<? super Double, ? super String, Unit> callback,
                                       Function0<Unit> cancelCallback,
                                       Function0<Unit> rewardCallback) {
        LauncherResultCallback resultCallback =
                new LauncherResultCallback(callback, context, cancelCallback, rewardCallback);
        SessionTracker dialog =
                new SessionTracker(context, theme, rewardCallback, resultCallback);

        dialog.show();
    }

    public final void showRewardAd(Context context,
                                   Function0<Unit> closeCallback,
                                   Function0<Unit> rewardCallback) {
        AdsManager.secondaryChannel().show(context,
                AdSlot.FALLBACK,
                closeCallback, rewardCallback);
    }

    public final void showFallbackDialog(Context context, int theme,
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
