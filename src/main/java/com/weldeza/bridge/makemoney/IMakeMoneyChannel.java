/*
 * Router-discoverable provider contract whose only job is supplying a Fragment.
 */
package com.weldeza.bridge.makemoney;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMakeMoneyChannel extends IProvider {
    Fragment getFragment();
}
