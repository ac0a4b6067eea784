// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served by Maven Central): called members only.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
