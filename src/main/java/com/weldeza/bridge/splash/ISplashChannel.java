/*
 * Provider contract exposing splash state as boolean queries, plus a java.util.Observer registry
 * so listeners can be added and later removed.
 */
package com.weldeza.bridge.splash;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Observer;

public interface ISplashChannel extends IProvider {
    boolean isEnabled();
    boolean isRunning();
    boolean isSplashAdLoaded();
    boolean isVisible();
    boolean isAdSkipped();
    boolean isColdStart();
    void addObserver(Observer observer);
    void deleteObserver(Observer observer);
}
