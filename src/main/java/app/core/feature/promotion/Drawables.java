package app.core.feature.promotion;

/** The marks of a withdraw tier row: taken or not. */
public final class Drawables {
    public static final int ic_reward_available = 0x7f081100;
    public static final int ic_reward_unavailable = 0x7f081101;

    private Drawables() {
    }
}
