package com.weldeza.bridge.external;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IExternalChannel extends IProvider {
    void launchPlugin();
    boolean isPluginInstalled(String uid);
    int getPluginVersion();
}
