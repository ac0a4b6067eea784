package com.weldeza.bridge.splash;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Observer;

public interface ISplashChannel extends IProvider {
    boolean isSplashEnabled();
    boolean isSplashReady();
    boolean isSplashAdLoaded();
    boolean isSplashShowing();
    boolean isAdSkipped();
    boolean isColdStart();
    void observe(Observer observer);
}
