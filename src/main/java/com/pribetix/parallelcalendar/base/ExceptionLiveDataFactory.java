/*
 * Builds a new, empty MutableLiveData<Exception> on each invoke; the shared INSTANCE is
 * BaseViewModel's lazy initializer, and super(0) marks it as taking no arguments.
 */
package com.pribetix.parallelcalendar.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class ExceptionLiveDataFactory extends Lambda<MutableLiveData<Exception>> implements Function0<MutableLiveData<Exception>> {

    public static final ExceptionLiveDataFactory INSTANCE = new ExceptionLiveDataFactory();

    public ExceptionLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Exception> invoke() {
        return new MutableLiveData<Exception>();
    }

}
