package sdk.debug;

/** The SDK's debug switch (extra logging and checks); App turns it off. */
public final class Debug {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private boolean enabled;

        private Companion() {
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
