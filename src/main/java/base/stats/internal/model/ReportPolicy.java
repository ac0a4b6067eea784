package base.stats.internal.model;

/** When a queued event goes up: with the next batch, or soon (the queue uploads within half a second). */
public enum ReportPolicy {
    BATCH,
    IMMEDIATE
}
