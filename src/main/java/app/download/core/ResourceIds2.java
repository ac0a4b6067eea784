package app.download.core;

/**
 * Two integer constants named as resource ids for badge icons.
 */
public final class ResourceIds2 {
    public static final int badgeIconResId = 2131231868;

    public static final int badgeIconResIdAlt = 2131231869;

}
