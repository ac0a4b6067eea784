package com.base.common.util.launch;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The launcher's entry (MAIN/LAUNCHER; App hands it to AppInfoHolder): it shows nothing itself and hands the
 * start on to the splash screen by its route.
 */
public class LaunchActivity extends Activity {
    private static final String SPLASH_PATH = "/DC0QCCQs/SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().build(SPLASH_PATH).navigation(this);
        finish();
    }
}
