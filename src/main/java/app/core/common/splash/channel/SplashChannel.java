/*
 * Exposes splash-screen status through an ISplashChannel route by reading nullable Boolean flags
 * from AppFlags, where a null flag counts as false. isColdStart is the only method here that
 * writes: it records the context-active state and two environment check results into AppFlags.
 * isRunning, isSplashAdLoaded and isVisible then read those flags back, so they report false until
 * that write has happened or other code sets the flags. Observer registration goes straight to the
 * shared SessionTracker instance.
 */
package app.core.common.splash.channel;

import kotlin.jvm.internal.Intrinsics;

import sdk.common.base.AppContextHolder;
import lib.device.util.env.EnvironmentChecker;

import app.core.common.config.remote.AppConfig;
import app.core.lifecycle.FlagHolder;
import app.core.common.splash.dialog.SessionTracker;
import app.core.common.splash.state.flags.AppFlags;
import app.ads.text.base.StringTable;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.splash.ISplashChannel;

import java.util.Observer;

@Route(path = "/DC0QCCQs/SplashChannel")
public final class SplashChannel implements ISplashChannel {
    @Override
    public void init(Context context) {
    }


    @Override
    public boolean isSplashAdLoaded() {
        Boolean primaryCheck = AppFlags.getPrimaryCheck();
        return primaryCheck != null && primaryCheck.booleanValue();
    }

    @Override
    public boolean isRunning() {
        Boolean contextActive = AppFlags.getContextActive();
        return contextActive != null && contextActive.booleanValue();
    }

    @Override
    public boolean isVisible() {
        Boolean secondaryCheck = AppFlags.getSecondaryCheck();
        return secondaryCheck != null && secondaryCheck.booleanValue();
    }


    @Override
    public boolean isEnabled() {
        Boolean splashEnabled = AppFlags.getSplashEnabled();
        return splashEnabled != null && splashEnabled.booleanValue();
    }

    @Override
    public void addObserver(Observer observer) {
        // Rejects a null observer before it reaches SessionTracker.
        Intrinsics.checkNotNullParameter(observer, StringTable.decode("LA=="));
        SessionTracker.INSTANCE.addObserver(observer);
    }

    @Override
    public void deleteObserver(Observer observer) {
        SessionTracker.INSTANCE.deleteObserver(observer);
    }

    @Override
    public boolean isColdStart() {
        boolean inverted = false;
        boolean checkEnabled = AppConfig.isEnvCheckEnabled();
        // When AppConfig disables the environment check, both checks are skipped and stored as
        // false.
        boolean primaryCheck = checkEnabled ? EnvironmentChecker.primaryCheck() : false;
        boolean secondaryCheck = checkEnabled ? EnvironmentChecker.secondaryCheck() : false;
        AppFlags.setContextActive(Boolean.valueOf(AppContextHolder.isActive()));
        AppFlags.setPrimaryCheck(Boolean.valueOf(primaryCheck));
        AppFlags.setSecondaryCheck(Boolean.valueOf(secondaryCheck));
        // Gives true when the override is on or the context is inactive, and false otherwise. For
        // example, an active context with the override off sets inverted to true and returns
        // !true, which is false.
        if (AppConfig.isOverrideEnabled() || !AppContextHolder.isActive()) {
            return !inverted;
        }
        inverted = true;
        return !inverted;
    }

    @Override
    public boolean isAdSkipped() {
        return FlagHolder.INSTANCE.isEnabled();
    }
}
