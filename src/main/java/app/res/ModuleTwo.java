package app.res;

import app.core.module.base.BaseModule;

public final class ModuleTwo extends BaseModule {

    @Override
    public void onInit() {
    }
}
