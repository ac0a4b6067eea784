/*
 * Two-argument callback that overwrites its amount and label boxes on each call, behaving exactly
 * like StoreValueAndTextAlt.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.ads.text.base.StringTable;

public final class StoreValueAndTextCopy extends Lambda implements Function2 {
    public final Ref.DoubleRef valueRef;
    public final Ref.ObjectRef<String> textRef;
    public StoreValueAndTextCopy(Ref.DoubleRef doubleRef, Ref.ObjectRef<String> objectRef) {
        super(2);
        this.valueRef = doubleRef;
        this.textRef = objectRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object value, Object text) {
        // Unboxing through Number accepts Integer, Long or Double amounts, so an Integer 12 is
        // stored as 12.0, while a non-Number throws ClassCastException.
        store(((Number) value).doubleValue(), (String) text);
        return Unit.INSTANCE;
    }
    public final void store(double amount, String label) {
        // A null label throws before anything is stored, so the boxes keep their earlier values.
        Intrinsics.checkNotNullParameter(label, StringTable.decode(""));
        this.valueRef.element = amount;
        this.textRef.element = label;
    }
}
