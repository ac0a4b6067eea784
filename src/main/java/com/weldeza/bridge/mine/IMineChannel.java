/*
 * Router-discoverable account contract. Account info, withdrawal submission, login checks, account
 * binding and withdraw-level queries report their results through Kotlin function callbacks rather
 * than return values. VIP status, the Fragment and single account values come back synchronously.
 * The withdrawal, login and binding callbacks receive a Boolean, and the level query delivers two
 * Integers.
 */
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
    void getAccountInfo(boolean forceRefresh, Function1<? super AccountInfo, Unit> callback);
    void submitWithdraw(Context context, int type, int amount, double target, String rate, Function1<? super Boolean, Unit> callback);
    void submitWithdrawWithTips(Context context, int type, int amount, double target, String rate, String label, Function1<? super Boolean, Unit> callback);
    void checkLogin(Context context, Function1<? super Boolean, Unit> callback);
    void bindAccount(Activity activity, Function1<? super Boolean, Unit> callback);
    boolean isVipUser();
    void queryWithdrawLevel(String date, Function2<? super Integer, ? super Integer, Unit> callback);
    Fragment getFragment();
    void refreshAccount();
    String getAccountValue(Context context, String field);
}
