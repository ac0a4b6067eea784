package com.app.ui.page.base;

/** Where a view of a popup page goes: its size, an offset in dp, the anchor view id and a Gravity. */
public final class LayoutSpecs {
    private LayoutSpecs() {
    }

    public static final class Params {
        public final int width;
        public final int height;
        public int offsetX;
        public int offsetY;
        public int anchor;
        public int gravity;

        public Params(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
