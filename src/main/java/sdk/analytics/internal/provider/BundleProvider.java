package sdk.analytics.internal.provider;

import android.os.Bundle;

/** Adds its values to the bundle StatsReporter.collectData gathers. */
public interface BundleProvider {
    void provide(Bundle bundle);
}
