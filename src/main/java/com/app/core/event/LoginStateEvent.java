package com.app.core.event;

/** EventBus event posted by the tab host when the login state broadcast arrives. */
public final class LoginStateEvent {
    public final boolean loggedIn;

    public LoginStateEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
