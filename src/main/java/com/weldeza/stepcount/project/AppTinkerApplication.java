package com.weldeza.stepcount.project;

import androidx.annotation.Keep;

import com.didiglobal.booster.instrument.ShadowAsyncTask;
import com.tencent.tinker.loader.app.TinkerApplication;

@Keep
public class AppTinkerApplication extends TinkerApplication {
    static {
        ShadowAsyncTask.DOUOO0U();
    }

    public AppTinkerApplication() {
        //ApplicationLike应用的生命周期,真实的逻辑在Delegate里面
        super(15,
                "com.weldeza.stepcount.project.App",
                "com.tencent.tinker.loader.TinkerLoader",
                false,
                false
        );
    }
}
