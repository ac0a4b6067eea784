package app.notification.popup.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/** A view shown in its own window at the top of the screen until dismissed. */
public class BasePopupView extends FrameLayout {
    /** Told once the popup is gone. */
    public interface OnDismissListener {
        void onDismiss();
    }

    private final WindowManager windowManager;
    private OnDismissListener onDismissListener;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void show() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        windowManager.addView(this, params);
        showing = true;
    }

    /** Takes the popup off the screen without telling the listener. */
    public void remove() {
        if (showing) {
            showing = false;
            windowManager.removeView(this);
        }
    }

    /** Takes the popup off the screen and tells the listener. */
    public void dismiss() {
        remove();
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public boolean isShowing() {
        return showing;
    }
}
