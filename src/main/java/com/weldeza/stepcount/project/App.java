/*
 * Application delegate started through Tinker. onBaseContextAttached runs first and prepares
 * context holders, hotfix loading, MMKV storage and the privacy gate, and onCreate then builds the
 * remaining services. The two methods share isAgreePrivacy, written in the first and read in the
 * second. Both stop early when consent is stored but not confirmed by the gate. onCreate also
 * stops for processes the Starter skips, and it starts statistics only with stored consent.
 */
package com.weldeza.stepcount.project;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.config.AppConfig;
import app.config.Bootstrap;
import app.core.lifecycle.FlagHolder;
import app.util.ProcessUtils;
import com.base.common.runtime.core.Installer;
import com.base.common.startup.Starter;
import app.core.common.storage.MmkvStore;
import app.ads.text.base.ActivityTracker;
import com.base.common.util.ApplicationHolder;
import app.ads.text.base.PatchManager;
import app.ads.text.base.StringTable;
import com.base.common.util.launch.LaunchActivity;
import app.core.init.impl.AppInitializer;
import app.core.feature.crash.CrashInit;
import com.base.net.NetClient;
import com.base.net.NetConfigHolder;
import com.base.privacy.check.Gate;
import app.base.host.callback.AppHolder;
import com.base.stats.core.Tracker;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.pandroid.rllccts.R;
import com.tencent.tinker.entry.ApplicationLike;

import sdk.app.info.AppInfoHolder;
import sdk.common.base.AppContextHolder;
import sdk.debug.Debug;
import app.device.info.DeviceInfoBridge;
import sdk.hotfix.patch.PatchLoader;

/**
 * 应用主类，处理应用初始化和模块管理
 */
@Keep
public final class App extends ApplicationLike {
    public static final String TAG = StringTable.resolve("");
    public static final Companion Companion = new Companion(null);
    /**
     * Created in onCreate; stays null when onCreate returns early.
     */
    public AppInitializer mModuleAppManager;
    /**
     * Written in onBaseContextAttached and read in onCreate, which relies on the base context
     * being attached first.
     */
    public boolean isAgreePrivacy;

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // May be null; a null name bypasses the Starter skip check below.
        String processName = ProcessUtils.Companion.getProcessName();

        // Runs before both early returns, so basic info and the device provider are set on every
        // start.
        initBasic();
        // slip mended: the test was not inverted, so every start after consent skipped all set-up; only a stale
        // consent (stored, but not confirmed by the gate) skips it, as the later `if (agreePrivacy)` intends
        if (isAgreePrivacy && !Gate.instance.isAgreed()) {
            // The && means isAgreed is only asked when consent is stored, which is the only case
            // in which onBaseContextAttached called gate.init.
            return;
        }

        if(processName != null && Starter.instance.shouldSkip(processName)){
            return;
        }

        // The same flag gates PatchLoader.setup in onBaseContextAttached, so start follows setup.
        if (FlagHolder.INSTANCE.isEnabled()) {
            PatchLoader.start();
        }

        ActivityTracker.Companion.init(getApplication());
        ApplicationHolder.Companion.init(getApplication());
        // crash capture (sdk.crash.report over app.backup.CrashHandler); Bugly's initCrashReport is not started here
        CrashInit.Companion.startSdk(getApplication());

        // 模块统一管理
        mModuleAppManager = new AppInitializer();
        mModuleAppManager.init(getApplication(), processName);

        // ARouter must be initialised before any of the IProvider channel interfaces can be looked
        // up through it.
        initARouter();
        // 网络请求模块
        initNet();

        // 日志模块
        initLogger();
        // 热更新模块
        PatchManager.INSTANCE.init(getApplication(), this);

        // Read from storage again here rather than reusing the isAgreePrivacy field.
        boolean agreePrivacy = MmkvStore.companion.getBoolean(StringTable.resolve(""), false);

        if (agreePrivacy){
            Tracker.INSTANCE.init(getApplication());
            AppHolder.INSTANCE.init(getApplication());
        }
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        // 初始化实例
        AppContextHolder.init(getApplication(), -1, StringTable.resolve(""), false,  getApplication().getPackageName(), R.string.app_name, com.pandroid.rllccts.R.mipmap.d5dF);
        PatchLoader.install(this);
        // 初始化存储
        MmkvStore.Companion store = MmkvStore.companion;
        // Storage must be initialised before the consent flag is read in the next step.
        store.initialize(getApplication());
        // 判断是否同意隐私权限
        isAgreePrivacy = MmkvStore.companion.getBoolean(StringTable.resolve(""), false);

        if (isAgreePrivacy) {
            Gate gate = Gate.instance;
            gate.init(getApplication());
            // slip mended as in onCreate: skip the set-up only when the gate does not confirm the consent
            if(!gate.isAgreed()){

                // Returning here leaves Installer and Starter uninitialised; onCreate then meets
                // the same condition and returns before querying Starter.
                return;
            }
        }

        if (FlagHolder.INSTANCE.isEnabled()) {
            PatchLoader.setup(this);
        }

        Installer.Companion.install(base);

        Starter.Companion starter = Starter.instance;
        // Starter is initialised here so that onCreate can ask it which processes to skip.
        starter.init(getApplication());
    }

    private void initBasic(){
        Debug.Companion.setEnabled(false);
        AppInfoHolder.init(getApplication(), LaunchActivity.class);
        Bootstrap.Companion companion = Bootstrap.Companion;
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, StringTable.resolve(""));
        companion.init(application);
        DeviceInfoBridge.setConfigProvider(new AppConfigProvider());
    }

    private void initARouter(){
        ARouter.init(getApplication());
    }

    private void initNet(){
        // 获取基础Url
        String baseUrl = AppConfig.Companion.getEndpoint();

        // 设置默认基础Url
        NetConfigHolder.Companion companion = NetConfigHolder.Companion;
        NetClient.Builder builder = NetClient.Builder.INSTANCE;
        builder.setClientEndpoint(baseUrl);
        NetClient client = builder.build();
        companion.setClient(client);
    }

    private void initLogger(){
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        // A method count of 0 drops the call-stack section from each Logger entry.
        builder.methodCount(0);
        builder.tag(StringTable.resolve(""));
        PrettyFormatStrategy config = builder.build();

        // The adapter wraps the pretty format with the tag set above.
        Logger.addLogAdapter(new AppLogConfig(config));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
