package app.ui.popup;

import android.view.View;

import com.app.ui.page.base.BasePage;

/** Builds a tip popup over a target view: how long it fades in, its gap below the target, its page. */
public final class PopupBuilder {
    View target;
    int duration;
    int offset;
    boolean cancelable = true;
    Listener listener;
    BasePage page;

    public void setTarget(View target) {
        this.target = target;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setLoadingPage(BasePage page) {
        this.page = page;
    }

    public SessionTracker build() {
        return new SessionTracker(this);
    }

    public interface Listener {
        void onShow();

        void onDismiss();
    }
}
