/*
 * Connects the coin features to this app's dialogs and task requests. Each method either builds
 * and shows a dialog with the caller's functions, or sends a task request through the repository
 * created for the top activity and wraps the caller's function in a response callback. Two
 * CountdownDialog2 fields hold the dialogs that later calls reach: showRewardVideo and
 * updateCountdown2Progress share countdownDialog2, and requestCoinReward and setSignRewardValue
 * share countdownDialog. destroy dismisses and clears both fields, so a progress update only has
 * an effect between the matching show call and destroy.
 */
package TORDEFEN.QODDD0C0O.TORDEFEN.UCDQ.TORDEFEN;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.core.common.base.ActivityStack;
import app.ads.common.ui.countdown.SimpleCountdownDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ChoiceDialog;
import app.ad.dialog.CountdownDialog2;
import app.ad.dialog.RewardAdDialog;
import app.ad.dialog.SignInDialog;
import coin.signtask.request.SignTaskRequest;
import coin.signtask.request.WithdrawAccountTaskRequest;
import coin.signtask.request.WithdrawTaskRequest;
import coin.signtask.request.RelationTaskRequest;
import app.core.feature.injection.Injection;
import com.base.ad.model.entity.AdSlot;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.SignRelationTaskBean;

@Route(path = "")
public final class SignRelationChannel implements ICoinChannel {

    /**
     * Set by requestCoinReward and updated by setSignRewardValue; it is null before the first such
     * call and after destroy.
     */
    public CountdownDialog2 countdownDialog;

    /**
     * Set by showRewardVideo and updated by updateCountdown2Progress; it is null before the first
     * such call and after destroy.
     */
    public CountdownDialog2 countdownDialog2;

    @Override
    public void showGrandPrize(Context context, Function0<Unit> callback) {
        new RewardAdDialog(context, callback).show();
    }

    @Override
    public void submitWithdraw(double amount, String rules, String scheme, String token, String postId, int timesGoal, Function1<? super SignRelationTaskBean, Unit> callback) {
        // The repository needs a context. If no activity is on top, the method returns without
        // sending the request, so the caller's callback is never invoked.
        Context context = ActivityStack.Companion.getInstance().getTopActivity();
        if (context != null) {
            // SignRelationResultCallback passes the task bean on only for response code 1. Any
            // other code, a null response or an error gives the callback null.
            Injection.INSTANCE.createRepository(context)
                    .execTask(new WithdrawTaskRequest(amount, rules, scheme, token, postId, timesGoal, 0, null, 0, 448, null), new SignRelationResultCallback(callback));
        }
    }

    @Override
    public void submitWithdrawWithTips(double amount, String rules, String scheme, String token, String postId, int timesGoal, String reason, Function1<? super SignRelationTaskBean, Unit> callback) {
        // As in submitWithdraw, nothing is sent and no callback runs when no activity is on top.
        Context context = ActivityStack.Companion.getInstance().getTopActivity();
        if (context != null) {
            // SignRelationRewardCallback also passes the bean only for code 1 and null otherwise,
            // so both withdraw paths report failure the same way.
            Injection.INSTANCE.createRepository(context)
                    .execTask(new WithdrawAccountTaskRequest(amount, rules, scheme, token, postId, timesGoal, reason, 0, null, 0, 896, null), new SignRelationRewardCallback(callback));
        }
    }

