/*
 * Holds the claim step that runs when the coin channel's reward request calls back. When invoked,
 * it closes the sign-in dialog and completes the task with the captured amount and label. It hands
 * the task result to ResultHandler.
 */
package app.ad.dialog;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ads.text.base.StringTable;
import app.ads.bridge.Channels;

public final class SignInDialog$AdHandler$ClaimAction extends Lambda implements Function0 {
    public final String $amount;
    public final String $label;
    public final SignInDialog this$0;

    public SignInDialog$AdHandler$ClaimAction(SignInDialog dialog, String amount, String label) {
        super(0);
        this.this$0 = dialog;
        this.$amount = amount;
        this.$label = label;
    }

    @Override
    public Object invoke() {
        claim();
        return Unit.INSTANCE;
    }

    // Closes the dialog, then claims the reward; a missing or empty amount counts as 0.
    public final void claim() {
        SignInDialog.access$onDismissClick(this.this$0);
        // A non-empty amount must parse as a double, or parseDouble throws NumberFormatException;
        // a null label is sent as an empty string.
        Channels.getCoinChannel().completeTask(StringTable.decode(""), Double.parseDouble(TextUtils.isEmpty(this.$amount) ? "0" : this.$amount), this.$label == null ? "" : this.$label, SignInDialog$AdHandler$ClaimAction$ResultHandler.INSTANCE);
    }
}
