package app.notification.popup.view;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RemoteViews;

/**
 * The heads-up popup of a notification: its heads-up views at the top of the screen; a tap opens the
 * notification's content intent, dragging keeps it up, an upward fling dismisses it.
 */
public class PopupView extends BasePopupView {
    /** Told while the user drags the popup. */
    public interface OnDraggingListener {
        void onDragging();
    }

    private final Notification notification;
    private OnDraggingListener draggingListener;
    private float downY;

    public PopupView(Context context, RemoteViews views, Notification notification) {
        super(context);
        this.notification = notification;
        if (views != null) {
            View content = views.apply(context, this);
            addView(content);
        }
    }

    public void setStateDraggingListener(OnDraggingListener listener) {
        this.draggingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingListener != null) {
                    draggingListener.onDragging();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (downY - event.getRawY() > getHeight() / 2f) {
                    dismiss();
                } else if (Math.abs(downY - event.getRawY()) < 10) {
                    open();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void open() {
        PendingIntent intent = notification.contentIntent;
        if (intent != null) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }

    /** The popup is gone: drops its views. */
    public void onDismissed() {
        removeAllViews();
    }
}
