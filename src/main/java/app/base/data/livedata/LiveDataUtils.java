/*
 * Subscribes a handler to a LiveData for as long as a LifecycleOwner allows, after rejecting a
 * null owner, LiveData or handler. Each emitted value goes through invokeSafely, which checks the
 * handler again and then calls it with the value.
 */
package app.base.data.livedata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class LiveDataUtils {
    public static final void invokeSafely(Function1 handler,
                                          Object t) {
        Intrinsics.checkNotNullParameter(handler, StringTable.decode(""));
        handler.invoke(t);
    }

    public static final <T> void observe(LifecycleOwner owner,
                                               LiveData<T> liveData,
                                               Function1<? super T, Unit> handler) {
        Intrinsics.checkNotNullParameter(owner, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(liveData, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(handler, StringTable.decode(""));
        // The lambda adapts the Kotlin Function1 to the Observer type that LiveData.observe takes.
        liveData.observe(owner, t -> invokeSafely(handler, t));
    }
}
