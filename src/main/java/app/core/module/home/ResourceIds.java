package app.core.module.home;

/** View ids of the lucky-wheel task dialog: close, confirm and the carousel (signin_public.xml). */
public final class ResourceIds {
    public static final int close = 0x7f090e0b;
    public static final int ok = 0x7f090e0c;
    public static final int carousel = 0x7f090e0d;

    private ResourceIds() {
    }
}
