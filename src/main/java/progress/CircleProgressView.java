/*
 * setProgress clamps the value to 0..100 and redraws. onDraw paints a full grey circle, then a red
 * arc over it, clockwise from the top at 3.6 degrees per percent.
 */
package progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The step home's ring: a grey track and an arc for the share of the goal reached (0..100).
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a fourteenth of the width and the oval is inset by it. For example, 280 px
        // wide gives a 20 px stroke and an oval spanning 20 to 260.
        float stroke = getWidth() / 14f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(bounds, 0f, 360f, false, paint);
        paint.setColor(0xFFFF5252);
        canvas.drawArc(bounds, -90f, 3.6f * progress, false, paint);
    }
}
