/*
 * Holds one withdraw level as an immutable value: its description, level ID, level and whether it
 * is available. Equality and hashing use all four fields.
 */
package app.wallet.withdraw;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

public final class WithdrawItem {
    public final String desc;
    public final int levelId;
    public final int level;
    public final boolean available;

    public WithdrawItem(String desc, int levelId, int level, boolean available) {
        // A null description throws here, so desc is non-null in every instance and hashCode can
        // call desc.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(desc, StringTable.decode(""));
        this.desc = desc;
        this.levelId = levelId;
        this.level = level;
        this.available = available;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getLevelId() {
        return this.levelId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithdrawItem)) {
            return false;
        }
        WithdrawItem that = (WithdrawItem) other;
        if (!Intrinsics.areEqual(this.desc, that.desc)) {
            return false;
        }
        if (this.levelId != that.levelId) {
            return false;
        }
        return this.level == that.level && this.available == that.available;
    }

    @Override
    public int hashCode() {
        int result = this.desc.hashCode();
        int flag = this.available ? 1 : 0;
        // Folds the fields in the order desc, levelId, level, available with factor 31; e.g. desc
        // hash 0, levelId 2, level 3 and available true give ((0*31+2)*31+3)*31+1 = 2016.
        return ((((result * 31) + this.levelId) * 31) + this.level) * 31 + flag;
    }

    @Override
    public String toString() {
        return StringTable.decode("") + this.desc + StringTable.decode("") + this.levelId + StringTable.decode("") + this.level + StringTable.decode("") + this.available + ")";
    }

}
