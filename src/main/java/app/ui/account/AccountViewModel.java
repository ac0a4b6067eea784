package app.ui.account;

import app.viewmodel.factory.BaseViewModel;

public final class AccountViewModel extends BaseViewModel {

    public final void load() {
    }
}
