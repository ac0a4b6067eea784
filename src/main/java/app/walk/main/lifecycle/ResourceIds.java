package app.walk.main.lifecycle;

/** Layout of the step-reward dialog (app.walk.main.lifecycle.reward.RewardDialog), pinned in signin_public.xml. */
public final class ResourceIds {
    public static final int dialogReward = 0x7f0c0e03;

    private ResourceIds() {
    }
}
