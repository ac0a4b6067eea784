package com.weldeza.bridge.coin;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.base.ad.model.entity.AdSlot;

import app.ads.text.base.StringTable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The coin module (SignRelationChannel): its reward dialogs and the coin requests to the promotion server,
 * under the names their callers use.
 */
public interface ICoinChannel extends IProvider {
    /** The grand-prize (reward video) dialog of the task dialog. */
    void showGrandPrize(Context context, Function0<Unit> callback);

    /** The prize (sign-in reward) dialog of the task dialog. */
    void showPrize(Context context, Function0<Unit> callback);

    /** Submits a withdrawal of the amount to the account (name, mobile) for the task. */
    void submitWithdraw(double amount, String rules, String scheme, String token, String postId, int timesGoal,
                        Function1<? super SignRelationTaskBean, Unit> callback);

    void submitWithdrawWithTips(double amount, String rules, String scheme, String token, String postId, int timesGoal,
                                String reason, Function1<? super SignRelationTaskBean, Unit> callback);

    /** Reports a finished task with its coin amount; the reply holds the coins granted. */
    void completeTask(String rules, double amount, String token, Function1<? super SignRelationTaskBean, Unit> callback);

    void requestSignType(String rules, int type, Function1<? super SignRelationTaskBean, Unit> callback);

    /** The coins granted, shown by the open reward countdown. */
    void setSignRewardValue(int progress);

    void updateCountdown2Progress(int progress);

    void showWithdrawDialog(Context context, double amount, Function1<? super Dialog, Unit> onConfirm, Function0<Unit> onClose);

    void startWithdraw(Context context, int min, int max, double amount, Function0<Unit> onClose,
                       Function3<? super Integer, ? super Integer, ? super Double, Unit> onWithdraw, Function0<Unit> onDismiss);

    void showNotEnoughDialog(Context context, Function0<Unit> onRefresh, Function1<? super Dialog, Unit> onAction);

    /** The reward video countdown for the scene (the one-reward form). */
    void showRewardVideo(Context context, AdSlot scene, Function0<Unit> onSuccess, Function0<Unit> onFailure);

    /** The reward countdown for the scene: shown, rewarded, closed. */
    void requestCoinReward(Context context, AdSlot scene, Function0<Unit> onShow, Function0<Unit> onReward, Function0<Unit> onClose);

    void startCountdown(Context context, boolean isAdTask, long duration, Function0<Unit> onStop);

    void showRewardDialog(Context context, boolean isAdTask, long duration, Function0<Unit> onStop,
                          Function2<? super Dialog, ? super Boolean, Unit> onResult);

    void destroy();

    public static final class DefaultImpls {
        // Kotlin's default-argument bridge: mask bits 4, 8 and 16 leave the three callbacks out.
        public static void requestCoinReward$default(ICoinChannel channel, Context context, AdSlot scene, Function0 onShow,
                                                     Function0 onReward, Function0 onClose, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringTable.resolve(""));
            }
            channel.requestCoinReward(context, scene, (mask & 4) != 0 ? null : onShow,
                    (mask & 8) != 0 ? null : onReward, (mask & 16) != 0 ? null : onClose);
        }
    }
}
