package com.weldeza.stepcount.project;

import androidx.annotation.Keep;

import com.didiglobal.booster.instrument.ShadowAsyncTask;
import com.tencent.tinker.loader.app.TinkerApplication;

@Keep
public class AppTinkerApplication extends TinkerApplication {
    static {
        ShadowAsyncTask.optimizeAsyncTaskExecutor();
    }

    public AppTinkerApplication() {
        //ApplicationLike应用的生命周期,真实的逻辑在Delegate里面
        super(15,
                "com.weldeza.stepcount.project.App",
                "com.tencent.tinker.loader.TinkerLoader",
                false // Tinker 1.9.14 (the one served) has no useDelegateLastClassLoader flag: false is its behaviour
        );
    }
}
