/*
 * Singleton entry point that opens a CountdownDialog and chains a reward video after it.
 * showPrompt passes onAdComplete as the dialog's onConfirm and also as the failure callback of the
 * follow-up video, while onConfirm becomes that video's success callback. showAd requests the
 * COUNTDOWN_REWARD slot through the coin channel, and reset calls destroy on that channel.
 */
package app.main.feature.lifecycle.prompt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;
import app.ads.bridge.Channels;
import com.base.ad.model.entity.AdSlot;

import android.content.Context;

public final class PromptManager {
    public static final PromptManager INSTANCE = new PromptManager();

    /**
     * Static bridge that lets PromptManager$ResultCallback reach the instance showAd through
     * INSTANCE.
     */
    public static final void showAd(PromptManager manager, Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        manager.showAd(context, onSuccess, onFailure);
    }

    public final void reset() {
        Channels.getCoinChannel().destroy();
    }

    public final void showPrompt(Context context, Function2<? super Double, ? super String, Unit> resultCallback, Function0<Unit> onConfirm, Function0<Unit> onAdComplete) {
        Intrinsics.checkNotNullParameter(context, StringTable.get(""));
        // The dialog is built and shown straight away. Its result callback closes over the same
        // context so the follow-up video can use it.
        new CountdownDialog(context, onAdComplete, new PromptManager$ResultCallback(resultCallback, context, onConfirm, onAdComplete)).show();
    }

    public final void showAd(Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        Channels.getCoinChannel().showRewardVideo(context, AdSlot.COUNTDOWN_REWARD, onSuccess, onFailure);
    }
}
