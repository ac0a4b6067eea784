package app.lifecycle;

/** When the last sign-in request to the coin server came back (its result handlers finish it). */
public final class SignRequestState {
    public static final SignRequestState shared = new SignRequestState();

    private long finishedAt;

    public void finish() {
        finishedAt = System.currentTimeMillis();
    }
}
