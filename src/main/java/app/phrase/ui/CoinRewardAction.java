/*
 * Reports a finished coin task when invoked, as a no-argument callback that holds the amount and
 * extra strings of a reward. It hands the task result to the shared SignRewardCallback.
 */
package app.phrase.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ads.bridge.Channels;
import app.ads.text.base.StringTable;

import com.weldeza.bridge.coin.ICoinChannel;

public final class CoinRewardAction extends Lambda implements Function0 {

    public final String amount;

    public final String extra;

    public CoinRewardAction(String str, String str2) {
        super(0);
        this.amount = str;
        this.extra = str2;
    }

    @Override
    public Object invoke() {
        reportCoin();
        return Unit.INSTANCE;
    }

    public final void reportCoin() {
        ICoinChannel coinChannel = Channels.getCoinChannel();
        String string = StringTable.lookup("");
        String str = this.amount;
        double d = 0.0d;
        // A null amount is reported as 0.0. A value such as "1.5" becomes 1.5, and text that is
        // not a number makes parseDouble throw NumberFormatException.
        if (str != null) {
            d = Double.parseDouble(str);
        }
        String str2 = this.extra;
        if (str2 == null) {
            str2 = "";
        }
        coinChannel.completeTask(string, d, str2, SignRewardCallback.INSTANCE);
    }
}
