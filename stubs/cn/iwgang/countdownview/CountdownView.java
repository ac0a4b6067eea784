// Small working replacement for iwgang's CountdownView (cn.iwgang:countdownview, not served by Maven Central):
// a text view that counts down to zero, shows the time left as HH:MM:SS (MM:SS under an hour), and tells its
// OnCountdownEndListener when it reaches zero. Called members only: start, stop, dynamicShow, getRemainTime,
// setOnCountdownEndListener.
package cn.iwgang.countdownview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    private CountDownTimer timer;
    private long remainTime;
    private OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set reaches only TextView, unlike the library, which reads its own countdown
     * attributes from XML; so a layout cannot change the HH:MM:SS or MM:SS format.
     */
    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        updateShow(0);
    }

    /** Starts counting down from millis (a running countdown is replaced). */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            updateShow(0);
            return;
        }
        remainTime = millis;
        updateShow(millis);
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainTime = millisUntilFinished;
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remainTime = 0;
                updateShow(0);
                timer = null;
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void updateShow(long millis) {
        long totalSeconds = (millis + 999) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        setText(hours > 0
                ? String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, seconds));
    }

    /** Applies a style: the time's colour and the background behind it. */
    public void dynamicShow(DynamicConfig config) {
        if (config == null) {
            return;
        }
        if (config.getTimeTextColor() != null) {
            setTextColor(config.getTimeTextColor());
        }
        if (config.getTimeTextSize() != null) {
            setTextSize(config.getTimeTextSize());
        }
        DynamicConfig.BackgroundInfo background = config.getBackgroundInfo();
        if (background != null && background.getColor() != null) {
            // A single rounded drawable goes behind the whole view here, whereas the library
            // paints its time background behind each number field separately.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(background.getColor());
            if (background.getRadius() != null) {
                drawable.setCornerRadius(background.getRadius());
            }
            setBackground(drawable);
        }
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
