/*
 * View-model type that SettingsFragment obtains lazily from its own ViewModelStore.
 */
package com.app.main.ui.settings;

import com.weldeza.common_data.viewmodel.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel {

    public final void reset() {
    }
}
