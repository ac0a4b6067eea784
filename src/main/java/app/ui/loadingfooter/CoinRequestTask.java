/*
 * Completes a coin task from text values: the amount text is parsed to a double, the label is
 * passed through, and SignRewardCallback receives the result.
 */
package app.ui.loadingfooter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.bridge.Channels;
import app.ads.text.base.StringTable;

import com.weldeza.bridge.coin.ICoinChannel;

public final class CoinRequestTask implements Function0<Unit> {
    public final String amountText;
    public final String labelText;

    public CoinRequestTask(String amountText, String labelText) {
        this.amountText = amountText;
        this.labelText = labelText;
    }

    @Override
    public Unit invoke() {
        ICoinChannel channel = Channels.getCoinChannel();
        String key = StringTable.decode("");
        String amount = amountText;
        // A null amount becomes 0.0 and "12.5" becomes 12.5; text that is not a number makes
        // Double.parseDouble throw NumberFormatException.
        double value = amount != null ? Double.parseDouble(amount) : 0.0;
        String label = labelText;
        // A null label is sent as an empty string, never as null.
        channel.completeTask(key, value, label == null ? "" : label, SignRewardCallback.INSTANCE);
        return Unit.INSTANCE;
    }
}
