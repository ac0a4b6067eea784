/*
 * Three-argument callback that stores an amount, a label and a level into the Ref boxes it was
 * built with, so code holding the same boxes can read them after the call.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.ads.text.base.StringTable;

// the step reward's result: the amount, its text and the step level reached
public final class StoreValueAndTextAction extends Lambda implements Function3 {
    public final Ref.DoubleRef valueRef;
    public final Ref.ObjectRef<String> textRef;
    public final Ref.IntRef levelRef;
    public StoreValueAndTextAction(Ref.DoubleRef doubleRef, Ref.ObjectRef<String> objectRef, Ref.IntRef intRef) {
        super(3);
        this.valueRef = doubleRef;
        this.textRef = objectRef;
        this.levelRef = intRef;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object value, Object text, Object level) {
        // Arguments are unboxed through Number, so an Integer 5 becomes 5.0 and a level of 2.9
        // given as a Double becomes 2.
        store(((Number) value).doubleValue(), (String) text, ((Number) level).intValue());
        return Unit.INSTANCE;
    }
    public final void store(double amount, String label, int level) {
        // A null label throws here before any box is written, leaving all three unchanged.
        Intrinsics.checkNotNullParameter(label, StringTable.decode(""));
        this.valueRef.element = amount;
        this.textRef.element = label;
        this.levelRef.element = level;
    }
}
