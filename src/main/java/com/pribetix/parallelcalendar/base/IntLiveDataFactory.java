/*
 * Works like the exception factory but for Integer values: each invoke returns a new, empty
 * MutableLiveData<Integer>, and INSTANCE is what BaseViewModel passes to lazy.
 */
package com.pribetix.parallelcalendar.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class IntLiveDataFactory extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {

    public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

    public IntLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Integer> invoke() {
        return new MutableLiveData<Integer>();
    }

}
