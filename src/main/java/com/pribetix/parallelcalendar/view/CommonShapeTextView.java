package com.pribetix.parallelcalendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.view.background.BackgroundHelper;

/**
 * A text view whose background (shape, solid and stroke colours, corners, ripple, gradient) comes from the
 * BackgroundHelper attributes (bh_*) of its layout.
 */
public class CommonShapeTextView extends AppCompatTextView {
    public final BackgroundHelper backgroundHelper;

    public CommonShapeTextView(Context context) {
        this(context, null);
    }

    public CommonShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommonShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new BackgroundHelper(this, context, attrs, defStyleAttr, 0);
        backgroundHelper.applyBackground();
    }
}
