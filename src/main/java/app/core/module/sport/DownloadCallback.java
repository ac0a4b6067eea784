package app.core.module.sport;

/**
 * Resource identifiers of the distance and kcal charts.
 */
public final class DownloadCallback {
    public static final int chartLabels = 2130908928; // 0x7f031700, the weekday labels
}
