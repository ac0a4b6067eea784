package app.core.common.splash.dialog;

import java.util.Observable;

/** The splash session: observers added through the splash channel are told when it changes. */
public final class SessionTracker extends Observable {
    public static final SessionTracker INSTANCE = new SessionTracker();

    private SessionTracker() {
    }
}
