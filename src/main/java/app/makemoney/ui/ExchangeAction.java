/*
 * Completes a coin task when invoked. It logs an event and parses the event string as a double,
 * using 0.0 when the string is null. It then asks the coin channel to complete the task with that
 * value and the amount, using an empty string when the amount is null, and passes
 * PromotionValueCallback as the result callback.
 */
package app.makemoney.ui;

import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;
import app.ads.text.base.StringTable;
import com.weldeza.bridge.coin.ICoinChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExchangeAction extends Lambda implements Function0 {
    public final String taskId;
    public final String event;
    public final String amount;

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        ICoinChannel coinChannel = Channels.getCoinChannel();
        // A non-numeric event string makes parseDouble throw before completeTask runs.
        double value = this.event != null ? Double.parseDouble(this.event) : 0.0;
        coinChannel.completeTask(this.taskId, value, this.amount == null ? "" : this.amount, PromotionValueCallback.INSTANCE);
    }

    public ExchangeAction(String taskId, String event, String amount) {
        super(0);
        this.taskId = taskId;
        this.event = event;
        this.amount = amount;
    }
}
