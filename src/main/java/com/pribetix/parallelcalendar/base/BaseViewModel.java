/*
 * Gives view models two lazily created LiveData streams, one for exceptions and one for integers.
 * Each is exposed both as a read-only LiveData and as a MutableLiveData for setting values, and
 * each is built by a factory from this package.
 */
package com.pribetix.parallelcalendar.base;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel implements LifecycleObserver {

    public BaseViewModel(){
    }

    /**
     * Kotlin's lazy runs the factory once, on the first getValue, and then returns the same
     * object, so all getters below share one instance per view model.
     */
    public final Lazy exceptionLive = LazyKt.lazy(ExceptionLiveDataFactory.INSTANCE);
    public final Lazy  intLive = LazyKt.lazy(IntLiveDataFactory.INSTANCE);

    /**
     * Returns the same object as the mutable getter, typed read-only so observers cannot set
     * values through it.
     */
    public final LiveData<Exception> getExceptionLiveData(){
        return (LiveData<Exception>) getMutableExceptionLiveData();
    }

    public final MutableLiveData<Exception> getMutableExceptionLiveData(){
        return (MutableLiveData<Exception>) exceptionLive.getValue();
    }

    public final LiveData<Integer> getIntLiveData(){
        return getMutableIntLiveData();
    }

    public final MutableLiveData<Integer> getMutableIntLiveData(){
        return (MutableLiveData<Integer>) intLive.getValue();
    }

    /**
     * Only fails fast on a null context; nothing is stored or returned.
     */
    public final void getContext(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
       new Companion((DefaultConstructorMarker)null);
    }

}
