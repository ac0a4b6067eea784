package app.core.module.home.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.api.task.TaskRepository;
import app.core.common.data.TaskInfoHolder;
import app.core.common.data.UserData;
import app.core.common.data.ad.AdSceneDto;
import app.core.common.http.response.BaseResponse;
import app.core.module.base.context.AppContextHolder;
import app.core.module.home.HomeSettings;
import app.lifecycle.StyleIds;
import app.ads.dialog.AdsDialogLauncher;
import app.task.dialog.TaskDialogHelper;
import app.core.module.home.request.TaskInfoRequest;
import app.core.module.storage.KeyValueStore;
import app.ads.text.base.StringTable;
import app.util.ToastHelper;
import app.core.net.request.RequestCallback;
import app.main.MainActivity2;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.home.IHomeChannel;

@Route(path = "")
public final class HomeChannelImpl implements IHomeChannel {
    public HomeChannelImpl() {
        StringTable.decode("");
    }

    @Override
    public long getCoinCount() {
        return KeyValueStore.INSTANCE.getLong(StringTable.decode(""), 0L);
    }

    @Override
    public Class<?> getHomeActivityClass() {
        return MainActivity2.class;
    }

    @Override
    public void setCoinCount(long coins) {
        KeyValueStore.INSTANCE.putLong(StringTable.decode(""), coins);
    }

    @Override
    public void getTaskInfo(Function1<? super TaskInfoEntity, Unit> callback) {
        Context applicationContext = AppContextHolder.Companion.getContext();
        if (applicationContext != null) {
            TaskRepository.Companion.getInstance(applicationContext).getTaskInfo(new TaskInfoRequest(), new RequestCallback<BaseResponse<TaskInfoEntity>>() {
                @Override
                public void onResult(BaseResponse<TaskInfoEntity> bean) {
                    if (bean != null) {
                        TaskInfoEntity taskInfoEntity = bean.getData();
                        if (taskInfoEntity != null) {
                            TaskInfoHolder.setTaskInfo(taskInfoEntity);
                        }
                    }
                    Function1<? super TaskInfoEntity, Unit> callback2 = callback;
                    if (callback2 != null) {
                        callback2.invoke(bean != null ? bean.getData() : null);
                    }
                }

                @Override
                public void onError(BaseResponse<TaskInfoEntity> baseResponse, int statusCode, String errorMessage) {
                    Function1<? super TaskInfoEntity, Unit> callback2 = callback;
                    if (callback2 != null) {
                        callback2.invoke(null);
                    }
                }
            });
        }
    }

    @Override
    public void showTaskDialog(Context context, Function0<Unit> callback) {
        if (HomeSettings.INSTANCE.isTaskDialogDisabled()) {
            return;
        }
        TaskDialogHelper.INSTANCE.show(context, callback);
    }

    @Override
    public boolean checkRemainingCount(Context context) {
        int remaining = UserData.INSTANCE.getRemainingCount();
        if (remaining > 0) {
            return true;
        }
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
        return HomeSettings.INSTANCE.getProgress() - UserData.INSTANCE.getRemainingCount() >= 5;
    }

    @Override
    public void updateProgress(int coins) {
        HomeSettings.INSTANCE.setProgress(coins);
    }

    @Override
    public boolean isWithdrawEnabled() {
        return !HomeSettings.INSTANCE.isWithdrawDisabled();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void showAdDialog(Context context, AdSceneDto scene, Function0<Unit> adLoadListener, Function2<? super Double, ? super String, Unit> showListener, Function0<Unit> adCloseListener, Function0<Unit> onComplete, boolean isNewUser) {
        AdsDialogLauncher.INSTANCE.launch(context, scene, adLoadListener, showListener, adCloseListener, onComplete, isNewUser);
    }
}
