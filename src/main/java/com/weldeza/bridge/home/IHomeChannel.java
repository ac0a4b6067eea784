/*
 * Router-provided contract for home-screen services: observing task info, reading and setting the
 * coin count, showing interstitial and reward ads with callbacks, and status checks for login,
 * VIP, ads and network. The nested DefaultImpls helpers let callers omit trailing arguments. Each
 * helper takes a bit mask, replaces every flagged argument with null or false, then forwards to
 * the interface method, so implementations must accept null callbacks.
 */
package com.weldeza.bridge.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.base.ad.model.entity.AdSlot;
import app.ads.text.base.StringTable;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.weldeza.bridge.coin.TaskInfoEntity;

public interface IHomeChannel extends IProvider {
    void observeTaskInfo(Function1<? super TaskInfoEntity, Unit> callback);
    boolean isSignedIn();
    void showInterstitial(Context context, Function0<Unit> onGoHome);
    void showRewardTask(
        Context context,
        AdSlot adSlot,
        Function0<Unit> onShow,
        Function2<? super Double, ? super String, Unit> onReward,
        Function0<Unit> onError,
        Function0<Unit> onClose,
        boolean isGriver
    );
    void setCoinCount(long count);
    long getCoinCount();
    boolean hasPendingReward();
    boolean canShowAd(Context context);
    void updateProgress(int progress);
    boolean isTaskCompleted();
    boolean canWithdraw(Context context);
    Class<?> getMainActivityClass();
    boolean isLoggedIn();
    boolean isVipUser();
    boolean isSvipUser();
    boolean isRewardAdEnabled();
    boolean shouldShowInterstitial();
    boolean isNetworkConnected(Context context);

    public static final class DefaultImpls {
        /**
         * Bit 1 flags the first argument, so mask 1 forwards a null callback; any other mask
         * passes the given callback through.
         */
        public static void observeTaskInfo$default(IHomeChannel channel, Function1 callback, int mask, Object handler) {
            // A non-null last argument is rejected with UnsupportedOperationException before
            // anything is forwarded; the same check opens every helper.
            if (handler != null) {
                throw new UnsupportedOperationException(StringTable.resolve(""));
            } else {
                if ((mask & 1) != 0) {
                    callback = null;
                }

                channel.observeTaskInfo(callback);
            }
        }

        public static void showInterstitial$default(IHomeChannel channel, Context context, Function0 onGoHome, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringTable.resolve(""));
            } else {
                // Bit 2 maps to the second argument; context has no default, so bit 1 is ignored
                // here.
                if ((mask & 2) != 0) {
                    onGoHome = null;
                }

                channel.showInterstitial(context, onGoHome);
            }
        }

        public static void showRewardTask$default(IHomeChannel channel, Context context, AdSlot adSlot, Function0 onShow, Function2 onReward, Function0 onError, Function0 onClose, boolean isGriver, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringTable.resolve(""));
            } else {
                // Bits 4 to 64 map to arguments three to seven, while context and adSlot are
                // always passed as given. Example: mask 40 (8 + 32) nulls onReward and onClose and
                // keeps onShow, onError and isGriver.
                if ((mask & 4) != 0) {
                    onShow = null;
                }

                if ((mask & 8) != 0) {
                    onReward = null;
                }

                if ((mask & 16) != 0) {
                    onError = null;
                }

                if ((mask & 32) != 0) {
                    onClose = null;
                }

                if ((mask & 64) != 0) {
                    isGriver = false;
                }

                channel.showRewardTask(context, adSlot, onShow, onReward, onError, onClose, isGriver);
            }
        }
    }
}
