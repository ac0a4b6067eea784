/*
 * Holds two int constants with adjacent values, inlined wherever they are read.
 */
package app.lifecycle;

public final class CoinValueIds {
    public static final int dimenItemSize = 2131099752;
    public static final int dimenItemSpacing = 2131099753;
}
