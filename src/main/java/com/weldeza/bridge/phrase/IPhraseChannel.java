/*
 * Router-discoverable provider contract with one method that returns a Fragment.
 */
package com.weldeza.bridge.phrase;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPhraseChannel extends IProvider {
    Fragment getFragment();
}
