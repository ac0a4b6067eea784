package com.stepapp.core.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A check-in entry of the step home (sign, drink, eat, sport): its own content, and a line at the bottom
 * telling the state of its task.
 */
public class HomeItemView extends FrameLayout {
    private final TextView taskDesc;

    public HomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        taskDesc = new TextView(context);
        taskDesc.setTextSize(10f);
        addView(taskDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setItemtaskDesc(CharSequence desc) {
        taskDesc.setText(desc);
    }
}