    @Override
    public void updateCountdown2Progress(int progress) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        CountdownDialog2 countdownDialog2 = this.countdownDialog2;
        if (countdownDialog2 != null) {
            countdownDialog2.setCounterText(progress);
        }
    }

    /**
     * The amount is passed straight into LoadingDialog. The two functions are handed over
     * unchanged, and this class keeps no reference to the dialog.
     */
    @Override
    public void showWithdrawDialog(Context context, double amount, Function1<? super Dialog, Unit> callback, Function0<Unit> callback2) {
        new LoadingDialog(context, amount, callback, callback2).show();
    }

    @Override
    public void startWithdraw(Context context, int min, int max, double amount, Function0<Unit> callback, Function3<? super Integer, ? super Integer, ? super Double, Unit> callback2, Function0<Unit> callback3) {
        new ChoiceDialog(context, min, max, amount, callback, callback2, callback3).show();
    }

    @Override
    public void showNotEnoughDialog(Context context, Function0<Unit> callback, Function1<? super Dialog, Unit> callback2) {
        new ConfirmDialog(context, callback, callback2).show();
    }

    @Override
    public void showRewardVideo(Context context, AdSlot info, Function0<Unit> callback, Function0<Unit> callback2) {
        // Only one instance is kept: a dialog still on screen is closed before the new one is shown.
        Dialog dialog = this.countdownDialog2;
        boolean showing = false;
        if (dialog != null && dialog.isShowing()) {
            showing = true;
        }
        if (showing) {
            CountdownDialog2 current = this.countdownDialog2;
            if (current != null) {
                current.dismiss();
            }
        }
        // The field is cleared before the new dialog is built. If the constructor throws, the
        // field is left null and does not point at the dismissed dialog.
        this.countdownDialog2 = null;
        CountdownDialog2 created = new CountdownDialog2(context, info, callback, callback2);
        this.countdownDialog2 = created;
        if (created != null) {
            created.show();
        }
    }

    @Override
    public void requestCoinReward(Context context, AdSlot info, Function0<Unit> callback, Function0<Unit> callback2, Function0<Unit> callback3) {
        // Only one instance is kept: a dialog still on screen is closed before the new one is shown.
        Dialog dialog = this.countdownDialog;
        boolean showing = false;
        if (dialog != null && dialog.isShowing()) {
            showing = true;
        }
        if (showing) {
            CountdownDialog2 current = this.countdownDialog;
            if (current != null) {
                current.dismiss();
            }
        }
        // As in showRewardVideo, the field is cleared first, so a failed construction leaves it
        // null and not pointing at the dismissed dialog.
        this.countdownDialog = null;
        // the one rolling countdown (CountdownDialog2): its first callback runs when it shows, its second when it
        // closes; every caller leaves the first one here out (null)
        CountdownDialog2 created = new CountdownDialog2(context, info, callback2, callback3);
        // This dialog stays reachable by setSignRewardValue and destroy until the next
        // requestCoinReward replaces it.
        this.countdownDialog = created;
        if (created != null) {
            created.show();
        }
    }

    @Override
    public void startCountdown(Context context, boolean enabled, long duration, Function0<Unit> callback) {
        new SimpleCountdownDialog(context, enabled, duration, callback).show();
    }

    @Override
    public void showRewardDialog(Context context, boolean enabled, long duration, Function0<Unit> callback, Function2<? super Dialog, ? super Boolean, Unit> callback2) {
        new app.ads.common.ui.countdown.CountdownDialog(context, enabled, duration, callback, callback2).show();
    }

    @Override
    public void completeTask(String rules, double amount, String token, Function1<? super SignRelationTaskBean, Unit> callback) {
        // When no activity is on top, completeTask sends nothing and never calls back.
        Context context = ActivityStack.Companion.getInstance().getTopActivity();
        if (context != null) {
            // SignRelationNullCallback passes the data of any non-null response, even when the
            // code is not 1. The caller must check the bean itself.
            Injection.INSTANCE.createRepository(context)
                    .execTask(new SignTaskRequest(amount, token, rules), new SignRelationNullCallback(callback));
        }
    }

    @Override
    public void requestSignType(String rules, int type, Function1<? super SignRelationTaskBean, Unit> callback) {
        Context context = ActivityStack.Companion.getInstance().getTopActivity();
        if (context != null) {
            // This also uses a pass-through callback, so a non-1 code can still deliver a bean.
            // Only an error or a null response gives null.
            Injection.INSTANCE.createRepository(context)
                    .execTask(new RelationTaskRequest(type, rules), new SignRelationNullableCallback(callback));
        }
    }

    @Override
    public void setSignRewardValue(int progress) {
        // This reads countdownDialog, the dialog opened by requestCoinReward, not
        // countdownDialog2. A call made before requestCoinReward or after destroy does nothing.
        CountdownDialog2 countdownDialog2 = this.countdownDialog;
        if (countdownDialog2 != null) {
            countdownDialog2.setCounterText(progress);
        }
    }

    @Override
    public void showPrize(Context context, Function0<Unit> callback) {
        new SignInDialog(context, callback).show();
    }

    /**
     * After this, both fields are null, so progress updates become no-ops. A second call finds
     * nothing to dismiss.
     */
    @Override
    public void destroy() {
        CountdownDialog2 countdownDialog2 = this.countdownDialog2;
        if (countdownDialog2 != null) {
            countdownDialog2.dismiss();
        }
        this.countdownDialog2 = null;
        CountdownDialog2 countdownDialog = this.countdownDialog;
        if (countdownDialog != null) {
            countdownDialog.dismiss();
        }
        this.countdownDialog = null;

    }

    /**
     * No setup is needed, because every dialog is created by its own show call.
     */
    @Override
    public void init(Context context) {

    }

}
