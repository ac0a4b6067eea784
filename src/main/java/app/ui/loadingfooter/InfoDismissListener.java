/*
 * Listener for the guide popup shown over the withdraw list footer. When the popup shows, it logs
 * an event and marks the timer event in SessionSettings, which stops later screens from scheduling
 * this popup again. Dismissal does nothing.
 */
package app.ui.loadingfooter;

import app.ads.bridge.ConfigManager;
import app.ui.popup.PopupBuilder;
import app.ads.text.base.StringTable;
import com.app.ui.wallet.SessionSettings;

public final class InfoDismissListener implements PopupBuilder.Listener {
    @Override
    public void onShow() {
        ConfigManager.logEvent$default(StringTable.decode(""), null,
                null, null, null, null, null, null, null, null, null, 2046, null);
        SessionSettings.INSTANCE.markAddedTimerEvent();
    }

    @Override
    public void onDismiss() {}
}
