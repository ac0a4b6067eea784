/*
 * Models the states of the withdraw detail screen as a fixed set of subclasses. Loading and Empty
 * carry no data and are used through shared single instances. Loaded holds an expanded flag with
 * the detail entity, and Flagged holds one boolean. Loaded and Flagged compare by value, so two
 * states with the same data count as equal.
 */
package app.withdraw;

import app.ads.text.base.StringTable;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import java.util.Objects;

public abstract class DetailState {

    public static final class Loading extends DetailState {
        /**
         * Neither singleton overrides equals, so comparisons on them go by identity with this
         * instance.
         */
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Empty extends DetailState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Loaded extends DetailState {
        public final boolean expanded;
        public final WithdrawDetailEntity entity;

        public Loaded(boolean expanded, WithdrawDetailEntity entity) {
            this.expanded = expanded;
            this.entity = entity;
        }

        public final WithdrawDetailEntity getEntity() {
            return entity;
        }

        public final boolean getExpanded() {
            return expanded;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loaded)) {
                return false;
            }
            Loaded other = (Loaded) o;
            if (expanded != other.expanded) {
                return false;
            }
            return Objects.equals(entity, other.entity);
        }

        @Override
        public int hashCode() {
            // Needs a non-null entity here, though equals accepts null through Objects.equals. For
            // example, expanded true with an entity hash of 7 gives 1 * 31 + 7 = 38.
            return (expanded ? 1 : 0) * 31 + entity.hashCode();
        }

        @Override
        public String toString() {
            return StringTable.decode("") + expanded
                    + StringTable.decode("") + entity + ")";
        }
    }

    public static final class Flagged extends DetailState {
        /**
         * Public and writable, and equals and hashCode read its current value, so changing it
         * changes how the state compares and hashes.
         */
        public boolean value;

        public final boolean getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Flagged)) {
                return false;
            }
            Flagged other = (Flagged) o;
            return value == other.value;
        }

        @Override
        public int hashCode() {
            return value ? 1 : 0;
        }

        @Override
        public String toString() {
            return StringTable.decode("") + value + ")";
        }
    }
}
