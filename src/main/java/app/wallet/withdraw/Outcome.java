/*
 * Models an outcome as one of four nested subclasses of an abstract base: a bare flag, a flag with
 * a value, a shared none case and a placeholder. BooleanOutcome and ValueOutcome compare by their
 * fields, so equal results can be checked with equals. NoneOutcome and PlaceholderOutcome keep
 * identity equality.
 */
package app.wallet.withdraw;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

public abstract class Outcome {
    public Outcome() {
    }

    /**
     * The marker argument is ignored; subclasses pass null here.
     */
    public Outcome(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final class BooleanOutcome extends Outcome {
        public final boolean flag;

        public BooleanOutcome(boolean flag) {
            super(null);
            this.flag = flag;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BooleanOutcome)) {
                return false;
            }
            BooleanOutcome that = (BooleanOutcome) other;
            return this.flag == that.flag;
        }

        @Override
        public int hashCode() {
            // Matches equals: equal flags give equal hashes, 1 for true and 0 for false.
            return this.flag ? 1 : 0;
        }

        @Override
        public String toString() {
            return StringTable.decode("") + this.flag + ")";
        }

    }

    public static final class NoneOutcome extends Outcome {
        /**
         * NoneOutcome does not override equals, so separately built instances are unequal; compare
         * against this shared instance.
         */
        public static final NoneOutcome INSTANCE = new NoneOutcome();

        public NoneOutcome() {
            super(null);
        }

    }

    public static final class PlaceholderOutcome extends Outcome {
        static {
            new PlaceholderOutcome();
        }

        public PlaceholderOutcome() {
            super(null);
        }
    }

    public static final class ValueOutcome<T> extends Outcome {
        public final boolean flag;
        public final T value;

        public ValueOutcome(boolean flag, T value) {
            super(null);
            this.flag = flag;
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ValueOutcome)) {
                return false;
            }
            ValueOutcome that = (ValueOutcome) other;
            if (this.flag != that.flag) {
                return false;
            }
            // Null-aware comparison: two null values are equal, and a null never equals a non-null
            // value.
            return Intrinsics.areEqual(this.value, that.value);
        }

        @Override
        public int hashCode() {
            int result = this.flag ? 1 : 0;
            // E.g. flag true and a null value give 1 * 31 + 0 = 31.
            return (result * 31) + (this.value == null ? 0 : this.value.hashCode());
        }

        @Override
        public String toString() {
            return StringTable.decode("") + this.flag + StringTable.decode("") + this.value + ")";
        }

    }
}
