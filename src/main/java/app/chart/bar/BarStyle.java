/*
 * Immutable value object holding a bar style's size, spacing, radius and color, compared by value
 * across all four fields so equal styles hash equally.
 */
package app.chart.bar;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

/**
 * 外观配置：不可变样式实体
 */
public final class BarStyle {

    public final float size;
    public final float radius;
    public final float spacing;
    public final int color;
    /**
     * The parameter order (size, spacing, radius, color) differs from the field order, so callers
     * must pass spacing before radius.
     */
    public BarStyle( float size, float spacing, float radius ,int color) {
        this.size = size;
        this.spacing = spacing;
        this.radius = radius;
        this.color = color;
    }

    public final float getSize() { return size; }
    public final float getRadius() { return radius; }
    public final float getSpacing() { return spacing; }
    public final int getColor() {return color;}

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BarStyle)) return false;
        BarStyle cd = (BarStyle) other;
        // Comparing boxed Floats uses Float.equals, so NaN equals NaN and 0.0f differs from -0.0f;
        // this matches the floatToIntBits hashing below.
        if (!Intrinsics.areEqual(Float.valueOf(this.size), Float.valueOf(cd.size))) return false;
        if (!Intrinsics.areEqual(Float.valueOf(this.spacing), Float.valueOf(cd.spacing))) return false;
        if (!Intrinsics.areEqual(Float.valueOf(this.radius), Float.valueOf(cd.radius))) return false;
        return this.color == cd.color;
    }
    @Override
    public int hashCode() {
        // Combines the fields in the same order equals checks them, using the usual multiplier of
        // 31.
        int result = Float.floatToIntBits(this.size);
        result = 31 * result + Float.floatToIntBits(this.spacing);
        result = 31 * result + Float.floatToIntBits(this.radius);
        return 31 * result + this.color;
    }

    @Override
    public String toString() {
        // Each field is preceded by a decoded label, and a literal closing parenthesis ends the
        // string.
        return StringTable.decode("") + this.size
                + StringTable.decode("") + this.spacing
                + StringTable.decode("") + this.radius
                + StringTable.decode("") + this.color
                + ")";
    }
}
