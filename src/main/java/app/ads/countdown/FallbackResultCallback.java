/*
 * Turns a reward result (a double amount and a status string) into a Kotlin Function2. It first
 * forwards the pair to an optional caller callback, then starts a fallback reward video through
 * RewardAdLauncher with the stored context, cancel and reward functions.
 * RewardAdLauncher.showRewardAdAlt builds one as the result handler of a CountdownDialog.
 */
package app.ads.countdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class FallbackResultCallback extends Lambda implements Function2 {
    public final Function2<Double, String, Unit> callback;
    public final Context context;
    public final Function0<Unit> cancelCallback;
    public final Function0<Unit> rewardCallback;

    public final void onResult(double reward, String status) {
        Function2<Double, String, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(reward, status);
        }

        // This runs even when callback is null, so the fallback video starts on every result.
        RewardAdLauncher.INSTANCE.showRewardAd(context, cancelCallback, rewardCallback);
    }

    public FallbackResultCallback(Function2<? super Double, ? super String, Unit> callback,
                           Context context,
                           Function0<Unit> cancelCallback,
                           Function0<Unit> rewardCallback) {
        super(2);
        // This is an unchecked cast from the wildcard parameter type; with erased generics,
        // nothing is checked at runtime.
        this.callback = (Function2<Double, String, Unit>) callback;
        this.context = context;
        this.cancelCallback = cancelCallback;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public Object invoke(Object reward, Object status) {
        // The boxed amount is accepted as any Number and widened with doubleValue.
        this.onResult(((Number) reward).doubleValue(), (String) status);
        return Unit.INSTANCE;
    }
}
