/*
 * Contract for a host that is given its display model and its focus state.
 */
package app.ui.host;

import app.ads.analytics.model.NameCountPair;

public interface FocusUiHost {

    void setUi(NameCountPair ui);

    void setFocus(boolean focused);
}
