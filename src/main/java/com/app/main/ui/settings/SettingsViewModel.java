package com.app.main.ui.settings;

import com.app.mvvm.viewmodel.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel {

    public final void reset() {
    }
}
