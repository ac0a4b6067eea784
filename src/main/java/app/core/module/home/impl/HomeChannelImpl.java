/*
 * Implements the home-channel bridge by handing each call to app-wide singletons: the coin value
 * is kept as a long in the key-value store, flags and progress come from HomeSettings, the
 * remaining count comes from UserData, and dialogs and ads go to their launchers. Task info is
 * fetched asynchronously through TaskRepository, and a non-null payload is cached in
 * TaskInfoHolder before the caller's callback runs. The class holds no state of its own, so its
 * methods can be called in any order, and init does nothing.
 */
package app.core.module.home.impl;

import app.ads.dialog.AdsDialogLauncher;
import app.task.dialog.TaskDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.api.task.TaskRepository;
import app.core.common.data.TaskInfoHolder;
import app.core.common.data.UserData;
import com.base.ad.model.entity.AdSlot;
import com.app.model.net.response.BaseResponse;
import sdk.common.base.AppContextHolder;
import app.core.module.home.HomeSettings;
import app.lifecycle.StyleIds;
import app.lifecycle.promotion.PromotionHomeRequest;
import app.core.common.storage.MmkvStore;
import app.ads.bridge.Channels;
import app.ads.text.base.StringTable;
import app.util.ToastHelper;
import app.core.net.request.RequestCallback;
import app.main.MainActivity2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.home.IHomeChannel;

/**
 * ARouter finds this implementation through the route annotation, so callers look it up by path
 * instead of constructing it.
 */
@Route(path = "")
public final class HomeChannelImpl implements IHomeChannel {
    public HomeChannelImpl() {
        StringTable.decode("");
    }

    @Override
    public long getCoinCount() {
        // Returns 0 when nothing is stored. TaskDialog reads 0 as "never" and passes any other
        // value to TimeHelper.isToday, so it treats the stored long as a time stamp.
        return MmkvStore.companion.getLong(StringTable.decode(""), 0L);
    }

    @Override
    public Class<?> getMainActivityClass() {
        return MainActivity2.class;
    }

    @Override
    public void setCoinCount(long coins) {
        // Writes the same key that getCoinCount reads, with no check, so any long, including a
        // negative one, is stored as given.
        MmkvStore.companion.putLong(StringTable.decode(""), coins);
    }

    @Override
    public void observeTaskInfo(Function1<? super TaskInfoEntity, Unit> callback) {
        Context applicationContext = AppContextHolder.getContext();
        // Without an application context no request is made and the callback is never invoked, so
        // callers must not wait on it.
        if (applicationContext != null) {
            TaskRepository.Companion.getInstance(applicationContext).getTaskInfo(new PromotionHomeRequest(), new RequestCallback<BaseResponse<TaskInfoEntity>>() {
                @Override
                public void onResult(BaseResponse<TaskInfoEntity> bean) {
                    if (bean != null) {
                        TaskInfoEntity taskInfoEntity = bean.getData();
                        if (taskInfoEntity != null) {
                            // Only non-null data is cached, so an empty response leaves earlier
                            // task info in the holder.
                            TaskInfoHolder.setTaskInfo(taskInfoEntity);
                        }
                    }
                    Function1<? super TaskInfoEntity, Unit> callback2 = callback;
                    if (callback2 != null) {
                        // A null response and a response with null data both reach the callback as
                        // null.
                        callback2.invoke(bean != null ? bean.getData() : null);
                    }
                }

                @Override
                public void onError(BaseResponse<TaskInfoEntity> baseResponse, int statusCode, String errorMessage) {
                    Function1<? super TaskInfoEntity, Unit> callback2 = callback;
                    if (callback2 != null) {
                        // Errors also deliver null, so the callback cannot tell a failure from an
                        // empty result.
                        callback2.invoke(null);
                    }
                }
            });
        }
    }

    @Override
    public void showInterstitial(Context context, Function0<Unit> callback) {
        if (HomeSettings.INSTANCE.isTaskDialogDisabled()) {
            // The callback is not run when the dialog is disabled, so any continuation the caller
            // passed is dropped.
            return;
        }
        TaskDialogHelper.INSTANCE.show(context, callback);
    }

    @Override
    public boolean canShowAd(Context context) {
        int remaining = UserData.INSTANCE.getRemainingCount();
        if (remaining > 0) {
            return true;
        }
        // Any remaining count of zero or below shows the toast and blocks the ad.
        ToastHelper.showToast(context, StyleIds.noRemainingCount, 0, 2, null);
        return false;
    }

    @Override
    public boolean isTaskCompleted() {
        return !HomeSettings.INSTANCE.isTaskPending();
    }

    @Override
    public boolean isSignedIn() {
        return !HomeSettings.INSTANCE.isSignInPending();
    }

    @Override
    public boolean hasPendingReward() {
        // For example, progress 12 with 7 remaining gives 5 and returns true, but with 8 remaining
        // it gives 4 and returns false.
        return HomeSettings.INSTANCE.getProgress() - UserData.INSTANCE.getRemainingCount() >= 5;
    }

    @Override
    public void updateProgress(int coins) {
        // Stores the value that hasPendingReward subtracts the remaining count from.
        HomeSettings.INSTANCE.setProgress(coins);
    }

    @Override
    public boolean canWithdraw(Context context) {
        return !HomeSettings.INSTANCE.isWithdrawDisabled();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void showRewardTask(Context context, AdSlot scene, Function0<Unit> adLoadListener, Function2<? super Double, ? super String, Unit> showListener, Function0<Unit> adCloseListener, Function0<Unit> onComplete, boolean isNewUser) {
        // Passes every listener and the new-user flag on unchanged.
        AdsDialogLauncher.INSTANCE.show(context, scene, adLoadListener, showListener, adCloseListener, onComplete, isNewUser);
    }

    @Override
    public boolean isLoggedIn() {
        return HomeSettings.INSTANCE.isLoggedIn();
    }

    @Override
    public boolean isVipUser() {
        // VIP status comes from the mine channel, while SVIP status comes from HomeSettings.
        return Channels.getMineChannel().isVipUser();
    }

    @Override
    public boolean isSvipUser() {
        return HomeSettings.INSTANCE.isSvipUser();
    }

    @Override
    public boolean isRewardAdEnabled() {
        return HomeSettings.INSTANCE.isRewardAdEnabled();
    }

    @Override
    public boolean shouldShowInterstitial() {
        return HomeSettings.INSTANCE.isInterstitialEnabled();
    }

    @Override
    public boolean isNetworkConnected(Context context) {
        // A null context, a missing service or no active network all make the result false.
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
