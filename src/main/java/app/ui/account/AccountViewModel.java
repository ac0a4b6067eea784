/*
 * View model for the account screen; AccountFragment calls its empty load() after view setup.
 */
package app.ui.account;

import com.weldeza.common_data.viewmodel.BaseViewModel;

public final class AccountViewModel extends BaseViewModel {

    public final void load() {
    }
}
