/*
 * Shows a plain layout for one second, then opens the main screen and closes itself. initData
 * posts the delayed navigation on handler. onDestroy removes every pending callback from handler,
 * so the navigation cannot fire after this activity is destroyed.
 */
package com.pribetix.parallelcalendar.ui;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.module.base.BaseViewModelActivity;
import app.calendar.binding.PlainLayoutBinding;

import android.os.Handler;

import com.pribetix.parallelcalendar.vm.CommonVM;

public final class WelcomeActivity extends BaseViewModelActivity<CommonVM> {
    public PlainLayoutBinding binding;
    /**
     * Created with no arguments, so it posts to the Looper of the thread that constructs this
     * activity.
     */
    public final Handler handler = new Handler();

    @Override
    public void initView() {
        PlainLayoutBinding plainLayoutBinding = PlainLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(plainLayoutBinding, "inflate(layoutInflater)");
        this.binding = plainLayoutBinding;
        if (plainLayoutBinding != null) {
            setContentView(plainLayoutBinding.getRoot());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public Class<CommonVM> getViewModelClass() {
        return CommonVM.class;
    }

    @Override
    public void initData() {
        // 1000L is the delay in milliseconds before navigateToMain runs.
        this.handler.postDelayed(() -> navigateToMain(this), 1000L);
    }

    public static final void navigateToMain(WelcomeActivity welcomeActivity) {
        Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
        welcomeActivity.startActivity(MainActivity.factory.createIntent(welcomeActivity));
        // Finishing after startActivity removes this screen from the back stack, so Back from the
        // main screen does not return here.
        welcomeActivity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token makes removeCallbacksAndMessages clear all pending posts, including the
        // delayed navigation if the screen closes within that second.
        this.handler.removeCallbacksAndMessages(null);
    }
}
