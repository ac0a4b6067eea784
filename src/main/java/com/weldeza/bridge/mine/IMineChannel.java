package com.weldeza.bridge.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.weldeza.bridge.mine.bean.AccountInfo;

public interface IMineChannel extends IProvider {
    void loadAccount(boolean forceRefresh, Function1<? super AccountInfo, Unit> callback);
    void submitRecord(Context context, int type, int amount, double target, String rate, Function1<? super Boolean, Unit> callback);
    void submitRecord(Context context, int type, int amount, double target, String rate, String label, Function1<? super Boolean, Unit> callback);
    void checkPrivacy(Context context, Function1<? super Boolean, Unit> callback);
    void requireLogin(Activity activity, Function1<? super Boolean, Unit> callback);
    boolean isVipUser();
    void fetchCounts(String date, Function2<? super Integer, ? super Integer, Unit> callback);
    Fragment getMineFragment();
    void refreshAccount();
    String getAccountField(Context context, String field);
}
