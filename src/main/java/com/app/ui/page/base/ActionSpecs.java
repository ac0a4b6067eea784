package com.app.ui.page.base;

/** What a view of a popup page does when tapped. */
public final class ActionSpecs {
    private ActionSpecs() {
    }

    public interface Action {
        void perform();
    }
}
