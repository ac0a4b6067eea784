package com.weldeza.bridge.external;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IExternalChannel extends IProvider {
    // the tab MainActivity2 is asked to open (-1: none), and clearing it
    void clearPendingTab();
    boolean isExclude(String activityName);
    int getPendingTab();
}
