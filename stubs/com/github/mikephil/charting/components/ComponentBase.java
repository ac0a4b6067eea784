// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (not served by Maven Central): called members only.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = 0xFF000000;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) { this.mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setTextColor(int color) { this.mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    /**
     * Stored as given, with no dp-to-pixel conversion or size clamp, unlike MPAndroidChart. The
     * charts here scale this value through dp() when they draw.
     */
    public void setTextSize(float size) { this.mTextSize = size; }
    public float getTextSize() { return mTextSize; }
}
