/*
 * Chains a reward video after a CountdownDialog ends with a reward. It forwards the amount and
 * label to an optional caller callback, then starts a reward video through PromptManager.showAd
 * with the stored success and failure callbacks. PromptManager.showPrompt passes it as the
 * dialog's onResult, so it does not run when the dialog ends through the close icon.
 */
package app.main.feature.lifecycle.prompt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.text.base.StringTable;

import android.content.Context;

public final class PromptManager$ResultCallback extends Lambda implements Function2 {
    public final Function2<Double, String, Unit> callback;
    public final Context context;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public PromptManager$ResultCallback(Function2<? super Double, ? super String, Unit> pairCallback, Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        super(2);
        this.callback = (Function2<Double, String, Unit>) pairCallback;
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    /**
     * The caller's callback runs before the video is requested. A null callback skips only that
     * step, and the video request still happens.
     */
    public final void handle(double d, String status) {
        Intrinsics.checkNotNullParameter(status, StringTable.get(""));
        Function2<Double, String, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(d, status);
        }
        // The follow-up video uses onSuccess and onFailure exactly as showPrompt supplied them.
        PromptManager.showAd(PromptManager.INSTANCE, this.context, this.onSuccess, this.onFailure);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        handle(((Number) p1).doubleValue(), (String) p2);
        return Unit.INSTANCE;
    }
}
