/*
 * Provider contract supplying a Fragment, title, name, step count, type and class.
 */
package com.weldeza.bridge.wp;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWPChannel extends IProvider {
    Fragment getWpFragment();
    String getWpTitle();
    int getWpStepCount();
    String getWpName();
    int getWpType();
    Class<?> getActivityClass();

    public static final class DefaultImpls {
        /**
         * Empty body: calling init does nothing.
         */
        public static void init(IWPChannel channel, Context context) {
        }
    }
}
