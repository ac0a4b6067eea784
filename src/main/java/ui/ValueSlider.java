package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A slider over a float range [min, max] moved in steps; reports the chosen value to its listener.
 */
public class ValueSlider extends SeekBar {

    /** Told the slider's value each time the user moves it. */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float min;
    private float step = 1f;
    private OnValueChangeListener listener;

    public ValueSlider(Context context) {
        this(context, null);
    }

    public ValueSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onValueChange(getValue());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the range and step, and places the thumb at value (clamped to the range). */
    public void setRange(float value, float min, float max, float step) {
        this.min = min;
        this.step = step > 0f ? step : 1f;
        setMax(Math.round((max - min) / this.step));
        setValue(value);
    }

    public void setValue(float value) {
        setProgress(Math.round((value - min) / step));
    }

    public float getValue() {
        return min + getProgress() * step;
    }
}
