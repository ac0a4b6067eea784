/*
 * Empty final class with no fields or methods, so it carries no state.
 */
package app.ads.analytics.model;

public final class Placeholder {
}
