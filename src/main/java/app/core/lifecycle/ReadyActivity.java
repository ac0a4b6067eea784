/*
 * Subclasses AppInitializer with an empty onInit, so its init step does nothing.
 */
package app.core.lifecycle;

import com.app.core.init.AppInitializer;

public final class ReadyActivity extends AppInitializer {
    @Override
    public void onInit() {}
}
