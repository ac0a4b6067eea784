package app.coin.core.tasks;

/** Whether the task popup (the lucky-wheel TaskDialog) is on screen: TaskDialog marks it when shown and dismissed. */
public final class PopupState {
    public static final PopupState INSTANCE = new PopupState();

    private boolean showing;

    private PopupState() {
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
