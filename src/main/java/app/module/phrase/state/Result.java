/*
 * Result states for the phrase module: DataResult carries a flag, a value, a code and a success
 * boolean; FlagResult carries one flag; EmptyResult and LoadingResult carry nothing and expose a
 * shared INSTANCE. DataResult and FlagResult compare and hash by their fields, while EmptyResult
 * and LoadingResult keep Object identity equality.
 */
package app.module.phrase.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

public abstract class Result {

    public Result() {
    }

    /**
     * Every subclass calls super(null), which resolves to this constructor because it is the only
     * one taking a reference; the marker is ignored and control passes to the no-argument
     * constructor.
     */
    public Result(DefaultConstructorMarker marker) {
        this();
    }

    public static final class DataResult<T> extends Result {
        public final int code;
        public final T value;
        public final boolean flag;
        public final boolean success;

        public DataResult(boolean flag, T value, int code, boolean success) {
            super(null);
            this.flag = flag;
            this.value = value;
            this.code = code;
            this.success = success;
        }

        /**
         * Returns the success field, the fourth constructor argument, not flag.
         */
        public final boolean isRetryable() {
            return this.success;
        }

        public final T getValue() {
            return this.value;
        }

        public final int getCode() {
            return this.code;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DataResult)) {
                return false;
            }
            DataResult dataResult = (DataResult) other;
            return this.flag == dataResult.flag
                    && Intrinsics.areEqual(this.value, dataResult.value)
                    && this.code == dataResult.code
                    && this.success == dataResult.success;
        }

        @Override
        public int hashCode() {
            int hashCode = (this.flag ? 1 : 0) * 31;
            T t = this.value;
            // Folds the fields as ((flag*31 + valueHash)*31 + code)*31 + success; for example flag
            // true, value null, code 5, success false gives ((31+0)*31+5)*31+0 = 29946. Results
            // that are equal by equals get equal hashes because the same four fields are used.
            return (((this.success ? 1 : 0) + ((Integer.hashCode(this.code) + ((hashCode + (t == null ? 0 : t.hashCode())) * 31)) * 31)));
        }

        @Override
        public String toString() {
            return StringTable.getString("")
                    + this.flag + StringTable.getString("")
                    + this.value + StringTable.getString("")
                    + this.code + StringTable.getString("")
                    + this.success + ")";
        }
    }

    public static final class FlagResult extends Result {
        public final boolean flag;

        public FlagResult(boolean flag) {
            super(null);
            this.flag = flag;
        }

        public final boolean getFlag() {
            return this.flag;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlagResult)) {
                return false;
            }
            return this.flag == ((FlagResult) other).flag;
        }

        @Override
        public int hashCode() {
            return this.flag ? 1 : 0;
        }

        @Override
        public String toString() {
            return StringTable.getString("")
                    + this.flag + ")";
        }
    }

    public static final class EmptyResult extends Result {
        /**
         * No equals override, so only the same object counts as equal; comparing by equals works
         * only when callers use INSTANCE rather than new EmptyResult().
         */
        public static final EmptyResult INSTANCE = new EmptyResult();

        public EmptyResult() {
            super(null);
        }
    }

    public static final class LoadingResult extends Result {
        public static final LoadingResult INSTANCE = new LoadingResult();

        public LoadingResult() {
            super(null);
        }
    }
}
